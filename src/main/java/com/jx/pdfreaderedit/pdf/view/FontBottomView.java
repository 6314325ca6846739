/*
 * Builds a bottom panel for text styling where the user picks a font, size, bold, italic and
 * color, and writes each choice into the shared EditTextTaskTool singleton. The layout holds three
 * panels: a main panel, a font list panel and a custom color panel. Tapping the font name or the
 * last color swatch slides the matching panel in over the main one. initView inflates the layout
 * and finds the views, then wires the listeners, the font list, the color picker and the swatch
 * row, in that order. Size and font name changes also go to an optional FontSelectListener as
 * display strings.
 */
package com.jx.pdfreaderedit.pdf.view;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.pdf.R;
import com.lannorel.pdf.tools.task.EditTextTaskTool;
import com.lannorel.pdf.utils.FontMap;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.Bounds;
import unnamed.FontAdapter;

public class FontBottomView extends RelativeLayout implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    /**
     * Optional; every call on it is null-checked, so the panel works with no listener set.
     */
    public FontSelectListener fontSelectListener;

    public SeekBar fontSizeSeekBar;
    public TextView fontNameView;
    public CheckableImageView boldButton;
    public CheckableImageView italicButton;
    public TextView fontSizeView;
    public SuperRecyclerView fontRecyclerView; // 使用 SuperRecyclerView
    public RecyclerView colorRecyclerView; // 使用 RecyclerView
    public ImageView increaseButton;
    public ImageView decreaseButton;
    public LinearLayout contentLayout;
    public FontAdapter fontAdapter;
    public AnnotateMarkUpView.ColorAdapter colorAdapter;
    public Context context;

    public RelativeLayout mainPanel;
    public RelativeLayout colorPanel;
    public RelativeLayout fontPanel;

    public LinearLayout fontPanelBackButton;
    public LinearLayout colorBackButton;

    public ColorPickerView colorPicker;

    /**
     * Read by initColorItems and by the color panel when it opens; nothing in this class assigns
     * it, so it starts at 0.
     */
    public int currentColor;

    /**
     * Set by the plus and minus buttons just before their setProgress call, so onProgressChanged
     * treats that one change like a user drag and pushes the size; onProgressChanged clears it
     * after one use.
     */
    public boolean ignoreProgress = false;

    /**
     * Seven swatches: six presets whose color is a color resource id, then a custom slot whose
     * color is a raw color int and whose bottom value is -1; selectColor and the click listener
     * tell the two kinds apart by that -1.
     */
    public List<Bounds> colorItems;

    /**
     * Added to the seek bar progress to get the point size, so progress 0 means 6pt and progress
     * 10 means 16pt.
     */
    public float baseFontSize = 6f;
    public long animationDuration = 200L;

    public FontBottomView(Context context) {
        super(context);
        initView(context);
    }

    public FontBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FontBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    public FontSelectListener getFontSelectListener() {
        return fontSelectListener;
    }

    /**
     * Fills the font list from two arrays in FontMap that are read at the same index:
     * fontLocalString gives the name shown and reported, and fontLocalStringMap gives the value
     * sent to EditTextTaskTool.
     */
    public final void setupFontList(Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        fontRecyclerView.setLayoutManager(layoutManager); // 设置布局管理器
        fontRecyclerView.setRefreshEnabled(false); // 可选：禁用刷新
        fontRecyclerView.setLoadMoreEnabled(false); // 可选：禁用加载更多

        List<String> fonts = Arrays.asList(FontMap.fontLocalString); // 使用 Arrays 转换为 List
        List<String> fonts2 = Arrays.asList(FontMap.fontLocalStringMap); // 使用 Arrays 转换为 List

        fontAdapter = new FontAdapter(context, fonts); // 创建适配器
        fontAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View view, int position) {
                Log.d("TAG", "onClick: position"+position);
                // The click position is taken as one past the list index, so position 1 picks
                // entry 0; the same shifted index drives the selection highlight and the display
                // name below.
                String selectedFont = fonts2.get(position-1);
                EditTextTaskTool.getInstance().setCurrentSelectFont(selectedFont);
                if (adapter != null) {
                    fontAdapter.setSelectedPosition(position-1); // 处理选中逻辑
                    fontAdapter.notifyDataSetChanged(); // 更新适配器以显示选中状态
                }
                // The shown and reported name comes from the display array, not from the mapped
                // value just sent to the tool.
                String fontName = fonts.get(position-1);
                fontNameView.setText(fontName);
                if(fontSelectListener  != null) {
                    fontSelectListener.onFontNameChanged(fontName);
                }
                // The check states follow the chosen name: "Bold" in the name checks bold and
                // "Oblique" checks italic, matched case-sensitively. Unlike onClick, this only
                // sets the checked state; it neither swaps backgrounds nor sends bold or italic to
                // EditTextTaskTool.
                boolean isBold = fontName.contains("Bold");
                boolean isItalic = fontName.contains("Oblique");
                boldButton.setChecked(isBold);
                italicButton.setChecked(isItalic);
            }
        });
        fontRecyclerView.setAdapter(fontAdapter);
    }

    /**
     * Views must be found before bindListeners and setupFontList use them, and the color picker
     * callback reads colorItems, which exists only once initColorItems has run.
     */
    public final void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the inflated children go straight into this layout and the
        // returned view is this RelativeLayout, so the lookups below search its new children.
        View view = inflater.inflate(R.layout.item_bottom_font_color, this, true);

        // Initialize UI components
        fontNameView = view.findViewById(R.id.tv_font_name);
        boldButton = view.findViewById(R.id.iv_bold);
        italicButton = view.findViewById(R.id.iv_italic);
        fontSizeView = view.findViewById(R.id.tv_font_size);
        fontSizeSeekBar = view.findViewById(R.id.sb_font_size); // 初始化 SeekBar
        increaseButton = view.findViewById(R.id.iv_increase);
        decreaseButton = view.findViewById(R.id.iv_decrease);
        contentLayout = view.findViewById(R.id.ll_font_size);
        fontRecyclerView = view.findViewById(R.id.rv_font_list); // 初始化 SuperRecyclerView
        fontPanelBackButton = view.findViewById(R.id.fontPanelBackButton);
        colorBackButton = view.findViewById(R.id.colorPanelBackButton);
        colorPicker  = view.findViewById(R.id.colorPicker);
        colorRecyclerView  = view.findViewById(R.id.rv_color_items);

        mainPanel  = view.findViewById(R.id.mainPanel);
        colorPanel = view.findViewById(R.id.colorPanel);
        fontPanel = view.findViewById(R.id.fontPanel);

        bindListeners();
        setupFontList(context); // 传入 context
        bindColorPicker(view);

        initColorItems();


    }

    /**
     * Builds the swatch row, shows it in a grid with one row, then highlights the swatch that
     * matches currentColor.
     */
    public final void initColorItems() {
        colorItems = new ArrayList<>();
        colorItems.add(new Bounds(R.drawable.b_select, R.color.black, R.drawable.select_border, R.color.font_color_default));
        colorItems.add(new Bounds(R.drawable.b_select, R.color.red, R.drawable.select_border, R.color.font_color_default));
        colorItems.add(new Bounds(R.drawable.b_select, R.color.yellow, R.drawable.select_border, R.color.font_color_default));
        colorItems.add(new Bounds(R.drawable.b_select, R.color.green, R.drawable.select_border, R.color.font_color_default));
        colorItems.add(new Bounds(R.drawable.b_select, R.color.blue, R.drawable.select_border, R.color.font_color_default));
        colorItems.add(new Bounds(R.drawable.b_select, R.color.purple, R.drawable.select_border, R.color.font_color_default));
        // The custom slot stores currentColor itself rather than a resource id, and -1 in its
        // bottom field marks it as the one that opens the color panel.
        colorItems.add(new Bounds(R.drawable.b_select,currentColor,R.drawable.b_color,-1));


        colorAdapter = new AnnotateMarkUpView.ColorAdapter(colorItems, getContext()); // 创建适配器
        // The column count equals the item count, so all seven swatches share one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, colorItems.size());
        colorRecyclerView.setLayoutManager(gridLayoutManager); // 设置布局管理器
        colorRecyclerView.setAdapter(colorAdapter); // 设置适配器
        // selectColor calls into colorAdapter, so it has to run after the adapter is created and
        // attached.
        selectColor(currentColor);
        colorAdapter.setSwatchClickListener(new AnnotateMarkUpView.ColorAdapter.SwatchClickListener() {
            @Override
            public void onColorClick(AnnotateMarkUpView.ColorAdapter.ColorViewHolder holder, int position) {
                // Positions outside the list are ignored.
                if (position >= 0 && position < colorItems.size()) {

                    Bounds item = colorItems.get(position);
                    if (item != null) {
                        // 最后一项打开自定义颜色面板
                        if (item.getBottom() == -1) {
                            animateColorPanel(true);
                        } else {
                            // Presets resolve their resource id to a color int; an item whose
                            // color is -1 is sent as -1 without resolving.
                            int color = -1;
                            if (item.getColor() != -1) {
                                color = ContextCompat.getColor(context, item.getColor());
                            }

                            EditTextTaskTool.getInstance().setCurrentSelectFontColor(color);

                        }
                        // The highlight moves to the tapped swatch in both branches, including the
                        // custom slot.
                        colorAdapter.setSelectedPosition(position);
                    }


                }
            }
        });
    }

    /**
     * Matches a color to a swatch when red, green and blue each differ by at most 2; alpha is
     * ignored. For example 0xFF000000 and rgb(1, 2, 0) match. The loop stops at the first match,
     * so presets win over the custom slot.
     */
    public final void selectColor(int color) {
        boolean selected = false;

        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        for (int i = 0; i < colorItems.size(); i++) {
            int existingColor = colorItems.get(i).getColor();
            // Only presets hold resource ids; the custom slot already holds a color int and is
            // compared as is.
            if (colorItems.get(i).getBottom() != -1) {
                existingColor = ContextCompat.getColor(context, existingColor);
            }
            int er = Color.red(existingColor);
            int eg = Color.green(existingColor);
            int eb = Color.blue(existingColor);

            int toleranceR = Math.abs(er - r);
            int toleranceG = Math.abs(eg - g);
            int toleranceB = Math.abs(eb - b);

            if (toleranceR <= 2 && toleranceG <= 2 && toleranceB <= 2) {
                colorAdapter.setSelectedPosition(i);
                selected = true;
                break;
            }
        }

        // No match: the custom slot shows the color itself. On a match it is cleared to
        // transparent.
        if (!selected) {
            colorItems.get(colorItems.size() - 1).setTop(color);
            colorAdapter.notifyItemChanged(colorItems.size() - 1);
        } else {
            colorItems.get(colorItems.size() - 1).setTop(Color.TRANSPARENT);
            colorAdapter.notifyItemChanged(colorItems.size() - 1);
        }
    }


    /**
     * Slides between the main and color panels horizontally over 300 ms, using this view's width.
     * Opening moves the main panel to -width, places the color panel at +width, shows it and moves
     * it to 0; at the end the main panel is hidden and the picker gets currentColor. Closing
     * reverses this and hides the color panel at the end.
     */
    public final void animateColorPanel(final boolean toColor) {
        if (toColor) {
            mainPanel.animate().x(-getWidth())
                    .setDuration(300L);

            // The panel is placed at the right edge before it becomes visible, so it never shows
            // at its old position over the main panel.
            colorPanel.setX(getWidth());
            colorPanel.setVisibility(View.VISIBLE);

            // Both branches set a listener on the color panel's animator, and setListener replaces
            // the previous one, so only the end action for the current direction runs.
            colorPanel.animate().x(0).setDuration(300L)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // 动画开始
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // 动画结束后隐藏 mainPanel
                            mainPanel.setVisibility(View.GONE);

                            // 设置颜色选择器的颜色
                            colorPicker.setSelectColor(currentColor);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            // 动画取消
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                            // 动画重复
                        }
                    });
        } else {
            // The main panel is made visible before it slides back, otherwise it would move while
            // still gone.
            mainPanel.setVisibility(View.VISIBLE);
            mainPanel.animate().x(0).setDuration(300L);
            colorPanel.animate().x(getWidth()).setDuration(300L)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // 动画开始
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            colorPanel.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            // 动画取消
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                            // 动画重复
                        }
                    });
        }
    }
    /**
     * Uses the same slide scheme as animateColorPanel for the font list panel, except that
     * arriving at the font panel only hides the main panel. The font panel's back button runs the
     * reverse.
     */
    public final void animateFontPanel(final boolean toFont) {
        if (toFont) {
            // 显示字体面板
            mainPanel.animate().x(-getWidth())
                    .setDuration(300L);

            fontPanel.setX(getWidth());
            fontPanel.setVisibility(View.VISIBLE);

            fontPanel.animate().x(0).setDuration(300L)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // 动画开始
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            mainPanel.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            // 动画取消
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                            // 动画重复
                        }
                    });
        } else {
            // 显示主面板
            mainPanel.setVisibility(View.VISIBLE);
            mainPanel.animate().x(0).setDuration(300L);
            fontPanel.animate().x(getWidth()).setDuration(300L)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // 动画开始
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            fontPanel.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            // 动画取消
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                            // 动画重复
                        }
                    });
        }
    }

    /**
     * Every clickable view goes to onClick, which tells them apart by view id; seek bar changes go
     * to onProgressChanged.
     */
    public final void bindListeners() {
        // Bind button click listeners
        fontSizeSeekBar.setOnSeekBarChangeListener(this); // 绑定 SeekBar 监听器
        increaseButton.setOnClickListener(this);
        decreaseButton.setOnClickListener(this);
        fontNameView.setOnClickListener(this);
        fontPanelBackButton.setOnClickListener(this);
        colorBackButton.setOnClickListener(this);
        italicButton.setOnClickListener(this);
        boldButton.setOnClickListener(this);


    }

    /**
     * A picked color goes into the custom slot: its top value is set to that color, the slot is
     * redrawn and the color is sent to EditTextTaskTool. The swatch highlight is not moved here.
     */
    public final void bindColorPicker(View view) {
        colorPicker.setColorSelect(new ColorPickerView.OnColorSelectListener() {
            @Override
            public void onColorSelected(int selectedColor) {
                colorItems.get(colorItems.size() - 1).setTop(selectedColor);
                colorAdapter.notifyItemChanged(colorItems.size() - 1);
                EditTextTaskTool.getInstance().setCurrentSelectFontColor(selectedColor);
            }
        });
    }

    /**
     * The label and the listener get baseFontSize plus progress formatted with %s; the sum is a
     * float, so progress 10 prints as "16.0pt". The size reaches EditTextTaskTool only for user
     * drags or for the single change flagged by the plus or minus button. Other programmatic
     * setProgress calls update only the label and the listener.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // 当SeekBar进度变化时更新字体大小
        fontSizeView.setText(String.format("%spt", baseFontSize+progress));
        if (fontSelectListener != null) {
            fontSelectListener.onFontSizeChanged(String.format("%spt", baseFontSize+progress));
        }
        if(fromUser|| ignoreProgress) {
            ignoreProgress = false;
            EditTextTaskTool.getInstance().setCurrentSelectFontSize(progress+baseFontSize);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // 开始拖动时的逻辑（如果需要）
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // 停止拖动时的逻辑（如果需要）
    }


    /**
     * Dispatches on view id; an id that matches no branch does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_bold) {
            // toggle flips the state first, so the checks below read the new state; the background
            // follows it and the tool gets 1 for on and 0 for off.
            boldButton.toggle(); // Toggle Bold state
            if (boldButton.isChecked()) {
                boldButton.setBackground(ContextCompat.getDrawable(context, R.drawable.font_select));
            } else {
                boldButton.setBackground(ContextCompat.getDrawable(context, R.color.transparent));
            }
            EditTextTaskTool.getInstance().setCurrentSelectFontBold(boldButton.isChecked()?1:0);

        } else if (id == R.id.iv_italic) {
            // Same sequence as bold, with the italic background and the italic setter.
            italicButton.toggle(); // Toggle Italic state
            if (italicButton.isChecked()) {
                italicButton.setBackground(ContextCompat.getDrawable(context, R.drawable.italic_select));
            } else {
                italicButton.setBackground(ContextCompat.getDrawable(context, R.color.transparent));
            }
            EditTextTaskTool.getInstance().setCurrentSelectFontItalic(italicButton.isChecked()?1:0);
        } else if (id == R.id.iv_increase) {
            // Increase font size
            int progress = fontSizeSeekBar.getProgress();
            // The flag is set before setProgress because, on the UI thread, setProgress calls
            // onProgressChanged at once with fromUser false. SeekBar clamps the new value to its
            // range, so at an end the value does not change, no callback runs and the flag stays
            // set until the next change.
            ignoreProgress = true;
            fontSizeSeekBar.setProgress(progress+1);
        } else if (id == R.id.iv_decrease) {
            // Decrease font size
            int progress = fontSizeSeekBar.getProgress();
            // One step down; at the lower end the value clamps, and the size stays where it is.
            ignoreProgress = true;
            fontSizeSeekBar.setProgress(progress-1);
        } else if (id == R.id.tv_font_name) {
            // The font name label opens the font list panel; the back buttons below close their
            // panels.
            animateFontPanel(true); // 点击时执行动画

        } else if (id == R.id.fontPanelBackButton) {
            animateFontPanel(false); // 点击时执行动画

        } else if (id == R.id.colorPanelBackButton) {
            animateColorPanel(false); // 点击时执行动画

        }
    }

    /**
     * May be given null, which turns the callbacks off.
     */
    public void setFontSelectListener(FontSelectListener fontSelectListener) {
        this.fontSelectListener = fontSelectListener;
    }

    // 定义回调接口
    public interface FontSelectListener {
        /**
         * Gets the same string as the size label, e.g. "16.0pt", on every progress change.
         */
        void onFontSizeChanged(String fontSize);
        /**
         * Gets the display name from fontLocalString, not the mapped value sent to
         * EditTextTaskTool.
         */
        void onFontNameChanged(String fontName);
    }
}

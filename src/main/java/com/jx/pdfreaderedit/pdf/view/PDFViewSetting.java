/*
 * Builds a scrolling settings panel for a PDFView where the user picks the page-scroll
 * orientation, a page colour scheme and the screen brightness. Every constructor runs init, which
 * inflates the panel layout into this view, looks up the child views and then wires the three
 * controls in turn. Orientation and colour choices are saved through PDFViewPreferenceUtil and are
 * also pushed to the pdfView when one was supplied. On the next init, the saved values restore the
 * controls' state. Brightness changes go straight to ScreenBrightness, but only while the
 * WRITE_SETTINGS permission is granted; otherwise a PermissionDialog offers to request it.
 */
package com.jx.pdfreaderedit.pdf.view;

import android.Manifest;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.pdf.R;
import com.lannorel.pdf.utils.LoadViewStatus;
import com.lannorel.pdf.utils.PDFViewPreferenceUtil;
import com.lannorel.pdf.utils.RenderPDFColor;
import com.lannorel.pdf.view.PDFView;
import com.lihang.ShadowLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionDialog;
import unnamed.Bounds;
import unnamed.ContextCompat;
import unnamed.Logger;
import unnamed.ScreenBrightness;
import unnamed.PermissionUtils;
import unnamed.StringListListener;

public class PDFViewSetting extends NestedScrollView {

    public Context context;

    public RecyclerView colorRecyclerView;

    /**
     * Colour options shown in the grid; each entry's flags value is matched against a
     * RenderPDFColor code, both to mark the selection and to pick what to apply.
     */
    public List<Bounds> colorItems;

    public ColorAdapter colorAdapter;

    /**
     * 横屏按钮
     */
    public CheckableImageView horizontalButton;

    /**
     * 竖屏按钮
     */
    public CheckableImageView verticalButton;

    /**
     * Last brightness value that was accepted, between 0 and 255 given the seek bar maximum; a
     * refused change snaps the bar back to it.
     */
    public int brightness = 0;

    public AppCompatSeekBar seekBar;

    /**
     * 权限请求
     */
    public PermissionDialog permissionRequest;

    /**
     * 竖一屏
     */
    public TextView verticalLabel;
    /**
     * 横一屏
     */
    public TextView horizontalLabel;

    /**
     * pdfView
     */
    public PDFView pdfView;

    /**
     * Only this constructor sets pdfView; panels built from XML keep it null, so their click
     * handlers only save preferences and update this panel.
     */
    public PDFViewSetting(Context context, PDFView pdfView) {
        super(context);
        this.pdfView = pdfView;
        init(context);
    }

    public PDFViewSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PDFViewSetting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        // Passing true attaches the inflated children to this view, so the findViewById calls
        // below search those children.
        final View view = LayoutInflater.from(context).inflate(2131427394, this, true);

        colorRecyclerView = view.findViewById(R.id.pdf_color_choose);

        seekBar = view.findViewById(R.id.sb_pdf_view_dark_light);

        horizontalButton = view.findViewById(R.id.ci_pdf_view_horizontal);
        verticalButton = view.findViewById(R.id.ci_pdf_view_vertical);
        horizontalLabel = view.findViewById(R.id.tv_pdf_view_horizontal_show);
        verticalLabel = view.findViewById(R.id.tv_pdf_view_vertical_show);

        // These calls must come after the lookups above, since each one uses the fields just
        // assigned.
        initOrientationButtons(); // 添加方向切换逻辑
        initColorList(); // 增加颜色选择列表
        initBrightnessSeekBar(); // 屏幕亮度调整
    }

    /**
     * 亮度调整
     */
    public final void initBrightnessSeekBar() {
        seekBar.setMax(255);
        // The starting value is read from the current screen brightness and also stored as the
        // fallback for refused changes.
        final int maxBright = brightness = ScreenBrightness.getBrightness();
        seekBar.setProgress(maxBright);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Without the permission the change is undone by going back to the last accepted
                // value, so the bar cannot drift away from the real screen brightness.
                if (PermissionUtils.isGranted(context, Manifest.permission.WRITE_SETTINGS)) {
                    ScreenBrightness.setBrightness(progress);
                    brightness = progress;
                } else {
                    seekBar.setProgress(brightness);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 修改系统设置权限
                if (!PermissionUtils.isGranted(context, Manifest.permission.WRITE_SETTINGS)) {
                    permissionRequest = new PermissionDialog(context, new PermissionDialog.Callback() {
                        @Override
                        public void onConfirm() {
                            // The system request is made only after the user confirms the dialog;
                            // cancel and dismiss leave the bar locked.
                            requestWriteSettingsPermission();
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                    permissionRequest.show();
                }
            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
            }
        });
    }

    public final void requestWriteSettingsPermission() {
        PermissionUtils.with(context)
                .permission(Manifest.permission.WRITE_SETTINGS)
                .request(new StringListListener() {
                    @Override
                    public void onStringsChanged(List<String> permissions, boolean isAllGranted) {

                    }
                });
    }

    public final void initOrientationButtons() {
        // 按钮选中状态
        updateOrientationViews(PDFViewPreferenceUtil.getPDFViewOrientation(context));
        verticalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pdfView is null when the panel came from XML; the preference is still saved and
                // the buttons still updated.
                if (pdfView != null) {
                    pdfView.setLoadViewMode(LoadViewStatus.VERTICAL_CONT);
                }
                PDFViewPreferenceUtil.putPDFViewOrientation(context, false);
                updateOrientationViews(false);
            }
        });
        horizontalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pdfView != null) {
                    pdfView.setLoadViewMode(LoadViewStatus.HORIZONTAL_CONT);
                }
                PDFViewPreferenceUtil.putPDFViewOrientation(context, true);
                updateOrientationViews(true);
            }
        });
    }

    /**
     * Keeps the two buttons mutually exclusive: exactly one is checked, and its label is black
     * while the other is gray. For example, false checks verticalButton, colours verticalLabel
     * black and colours horizontalLabel gray.
     */
    public final void updateOrientationViews(boolean isHorizontal) {
        horizontalButton.setChecked(isHorizontal);
        horizontalLabel.setTextColor(isHorizontal ? ContextCompat.getColor(context, R.color.black) : ContextCompat.getColor(context, R.color.gray));

        verticalButton.setChecked(!isHorizontal);
        verticalLabel.setTextColor(!isHorizontal ? ContextCompat.getColor(context, R.color.black) : ContextCompat.getColor(context, R.color.gray));
    }

    /**
     * 初始化色列表
     */
    public final void initColorList() {

        colorItems = new ArrayList<>();

        // The last argument of each entry is its flags value, matched against RenderPDFColor
        // codes; the order here is the grid order, and the last entry is the one that shows the
        // adapter's extra icon.
        colorItems.add(new Bounds(2131166019, 2131034521, 2131166018, 2131034445, 0));
        colorItems.add(new Bounds(2131166019, 2131034440, 2131166018, 2131034445, 2));
        colorItems.add(new Bounds(2131166019, 2131034439, 2131166018, 2131034445, 6));
        colorItems.add(new Bounds(2131166019, R.color.black, 2131166018, 2131034445, 1));
        colorAdapter = new ColorAdapter(colorItems, getContext());

        // Four columns for the four entries put every option on one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        colorRecyclerView.setLayoutManager(gridLayoutManager);
        colorRecyclerView.setAdapter(colorAdapter);

        // 状态显示
        int code = PDFViewPreferenceUtil.getPDFColor(context).getCode();
        Logger.info("PDFVIEW 舒适化 " + code);
        for (int i = 0; i < colorItems.size(); i++) {
            if (colorItems.get(i).getFlags() == code) {
                colorAdapter.setSelectedPosition(i);
                colorAdapter.notifyDataSetChanged();
                break;
            }
        }

        // 颜色选择
        colorAdapter.setItemClickListener(new ColorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ColorAdapter.ColorViewHolder holder, int position) {
                // Guards against the -1 NO_POSITION that getAdapterPosition returns when the
                // clicked holder is no longer bound to an item.
                if (position >= 0 && position < colorItems.size()) {
                    // The saved preference, the highlight and the pdfView are all driven by the
                    // RenderPDFColor looked up from the clicked entry's flags.
                    RenderPDFColor renderPDFColor = RenderPDFColor.lookupByCode(colorItems.get(position).getFlags());
                    Logger.infoWithValue("PDFVIEW 显示", renderPDFColor.getCode());
                    // 记录使用的颜色
                    PDFViewPreferenceUtil.putPDFColor(context, renderPDFColor);
                    colorAdapter.setSelectedPosition(position);
                    colorAdapter.notifyDataSetChanged();
                    // 设置颜色
                    if (pdfView != null) {
                        // The display mode is changed first and the view refreshed after it, and
                        // only when a pdfView was supplied.
                        pdfView.changeDisplayMode(renderPDFColor);
                        // 颜色更改
                        pdfView.refreshPDFViewColor();
                    }
                }
            }
        });

    }

    /**
     * Grid adapter for the colour options; it only tracks the selected index and forwards clicks,
     * leaving the panel to decide what a click does.
     */
    public static class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
        public List<Bounds> items;
        /**
         * -1 means no item is highlighted; the setter does not refresh anything, so callers follow
         * it with notifyDataSetChanged.
         */
        public int selectedPosition = -1;
        public Context context;
        // 点击事件
        public ColorAdapter.OnItemClickListener itemClickListener;

        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
        }

        public ColorAdapter(List<Bounds> itemList, Context context) {
            this.items = itemList;
            this.context = context;
        }

        @NonNull
        @Override
        public ColorAdapter.ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with a null parent means the root's layout parameters from XML are not
            // applied.
            View view = LayoutInflater.from(parent.getContext()).inflate(2131427483, null);
            return new ColorAdapter.ColorViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ColorAdapter.ColorViewHolder holder, int position) {
            Bounds bounds = items.get(position);
            // Only the last item shows the icon: with four items, position 3 passes because 4 == 3
            // + 1.
            holder.icon.setVisibility(items.size() == position + 1 ? View.VISIBLE : View.GONE);
            if (bounds != null) {
                // 选中项与其他项使用不同的颜色
                int color = selectedPosition == position ? bounds.getBottom() : 2131034446;
                holder.layout.OOOoźOOOoօź(ContextCompat.getColor(context, color));
                // 设置背景色
                holder.layout.O0ooŵO0ooॷŵ(ContextCompat.getColor(context, bounds.getBackgroundColor()));
            }
            // 点击事件
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The position is read when the click happens rather than captured at bind
                        // time, so it follows later moves of the item.
                        itemClickListener.onItemClick(holder, holder.getAdapterPosition());
                    }
                }
            });

        }


        public void setItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
        }

        public interface OnItemClickListener {
            void onItemClick(ColorAdapter.ColorViewHolder viewHolder, int position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Looks up the item's ShadowLayout and icon once per created view so binding does not
         * repeat the searches.
         */
        public static class ColorViewHolder extends RecyclerView.ViewHolder {
            public ShadowLayout layout;
            public ImageView icon;

            public ColorViewHolder(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.pdfViewDark);
                layout = itemView.findViewById(R.id.annotate_color_choose);
            }
        }

    }


}

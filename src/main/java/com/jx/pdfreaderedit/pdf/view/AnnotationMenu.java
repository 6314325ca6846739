/*
 * Builds the annotation toolbar: a checkable select button plus a horizontal, snapping list of
 * annotation tools, each with one color node beneath it. Tapping a tool sets the PDFView
 * annotation mode and expands or collapses its color node. Tapping a color node opens that tool's
 * style UI through AnnotationUi. The select button toggles between select and none modes, with the
 * current state kept in the unchecked field. Undo and redo run on a background thread from a
 * lazily built popup; a failed undo reopens that popup on the UI thread.
 */
package com.jx.pdfreaderedit.pdf.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.pdf.R;
import com.lannorel.pdf.model.Annotation;
import com.lannorel.pdf.model.annotate.AnnotateCommonInfo;
import com.lannorel.pdf.task.BackgroundThread;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.Const;
import com.lannorel.pdf.utils.PDFViewPreferenceUtil;
import com.lannorel.pdf.utils.tool.BarTool;
import com.lannorel.pdf.view.PDFView;
import com.lannorel.pdf.view.otherview.MyPopWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AnnotationItem;
import unnamed.AnnotationNodeBinder;
import unnamed.AnnotationUi;
import unnamed.ColorItem;
import unnamed.ColorNodeBinder;
import unnamed.ItemState;
import unnamed.Logger;
import unnamed.TreeItemAnimator;
import unnamed.TreeNodeAdapter;

/**
 * Acts as its own click and long-click listener, so one onClick handles the select button and both
 * popup buttons, switching on view id.
 */
public class AnnotationMenu extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener {

    /**
     * The select-mode toggle; several paths clear it whenever another tool or mode takes over.
     */
    public CheckableImageView checkBox;
    public Context context;
    /**
     * Top-level tool nodes in display order, each holding an AnnotationItem with exactly one
     * ColorItem child; updateAnnotationColor relies on both facts when it casts and calls get(0).
     */
    public List<ItemState<?>> annotationItems = new ArrayList<>(); // 标注列表
    public TreeNodeAdapter treeAdapter;    // 树形控件适配器
    public MyPopWindow popWindow;
    /**
     * Despite the name, this is true while select mode is on through the button;
     * toggleAnnotationMode flips it and exitAnnotationMode resets it to false.
     */
    public boolean unchecked = false;
    /**
     * Set through setPdfView; tool clicks and exitAnnotationMode skip their mode changes while it
     * is null.
     */
    public PDFView pdfView;

    public AnnotationMenu(Context context) {
        this(context, null);
    }

    public AnnotationMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain here, so every inflation path builds the tool tree
     * through initView.
     */
    public AnnotationMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        // Attaches to this layout, so the checkable button and list are looked up under the
        // returned root.
        View root = LayoutInflater.from(context).inflate(R.layout.view_annotation_menu_layout, this, true);
        // Each tool reads its saved color, falling back to the default in Const, and gives the
        // same value to the tool node and its color node so both start matching.
        int highlightColor = PDFViewPreferenceUtil.getAnnotationColor(AnnotationMode.Highlight.name(), Const.annotationHighlightColor);
        // Tool nodes take a normal and an active icon; color nodes use the circle drawable with
        // the select_highlight drawable.
        ItemState<AnnotationItem> higlight = new ItemState<>(new AnnotationItem(new Annotation(AnnotationMode.Highlight, highlightColor, R.drawable.annotation_higlight, R.drawable.annotation_higlight_active)));
        ItemState<ColorItem> highlightColorItem = new ItemState<>(new ColorItem(new Annotation(AnnotationMode.Highlight, highlightColor, R.drawable.circle, R.drawable.select_highlight)));
        higlight.addChild(highlightColorItem);

        int underlineColor = PDFViewPreferenceUtil.getAnnotationColor(AnnotationMode.underline.name(), Const.annotationUnderlineColor);
        ItemState<AnnotationItem> underline = new ItemState<>(new AnnotationItem(new Annotation(AnnotationMode.underline, underlineColor, R.drawable.annotation_underline, R.drawable.annotation_underline_active)));
        ItemState<ColorItem> underlineColorItem = new ItemState<>(new ColorItem(new Annotation(AnnotationMode.underline, underlineColor, R.drawable.circle, R.drawable.select_highlight)));
        underline.addChild(underlineColorItem);

        int strikeoutColor = PDFViewPreferenceUtil.getAnnotationColor(AnnotationMode.strikeout.name(), Const.annotationStrikeoutColor);
        ItemState<AnnotationItem> strikeout = new ItemState<>(new AnnotationItem(new Annotation(AnnotationMode.strikeout, strikeoutColor, R.drawable.annotation_replace, R.drawable.annotation_replace_active)));
        ItemState<ColorItem> strikeoutColorItem = new ItemState<>(new ColorItem(new Annotation(AnnotationMode.strikeout, strikeoutColor, R.drawable.circle, R.drawable.select_highlight)));
        strikeout.addChild(strikeoutColorItem);

        int noteColor = PDFViewPreferenceUtil.getAnnotationColor(AnnotationMode.note.name(), Const.annotationNoteColor);
        ItemState<AnnotationItem> note = new ItemState<>(new AnnotationItem(new Annotation(AnnotationMode.note, noteColor, R.drawable.annotation_note, R.drawable.annotation_note_active)));
        ItemState<ColorItem> noteColorItem = new ItemState<>(new ColorItem(new Annotation(AnnotationMode.note, noteColor, R.drawable.circle, R.drawable.select_highlight)));
        note.addChild(noteColorItem);

        int pencilColor = PDFViewPreferenceUtil.getAnnotationColor(AnnotationMode.pencil.name(), Const.annotationPencilColor);
        ItemState<AnnotationItem> pencil = new ItemState<>(new AnnotationItem(new Annotation(AnnotationMode.pencil, pencilColor, R.drawable.annotation_pencil, R.drawable.annotation_pencil_active)));
        ItemState<ColorItem> pencilColorItem = new ItemState<>(new ColorItem(new Annotation(AnnotationMode.pencil, pencilColor, R.drawable.circle, R.drawable.select_highlight)));
        pencil.addChild(pencilColorItem);

        int markerPenColor = PDFViewPreferenceUtil.getAnnotationColor(AnnotationMode.markerPen.name(), Const.annotationMarkerPenColor);
        ItemState<AnnotationItem> markerPen = new ItemState<>(new AnnotationItem(new Annotation(AnnotationMode.markerPen, markerPenColor, R.drawable.annotation_marker_pen, R.drawable.annotation_marker_pen_active)));
        ItemState<ColorItem> markerPenColorItem = new ItemState<>(new ColorItem(new Annotation(AnnotationMode.markerPen, markerPenColor, R.drawable.circle, R.drawable.select_highlight)));
        markerPen.addChild(markerPenColorItem);

        int areaHighlightColor = PDFViewPreferenceUtil.getAnnotationColor(AnnotationMode.areaHighlight.name(), Const.annotationAreaColor);
        ItemState<AnnotationItem> areaHighlight = new ItemState<>(new AnnotationItem(new Annotation(AnnotationMode.areaHighlight, areaHighlightColor, R.drawable.annotation_area,R.drawable.annotation_area_active)));
        ItemState<ColorItem> areaHighlightColorItem = new ItemState<>(new ColorItem(new Annotation(AnnotationMode.areaHighlight, areaHighlightColor, R.drawable.circle, R.drawable.select_highlight)));
        areaHighlight.addChild(areaHighlightColorItem);

        int textColor = PDFViewPreferenceUtil.getAnnotationColor(AnnotationMode.text.name(), Const.annotationTextColor);
        ItemState<AnnotationItem> text = new ItemState<>(new AnnotationItem(new Annotation(AnnotationMode.text, textColor, R.drawable.annotation_file, R.drawable.annotation_file_active)));
        ItemState<ColorItem> textColorItem = new ItemState<>(new ColorItem(new Annotation(AnnotationMode.text, textColor, R.drawable.circle, R.drawable.select_highlight)));
        text.addChild(textColorItem);

        int eraserColor = PDFViewPreferenceUtil.getAnnotationColor(AnnotationMode.eraser.name(), Const.annotationEraserColor);
        // The eraser passes one drawable for both icon states, so its icon does not change when
        // active.
        ItemState<AnnotationItem> eraser = new ItemState<>(new AnnotationItem(new Annotation(AnnotationMode.eraser,eraserColor, R.drawable.annotation_eraser, R.drawable.annotation_eraser)));
        ItemState<ColorItem> eraserColorItem = new ItemState<>(new ColorItem(new Annotation(AnnotationMode.eraser, eraserColor, R.drawable.circle, R.drawable.select_highlight)));
        eraser.addChild(eraserColorItem);

        // Adding in this order sets the on-screen order, which differs from the build order above:
        // pencil, marker pen and eraser come before note, area and text.
        annotationItems.add(higlight);
        annotationItems.add(underline);
        annotationItems.add(strikeout);
        annotationItems.add(pencil);
        annotationItems.add(markerPen);
        annotationItems.add(eraser);
        annotationItems.add(note);
        annotationItems.add(areaHighlight);
        annotationItems.add(text);

        checkBox = root.findViewById(R.id.checkable_button);
        checkBox.setOnClickListener(this);


        RecyclerView recyclerView = root.findViewById(R.id.rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Snaps the horizontal list so one item settles in place after a fling.
        final PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new TreeItemAnimator());
        // Two binders serve the two node kinds: AnnotationNodeBinder for tools and ColorNodeBinder
        // for color nodes.
        treeAdapter = new TreeNodeAdapter(annotationItems, Arrays.asList(new AnnotationNodeBinder(), new ColorNodeBinder()));
        treeAdapter.setOnTreeNodeListener(new TreeNodeAdapter.OnTreeNodeListener() {
            @Override
            public boolean onItemClick(ItemState<?> node, RecyclerView.ViewHolder holder) {
                // Only rows from the tool layout change the mode; other rows go straight to the
                // toggle and scroll steps below.
                if (holder.getItemViewType() == R.layout.listitem_annotation) {
                    // A tool with a color child clears select mode and pending task state, then
                    // switches PDFView to that tool's mode.
                    if (!node.isLeaf()) {
                        AnnotationItem tmpItem = (AnnotationItem) node.getData();
                        if (pdfView != null) {
                            checkBox.setChecked(false);
                            AnnotationTaskTool.getInstance().clean();
                            pdfView.setAnnotationMode(tmpItem.getAnnotation().getAnnotationMode());
                        }
                        // Reads the expanded state before toggleNode below runs, so the icon is
                        // chosen for the state after this click.
                        if (!node.isExpanded()) {
                            ((ColorNodeBinder.ColorViewHolder) holder).setIcon(R.drawable.item_opened);
                        } else {
                            ((ColorNodeBinder.ColorViewHolder) holder).setIcon(R.drawable.item_closed);
                        }
                    } else {
                        // A childless tool row drops back to mode none and hides the indicator
                        // icon with a transparent color.
                        if (pdfView != null) {
                            checkBox.setChecked(false);
                            pdfView.setAnnotationMode(AnnotationMode.none);
                            AnnotationTaskTool.getInstance().clean();
                        }
                        ((ColorNodeBinder.ColorViewHolder) holder).setIcon(R.color.transparent);
                    }
                }
                // Expanding inserts the color node right after the tool, which is why the scroll
                // below targets position + 1.
                if (!node.isLeaf()) {
                    treeAdapter.toggleNode(node);
                }
                // Example: tapping the tool at adapter position 2 scrolls to 3, bringing its newly
                // shown color node into view.
                recyclerView.scrollToPosition(holder.getAdapterPosition() + 1);
                return false;
            }

            @Override
            public boolean onChildClick(int position, ItemState<?> node, RecyclerView.ViewHolder holder) {
                // Only color rows open a style UI, using the Annotation held by that ColorItem.
                if (holder.getItemViewType() == R.layout.listitem_color) {
                    Annotation annotation = ((ColorItem) node.getData()).getAnnotation();
                    activateAnnotation(annotation);
                }
                return false;
            }

            @Override
            public void onItemCheck(boolean check, RecyclerView.ViewHolder holder) {

            }
        });
        recyclerView.setAdapter(treeAdapter);
    }

    /**
     * Clears the list selection, sets mode none and unchecks the button; resetting unchecked means
     * the next button tap enters select mode again.
     */
    public void exitAnnotationMode(){
        if (treeAdapter!=null) {
            treeAdapter.clearSelection();
        }
        if (pdfView!=null) {
            pdfView.setAnnotationMode(AnnotationMode.none);
        }
        unchecked = false;
        checkBox.setChecked(false);
    }

    /**
     * The reader's name for leaving the menu when it goes back to reading.
     */
    public void getLock() {
        exitAnnotationMode();
    }

    /*执行标注功能*/
    public final void activateAnnotation(Annotation annotation) {
        // A null annotation is ignored, and modes with no case below, such as none or select, also
        // open nothing.
        if (annotation==null) {
            return;
        }
        AnnotationMode annotationMode = annotation.getAnnotationMode();
        // Markup-style tools need only a color. Pencil and marker pen also read saved width and
        // opacity, text reads saved width, and eraser takes no style values.
        switch (annotationMode) {
            case Highlight:
            case underline:
            case strikeout:
            case areaHighlight:
            case note:
                AnnotationUi.showMarkUp(context, annotationMode, this, annotation.getColor());
                break;
            case pencil:
                float pencilWidth = PDFViewPreferenceUtil.getAnnotationWidth(AnnotationMode.pencil.name(), Const.annotationPencilWidth);
                float pencilOpacity = PDFViewPreferenceUtil.getAnnotationOpacity(AnnotationMode.pencil.name(), Const.annotationCommonOpacity);

                AnnotationUi.showPencil(context, pdfView, annotationMode, this, new AnnotateCommonInfo(annotation.getColor(), pencilWidth, pencilOpacity),false);
                break;
            case markerPen:
                // The marker pen falls back to the pencil's default width when nothing is saved
                // for it.
                float markerPenWidth = PDFViewPreferenceUtil.getAnnotationWidth(AnnotationMode.markerPen.name(), Const.annotationPencilWidth);
                float markerPenOpacity = PDFViewPreferenceUtil.getAnnotationOpacity(AnnotationMode.markerPen.name(), Const.annotationCommonOpacity);

                AnnotationUi.showMarkerPen(context, pdfView, annotationMode, this, new AnnotateCommonInfo(annotation.getColor(), markerPenWidth, markerPenOpacity),false);
                break;
            case text:
                float textWidth = PDFViewPreferenceUtil.getAnnotationWidth(AnnotationMode.text.name(), Const.annotationTextWidth);
                // Text reloads its color from preferences rather than using the tapped node's
                // color, and always passes an opacity of 1.0.
                int textColor = PDFViewPreferenceUtil.getAnnotationColor(AnnotationMode.text.name(), Const.annotationTextColor);
                AnnotationUi.showText(context, pdfView, annotationMode, this, new AnnotateCommonInfo(textColor, textWidth, 1.0f),false);
                break;
            case eraser:
                AnnotationUi.showEraser(context, pdfView, annotationMode, this);
                break;
        }

    }

    /**
     * Reloads the saved color for the given mode and writes it to that tool's node and its color
     * node, then redraws the list. Matching no tool changes nothing.
     */
    public void updateAnnotationColor(AnnotationMode annotationMode) {
        for (ItemState<?> itemState : annotationItems) {
            AnnotationItem annotationItem = (AnnotationItem) itemState.getData();
            Annotation annotation = annotationItem.getAnnotation();

            AnnotationMode tmpMode = annotation.getAnnotationMode();
            if (annotationMode == tmpMode) {
                List<?> children = itemState.getChildren();
                // Each tool node has exactly one child, built in initView, so index 0 is its color
                // node.
                ItemState<?> colorItemState = (ItemState<?>) children.get(0);
                ColorItem data = (ColorItem) colorItemState.getData();
                // The start value is only the fallback for modes without a case below; each listed
                // mode replaces it with its own default.
                int color = Const.annotationHighlightColor;
                switch (tmpMode) {
                    case Highlight:
                        color = Const.annotationHighlightColor;
                        break;
                    case underline:
                        color = Const.annotationUnderlineColor;
                        break;
                    case strikeout:
                        color = Const.annotationStrikeoutColor;
                        break;
                    case note:
                        color = Const.annotationNoteColor;
                        break;
                    case pencil:
                        color = Const.annotationPencilColor;
                        break;
                    case markerPen:
                        color = Const.annotationMarkerPenColor;
                        break;
                    case eraser:
                        color = Const.annotationEraserColor;
                        break;
                    case areaHighlight:
                        color = Const.annotationAreaColor;
                        break;
                    case text:
                        color = Const.annotationTextColor;
                        break;
                    default:
                        break;
                }
                // A saved preference overrides the default, so the default is used only when
                // nothing was stored for this mode.
                color = PDFViewPreferenceUtil.getAnnotationColor(tmpMode.name(), color);
                annotation.setColor(color);
                // Both annotations must change, because the tool row and the color row each render
                // from their own Annotation object.
                data.getAnnotation().setColor(color);
                if (treeAdapter != null) {
                    // The refresh sits inside the loop, so it runs once for each matching tool.
                    treeAdapter.refresh(annotationItems);
                }
            }
        }
    }


    @Override
    public void onClick(View view) {
        // The redo and undo ids come from the popup content, which showPopupWindow wires to this
        // listener; the button id comes from initView.
        int id = view.getId();
        if (id == R.id.redo) {// 重做
            // Redo runs off the UI thread through BackgroundThread, and its result is ignored.
            BackgroundThread.post(new Runnable() {
                @Override
                public void run() {
                    AnnotationTaskTool.getInstance().redoAnnotation(pdfView);
                }
            });
        } else if (id == R.id.undo) {   // 撤销
            BackgroundThread.post(new Runnable() {
                @Override
                public void run() {
                    // undoAnnotation returns false when nothing was undone; that case reopens the
                    // popup.
                    boolean undo = AnnotationTaskTool.getInstance().undoAnnotation(pdfView);
                    if (!undo) {
                        // Posted to pdfView so the popup is shown on the UI thread rather than the
                        // background one.
                        pdfView.post(new Runnable() {
                            @Override
                            public void run() {
                                showPopupWindow();
                            }
                        });
                    }
                }
            });
        } else if (id == R.id.checkable_button) {
            toggleAnnotationMode();
        }
    }

    /**
     * Builds the popup on first use and then reuses it, so the redo and undo listeners are
     * attached only once.
     */
    public final void showPopupWindow() {
        if (popWindow == null) {
            popWindow = new MyPopWindow.PopupWindowBuilder(context)
                    .setView(R.layout.annotation_dialog_menu_selector_new).setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED)
                    .enableOutsideTouchableDissmiss(true)
                    .enableBackgroundDark(false)
                    .create();
            popWindow.getmContentView().findViewById(R.id.redo).setOnClickListener(this);
            popWindow.getmContentView().findViewById(R.id.undo).setOnClickListener(this);
        }
        if (!popWindow.isShowing()) {
            // Casts context to Activity, so this menu must live inside an Activity for the popup
            // to open.
            int navigationBarHeight = BarTool.getNavigationHeight((Activity) context);
            // Anchored at the bottom-end corner, 20 px from the edge and raised above the menu.
            // Example: a 48 px navigation bar and a 56 px menu give a y offset of 48 + 56 + 10 =
            // 114.
            popWindow.showAtLocation(this, Gravity.BOTTOM | Gravity.END, 20, navigationBarHeight + this.getHeight() + 10);
        }
    }

    /**
     * Flips between select mode and no mode. It expects pdfView to be set first, since both
     * branches call it directly.
     */
    public final void toggleAnnotationMode() {
        // The list selection is cleared only when entering select mode, so a tool chosen earlier
        // loses its highlight.
        if (treeAdapter != null && !unchecked) {
            treeAdapter.clearSelection();
        }
        // The button shows the new state, the opposite of unchecked before the flip.
        checkBox.setChecked(!unchecked);
        if (!unchecked) {
            // Both branches clear pending task state before changing mode, so a half-made
            // annotation does not carry across.
            AnnotationTaskTool.getInstance().clean();
            pdfView.setAnnotationMode(AnnotationMode.select);
        } else {
            AnnotationTaskTool.getInstance().clean();
            pdfView.setAnnotationMode(AnnotationMode.none);
        }
        // Flipped last, so every check above reads the state from before this tap.
        unchecked = !unchecked;
    }

    /**
     * Opens the undo and redo popup; returning false lets the long press go on to other handling.
     */
    @Override
    public boolean onLongClick(View view) {
        Logger.debug("长按了");
        showPopupWindow();
        return false;
    }

    public PDFView getPdfView() {
        return pdfView;
    }

    /**
     * Must be called before toggleAnnotationMode or the popup's undo and redo, which use the view
     * without checking for null.
     */
    public void setPdfView(PDFView pdfView) {
        this.pdfView = pdfView;
    }
}

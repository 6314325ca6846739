/*
 * Lists the annotations of the outline activity's open PDF document as rows that the user can
 * delete, edit or open in the PDF screen. bindViews builds the recycler view and an adapter over
 * the items list. setupViews, or the first onResume, then calls loadAnnotations. That method walks
 * the pages on a background scheduler, turns each supported annotation into an item through
 * createAnnotationItem, and appends each item on the main thread. Text-markup annotations get
 * their covered text from collectSelectedText and extractText. The attached flag, cleared in
 * onDestroyView, lets the background walk stop building items once the view is gone.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.lannorel.pdf.core.annots.PDFAnnotation;
import com.lannorel.pdf.core.annots.PDFAnnotationTool;
import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.utils.AnnotationMode;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.databinding.FragmentAnnotateBinding;
import com.jx.pdfreaderedit.pdf.OutLineActivity;
import com.jx.pdfreaderedit.pdf.PDFActivity;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class AnnotateFragment extends BaseBindingFragment<FragmentAnnotateBinding> {
    /**
     * Set before a load starts, so onResume loads only when setupViews has not already done so.
     */
    public boolean dataLoaded = false;
    /**
     * Read on the background thread before each page and each annotation; onDestroyView sets it
     * false so no further items are built.
     */
    public boolean attached = true;
    public List<AnnotationItem> items;
    /**
     * Handle of the running load, disposed in onDestroyView.
     */
    public Disposable subscription;
    public AnnotationAdapter adapter;
    /**
     * Last edit dialog shown; onResume dismisses it if it still has a window.
     */
    public DialogWindow dialogWindow;

    public static AnnotateFragment newInstance() {
        return new AnnotateFragment();
    }

    @Override
    public void bindViews(View rootView) {
        setupRecyclerView();
    }

    public final void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.annotateList.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) binding.annotateList.getItemAnimator())
                .setSupportsChangeAnimations(false);
        binding.annotateList.setSwipeDirection(1);
        // An existing list is kept as the same instance; setupViews clears it before reloading.
        if (items == null) {
            items = new ArrayList<>();
        }
        adapter = new AnnotationAdapter(getActivity(), items);
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view,
                                    int position) {
                if (adapter != null) {
                    adapter.selectItem(position);
                }
            }
        });
        adapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View view,
                                         int position) {
                AnnotationItem item = items.get(position);
                if (item == null) {
                    return;
                }
                int id = view.getId();
                if (id == R.id.delete) {
                    // Deletes the annotation from the document through the task tool, passing
                    // getStartTime as the first argument and getEndTime wrapped in a one-element
                    // array.
                    AnnotationTaskTool.getInstance()
                            .deleteAnnotation(item.getStartTime(),
                                    new Long[]{item.getEndTime()});
                    // Static flag that the jump branch below passes on to the PDF screen.
                    OutLineActivity.annotationsChanged = true;
                    items.remove(item);
                    if (AnnotateFragment.this.adapter != null) {
                        AnnotateFragment.this.adapter.notifyItemRemoved(position);
                    }
                    // Shows the empty placeholder once the last row has been deleted.
                    if (items.size() == 0) {
                        binding.emptyList.setVisibility(View.VISIBLE);
                    } else {
                        binding.emptyList.setVisibility(View.GONE);
                    }
                } else if (id == R.id.edit) {
                    item.getTags();
                    item.getMode();
                    item.getContent();
                    item.getEndTime();
                    item.getStartTime();
                    // The dialog's callback rebuilds this row from the document with replaceItem,
                    // so the list shows the edited values; the dialog is kept so onResume can
                    // close it.
                    DialogWindow dialogWindow =
                            AnnotationUi.showAddTag(getActivity(), item,
                                    new Callable() {
                                        @Override
                                        public Object call()
                                                throws Exception {
                                            replaceItem(item, position);
                                            return null;
                                        }
                                    });
                    AnnotateFragment.this.dialogWindow = dialogWindow;
                } else if (id == R.id.jump) {
                    // Without a host activity, the cast and finish below cannot run, so the click
                    // is ignored.
                    if (getActivity() == null) {
                        return;
                    }
                    // The cast requires the fragment to be hosted by OutLineActivity; any other
                    // host throws a ClassCastException here.
                    OutLineActivity activity = (OutLineActivity) getActivity();
                    PdfLaunchArgs args =
                            new PdfLaunchArgs();
                    args.setEditMode(true);
                    args.setAnnotationsChanged(OutLineActivity.annotationsChanged);
                    args.setType(item.getType());
                    args.setAnnotation(item);
                    // Opens the PDF screen in edit mode on this annotation, then closes the
                    // outline screen.
                    PDFActivity.launch(args);
                    activity.finish();
                }
            }
        });
        binding.annotateList.setAdapter(adapter);
    }

    /**
     * Pages are read on the IoScheduler. Rows are added and the view is
     * updated on the main scheduler, so items is only changed on the main thread.
     */
    public final void loadAnnotations() {
        subscription = AnnotationLoader.load(new ItemSource<AnnotationItem>() {
                    @Override
                    public void subscribe(ItemEmitter<AnnotationItem> emitter) {
                        // A missing document skips the walk but still completes, so the empty view
                        // and loading dialog are handled as for a document with no annotations.
                        PDFDocument document = OutLineActivity.getDocument();
                        if (document != null) {
                            int pageCount = document.getPageCount();
                            for (int i = 0; i < pageCount; i++) {
                                // The page-level check skips the native list lookup and the inner
                                // check skips item building, so a destroyed view stops work within
                                // one annotation.
                                if (attached) {
                                    long annotationList =
                                            PDFCoreTool.getInstance()
                                                    .getAnnotationList(document,
                                                            i);
                                    for (Long annotation : PDFAnnotationTool.getInstance()
                                            .getAllAnnotationByAnnotationListNoHandler(annotationList)) {
                                        if (attached) {
                                            AnnotationItem annotationItem =
                                                    createAnnotationItem(annotation,
                                                            i, document, annotationList);
                                            // Zero handles and unmapped types come back null and
                                            // are dropped.
                                            if (annotationItem != null) {
                                                emitter.onNext(annotationItem);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(IoScheduler.getInstance())
                .observeOn(MainScheduler.getInstance())
                .doOnComplete(new Task() {
                    @Override
                    public void run() {
                        // Runs on the main scheduler after the last item has been added, so the
                        // size covers the full list.
                        if (items.size() == 0) {
                            binding.emptyList.setVisibility(View.VISIBLE);
                        } else {
                            binding.emptyList.setVisibility(View.GONE);
                        }
                        LoadingDialog2.dismiss();
                    }
                })
                .subscribe(new ItemConsumer<AnnotationItem>() {
                    @Override
                    public void accept(AnnotationItem annotationItem) {
                        if (annotationItem != null) {
                            items.add(annotationItem);
                            // Each item is appended and announced at its new last index; for
                            // example, the fifth item is inserted at position 4.
                            adapter.notifyItemInserted(items.size() - 1);
                        }
                    }
                }, new ItemConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On error the loading dialog is closed, while the empty view and any rows
                        // already added stay as they were.
                        LoadingDialog2.dismiss();
                    }
                });
    }

    /**
     * Builds a list item for one annotation handle on a page, or returns null for a zero handle or
     * for a type the switch does not map.
     */
    public final AnnotationItem createAnnotationItem(long annotation,
                                                     int page, PDFDocument document,
                                                     long annotationList) {
        if (annotation == 0) {
            return null;
        }
        int type = PDFAnnotationTool.getInstance()
                .getAnnotationType(annotation);
        AnnotationMode mode = AnnotationMode.none;
        String tag = "";
        // Map the core's numeric annotation type to an annotation mode
        switch (type) {
            case 10:
                // Type 10 with subtype 6 becomes an area highlight with an empty text tag; other
                // type 10 annotations take the text they cover as their tag.
                if (PDFAnnotationTool.getInstance()
                        .getAnnotationSubType(annotation) == 6) {
                    mode = AnnotationMode.areaHighlight;
                } else {
                    mode =
                            AnnotationMode.Highlight;
                    tag = collectSelectedText(document, page,
                            annotation);
                }
                break;
            case 3:
                mode = AnnotationMode.text;
                break;
            case 1:
                mode = AnnotationMode.note;
                break;
            case 11:
                mode = AnnotationMode.underline;
                tag = collectSelectedText(document, page,
                        annotation);
                break;
            case 9:
                mode = AnnotationMode.pencil;
                // A pencil stroke is shown as a marker pen when its opacity is anything but
                // exactly 1.0 or its subtype is 5.
                if (PDFAnnotation.getInstance()
                        .getOpacity(annotation) != 1.0F
                        || PDFAnnotation.getInstance()
                        .getAnnotationSubType(annotation) == 5) {
                    mode = AnnotationMode.markerPen;
                }
                break;
            case 13:
                mode = AnnotationMode.strikeout;
                tag = collectSelectedText(document, page,
                        annotation);
                break;
            default:
                return null;
        }
        String content;
        // Type 3 reads its content through the no-popup call; every other mapped type uses the
        // plain content call.
        if (type == 3) {
            content =
                    PDFAnnotationTool.getInstance()
                            .getAnnotationContentNoPopup(annotation);
        } else {
            content = PDFAnnotationTool.getInstance()
                    .getAnnotationContent(annotation);
        }
        int color =
                PDFAnnotationTool.getInstance()
                        .getAnnotationColor(annotation);
        // Tags are stored as JSON under the private key annotation_tag and parsed by Gson into a
        // list of AnnotationTag.
        String jsonlist =
                PDFAnnotationTool.getInstance()
                        .getAnnotationPrivateData(annotation,
                                "annotation_tag");
        List<AnnotationTag> tags = new Gson()
                .fromJson(jsonlist,
                        new TypeToken<List<AnnotationTag>>() {
                        }.getType());
        // Passes the literal "0" and the text tag collected above, which stays empty for types
        // that collect no text.
        return new AnnotationItem(annotationList, annotation, page, mode,
                content, "0", color, tags, tag);
    }

    /**
     * Called from the edit dialog's callback to reread one row from the document: getEndTime is
     * passed as the annotation handle, getType as the page and getStartTime as the annotation
     * list.
     */
    public final void replaceItem(AnnotationItem source, int position) {
        if (source == null) {
            return;
        }
        long annotationList = source.getStartTime();
        AnnotationItem annotationItem = createAnnotationItem(source.getEndTime(),
                source.getType(),
                OutLineActivity.getDocument(), annotationList);
        // A position beyond the current list, for example after a delete has shrunk it, is skipped
        // so the call does not throw.
        if (position < items.size()) {
            items.set(position, annotationItem);
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Reads the annotation's quad points, turns each quad into a rectangle, and returns the text
     * found under those rectangles.
     */
    public final String collectSelectedText(PDFDocument document, int page, long annotTemp) {
        String tag;
        int vectorSize = PDFAnnotation.getInstance().getPointCounts(annotTemp);
        if (vectorSize <= 0)
            return "";
        // getPointCounts counts points, so the buffer holds an x and a y for each; a count of 8
        // gives 16 floats.
        float[] points = new float[vectorSize * 2];
        int pointsCount = PDFAnnotation.getInstance().getPoints(annotTemp, points, points.length);
        if (pointsCount <= 0)
            return "";
        // Four points make one quad, so 8 points give 2 rectangles, read from floats 0 to 7 and 8
        // to 15.
        int rectCount = vectorSize / 4;
        float[] rects = points;
        List<RectF> selectRect = new ArrayList<>();
        // Each quad takes 8 floats; left/top/right come from the first two corners, bottom from the third
        for (int i = 0; i < rectCount; i++) {
            RectF rect = new RectF();
            rect.left = rects[(i * 8)];
            rect.top = rects[(i * 8 + 1)];
            rect.right = rects[(i * 8 + 2)];
            rect.bottom = rects[(i * 8 + 5)];
            selectRect.add(rect);
        }
        tag = extractText(selectRect, document, page);
        return tag;
    }

    /**
     * Joins the text of the rectangles in list order with no separator; a null or empty list, or a
     * null document, gives an empty string.
     */
    public String extractText(List<RectF> selectRect, PDFDocument document,
                              int _page) {
        if (selectRect == null || selectRect.size() <= 0
                || document == null) {
            return "";
        }
        StringBuilder tag = new StringBuilder();
        for (RectF rectF : selectRect) {
            Logger.debug("getSelectText",
                    "rectf " + rectF.toString() + " " + rectF.height());
            // The rectangle's top-left and bottom-right corners become the start and end of the
            // selection.
            PointF startPoint = new PointF();
            startPoint.x = rectF.left;
            startPoint.y = rectF.top;
            PointF endPoint = new PointF();
            endPoint.x = rectF.right;
            endPoint.y = rectF.bottom;
            Logger.debug("getSelectText",
                    "start " + startPoint.toString() + " end " +
                            endPoint.toString());
            // The core maps the two points to a cursor pair, and getSelectChar turns that pair
            // into the selected characters.
            int[] cursor =
                    PDFCoreTool.getInstance().getSelectCursor(
                            document,
                            _page,
                            startPoint,
                            endPoint);
            Logger.debug("getSelectText", "page " + _page);
            Logger.debug("getSelectText",
                    "selectCursor " + cursor[0] + " " + cursor[1]);
            String selectText =
                    PDFCoreTool.getInstance().getSelectChar(
                            document,
                            _page, cursor);
            tag.append(selectText);
        }
        return tag.toString();
    }

    @Override
    public void setupViews(Context context) {
        // Clears old rows and marks the view attached before reloading, so rows from an earlier
        // view are not duplicated.
        attached = true;
        if (items != null) {
            items.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // Setting the flag here keeps the next onResume from starting a second load.
        dataLoaded = true;
        loadAnnotations();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The flag is cleared only while a load is still running: disposing stops delivery, and
        // the flag stops the background walk.
        if (subscription != null && !subscription.isDisposed()) {
            attached = false;
            subscription.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!dataLoaded) {
            dataLoaded = true;
            loadAnnotations();
        }
        // An edit dialog left open is dismissed on every resume.
        if (dialogWindow != null && dialogWindow.getWindow() != null) {
            dialogWindow.dismiss();
        }
    }
}

/*
 * Shows a small action popup over a selected pencil annotation in a PDFView and keeps it anchored
 * while the view scrolls. showOrUpdate turns the annotation's screen rectangle into a point
 * centred over it, and show or update clamps that point inside the view before placing the window.
 * Because the popup registers itself as the view's page-scroll listener, onViewScrolled can call
 * updateView, which repositions it while the selected page is visible and otherwise calls
 * AnnotationTaskTool.clean(). The annotation handles must be set through the setters before a
 * button is tapped, since onClick passes them on unchanged.
 */
package com.lannorel.pdf.view.otherview.popupwindow.annotation.pencil;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lannorel.pdf.R;
import com.lannorel.pdf.tools.task.DocumentRenderTool;
import com.lannorel.pdf.tools.task.OnGetTextListener;
import com.lannorel.pdf.tools.task.SelectTextTaskTool;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.utils.tool.BarTool;
import com.lannorel.pdf.utils.tool.IntentTool;
import com.lannorel.pdf.utils.tool.LogTool;
import com.lannorel.pdf.view.PDFView;
import com.lannorel.pdf.view.listener.OnPageScrollListener;

import java.util.List;

public class PencilWindow implements OnGetTextListener, OnPageScrollListener, View.OnClickListener {

    private static final String TAG = PencilWindow.class.getSimpleName();
    private Context context;
    private View contentView;
    private PopupWindow mWindow;
    private int[] mTempCoors = new int[2];
    /**
     * Measured size of the content view, refreshed by reMeasureLayout; show, update and the
     * centring in showOrUpdate all read it, so it must be remeasured whenever the visible layout
     * changes.
     */
    private int mWidth, mHeight;
    /**
     * Long handles that onClick passes unchanged to AnnotationTaskTool; set them through the
     * setters before the popup is used.
     */
    private long annotationList;
    private long annotation;
    /**
     * Margin in pixels kept between the popup and the view's edge whenever a coordinate is
     * clamped.
     */
    private int offset=10;
    private PDFView pdfView;

    /**
     * The layout is inflated and measured once so mWidth and mHeight are known before the first
     * placement; the window is created non-focusable and with clipping disabled so it can sit at
     * the computed coordinates.
     */
    public PencilWindow(PDFView pdfView){
        this.pdfView=pdfView;
        context=pdfView.getContext();
        LayoutInflater inflater=LayoutInflater.from(context);
        contentView=inflater.inflate(R.layout.layout_markup_pencil,null);
        reMeasureLayout();
        mWindow=new PopupWindow(contentView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,false);
        mWindow.setClippingEnabled(false);
        contentView.findViewById(R.id.tv_clean).setOnClickListener(this);
        contentView.findViewById(R.id.tv_note).setOnClickListener(this);
        contentView.findViewById(R.id.tv_prop).setOnClickListener(this);
    }

    /**
     * Only one of the two button groups is visible at a time, and the measured size changes with
     * the group, so the layout is remeasured and the popup repositioned at once.
     */
    public void changeLayout(boolean shareFlag){
        contentView.findViewById(R.id.operate_1).setVisibility(shareFlag?View.GONE:View.VISIBLE);
        contentView.findViewById(R.id.operate_2).setVisibility(shareFlag?View.VISIBLE:View.GONE);
        reMeasureLayout();
        updateView();
    }

    @Override
    public void getAllText(String allText) {
        if(context!=null){
            Util.copyToClipboard(context,allText);
            SelectTextTaskTool.getInstance().clean();
            dismiss();
        }
    }

    @Override
    public void getSelectText(String selectText) {
        if(context!=null){
            LogTool.d(TAG,"getSelectText: ");
            Util.copyToClipboard(context,selectText);
            SelectTextTaskTool.getInstance().clean();
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if(id==R.id.tv_clean){
            AnnotationTaskTool.getInstance().deleteAnnotation(annotationList,new Long[]{annotation});
        }else if(id==R.id.tv_note){
            AnnotationTaskTool.getInstance().getContent(AnnotationMode.pencil,annotationList,annotation,false);
        }else if(id==R.id.tv_prop){
            AnnotationTaskTool.getInstance().getContent(AnnotationMode.pencil,annotationList,annotation,true);
        }
        dismiss();
    }

    public void reMeasureLayout(){
        if(null!=contentView){
            // UNSPECIFIED specs let the content report its natural size, independent of any parent
            // constraint.
            contentView.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
            mWidth=contentView.getMeasuredWidth();
            mHeight=contentView.getMeasuredHeight();
        }
    }


    @Override
    public void shareText(String shareText) {
        if(context!=null){
            LogTool.d(TAG,"getSelectText: ");
            IntentTool.shareMsg(shareText,context);
            SelectTextTaskTool.getInstance().clean();
            dismiss();
        }
    }

    @Override
    public void getTranslateText(String translateText) {

    }

    public void show(PDFView parent, int x, int y) {
        // The raw values are kept because update clamps again from whatever it receives; passing
        // the clamped y would apply the downward shift twice, so y=500 with mHeight 120 would end
        // at 620 instead of 560.
        int rawX=x, rawY=y;
        mWindow.setElevation(8);
        int width=parent.getWidth();
        int height=parent.getHeight();
        // With width 1080 and mWidth 400, x=900 overflows and becomes 1080-400-10=670; a negative
        // x becomes offset, which also wins when the popup is wider than the view.
        if(x+mWidth>width){
            x=width-mWidth-offset;
        }
        if(x<0){
            x=offset;
        }
        // Near the bottom the popup's lower edge is placed offset pixels above the view's bottom,
        // near the top it is pushed down to mHeight+offset, otherwise it moves down by half its
        // height; with mHeight 120, y=50 gives 130.
        if(y+mHeight>height){
            y=height-mHeight-offset;
        }else if(y<mHeight){
            y=mHeight+offset;
        }else {
            y=y+mHeight/2;
        }
        if (mWindow != null) {
            mWindow.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
            update(parent,rawX,rawY);
        }
    }

    /**
     * Returns without effect on a null view or rectangle; the view's context must be an Activity
     * and its layout params ConstraintLayout ones, or the casts throw.
     */
    public void showOrUpdate(PDFView pdfView,RectF rectF,boolean isShow){
        if(pdfView==null||rectF==null){
            return;
        }
        this.pdfView=pdfView;
        Util.normalRect(rectF);
        pdfView.callbacks.setOnPageScroll(this);
        ConstraintLayout.LayoutParams layoutParams= (ConstraintLayout.LayoutParams) pdfView.getLayoutParams();
        int statusHeight= BarTool.getStatusBarHeight((Activity) pdfView.getContext());
        int actionHeight=BarTool.getActionBarHeight((Activity) pdfView.getContext());
        int height;
        // A positive top margin means no correction; otherwise the status- and action-bar heights
        // are subtracted from y.
        if(layoutParams.topMargin>0){
            height=0;
        }else {
            height=statusHeight+actionHeight;
        }
        if(isShow){
            // x centres the popup over the rectangle: left 100, width 300, mWidth 400 and a scroll
            // offset of 0 give 100+150-200=50.
            show(pdfView, (int) (rectF.left+(rectF.width()/2-mWidth/2)+pdfView.getCurrentXOffset()), (int) (rectF.top+pdfView.getCurrentYOffset())-height);
        }else {
            update(pdfView,(int) (rectF.left+(rectF.width()/2-mWidth/2)+pdfView.getCurrentXOffset()), (int) (rectF.top+pdfView.getCurrentYOffset())-height);
        }
    }

    /**
     * Clamps by the same rules as show but only moves a window that is already showing, and
     * re-registers as the scroll listener on every call.
     */
    public void update(PDFView pdfView,int x,int y){
        this.pdfView=pdfView;
        int width=pdfView.getWidth();
        int height=pdfView.getHeight();
        if(x+mWidth>width){
            x=width-mWidth-offset;
        }
        if(x<0){
            x=offset;
        }
        if(y+mHeight>height){
            y=height-mHeight-offset;
        }else if(y<mHeight){
            y=mHeight+offset;
        }else {
            y=y+mHeight/2;
        }
        this.pdfView.callbacks.setOnPageScroll(this);
        if (mWindow != null&&mWindow.isShowing()) {
            mWindow.update(x,y,mWidth, mHeight);

        }
    }

    @Override
    public void onPageScrolled(int page, float positionOffset) {

    }

    @Override
    public void onPageStartScrolled() { }

    @Override
    public void onPageEndScrolled() {

    }

    @Override
    public void onViewScrolled(float dx, float dy) {
        if(mWindow!=null&&mWindow.isShowing()){
            updateView();
        }
    }

    /**
     * The popup follows the annotation only when the selected page is among the pages from
     * getVisiblePage(true); the pdfView field is read here, so it must already be set.
     */
    public void updateView(){
        boolean show=false;
        List<DocumentRenderTool.RenderRange> rangeList=pdfView.pageLoaderTool.getVisiblePage(true);
        if(rangeList!=null&&rangeList.size()>0){
            for(DocumentRenderTool.RenderRange range:rangeList){
                if(pdfView.getSelectPage()==range.getPage()||show){
                    show=true;
                    break;
                }
            }
        }
        if(show){
            RectF rectF=AnnotationTaskTool.getInstance().getScreenAnnotationRect(pdfView);
            // false keeps this path to repositioning, so a dismissed popup is not reopened by
            // scrolling.
            showOrUpdate(pdfView,rectF,false);
        }else {
            AnnotationTaskTool.getInstance().clean();
        }
    }

    public void dismiss(){
        mWindow.dismiss();
    }

    public boolean isShowing(){
        return mWindow.isShowing();
    }

    public int getmHeight() {
        return mHeight;
    }

    public int getmWidth() {
        return mWidth;
    }

    public long getAnnotationList() {
        return annotationList;
    }

    public void setAnnotationList(long annotationList) {
        this.annotationList = annotationList;
    }

    public long getAnnotation() {
        return annotation;
    }

    public void setAnnotation(long annotation) {
        this.annotation = annotation;
    }
}

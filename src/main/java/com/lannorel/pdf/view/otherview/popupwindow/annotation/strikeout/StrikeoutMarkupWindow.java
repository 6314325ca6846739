/*
 * Shows an action popup over a selected strikeout annotation in a PDFView, offering copy, delete,
 * note, colour and translate, and keeps it anchored as the view scrolls. showOrUpdate turns the
 * annotation's screen rectangle into an anchor point centred over it, stores that point, and hands
 * it to show or update, which clamp it inside the view before placing the window. The popup
 * registers itself as the view's page-scroll listener, so onViewScrolled runs updateView, which
 * repositions it while the selected page is visible and otherwise calls
 * AnnotationTaskTool.clean(). The translate action reads the selection from StrikeThroughTaskTool
 * and the stored anchor, while the other actions act on the annotation handles set through the
 * setters.
 */
package com.lannorel.pdf.view.otherview.popupwindow.annotation.strikeout;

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
import com.lannorel.pdf.tools.task.annotation.StrikeThroughTaskTool;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.utils.tool.BarTool;
import com.lannorel.pdf.utils.tool.IntentTool;
import com.lannorel.pdf.utils.tool.LogTool;
import com.lannorel.pdf.view.PDFView;
import com.lannorel.pdf.view.listener.OnPageScrollListener;

import java.util.List;

public class StrikeoutMarkupWindow implements OnGetTextListener, OnPageScrollListener, View.OnClickListener {

    private static final String TAG = StrikeoutMarkupWindow.class.getSimpleName();
    private Context context;
    private View contentView;
    private PopupWindow mWindow;
    private int[] mTempCoors = new int[2];
    /**
     * Measured popup size from reMeasureLayout; it is used for clamping and for centring, so it
     * must be refreshed whenever the visible button group changes.
     */
    private int mWidth, mHeight;
    /**
     * Long handles that onClick passes unchanged to AnnotationTaskTool; they must be set through
     * the setters before a button is tapped.
     */
    private long annotationList;
    private long annotation;
    /**
     * Unclamped anchor point from the last showOrUpdate call; tv_translate forwards it, so it can
     * differ from where the window actually sits after clamping.
     */
    private int x,y;
    /**
     * Margin in pixels kept from the view's edges whenever a coordinate is clamped.
     */
    private int offset=10;
    private PDFView pdfView;

    /**
     * The layout is measured right after inflation so the first placement already knows the
     * popup's size; the window is non-focusable and unclipped.
     */
    public StrikeoutMarkupWindow(PDFView pdfView){
        this.pdfView=pdfView;
        context=pdfView.getContext();
        LayoutInflater inflater=LayoutInflater.from(context);
        contentView=inflater.inflate(R.layout.layout_markup_windows,null);
        reMeasureLayout();
        mWindow=new PopupWindow(contentView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,false);
        mWindow.setClippingEnabled(false);
        contentView.findViewById(R.id.tv_copy).setOnClickListener(this);
        contentView.findViewById(R.id.tv_color).setOnClickListener(this);
        contentView.findViewById(R.id.tv_clean).setOnClickListener(this);
        contentView.findViewById(R.id.tv_note).setOnClickListener(this);
        contentView.findViewById(R.id.tv_translate).setOnClickListener(this);
    }

    /**
     * Toggles the two button groups, then remeasures because the size changes, and repositions the
     * popup immediately.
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
        // tv_copy places the selected text on the clipboard
        if(id==R.id.tv_copy){
            Util.copyToClipboard(context,StrikeThroughTaskTool.getInstance().getSelectText());
        }else if(id==R.id.tv_clean){
            AnnotationTaskTool.getInstance().deleteAnnotation(annotationList,new Long[]{annotation});
        }else if(id==R.id.tv_translate){
            // Translation sends the selected text, the whole original selection rectangle and the
            // stored anchor through the view's callbacks; with no view set it is skipped, but the
            // popup still closes.
            String selectText= StrikeThroughTaskTool.getInstance().getSelectText();
            if(pdfView!=null){
                RectF rectF=StrikeThroughTaskTool.getInstance().getOriginSelectRectFWhole();
                pdfView.callbacks.callOnTranslateText(AnnotationMode.strikeout,selectText,rectF,x,y);
            }
        }else if(id==R.id.tv_note){
            AnnotationTaskTool.getInstance().getContent(AnnotationMode.strikeout,annotationList,annotation,false);
        }else if(id==R.id.tv_color){
            AnnotationTaskTool.getInstance().getContent(AnnotationMode.strikeout,annotationList,annotation,true);
        }
        dismiss();
    }

    public void reMeasureLayout(){
        if(null!=contentView){
            // UNSPECIFIED specs make the content report its natural size.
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

    /**
     * The parameters x and y shadow the fields, so clamping here leaves the stored anchor
     * untouched; update is then given the raw values because it clamps again itself, and clamped
     * ones would shift y down twice.
     */
    public void show(PDFView parent, int x, int y) {
        int rawX=x, rawY=y;
        mWindow.setElevation(8);
        int width=parent.getWidth();
        int height=parent.getHeight();
        // With width 1080 and mWidth 400, x=900 becomes 1080-400-10=670; a negative x becomes
        // offset, which also wins when the popup is wider than the view.
        if(x+mWidth>width){
            x=width-mWidth-offset;
        }
        if(x<0){
            x=offset;
        }
        // Near the bottom the popup's lower edge sits offset pixels above the view's bottom, near
        // the top it is pushed to mHeight+offset, otherwise it drops by half its height; with
        // mHeight 120, y=50 gives 130 and y=500 gives 560.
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
     * Returns on a null view or rectangle; the view's context must be an Activity and its layout
     * params ConstraintLayout ones, or the casts throw.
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
        // Centres the popup horizontally over the rectangle: left 100, width 300, mWidth 400 and a
        // scroll offset of 0 give 100+150-200=50.
        this.x = (int) (rectF.left+(rectF.width()/2-mWidth/2)+pdfView.getCurrentXOffset());
        this.y = (int) (rectF.top+pdfView.getCurrentYOffset())-height;
        if(isShow){
            show(pdfView, (int) (rectF.left+(rectF.width()/2-mWidth/2)+pdfView.getCurrentXOffset()), (int) (rectF.top+pdfView.getCurrentYOffset())-height);
        }else {
            update(pdfView,(int) (rectF.left+(rectF.width()/2-mWidth/2)+pdfView.getCurrentXOffset()), (int) (rectF.top+pdfView.getCurrentYOffset())-height);
        }
    }

    /**
     * Clamps exactly as show does but only moves a window that is already showing; the listener is
     * re-registered on every call.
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
        // A hidden popup ignores scrolling, so it is never repositioned after it has been
        // dismissed.
        if(mWindow!=null&&mWindow.isShowing()){
            updateView();
        }
    }

    /**
     * Repositions only when the selected page is among the visible pages from
     * getVisiblePage(true); otherwise AnnotationTaskTool.clean() is called and the popup is left
     * where it is.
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
            // false keeps this path to repositioning, so scrolling never reopens the window.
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

/*
 * Shows a full-screen search popup over a PDFView, runs a text search through SearchTextTaskTool
 * and lists the matches grouped by page. A submitted keyword goes to startSearch, which resets the
 * shared lists and flags and passes onCompleted as the callback. onCompleted is called once per
 * match and once at the end; it fills searchResults and, through mainHandler, moves pages of
 * results into displayedResults, the list the adapter draws. Tapping a result closes the popup,
 * cancels the running search and scrolls the PDFView to that match's first rectangle. pdfView is
 * set only by showSearch, so startSearch does nothing until showSearch has run.
 */
package com.jx.pdfreaderedit.pdf.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.pdf.R;
import com.lannorel.pdf.model.SearchText;
import com.lannorel.pdf.tools.task.SearchTextTaskTool;
import com.lannorel.pdf.tools.task.TaskCompleteListener;
import com.lannorel.pdf.utils.tool.SoftInputUtil;
import com.lannorel.pdf.view.PDFView;
import com.lannorel.pdf.view.decoration.PowerfulStickyDecoration;
import com.lannorel.pdf.view.decoration.listener.OnGroupClickListener;
import com.lannorel.pdf.view.decoration.listener.PowerGroupListener;
import com.jx.pdfreaderedit.MyApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemDividerFactory;
import unnamed.UiUtils;
import unnamed.KeyboardUtil;
import unnamed.BaseViewHolderHost;
import unnamed.ToastHelper;
import unnamed.PagingHelper;
import unnamed.DisplayMetricsHelper;
import unnamed.ColorResolver;
import unnamed.LogUtil;
import unnamed.TaskExecutor;
import unnamed.SearchResultAdapter;
import unnamed.LoadListener;

public class SearchResultPopup implements TaskCompleteListener<SearchText> {
    public static final String logTag = "oOooO\u0119oOooO\u1051\u0119";

    /**
     * Built once in the constructor; hidePopup still checks it for null before dismissing.
     */
    public PopupWindow popupWindow;
    public AddAndSubEditText searchEditText;
    /**
     * The last submitted keyword; a submission equal to it starts no new search, and it starts
     * empty, so submitting an empty box first starts nothing.
     */
    public String searchKeyword = "";
    // 搜索到的结果
    public List<SearchText> searchResults = new ArrayList();
    /**
     * Stays invisible until a search starts or results arrive, and is hidden again when the text
     * is cleared.
     */
    public RecyclerView resultList;
    public int searchFromPage = 0;
    public SearchResultAdapter resultAdapter;
    public PagingHelper<SearchText> pagingHelper;
    public boolean pageFlag = false;
    /**
     * Set true by onCompleted when the search reports completion, and reset by startSearch; the
     * adapter's load task waits on it.
     */
    public boolean isSearchDone = false;
    /**
     * The list the adapter was built with; appendPageResults adds the pager's pages to it, so it
     * lags behind searchResults.
     */
    public List<SearchText> displayedResults = new ArrayList<>();
    public Context appContext;
    public View loadingView;
    public PDFView pdfView;
    public int screenHeight;
    public int statusBarHeight;
    public int searchBarHeight;
    public ConstraintLayout emptyLayout;
    public PowerfulStickyDecoration stickyDecoration;
    /**
     * Becomes true once the first screenful of matches has arrived, so that screenful is handed to
     * the list at most once per search.
     */
    public boolean isPageFull = false;
    /**
     * Bound to the main looper so appendPageResults, which changes views and notifies the adapter,
     * runs on the UI thread; message 1 is the only code it handles.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper()){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                appendPageResults();
            }
        }
    };

    /**
     * Changes the alpha of the whole activity window; showSearch passes 1f, which leaves the
     * window fully opaque.
     */
    public final void setWindowAlpha(Activity mActivity, float alpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * Inflates the search layout, wires the text box, list, adapter, pager and listeners, and
     * measures the search bar for the page-size maths.
     */
    public SearchResultPopup(Context context) {
        appContext = context;
        @SuppressLint("InflateParams")
        View searchRoot = LayoutInflater.from(context).inflate(R.layout.search_layout, null);
        searchEditText = searchRoot.findViewById(R.id.searchEdit);
        resultList = searchRoot.findViewById(R.id.result_list);
        resultList.setVisibility(View.INVISIBLE);
        resultList.setItemViewCacheSize(0);
        loadingView = searchRoot.findViewById(R.id.loading_view);
        emptyLayout = searchRoot.findViewById(R.id.search_empty_layout);
        searchEditText.setBackgroundDrawable(context.getDrawable(R.drawable.shape_common_input_edit_bg));
        // Width and height of -1 mean MATCH_PARENT, so the popup fills the window.
        popupWindow = new PopupWindow(searchRoot, -1, -1, false);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);

        this.statusBarHeight = DisplayMetricsHelper.getStatusBarHeight(context);
        this.screenHeight = DisplayMetricsHelper.getScreenHeight(context);
        // Measuring the detached layout at the exact screen width with an unspecified height gives
        // the search bar a measured height before anything is shown.
        searchRoot.measure(View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        this.searchBarHeight = searchRoot.findViewById(R.id.search_bar).getMeasuredHeight();

        // Dismissing the popup by any route, including an outside touch or back, also hides the
        // soft keyboard.
        popupWindow.setOnDismissListener(()->{
            if (context != null) {
                SoftInputUtil.hideSoftInput(searchEditText);
            }
        });

        // A tap on the popup background closes it only while no result list is showing, so taps
        // around a visible list leave it open.
        popupWindow.getContentView().setOnClickListener(view -> {
            if (resultList.getVisibility() != View.VISIBLE) {
                hidePopup();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        resultList.setLayoutManager(manager);
        TextView tv = new TextView(context);
        tv.setText(R.string.no_data);
        initStickyDecoration();
        resultList.addItemDecoration(ItemDividerFactory.create(resultList.getContext()));

        Drawable searchDrawable = context.getResources().getDrawable(R.drawable.ic_search);
        searchDrawable.setTint(ColorResolver.getColor(context, R.color.text_color_666));
        Drawable clearDrawable = context.getResources().getDrawable(R.drawable.ic_clear);
        // Both icons get fixed 30dp bounds, which setCompoundDrawables needs because it does not
        // set bounds itself.
        searchDrawable.setBounds(0, 0, UiUtils.applicationDipToPx(30), UiUtils.applicationDipToPx(30));
        clearDrawable.setBounds(0, 0, UiUtils.applicationDipToPx(30), UiUtils.applicationDipToPx(30));
        resultAdapter = new SearchResultAdapter(context, displayedResults);
        pagingHelper = new PagingHelper<>(searchResults);
        resultList.setHasFixedSize(true);
        // Number of result rows that fit below the search bar on one screen
        int adapterPageItemCount = (screenHeight - statusBarHeight - searchBarHeight) / UiUtils.applicationDipToPx(40) + 1;
        pagingHelper.setPageSize(adapterPageItemCount);
        // When the adapter asks for more rows, a background task waits for the pager or the search
        // to finish, then swaps in the pager's next page on the main thread.
        resultAdapter.setLoadListener(new LoadListener() {
            @Override
            public void create(int i) {
                loadingView.setVisibility(View.VISIBLE);
                TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {
                    @Override
                    public Object call() {
                        // Busy-wait until the pager reports its last page or the search has finished
                        while (!pagingHelper.isLastPage() && !isSearchDone) ;
                        return super.call();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        loadingView.setVisibility(View.GONE);
                        // The shared application lock guards the hand-off of the next page to the
                        // adapter.
                        synchronized (MyApplication.getInstance().getLock()) {
                            resultAdapter.setItems(pagingHelper.nextPage());
                        }
                        resultAdapter.setLoading(false);
                        Log.d(logTag, "onMainThread: 更新了一次");
                    }
                });
            }
        });
        searchEditText.setCompoundDrawables(searchDrawable, null, null, null);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // A non-empty box shows the clear icon on the right; an empty box drops the icon
                // and hides the list.
                if (!TextUtils.isEmpty(cs)) {
                    searchEditText.setCompoundDrawables(searchDrawable, null, clearDrawable, null);
                } else {
                    resultList.setVisibility(View.INVISIBLE);
                    searchEditText.setCompoundDrawables(searchDrawable, null, null, null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Tapping the clear icon empties the box, which also triggers onTextChanged above, and
        // hides the list.
        searchEditText.setOnDrawableRightListener(new AddAndSubEditText.OnDrawableRightListener() {
            @Override
            public void onDrawableRightClick(View drawableView) {
                searchEditText.setText("");
                resultList.setVisibility(View.INVISIBLE);
            }
        });
        // Both the keyboard's search action and a hardware Enter key submit the keyword, each
        // through the same clear-then-search steps.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = searchEditText.getText().toString();
                    // Returning false lets the TextView go on with its default handling of the
                    // action.
                    if (searchKeyword.equals(keyword)) {
                        return false;
                    } else {
                        searchKeyword = keyword;
                        searchResults.clear();
                        resultAdapter.notifyDataSetChanged();
                        startSearch(searchKeyword, searchFromPage, true);
                    }
                    KeyboardUtil.hideKeyboard(context, searchEditText);
                    return false;
                }
                // Any other action or key is reported as handled by returning true, so nothing
                // else acts on it.
                if (keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                String keyword = searchEditText.getText().toString();
                if (searchKeyword.equals(keyword)) {
                    return false;
                }
                searchKeyword = keyword;
                searchResults.clear();
                resultAdapter.notifyDataSetChanged();
                startSearch(searchKeyword, searchFromPage, true);
                KeyboardUtil.hideKeyboard(context, searchEditText);
                return false;
            }
        });
        // Closes the popup and stops the running search before moving the document to the tapped
        // match.
        resultAdapter.setOnItemClickListener(new BaseViewHolderHost.OnItemClickListener(){

            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Adapter positions match searchResults (the adapter has no header row).
                int viewPosition = position;
                LogUtil.d(logTag, "onItemChildClick: position:" + viewPosition);
                hidePopup();
                SearchTextTaskTool.getInstance().cancelTask();
                // A position outside searchResults returns after the popup is already hidden,
                // leaving the document where it was.
                if (viewPosition < 0 || viewPosition >= searchResults.size()) return;
                SearchText curSearchText = searchResults.get(viewPosition);
                int processPage = curSearchText.getPage();
                // The page is always selected; the scroll below happens only when the match has at
                // least one rectangle, and only the first is used.
                pdfView.setSelectPage(processPage);

                // pageOffset runs along the scroll direction and secondaryPageOffset across it,
                // which is why the two branches below swap them between x and y.
                float pageOffset = pdfView.pdfLayoutManager.getPageOffset(curSearchText.getPage(), pdfView.getZoom());
                float secondaryPageOffset = pdfView.pdfLayoutManager.getSecondaryPageOffset(curSearchText.getPage(), pdfView.getZoom());
                List<RectF> rectFS = curSearchText.getRectF();
                if (rectFS != null && rectFS.size() > 0) {

                    RectF rectF = rectFS.get(0);
                    LogUtil.d(logTag, "onItemChildClick: rectF " + rectF.toString());
                    LogUtil.d(logTag, "onItemChildClick: pageOffset " + pageOffset);
                    LogUtil.d(logTag, "onItemChildClick: secondaryPageOffset " + secondaryPageOffset);

                    if (pdfView.isSwipeVertical()) {
                        float offsetX = rectF.left + secondaryPageOffset;
                        // For example, with a page offset of 3000 and a rectangle top of 150,
                        // offsetY is 3150 and the view moves to y = -3150.
                        float offsetY = rectF.top + pageOffset;
                        // The offsets are negated before moveTo so the rectangle's top-left lands
                        // at the view's origin. loadPageByOffset then makes the page under the view's
                        // centre the current one (page number, handle) and renders the pages there.
                        pdfView.moveTo(-offsetX, -offsetY);
                        pdfView.loadPageByOffset();
                    } else {
                        // In horizontal mode the page offset runs along x, so it is added to the
                        // rectangle's left edge instead.
                        float offsetX = rectF.left + pageOffset;
                        float offsetY = rectF.top + secondaryPageOffset;
                        pdfView.moveTo(-offsetX, -offsetY);
                        pdfView.loadPageByOffset();
                    }
                }
            }
        });
        bindAdapter(context);
    }

    /**
     * Hides the keyboard first, then dismisses; the dismiss listener hides the soft input again.
     */
    public void hidePopup() {
        if (popupWindow != null) {
            KeyboardUtil.hideKeyboard(searchEditText.getContext(), searchEditText);
            popupWindow.dismiss();
        }
    }
    /**
     * Builds the sticky page headers that group consecutive results from the same page under one
     * header.
     */
    public final void initStickyDecoration() {
        stickyDecoration = PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                //获取组名，用于判断是否是同一组
                if (searchResults.size() > position) {
                    // The group name is the page number as text, so neighbouring results with the
                    // same page share a header.
                    return String.valueOf(searchResults.get(position).getPage());
                }
                // Positions past the end of searchResults get no group name and no header view.
                return null;
            }

            @Override
            public View getGroupView(int position) {
                //获取自定定义的组View
                if (searchResults.size() > position) {
                    View view = LayoutInflater.from(appContext).inflate(R.layout.item_group, null, false);
                    TextView textView = (TextView) view.findViewById(R.id.tv);
                    // The label shows the page index plus one, so page 0 reads as page 1.
                    textView.setText(appContext.getString(R.string.page) + (searchResults.get(position).getPage() + 1));
                    return view;
                } else {
                    return null;
                }
            }
        })
                .setGroupHeight(UiUtils.applicationDipToPx(30))
                .setGroupBackground(appContext.getResources().getColor(R.color.gray))
                .setDivideColor(-1)
                .setDivideHeight( UiUtils.applicationDipToPx(1))
                .setCacheEnable(true)
                .setHeaderCount(1)
                .setOnClickListener(new OnGroupClickListener() {
                    @Override
                    public void onClick(int position, int id) {
                    }
                })
                .build();
    }

    /**
     * Appends the pager's next page to the adapter's list and hides the spinner; each call moves
     * the pager forward by one page.
     */
    public final void appendPageResults() {
        List<SearchText> nextPage = pagingHelper.nextPage();
        displayedResults.addAll(nextPage);
        loadingView.setVisibility(View.GONE);
        resultAdapter.notifyDataSetChanged();
    }

    /**
     * Clears both lists and flags, rewinds the pager and hands the keyword to SearchTextTaskTool
     * with onCompleted as the callback.
     */
    public void startSearch(String searchKeyword, int fromPage, boolean executeImmediately) {
        if (pdfView == null || appContext == null) {
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        displayedResults.clear();
        searchResults.clear();
        isPageFull = false;
        isSearchDone = false;
        // The pager already pages searchResults; it starts again from the first result.
        pagingHelper.position = 0;
        resultList.setVisibility(View.VISIBLE);
        // The third argument is passed through unchanged; both calls in this class pass true.
        SearchTextTaskTool.SearchTextInfo searchTextInfo = new SearchTextTaskTool.SearchTextInfo(fromPage, searchKeyword,
                executeImmediately, this::onCompleted);
        SearchTextTaskTool.getInstance().deal(searchTextInfo, pdfView);


    }

    /**
     * Stores the PDFView for later searches and item taps, and shows the popup centred over it.
     */
    public void showSearch(Activity activity, PDFView pdfView) {
        this.pdfView = pdfView;
        if (pdfView != null) {
            popupWindow.showAtLocation(pdfView, Gravity.CENTER, 0, 0);
            setWindowAlpha(activity, 1f);
        }
        // The keyboard is opened 200 ms later, and it is scheduled even when pdfView is null and
        // no popup was shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.showKeyboard(searchEditText.getContext(), searchEditText);
            }
        }, 200L);
    }

    /**
     * The context argument is not used; the adapter built in the constructor is attached as is.
     */
    public final void bindAdapter(Context context) {
        resultList.setAdapter(resultAdapter);
    }

    @Override
    public void onCompleted(SearchText searchText, boolean isCompleted) {
        // Posting to the list runs the bookkeeping below on the UI thread, so searchResults is
        // only changed there.
        resultList.post(new Runnable() {
            private void showResults() {
                emptyLayout.setVisibility(View.GONE);
                resultList.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                // If fewer than a screenful of matches arrived, the page was never sent, so
                // completion sends it now.
                if (!isPageFull) {
                    mainHandler.sendMessage(mainHandler.obtainMessage(1));
                }
            }

            private void showResultsOnly() {
                emptyLayout.setVisibility(View.GONE);
                resultList.setVisibility(View.VISIBLE);
            }

            private void showEmpty() {
                emptyLayout.setVisibility(View.VISIBLE);
                resultList.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void run() {

                if (isCompleted) {
                    // A search that ends with no matches shows the empty layout and a one-second
                    // toast instead of the list.
                    if (searchResults.size() == 0) {
                        mainHandler.post(this::showEmpty);
                        new ToastHelper(appContext, appContext.getString(R.string.no_data)).show(1000, Gravity.CENTER);
                    } else {
                        mainHandler.post(this::showResults);
                    }
                    // Setting this lets the adapter's waiting load task return.
                    isSearchDone = true;
                } else {
                    // A new match arriving while the empty layout is visible swaps it back for the
                    // list.
                    if (emptyLayout.getVisibility() == View.VISIBLE) {
                        mainHandler.post(this::showResultsOnly);
                    }
                    searchResults.add(searchText);
                    // The threshold is the same rows-per-screen value used as the page size, so
                    // the first page goes out as soon as it can be filled.
                    if (!isPageFull && searchResults.size() >= (screenHeight - statusBarHeight - searchBarHeight) / UiUtils.applicationDipToPx(40) + 1) {
                        isPageFull = true;
                        mainHandler.sendMessage(mainHandler.obtainMessage(1));
                    }
                }
            }
        });
    }
}

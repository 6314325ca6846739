/*
 * Shows the bookmarks of the PDF that OutLineActivity has open and lets the user open, add, rename
 * or delete them. The first onResume for a view creates the TaskManager, builds the adapter over
 * the fragment's own bookmarks list, then queries the bookmark DAO on the IO scheduler and
 * delivers results on the main scheduler. Each load refills that same list in place and calls
 * notifyDataSetChanged, so the adapter and fragment always share one list object. onDestroyView
 * disposes pending queries and resets dataLoaded so the next view is rebuilt from scratch.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.database.PDFDocumentDatabase;
import com.jx.pdfreaderedit.databinding.FragmentBookMarkBinding;
import com.jx.pdfreaderedit.pdf.OutLineActivity;
import com.jx.pdfreaderedit.pdf.PDFActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

public class BookmarkFragment extends BaseBindingFragment<FragmentBookMarkBinding> {

    /**
     * Set on the first onResume, so the views, task manager and first query are created only once
     * per view; cleared in onDestroyView.
     */
    public boolean dataLoaded;
    public ImageListAdapter bookmarkAdapter;
    public TaskManager taskManager;

    /**
     * Backing list handed to the adapter in initViews; loads clear and refill it rather than
     * replacing it, because replacing it would leave the adapter showing the old list.
     */
    public List<FileInfo> bookmarks;

    public ConfirmDialog2 confirmDialog;

    /**
     * Bookmark chosen by the last long press, read later by the delete and rename callbacks after
     * their dialogs close.
     */
    public FileInfo selectedBookmark;

    public int selectedPosition;

    public BookmarkOptionsDialog optionsDialog;

    public final String logTag = TAG;

    public static BookmarkFragment newInstance() {
        return new BookmarkFragment();
    }

    public BookmarkFragment() {
        this.dataLoaded = false;
    }

    @Override
    public void bindViews(View root) {
        binding.tvAddBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds or edits a bookmark for the page OutLineActivity currently reports, then
                // reloads the list from the callback (onResume loads it only once).
                BookmarkManager.editBookmark(getContext(), OutLineActivity.getPageIndex(), OutLineActivity.getPdfPath(), new Callable<Boolean>() {
                    @Override
                    public Boolean call() {
                        loadBookmarks();
                        return null;
                    }
                });
            }
        });
    }

    @Override
    public void setupViews(Context context) {
    }


    /**
     * Does nothing until onResume has created taskManager; the subscription is added to it so
     * onDestroyView can cancel a query still in flight.
     */
    public final void loadBookmarks() {
        if (taskManager != null) {
            try {
                taskManager.add(PDFDocumentDatabase.getInstance(getContext()).bookmarkDao()
                        .getBookmarks(OutLineActivity.getPdfPath())
                        .subscribeOn(IoScheduler.getInstance())
                        .observeOn(MainScheduler.getInstance())
                        .subscribe(new Consumer<BookmarkResult>() {
                            @Override
                            public void accept(BookmarkResult bookmarkResult) {
                                // Only null if a load runs before initViews; normally this is the
                                // list the adapter already holds.
                                if (bookmarks ==null) {
                                    bookmarks = new ArrayList<>();
                                }
                                bookmarks.clear();
                                // A null result leaves the list cleared but does not notify the
                                // adapter.
                                if (bookmarkResult != null) {
                                    List<FileInfo> expList = bookmarkResult.getItems();
                                    bookmarks.addAll(expList);
                                    Log.d(logTag, "accept: 当前的list有多少个书签" + bookmarks.size());
                                    // Orders by flags ascending, the value also passed as the page
                                    // index when opening or editing a bookmark; for flags 7 and 2
                                    // the comparison yields 5, so the page-2 bookmark comes first.
                                    Collections.sort(bookmarks, new Comparator<FileInfo>() {
                                        @Override
                                        public int compare(FileInfo o1, FileInfo o2) {
                                            return o1.getFlags() - o2.getFlags();
                                        }
                                    });
                                    if (bookmarkAdapter != null) {
                                        Log.d(logTag, "accept: 当前bookAdapter进行更新");
                                        bookmarkAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Query errors are shown in a centered toast and logged instead of
                                // being thrown.
                                new MessageToast(context, throwable.getMessage()).show(1000, Gravity.CENTER);
                                Log.d(logTag, "accept: " + throwable.getMessage());
                            }
                        }));
            } catch (Exception exp) {
                Log.d(logTag, "getData: 触发了一次异常");
                exp.printStackTrace();
            }
        }
    }

    /**
     * Must run before loadBookmarks so bookmarkAdapter exists when the first result arrives; the
     * list hides its own refresh and load-more and shows emptyList when there are no items.
     */
    public final void initViews() {
        bookmarks = new ArrayList<>();
        bookmarkAdapter = new ImageListAdapter(getContext(), bookmarks);
        binding.bookmarkList.setLoadMoreEnabled(false);
        binding.bookmarkList.setRefreshEnabled(false);
        binding.bookmarkList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.bookmarkList.setEmptyView(binding.emptyList);
        bookmarkAdapter.setOnItemLongClickListener(R.id.tvNoteText, new BaseViewHolderHost.OnItemLongClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int index) {
                // Drops fast repeat presses, then checks the position before recording which
                // bookmark the dialogs will act on.
                if (ClickUtils.isFastClick(view)) return;
                if (index < 0 || index > bookmarks.size()) return;
                selectedBookmark = bookmarks.get(index);
                selectedPosition = index;
                optionsDialog = new BookmarkOptionsDialog(context, new BookmarkOptionsDialog.OptionsListener() {
                    @Override
                    public void onDelete() {
                        // The options dialog is closed before the confirmation is shown, so only
                        // one dialog is on screen at a time.
                        optionsDialog.dismiss();
                        confirmDialog = new ConfirmDialog2(context, "是否确认删除该书签", "删除后，该书签将不会出现~", new ConfirmDialog2.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Hands the shared list to BookmarkManager, then refreshes the
                                // adapter so any change made to that list is displayed.
                                BookmarkManager.deleteBookmark(OutLineActivity.getPdfPath(), bookmarks, null, selectedBookmark);
                                if (bookmarkAdapter != null) {
                                    bookmarkAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onCancel() {
                                confirmDialog = null;
                            }

                            @Override
                            public void onDismiss() {

                            }
                        });

                        confirmDialog.show();
                    }

                    @Override
                    public void onRename() {
                        // Renaming reuses the add/edit flow with the bookmark's flags as the page
                        // index, and reloads the list when it completes.
                        BookmarkManager.editBookmark(getContext(), selectedBookmark.getFlags(), OutLineActivity.getPdfPath(), new Callable<Boolean>() {
                            @Override
                            public Boolean call() {
                                loadBookmarks();
                                return null;
                            }
                        });
                    }

                    @Override
                    public void onDismiss() {
                        // Clears the reference once the dialog closes, so a stale dialog is not
                        // kept.
                        optionsDialog = null;
                    }
                });
                optionsDialog.show();
            }
        });
        bookmarkAdapter.setOnItemClickListener(new BaseViewHolderHost.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int index) {
                if (ClickUtils.isFastClick(view)) return;
                if (index < 0) {
                    return;
                }
                // Opens the reader at the bookmark's page in the outline's document, marked as
                // opened from a bookmark, then finishes the outline screen.
                FileInfo fileInfo = bookmarks.get(index);
                if (getActivity() != null && fileInfo != null) {
                    OutLineActivity activity = (OutLineActivity) getActivity();
                    ReaderArgs readerArgs = new ReaderArgs();
                    readerArgs.setOpenFromBookmark(true);
                    readerArgs.setDocument(OutLineActivity.getDocument());
                    readerArgs.setPageIndex(fileInfo.getFlags());
                    PDFActivity.start(readerArgs);
                    getActivity().finish();
                }
            }
        });
        binding.bookmarkList.setAdapter(bookmarkAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending query so its callback cannot touch this destroyed view or its
        // adapter.
        if (taskManager != null && !taskManager.isDisposed()) {
            taskManager.dispose();
        }
        // Lets the next onResume rebuild views, adapter and task manager for the new view.
        dataLoaded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!dataLoaded) {
            dataLoaded = true;
            // The task manager is created before loadBookmarks, which skips the query when it is
            // null.
            taskManager = new TaskManager();
            initViews();
            loadBookmarks();

        }
    }
}

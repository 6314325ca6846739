/*
 * Lists the files found under AppPaths.rootDir in a vertical RecyclerView, with a loading overlay
 * and an empty-state view. Each onResume rescans the directory on the shared TaskExecutor and
 * either creates the adapter on the first load or hands it the new list. A tap opens an image
 * preview activity, the open action launches PDFActivity, and a long press opens FileActionMenu,
 * whose callbacks store dialogs and rename paths in this fragment's public fields. The header
 * shows the storage path as a coloured, clickable span that opens the system document picker.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jx.pdfreaderedit.databinding.FragmentFileBinding;
import com.jx.pdfreaderedit.pdf.PDFActivity;
import com.jx.pdfreaderedit.search.AllEasySearchActivity;
import com.jx.pdfreaderedit.utils.view.SubsamplingScaleImagePreview;

import java.io.File;
import java.util.List;

public class FileManagerFragment extends BaseBindingFragment<FragmentFileBinding> {

    public Context activityContext;
    public List<BaseFileItem> fileList;
    public FileListAdapter fileAdapter;
    public FileActionMenu actionMenu;
    public FileRenameDialog renameDialog;
    /**
     * newName, oldPath, newPath and currentDir are written by RenameCallback.renameFile and read
     * back in onRenameSuccess; this class only declares them.
     */
    public String newName;
    public String oldPath;
    public String newPath;
    public String currentDir;
    /**
     * Non-null while a delete confirmation exists, which keeps a second one from being opened.
     */
    public ConfirmDialog2 deleteDialog;

    /**
     * Shared by the list adapter and, through openSearch, by the search screen, so rows there get
     * the same preview, open and action handling.
     */
    public final ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(BaseListAdapter<BaseFileItem> adapter, int position, View view) {
            // Taps that ClickUtils.isFastClick flags are dropped, so a quick double tap does not
            // launch two previews.
            if (ClickUtils.isFastClick(view)) {
                return;
            }
            File file = new File(adapter.getItem(position).getPath());
            // File.length() returns 0 for a missing file as well as an empty one, so both cases
            // show a toast instead of opening the preview.
            if (file.length() <= 0) {
                new ToastMessage(requireActivity(), "文件预览失败，可前往相册或文件目录下查看").show(Toast.LENGTH_SHORT, Gravity.BOTTOM);
                return;
            }
            Intent intent = new Intent(activityContext, SubsamplingScaleImagePreview.class);
            intent.putExtra("open _image_path", adapter.getItem(position).getPath());
            startActivity(intent);
        }

        @Override
        public void onItemOpen(BaseListAdapter<BaseFileItem> adapter, int position, View view) {
            Intent intent = new Intent(getActivity(), PDFActivity.class);
            intent.putExtra("open_pdf_path", adapter.getItem(position).getPath());
            startActivity(intent);
        }

        @Override
        public void onItemLongClick(Context context, BaseListAdapter<BaseFileItem> adapter, int position, String path, View view) {
            if (ClickUtils.isFastClick(view)) {
                return;
            }
            // Existence is checked before the menu is built, so the action callbacks start from a
            // file that was present when it was pressed.
            if (!FileUtils.fileExists(adapter.getItem(position).getPath())) {
                new ToastMessage(context, "文件不存在，请检查本地文件！").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                return;
            }
            showFileActions(context, adapter, path, position);
        }
    };

    @Override
    public void setupViews(Context activityContext) {
        // Stores the hosting activity rather than the passed context; the adapter, layout manager
        // and intents below use it.
        this.activityContext = requireActivity();
    }

    @Override
    public void bindViews(View root) {
        adjustTopViewHeight();
        binding.ivFileSearch.setOnClickListener(this::openSearch);
        setupFilePathText();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rescanning on every resume picks up files renamed, deleted or added while the fragment
        // was hidden.
        loadFiles();
    }

    public void loadFiles() {
        binding.fgFileLoading.getRoot().setVisibility(View.VISIBLE);
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {
            @Override
            public Object doInBackground() {
                // fileList is replaced inside the background task, and onSuccess then reads the
                // new list.
                fileList = new FileCollector().listFiles(AppPaths.rootDir);
                if (fileList.size() != 0) {
                    // Sorts by name in descending order because o2 is compared with o1, e.g. names
                    // a and b come out as b then a.
                    fileList.sort((o1, o2) -> o2.getName().compareTo(o1.getName()));
                }

                return super.doInBackground();
            }

            @Override
            public void onSuccess(Object result) {
                binding.fgFileLoading.getRoot().setVisibility(View.GONE);
                binding.rvFileList.setVisibility(fileList.size() > 0 ? View.VISIBLE : View.GONE);
                binding.fgFileNoFile.getRoot().setVisibility(fileList.size() > 0 ? View.GONE : View.VISIBLE);

                // Only the first load sets the layout manager, adapter and a 10 dp spacing
                // decoration; later loads pass the new list to the existing adapter, so the
                // decoration is added once.
                if (fileAdapter == null) {
                    fileAdapter = new FileListAdapter(activityContext, fileList, itemClickListener);

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activityContext);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    binding.rvFileList.setLayoutManager(linearLayoutManager);
                    binding.rvFileList.setAdapter(fileAdapter);
                    binding.rvFileList.addItemDecoration(new SpacingItemDecoration(UiUtils.applicationDipToPx(10.0F)));
                    fileAdapter.notifyDataSetChanged();
                } else {
                    fileAdapter.setItems(fileList);
                }
                super.onSuccess(result);
            }
        });
    }

    public final void adjustTopViewHeight() {
        // Makes the status bar translucent and sets llListView's height to the status bar height,
        // so that view fills the space the bar now covers.
        UiUtils.makeStatusBarTranslucent(requireActivity());
        ViewGroup.LayoutParams layoutParams = binding.llListView.getLayoutParams();
        layoutParams.height = UiUtils.getStatusBarHeight(requireActivity());
        binding.llListView.setLayoutParams(layoutParams);
    }

    public final void showFileActions(Context context, BaseListAdapter<BaseFileItem> adapter, String path, int position) {
        // A new FileActionCallback is built per long press so it captures this item, adapter and
        // position, with path becoming its itemKey.
        BaseFileItem item = adapter.getItem(position);
        actionMenu = new FileActionMenu(context,
                item, false,
                new FileActionCallback(this, context, item, adapter, path, position));
        actionMenu.show();
    }

    private void openSearch(View view) {
        // The current list is saved to RecentFileStore and the click listener handed to
        // AllEasySearchActivity before launch, giving the search screen this list and listener.
        RecentFileStore.getInstance().saveFiles(fileList);
        AllEasySearchActivity.setListener(itemClickListener);

        Intent intent = new Intent(activityContext, AllEasySearchActivity.class);
        intent.putExtra("status", "file_management");
        startActivity(intent);
    }

    public final void setupFilePathText() {
        // Returns early when the header text is already set, so rebinding the views does not
        // rebuild the span or re-register the hint listener.
        if (binding.tvTitleFilePath.getText().length() != 0) {
            return;
        }
        binding.ivPathHint.setOnClickListener(this::showHintDialog);

        String fullText = "文件存储路径：" + UiUtils.toDisplayPath(AppPaths.rootDir);
        // The label before the path is 7 characters (six plus a full-width colon), so the span
        // from 7 to the end covers only the displayed path.
        int start = 7;
        int end = fullText.length();

        SpannableString spannableString = new SpannableString(fullText);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // If no activity can handle the picker intent, startActivityForResult throws and
                // the catch shows a toast asking the user to look manually.
                try {
                    Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3APdfReaderEdit");
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
                    startActivityForResult(intent, 321);
                } catch (Exception e) {
                    new ToastMessage(getContext(), "请手动前往文件管理查找").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the underline a ClickableSpan draws by default.
                ds.setUnderlineText(false);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FB3134")), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        binding.tvTitleFilePath.setText(spannableString);
        // The transparent highlight hides the tap highlight, and LinkMovementMethod is needed for
        // the ClickableSpan to receive taps at all.
        binding.tvTitleFilePath.setHighlightColor(Color.TRANSPARENT);
        binding.tvTitleFilePath.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showHintDialog(View view) {
        MessageDialog messageDialog = new MessageDialog(getActivity());
        messageDialog.setContent("温馨提示", "已完成的文件可前往文件存储路径下的文件夹内进行查找", "我知道了", messageDialog::dismiss);
        // Back presses and outside taps are disabled, so only the dialog's button closes it.
        messageDialog.setCancelable(false);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.show();
    }

}

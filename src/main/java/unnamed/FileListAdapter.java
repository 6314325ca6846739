/*
 * Binds file and folder rows in a list that can show selection check boxes, driven by a mode
 * string and by global state in AppConfig. Each full bind syncs the row's selected flag with
 * AppConfig's selected-files list by path. It then picks the check box drawable from the folder
 * flag, the mode and whether selection is enabled, and shows the check box for files only when
 * AppConfig's mode is "merge". A bind with payloads redraws just the check box background through
 * updateItemBackground, which chooses the drawable from the same folder, mode and selection rules
 * without reading the selected-files list.
 */
package unnamed;

import com.jx.pdfreaderedit.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class FileListAdapter<T extends BaseFileItem> extends BaseListAdapter<T> implements BaseSelectAdapter<T> {
    public String mode;
    public Context context;

    /**
     * mode is fixed for the adapter's lifetime: "all" lets folders show a select or deselect
     * drawable, while any other value gives folders the expand drawable.
     */
    public FileListAdapter(Context context, List<T> data, String mode) {
        super(context);
        setData(data);
        this.mode = mode;
        this.context = context;
    }

    /**
     * The File tab's list: a tap on a PDF opens it, a tap on another file previews it, and a long
     * press offers the file's actions, all through the listener.
     */
    public FileListAdapter(Context context, List<T> data, ItemClickListener listener) {
        // Rows built this way use mode "file_management", so folders show the expand drawable and
        // never a selection state.
        this(context, data, "file_management");
        setOnItemClickListener((parent, view, position) -> {
            if (FileUtils.isPdfFile(getItem(position).getName())) {
                listener.onItemOpen((BaseListAdapter) this, position, view);
            } else {
                listener.onItemClick((BaseListAdapter) this, position, view);
            }
        });
        setOnItemLongClickListener((parent, view, position) ->
                listener.onItemLongClick(context, (BaseListAdapter) this, position, "", view));
    }

    // Unticks every row
    public void clearSelection() {
        // Rows are then fully rebound, with no payload.
        for (T item : getItems()) {
            item.setSelected(false);
        }
        notifyDataSetChanged();
    }

    public final void updateItemBackground(ItemHolder holder, int position) {
        boolean isSelected = getItem(position).isSelected();
        if (mode.equals("all")) {
            // In "all" mode, when selection is off the background is left as it was.
            if (AppConfig.getInstance().isSelectable())
                if (isSelected) {
                    holder.checkBox.setBackgroundResource(R.drawable.common_export_select);
                } else
                    holder.checkBox.setBackgroundResource(R.drawable.common_export_deselect);
        } else {
            // In other modes folders always get the expand drawable, whatever their selected flag.
            if (getItem(position).isFolder()) {
                holder.checkBox.setBackgroundResource(R.drawable.export_expand);
            } else if (AppConfig.getInstance().isSelectable()) {
                if (isSelected) {
                    holder.checkBox.setBackgroundResource(R.drawable.common_export_select);
                } else
                    holder.checkBox.setBackgroundResource(R.drawable.common_export_deselect);
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter<?>.BaseViewHolder2 holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind; any payload, whatever its content, only
        // refreshes the check box background.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // 有局部刷新数据时只更新勾选背景
            updateItemBackground((ItemHolder) holder, position);
        }
    }


    @Override
    public BaseRecyclerAdapter<?>.BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public final class ItemHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder2>.BaseViewHolder2 {

        public final ImageView checkBox;
        public final TextView subtitle;
        public final TextView title;

        public final ImageView thumbnail;
        public final TextView name;

        public ItemHolder() {
            super(R.layout.item_layout);

            checkBox = findViewById(R.id.check_box);
            subtitle = findViewById(R.id.text);
            thumbnail = findViewById(R.id.file_img);
            title = findViewById(R.id.header_text);
            name = findViewById(R.id.file_name);

        }

        /**
         * Called by bind only for PDF files; it puts the PDF logo over the thumbnail's cleared
         * background and fills the title and subtitle.
         */
        public void bindData(T data) {
            thumbnail.setBackgroundResource(R.drawable.pdf_logo);
            title.setText(data.getTitle());
            subtitle.setText(data.getSubtitle());
        }

        @Override
        public void bind(int position) {

            final BaseFileItem item = getItem(position);
            ImageLoader.with(context).into(thumbnail);
            // The background is cleared first so a reused row doesn't keep a folder or PDF
            // drawable from an earlier bind.
            thumbnail.setBackgroundResource(0);
            name.setText(item.getName());
            boolean isSelected = getItem(position).isSelected();

            // Default drawable, which the folder and selection checks below may replace.
            if (mode.equals("all")) {
                checkBox.setBackgroundResource(R.drawable.common_export_deselect);
            } else {
                checkBox.setBackgroundResource(R.drawable.export_expand);
            }

            if (item.isFolder()) {
                checkBox.setVisibility(View.VISIBLE);
                thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
                thumbnail.setBackgroundResource(R.drawable.file_type_folder);
                title.setText(item.getFolderName());
                subtitle.setVisibility(View.GONE);

                if (mode.equals("all")) {
                    if (AppConfig.getInstance().isSelectable())
                        if (isSelected) {
                            checkBox.setBackgroundResource(R.drawable.common_export_select);
                        } else
                            checkBox.setBackgroundResource(R.drawable.common_export_deselect);
                }

            } else {
                // 已选中列表中存在相同路径时标记为选中
                for (int i = 0; i < AppConfig.getInstance().getSelectedFiles().size(); i++) {

                    // A path match marks the item selected and stores this item object in the
                    // shared list in place of the old entry; the loop doesn't stop, so every
                    // matching entry is replaced.
                    if (getItem(position).getPath().equals(AppConfig.getInstance().getSelectedFiles().get(i).getPath())) {
                        checkBox.setBackgroundResource(R.drawable.common_export_select);
                        getItem(position).setSelected(true);
                        AppConfig.getInstance().getSelectedFiles().set(i, getItem(position));
                    }

                }


                subtitle.setVisibility(View.VISIBLE);

                if (FileUtils.isPdfFile(item.getName())) {
                    bindData((T) item);
                }

                // isSelected is read again here, so this branch uses the state after any path
                // match in the loop above.
                isSelected = getItem(position).isSelected();
                if (AppConfig.getInstance().isSelectable()) {
                    if (isSelected) {
                        checkBox.setBackgroundResource(R.drawable.common_export_select);
                    } else
                        checkBox.setBackgroundResource(R.drawable.common_export_deselect);
                }


                // Files show a check box only in "merge" mode, while folders always show theirs.
                if (AppConfig.getInstance().getMode().equals("merge")) {
                    checkBox.setVisibility(View.VISIBLE);
                } else
                    checkBox.setVisibility(View.GONE);

            }
        }
    }
}

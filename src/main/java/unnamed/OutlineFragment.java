/*
 * Lists the outline entries of the document held by OutLineActivity in a RecyclerView of
 * item_group rows. setupViews installs an adapter over the entries list, then loadOutline reads
 * the outline on a background thread. The result is swapped into the list through a post on the
 * RecyclerView, so the adapter only sees the list change on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.databinding.FragmentOutLineBinding;
import com.jx.pdfreaderedit.databinding.ItemGroupBinding;
import com.jx.pdfreaderedit.pdf.OutLineActivity;
import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.task.BackgroundThread;

import java.util.ArrayList;
import java.util.List;

/**
 * The document's outline (its own bookmarks), read from the document OutLineActivity holds. A tap
 * hands the entry back to the reader (result 10086, extra "bookmark") and closes the screen.
 */
public class OutlineFragment extends BaseBindingFragment<FragmentOutLineBinding> {
    /**
     * Changed only inside the main-thread post; the background read fills a separate list first.
     */
    public final List<PDFDocument.Bookmark> entries = new ArrayList<>();

    public static OutlineFragment newInstance() {
        return new OutlineFragment();
    }

    @Override
    public void setupViews(Context context) {
        binding.outlineList.setLayoutManager(new LinearLayoutManager(context));
        binding.outlineList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // attachToRoot is false because the RecyclerView adds the row itself.
                ItemGroupBinding item = ItemGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RecyclerView.ViewHolder(item.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                PDFDocument.Bookmark entry = entries.get(position);
                ItemGroupBinding item = ItemGroupBinding.bind(holder.itemView);
                item.tv.setText(entry.getTitle());
                // The listener is set on each bind, so a recycled row opens the entry at its
                // current position.
                item.ll.setOnClickListener(v -> openEntry(entry));
            }

            @Override
            public int getItemCount() {
                return entries.size();
            }
        });
        loadOutline();
    }

    @Override
    public void bindViews(View view) {
    }

    public final void loadOutline() {
        PDFDocument document = OutLineActivity.getDocument();
        // With no document, the empty view shows at once and no read starts.
        if (document == null) {
            binding.emptyList.setVisibility(View.VISIBLE);
            return;
        }
        BackgroundThread.post(() -> {
            // Runs off the main thread; a null result is treated below as an empty outline.
            List<PDFDocument.Bookmark> list = PDFCoreTool.getInstance().getBookmarkList(document, 0, true);
            // The post brings the update back to the main thread before the list and views are
            // touched.
            binding.outlineList.post(() -> {
                entries.clear();
                if (list != null) {
                    entries.addAll(list);
                }
                binding.emptyList.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
                // The whole list was replaced, so the adapter gets a full refresh rather than
                // per-item notices.
                binding.outlineList.getAdapter().notifyDataSetChanged();
            });
        });
    }

    public final void openEntry(PDFDocument.Bookmark entry) {
        Activity activity = getActivity();
        // Once the fragment is detached, getActivity returns null and the tap does nothing.
        if (activity != null) {
            activity.setResult(10086, new Intent().putExtra("bookmark", entry));
            activity.finish();
        }
    }
}

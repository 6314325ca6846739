/*
 * Lists the selected items in a bottom dialog, lets the user remove them, and reports the changes
 * through Listener. show() builds the dialog with a binder that caps the list height, puts a
 * SelectAdapter over the constructor's list and shows the count. The binder's handlers then edit
 * that list and call back. The dialog field is set once show() returns and is cleared when a
 * handler empties the list, so getDialog() returns null before show() and after the list is
 * emptied.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.databinding.DisplaySelectSongsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing selected items. A long click on an item's close icon unselects and removes
 * it, and the delete-all icon unselects and removes every item.
 */
public class SongSelectController<T extends BaseFileItem>
{

    private Context context;
    private List<T> items = new ArrayList<>();
    private Listener listener;
    private SelectAdapter<T> adapter;
    private int limit;
    private BottomDialog<?> dialog;

    /**
     * The list is kept by reference, so removals and deleteAll's clear also change the caller's
     * list.
     */
    public SongSelectController(List<T> items, Context context, int limit, Listener listener)
    {

        this.items = items;
        this.context = context;
        this.limit = limit;
        this.listener = listener;
    }

    public void show()
    {
        dialog = new BottomDialog.Builder<>()
                .setLayoutId(R.layout.display_select_songs)
                .setCancelable2(true)
                .setCancelable(true)
                .setBinder(new BottomDialog.Binder<DisplaySelectSongsBinding>() {
                    @Override
                    public void bind(DisplaySelectSongsBinding binding)
                    {

                        final ConstraintSet set2 = new ConstraintSet();
                        set2.clone(binding.displaySelectView);
                        // constrainMaxHeight takes pixels, so limit is the list view's maximum
                        // height in pixels; the edited constraints take effect only when applied
                        // back below.
                        set2.constrainMaxHeight(binding.displayRecylerview.getId(), limit);
                        ViewUtils.setGone(binding.displaySelectView);
                        set2.applyTo(binding.displaySelectView);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                        layoutManager.setOrientation(RecyclerView.VERTICAL);
                        adapter = new SelectAdapter<>(context, items);
                        // Count in parentheses, e.g. 3 items give "(3)"; each long click rewrites
                        // it.
                        binding.hintSelectCountRight.setText("(" + items.size() + ")");
                        binding.allDeleteIcon.setOnClickListener(this::deleteAll);
                        adapter.setOnItemLongClickListener(R.id.select_close_image_view, new BaseViewHolderHost.OnItemLongClickListener() {
                            @Override
                            public void onItemLongClick(RecyclerView adapter2, View view, int position) {
                                // An empty list or an out-of-range position removes nothing, yet
                                // the listener is still called and the count is rewritten.
                                if (items.size() > 0)
                                {
                                    if (position >= 0 && position < items.size())
                                    {
                                        adapter.getItem(position).setSelected(false);
                                        adapter.removeItem(position);
                                    }
                                }
                                listener.onSelectionChanged();
                                binding.hintSelectCountRight.setText("(" + items.size() + ")");
                                if (items.size() == 0)
                                {
                                    // dialog was stored by show() before any click can arrive
                                    // here.
                                    dialog.dismiss();
                                    dialog = null;
                                }
                            }
                        });
                        binding.displayRecylerview.setAdapter(adapter);
                        binding.displayRecylerview.setLayoutManager(layoutManager);
                    }

                    // Unselects every item and empties the list. The caller learns of this
                    // through onAllCleared.
                    private void deleteAll(View view)
                    {
                        // Items are unselected before the clear, since the list can no longer
                        // reach them afterwards.
                        for (int i = 0; i < items.size(); i++)
                        {
                            adapter.getItem(i).setSelected(false);
                        }
                        items.clear();
                        adapter.notifyDataChanged();
                        // Only onAllCleared is called here, not onSelectionChanged, and it runs
                        // before the dismiss.
                        listener.onAllCleared();
                        dialog.dismiss();
                        dialog = null;
                    }
                })
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .create(context);


    }

    public BottomDialog<?> getDialog()
    {
        return dialog;
    }

    /**
     * onSelectionChanged follows every long click on a close icon, even one that removed nothing,
     * and onAllCleared follows delete-all.
     */
    public interface Listener
    {
        void onSelectionChanged();

        void onAllCleared();
    }
}

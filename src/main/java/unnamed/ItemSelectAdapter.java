/*
 * Binds file items to RecyclerView rows that show each item's name, detail, path and a selection
 * icon. When the adapter is attached, a scroll listener starts recording the scroll state. Binding
 * the last item during a scroll can then ask the load listener for another page. A payload bind
 * refreshes only the icon's selected state. A full bind also marks an item selected if its key
 * matches an entry in the configuration's recent files, and writes the item back into that list.
 */
package unnamed;

import com.jx.pdfreaderedit.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ItemSelectAdapter<T extends BaseFileItem> extends BaseListAdapter<T> {

	private List<T> items;
	/**
	 * This holds the latest state from the scroll listener; while it is idle, reaching the last
	 * item requests nothing.
	 */
	private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
	/**
	 * This is the position last handed to the load listener, so rebinding the same last row does
	 * not request again; -1 matches no position.
	 */
	private int lastRequestedPosition = -1;
	private Context context;
	private int pageCount = 0;

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				scrollState = newState;
				super.onScrollStateChanged(recyclerView, newState);
			}
		});
		
	}

	// Asks the listener for more items once the last item is bound while the list is scrolling.
	private void requestNextPage(int position) {
		// With 20 items, the last position is 19, so this gives 1; any other position returns
		// early.
		int positionFromEnd = getItems().size() - position;
		if (positionFromEnd != 1) {
			return;
		}
		if (lastRequestedPosition == position) {
			return;
		}
		if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
			return;
		}
		if (isLoading) {
			return;
		}
		if (loadListener == null) {
			return;
		}
		// The flag is set before the listener runs, so any bind that happens meanwhile sees a load
		// in progress.
		isLoading = true;
		loadListener.create(position);
		lastRequestedPosition = position;
	}
	
	@Override
	public void onBindViewHolder(BaseViewHolderHost<?>.BaseViewHolder2 holder, int position, List<Object> payloads) {
		// An empty payload list means a full rebind; any payload updates only the icon's selected
		// state and leaves the text untouched.
		if (payloads.isEmpty()) {
			onBindViewHolder(holder, position);
			return;
		}
		bindSelection((ItemViewHolder)holder, position);
	}

	private void bindSelection(ItemViewHolder holder, int position) {
		BaseFileItem item = getItem(position);
		holder.icon.setSelected(item.isSelected());
	}

	public ItemSelectAdapter(Context context, List<T> items) {
		super(context);
		setItems(items);
		this.context = context;
		this.items = items;
	}
	
	public ItemSelectAdapter(Context context, List<T> items, LoadListener loadListener) {
		super(context);
		setItems(items);
		this.context = context;
		this.items = items;
		this.loadListener = loadListener;
	}

	@Override
	public int getItemViewType(int position) {
		// Each position gets its own view type, so a recycled holder is reused only for that same
		// position.
		return position;
	}
	
	@Override
	public BaseViewHolderHost<?>.BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ItemViewHolder();
	}

	private final class ItemViewHolder extends BaseViewHolderHost<BaseViewHolderHost<?>.BaseViewHolder2>.BaseViewHolder2 {

		private final TextView detail;
		private final TextView name;
		private final TextView path;
		private final ImageView icon;

		public ItemViewHolder() {
			super(R.layout.directory_item);
			icon = (ImageView) findViewById(R.id.selectCheckBox);
			detail = (TextView) findViewById(R.id.detail);
			name = (TextView) findViewById(R.id.name);
			path = (TextView) findViewById(R.id.path);

		}

		@Override
		public void bind(int position) {
			if (loadListener != null) {
				requestNextPage(position);
			}
			
			// The icon is visible only when the configured mode is "merge"; any other mode hides
			// it.
			String mode = AppConfig.getConfig().getMode();
			if (
				mode.equals("merge")
			) {
				icon.setVisibility(View.VISIBLE);
			}
			else {
				icon.setVisibility(View.GONE);
			}
			name.setText(getItem(position).getName());
			detail.setText(getItem(position).getDetail());
			icon.setSelected(getItem(position).isSelected());
			path.setText(getItem(position).getFile());
			// Mark items that are already in the recent files list as selected and store the bound item there.
			int i = 0;
			// The size is reread on each pass, and every matching entry is replaced by the bound
			// item, which the cast assumes is a RecentFileItem.
			while (i < AppConfig.getConfig().getRecentFiles().size())
			{
				if (getItem(position).getKey().equals(((RecentFileItem) AppConfig.getConfig().getRecentFiles().get(i)).getKey())) {
					icon.setSelected(true);
					getItem(position).setSelected(true);
					AppConfig.getConfig().getRecentFiles().set(i, (RecentFileItem) getItem(position));
				}
				i++;
			}
			
		}
		
		}
	
}

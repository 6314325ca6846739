/*
 * Adapter that shows pages as list rows. getLayoutId names the row layout, onCreateViewHolder
 * makes a ViewHolder that finds the title and page-number TextViews once, and onBindViewHolder
 * fills them from the PageItem stored in each item state.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.jx.pdfreaderedit.R;

public class PageAdapter extends BaseAdapter2<PageAdapter.ViewHolder> {

	@Override
	public void onBindViewHolder(ViewHolder holder, int position, ItemState itemView) {
		PageItem pageItem = (PageItem) itemView.getData();
		holder.titleView.setText(pageItem.page.getTitle());
		// The page index is shown one-based, so index 0 appears as "1".
		holder.pageNumberView.setText(String.valueOf(pageItem.page.getPageIdx() + 1));
	}
	
	@Override
	public ViewHolder onCreateViewHolder(View itemView) {
		return new ViewHolder(itemView);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.editor_video_transition_cover_item;
	}
	
	
	public class ViewHolder extends BaseAdapter2.BaseViewHolder2 {
		
		public TextView titleView;
		public TextView pageNumberView;

		public ViewHolder(View itemView) {
			super(itemView);
			titleView = (TextView) itemView.findViewById(R.id.editor_video_cover_item_text);
			pageNumberView = (TextView) itemView.findViewById(R.id.editor_video_page);
		}
		
	}
}

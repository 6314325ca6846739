package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PagedList<T> {
    public List<T> items;           // 数据集
    public int position;            // 当前分页起始位置
    public int pageSize = 12;               // 每页大小

    public PagedList(List<T> items) {
        // Merge mode uses 11 items per page, any other mode 12.
        if (AppConfig.getInstance().getMode().equals("merge")) {
            pageSize = 11;
        } else {
            pageSize = 12;
        }
        this.items = items;
        this.position = 0;
    }

    public void setItems(List<T> items) {
        // Replaces contents in place, so the list given to the constructor is reused; with a null
        // list nothing happens.
        if (this.items != null) {
            this.items.clear();
            this.items.addAll(items);
            this.position = Math.min(position, this.items.size());
        }
    }

    public List<T> nextPage() {
        int endIndex = position + pageSize;
        if (endIndex > items.size()) {
            endIndex = items.size();
        }
        Log.d("pager", "getPackgeFiles: " + pageSize);
        Log.d("pager", "getPackgeFiles:当前current " + position);
        Log.d("pager", "getPackgeFiles:当前endIndex " + endIndex);
        // Copies the range so later changes to items don't alter the returned page; once position
        // reaches the end this returns an empty list. The copy holds the list's lock, which a
        // synchronized list's appends also take.
        List<T> page;
        synchronized (items) {
            page = new ArrayList<>(items.subList(position, endIndex));
        }
        position = endIndex;
        return page;
    }

    public void setPageSize(int size) {
        this.pageSize = size;
    }

    public boolean hasNext() {
        return position + pageSize < items.size();
    }

    // 添加元素
    public void addItem(T item) {
        items.add(item);
    }

    // 获取总大小
    public int size() {
        return items.size();
    }
}

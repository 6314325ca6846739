package com.lannorel.pdf.view.decoration.listener;

import android.view.View;

public interface PowerGroupListener {
    /**
     * @return the group of the item at position; items in a row with the same name form a group
     */
    String getGroupName(int position);

    /**
     * @return the header view drawn above the group
     */
    View getGroupView(int position);
}

package com.lannorel.pdf.view.decoration.listener;

public interface OnGroupClickListener {
    /**
     * @param position adapter position of the first item of the group
     * @param id       id of the clicked view in the group header
     */
    void onClick(int position, int id);
}

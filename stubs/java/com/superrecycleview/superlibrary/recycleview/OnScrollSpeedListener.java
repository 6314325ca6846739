// Stand-in for SuperRecyclerView (com.superrecycleview.superlibrary; no registry serves it).
package com.superrecycleview.superlibrary.recycleview;

/** Told when a SuperRecyclerView starts scrolling fast, slows down, and stops. */
public interface OnScrollSpeedListener {
    void scrollSlow();

    void scrollFast();

    void scrollEnd();
}

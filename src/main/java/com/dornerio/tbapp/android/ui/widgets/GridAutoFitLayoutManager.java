/*
 * Sets a grid's span count to as many fixed-width columns, or rows when horizontal, as fit inside
 * the padding, and recomputes it only on a size change or a pending relayout. The span width must
 * be greater than zero for any change to happen. GridLayoutManager then lays out the children with
 * that count.
 */
package com.dornerio.tbapp.android.ui.widgets;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridAutoFitLayoutManager extends GridLayoutManager {
    private int spanWidth;
    private boolean pendingRelayout;

    private int lastWidth;
    private int lastHeight;

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = getWidth();
        int height = getHeight();

        if (spanWidth > 0 && width > 0 && height > 0) {
            // Both size fields are compared, so an orientation or window change triggers a new
            // count.
            if (pendingRelayout || lastWidth != width || lastHeight != height) {
                int totalSpace;
                if (getOrientation() == VERTICAL) {
                    totalSpace = width - getPaddingRight() - getPaddingLeft();
                } else {
                    totalSpace = height - getPaddingTop() - getPaddingBottom();
                }

                // Integer division rounds down: 700 px of space with span width 160 gives 4 spans.
                // The floor of 1 keeps the grid valid when the space is smaller than one span.
                int spanCount = Math.max(1, totalSpace / spanWidth);
                setSpanCount(spanCount);
                pendingRelayout = false;
            }
        }

        // Updated even when the recompute was skipped, so the comparison always uses the latest
        // size.
        lastWidth = width;
        lastHeight = height;
        super.onLayoutChildren(recycler, state);
    }

    protected GridAutoFitLayoutManager() {
        // A null context and a span count of 1 are the starting values.
        super(null, 1);
    }
}

/*
 * Sets per-item offsets for a grid so every column ends up with the same total spacing. A column
 * index taken from the adapter position decides how each gap is split between an item's two sides.
 * includeEdge adds spacing on the outer edges, and direction moves the split to top and bottom for
 * a horizontal grid.
 */
package com.elvitec.note.custome;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;
    private int direction = RecyclerView.VERTICAL;
    /**
     * Null unless the four-argument constructor with spacingHeight is used; only read for vertical
     * grids with includeEdge.
     */
    private Integer spacingHeight;

    public GridSpacingItemDecoration(int spanCount, int spacing, int spacingHeight, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.spacingHeight = spacingHeight;
        this.includeEdge = includeEdge;
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, int direction) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.direction = direction;
    }

    @Override
    public void getItemOffsets(Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // Assumes each item fills exactly one span, since the column comes straight from position
        // modulo spanCount.
        final int column = position % spanCount; // item column
        if (includeEdge) {
            // With spanCount 3 and spacing 30, the columns get left/right of 30/10, 20/20 and
            // 10/30, so each inner gap is 10 + 20 = 30 and both outer edges are 30.
            int left =spacing - column * spacing / spanCount;
            int right = (column + 1) * spacing / spanCount;
            // Any direction other than HORIZONTAL is handled as vertical.
            if (direction != RecyclerView.HORIZONTAL) {
                outRect.right = right;
                outRect.left = left;
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                if (spacingHeight != null) {
                    outRect.bottom = spacingHeight;
                } else {
                    outRect.bottom = spacing; // item bottom
                }
            } else {
                // In a horizontal grid the columns stack down the height, so the split goes to top
                // and bottom and the first spanCount items sit at the leading edge.
                outRect.top = left;
                outRect.bottom = (column + 1) * spacing / spanCount;
                if (position < spanCount) {
                    outRect.left = spacing;
                }
                outRect.right = spacing;
            }
        } else {
            // Without edges the same example gives 0/20, 10/10 and 20/0: inner gaps still sum to
            // 30 while the outer edges stay at 0.
            int left = column * spacing / spanCount;
            int right = spacing - (column + 1) * spacing / spanCount;
            if (direction != RecyclerView.HORIZONTAL) {
                outRect.right = right;
                outRect.left = left;
                // Only items after the first row get spacing above them, so the top edge stays
                // flush.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            } else {
                outRect.top = left;
                outRect.bottom = right;
                if (position >= spanCount) {
                    outRect.left = spacing;
                }
            }

        }
    }
}

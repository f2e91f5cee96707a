/*
 * Spreads a fixed number of equal-width RecyclerView items evenly across the screen width. The
 * constructor derives one spacing value from the screen width, the item width and the count, and
 * getItemOffsets gives the first item only a right offset, the last only a left offset and every
 * other item both.
 */
package com.elvitec.note.custome;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvitec.note.utils.Dimension;

public class AverageDistriSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    /**
     * Field initialisers run before the constructor body, so getSpacing already sees the screen
     * width here.
     */
    private int screenWidth = Dimension.getScreenWidthDP();
    private int count;

    /**
     * @param itemWidth dp
     * @param count     howmany item to show in rv
     */
    public AverageDistriSpacingItemDecoration(int itemWidth, @IntRange(from = 1) int count) {
        spacing = getSpacing(itemWidth, count);
        // The conversion to pixels happens after the integer division, so the dp value is
        // truncated first: a 360 dp screen with count 3 and 100 dp items gives (360 - 300) / 4 =
        // 15 dp.
        spacing = Dimension.dp2px(spacing);
    }

    private int getSpacing(int itemWidth, int count) {
        this.count = count;
        // each of the count - 1 gaps is made of two spacings
        return count > 1 ? (screenWidth - itemWidth * count) / (2 * (count - 1)) : 0;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.left = 0;
            outRect.right = spacing;
        } else if (position == count - 1) {
            outRect.right = 0;
            outRect.left = spacing;
        } else {
            outRect.left = spacing;
            outRect.right = spacing;
        }
    }
}

/*
 * Shows a popup with a delete action next to a list item. The constructor styles the window and
 * sizes it to the anchor's measured width less 30 dp on each side. It then measures the content at
 * once, so showPopWindow can read the content's measured size before the window is ever shown.
 * setPopupWindow binds the delete action to a position and callback. showPopWindow picks left,
 * right or centred placement, below or above, by comparing the anchor with the screen centre.
 */
package com.elvitec.note.custome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ScreenUtils;
import com.elvitec.note.R;
import com.elvitec.note.databinding.CollectionPopWindowItemBinding;
import com.elvitec.note.utils.Dimension;
import com.orhanobut.logger.Logger;

public class CollectPopupWindow extends PopupWindow {
    private static final String TAG = "CollectPopupWindow";
    private final Context context;
    private CollectionPopWindowItemBinding itemBinding;

    public interface RemoveListener {
        void remove(int position);
    }

    public CollectPopupWindow(Context context, View anchorView) {
        super(context);
        this.context = context;
        init(context, anchorView);

        getContentView().measure(makeDropDownMeasureSpec(getWidth()),
                makeDropDownMeasureSpec(getHeight()));
    }

    private void init(Context context, View anchorView) {
        setBackgroundDrawable(context.getDrawable(R.drawable.shape_popup_10));
        setOutsideTouchable(true);
        itemBinding = CollectionPopWindowItemBinding.inflate(LayoutInflater.from(context));
        setContentView(itemBinding.getRoot());
        // The anchor must already be measured, because its measured width sets the popup width.
        setWidth(anchorView.getMeasuredWidth() - Dimension.dp2px(context, 30.0F) * 2);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setPopupWindow(int position, RemoveListener removeListener) {
        // Dismisses before reporting the bound position; calling setPopupWindow again replaces
        // both the position and the listener.
        itemBinding.textDelete.setOnClickListener(view -> {
            dismiss();
            removeListener.remove(position);
        });
    }

    /**
     * Turns a size set on the window into a measure spec: WRAP_CONTENT becomes UNSPECIFIED so the
     * content takes its own size, and any other value becomes EXACTLY with that size.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == LinearLayout.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "RtlHardcoded"})
    public void showPopWindow(View anchorView, View cdView, CollectPopupWindow dropDownPop) {

        //anchorView button view
        int halfAnchorWidth = anchorView.getMeasuredWidth() / 2;
        //get location
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);

        // x is the anchor's horizontal centre and y its top edge, both in screen pixels.
        float x = location[0] + halfAnchorWidth;
        float y = location[1];

        int screenCenterX = ScreenUtils.getScreenWidth() / 2;
        int screenCenterY = ScreenUtils.getScreenHeight() / 2;

        Logger.t(TAG).i("centerX: %s, x: %s", screenCenterX, x);
        Logger.t(TAG).i("centerY: %s, y: %s", screenCenterY, y);

        int contentWidth = dropDownPop.getContentView().getMeasuredWidth();
        int contentHeight = dropDownPop.getContentView().getMeasuredHeight();

        int btnWidth = anchorView.getMeasuredWidth();
        int btnHeight = anchorView.getMeasuredHeight();

        // x plus or minus halfAnchorWidth gives the anchor's right and left edges, so this holds
        // when the anchor straddles the screen centre; e.g. on a 1080 px screen an anchor at 400
        // px, 300 px wide, gives x = 550 and spans 400 to 700, so it counts as centred.
        if (screenCenterX < (x + halfAnchorWidth)
                && screenCenterX > (x - halfAnchorWidth)) {
            //Center
            if (y > screenCenterY) {
                //anchor in the lower half: show above it
                int offset = Math.abs(contentWidth - btnWidth) / 2;
                // Offsets are taken from cdView, not anchorView; moving up by the content height
                // plus the anchor height places the popup above instead of below.
                dropDownPop.showAsDropDown(cdView, offset, -(contentHeight + btnHeight), Gravity.NO_GRAVITY);
            } else {
                int offset = Math.abs(contentWidth - btnWidth) / 2;
                dropDownPop.showAsDropDown(cdView, offset, 0, Gravity.NO_GRAVITY);
            }

            Logger.t(TAG).i("Center");
        } else if (x > screenCenterX) {
            //Right
            if (y > screenCenterY) {
                // Gravity.RIGHT lines the popup's right edge up with cdView's right edge.
                dropDownPop.showAsDropDown(cdView, 0, -(contentHeight + btnHeight), Gravity.RIGHT);
            } else {
                dropDownPop.showAsDropDown(cdView, 0, 0, Gravity.RIGHT);
            }

            Logger.t(TAG).i("Right");
        } else {
            //Left
            if (y > screenCenterY) {
                // Gravity.LEFT lines the popup's left edge up with cdView's left edge.
                dropDownPop.showAsDropDown(cdView, 0, -(contentHeight + btnHeight), Gravity.LEFT);
            } else {
                dropDownPop.showAsDropDown(cdView, 0, 0, Gravity.LEFT);
            }

            Logger.t(TAG).i("Left");
        }
    }
}

/*
 * Stand-in for the support library class that SmartRefreshLayout (refresh-layout-kernel) still names
 * (the support library is not served): androidx's class under the old name.
 */
package android.support.v7.widget;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(android.content.Context context) {
        super(context);
    }
}

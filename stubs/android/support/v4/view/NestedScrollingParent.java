/*
 * Stand-in for the support library class that SmartRefreshLayout (refresh-layout-kernel) still names
 * (the support library is not served): androidx's class under the old name.
 */
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}

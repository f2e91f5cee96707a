/*
 * Stand-in for the support library class that arouter-api still names (the support library is not
 * served): its static startActivity / startActivityForResult are androidx's, inherited.
 */
package android.support.v4.app;

public class ActivityCompat extends androidx.core.app.ActivityCompat {
}

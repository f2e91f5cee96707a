/*
 * Stand-in for the support library class that arouter-api and arouter-compiler still name (the
 * support library is not served): the androidx Fragment under the old name.
 */
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}

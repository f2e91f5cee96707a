/*
 * Binds the activity_main layout, whose root is a DrawerLayout, to typed fields for five
 * descendant views. The root is stored twice, once privately for getRoot and once as the public
 * drawerLayout field, so both always refer to the same object. The inflate overloads and bind
 * cooperate as in the other bindings: inflate creates the tree, and bind checks each required id
 * before construction. A missing view causes a NullPointerException that names its id.
 */
package com.elvitec.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.elvitec.note.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Typed as DrawerLayout, so getRoot hands back the drawer itself and needs no cast at the call
   * site.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Not looked up by id; bind fills it with the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton fbAddDraw;

  @NonNull
  public final CircularProgressIndicator indicatorMain;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final NavigationView navigationView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull ConstraintLayout container,
      @NonNull DrawerLayout drawerLayout, @NonNull FloatingActionButton fbAddDraw,
      @NonNull CircularProgressIndicator indicatorMain, @NonNull BottomNavigationView navView,
      @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.fbAddDraw = fbAddDraw;
    this.indicatorMain = indicatorMain;
    this.navView = navView;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the DrawerLayout root stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attachment follows from the flag.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * container is checked first, then the root is cast, then the remaining four ids, so a wrong
   * root type surfaces only after container has been found.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a DrawerLayout; the root is
      // not required to carry a particular id.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fb_add_draw;
      FloatingActionButton fbAddDraw = rootView.findViewById(id);
      if (fbAddDraw == null) {
        break missingId;
      }

      id = R.id.indicator_main;
      CircularProgressIndicator indicatorMain = rootView.findViewById(id);
      if (indicatorMain == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      // Casting rootView a second time yields the same object as drawerLayout, which is why the
      // two fields cannot diverge.
      return new ActivityMainBinding((DrawerLayout) rootView, container, drawerLayout, fbAddDraw,
          indicatorMain, navView, navigationView);
    }
    // id here is always the last id assigned before the break, that is, the first child that could
    // not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

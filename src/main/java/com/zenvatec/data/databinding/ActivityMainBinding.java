package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvatec.data.R;

/**
 * Typed handles to the views of R.layout.activity_main: the drawer root, the top bar, the
 * fragment container, the banner slot, the bottom navigation with its fab, and the drawer's
 * controls. The layout declares no variables. Every field is final and set once, in the
 * constructor of the concrete subclass.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ConstraintLayout cLToggle;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView filterIv;

  @NonNull
  public final View filtericonid;

  @NonNull
  public final LinearLayout localNotesContainer;

  @NonNull
  public final LinearLayout logoutContainer;

  @NonNull
  public final TextView mainMBremaining;

  @NonNull
  public final TextView navUpgrader;

  @NonNull
  public final RecyclerView navigationRv;

  @NonNull
  public final LinearLayout storage;

  @NonNull
  public final LinearLayout supportMailContainer;

  @NonNull
  public final ImageView toggleIv;

  @NonNull
  public final View viewReminderDotsMain;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerContainer, BottomNavigationView bottomNavigationView,
      ConstraintLayout cLToggle, FrameLayout container, DrawerLayout drawerLayout,
      FloatingActionButton fab, ImageView filterIv, View filtericonid,
      LinearLayout localNotesContainer, LinearLayout logoutContainer, TextView mainMBremaining,
      TextView navUpgrader, RecyclerView navigationRv, LinearLayout storage,
      LinearLayout supportMailContainer, ImageView toggleIv, View viewReminderDotsMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.bottomNavigationView = bottomNavigationView;
    this.cLToggle = cLToggle;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.fab = fab;
    this.filterIv = filterIv;
    this.filtericonid = filtericonid;
    this.localNotesContainer = localNotesContainer;
    this.logoutContainer = logoutContainer;
    this.mainMBremaining = mainMBremaining;
    this.navUpgrader = navUpgrader;
    this.navigationRv = navigationRv;
    this.storage = storage;
    this.supportMailContainer = supportMailContainer;
    this.toggleIv = toggleIv;
    this.viewReminderDotsMain = viewReminderDotsMain;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. The four-argument overload is deprecated in
    // favour of this one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is passed as a plain Object.
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is passed as a plain Object.
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is never attached and attachToRoot is always false.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is passed as a plain Object.
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_main, or the cast of the returned binding
    // fails.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}

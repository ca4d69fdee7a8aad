package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatec.data.R;

/**
 * View binding for R.layout.activity_intro: three page containers (obfirtlayout, obsecondlayout,
 * obthirdlayout) holding the included obfirst (obf), obsecond (obs) and obthird (obt) pages.
 */
public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ObfirstBinding obf;

  @NonNull
  public final FrameLayout obfirtlayout;

  @NonNull
  public final ObsecondBinding obs;

  @NonNull
  public final FrameLayout obsecondlayout;

  @NonNull
  public final ObthirdBinding obt;

  @NonNull
  public final FrameLayout obthirdlayout;

  private ActivityIntroBinding(@NonNull FrameLayout rootView, @NonNull ObfirstBinding obf,
      @NonNull FrameLayout obfirtlayout, @NonNull ObsecondBinding obs,
      @NonNull FrameLayout obsecondlayout, @NonNull ObthirdBinding obt,
      @NonNull FrameLayout obthirdlayout) {
    this.rootView = rootView;
    this.obf = obf;
    this.obfirtlayout = obfirtlayout;
    this.obs = obs;
    this.obsecondlayout = obsecondlayout;
    this.obt = obt;
    this.obthirdlayout = obthirdlayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Added by hand so bind gets the inflated view, not the parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout. The id obt names both the obthird include and the title
   * TextView inside every page, and a search from the root would stop at the first page's title.
   * So obthirdlayout is looked up first and the obt include is searched inside it only.
   */
  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      id = R.id.obf;
      View obf = ViewBindings.findChildViewById(rootView, id);
      if (obf == null) {
        break missingId;
      }
      ObfirstBinding binding_obf = ObfirstBinding.bind(obf);

      id = R.id.obfirtlayout;
      FrameLayout obfirtlayout = ViewBindings.findChildViewById(rootView, id);
      if (obfirtlayout == null) {
        break missingId;
      }

      id = R.id.obs;
      View obs = ViewBindings.findChildViewById(rootView, id);
      if (obs == null) {
        break missingId;
      }
      ObsecondBinding binding_obs = ObsecondBinding.bind(obs);

      id = R.id.obsecondlayout;
      FrameLayout obsecondlayout = ViewBindings.findChildViewById(rootView, id);
      if (obsecondlayout == null) {
        break missingId;
      }

      id = R.id.obthirdlayout;
      FrameLayout obthirdlayout = ViewBindings.findChildViewById(rootView, id);
      if (obthirdlayout == null) {
        break missingId;
      }

      // The include's root is a direct child of obthirdlayout, and findViewById matches a view's
      // own id first, so this returns the included obthird root, not its inner obt TextView.
      id = R.id.obt;
      View obt = ViewBindings.findChildViewById(obthirdlayout, id);
      if (obt == null) {
        break missingId;
      }
      ObthirdBinding binding_obt = ObthirdBinding.bind(obt);

      return new ActivityIntroBinding((FrameLayout) rootView, binding_obf, obfirtlayout,
          binding_obs, obsecondlayout, binding_obt, obthirdlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_f_search, a RelativeLayout containing an ImageView, an EditText, a LinearLayout,
 * a RecyclerView and a ProgressBar, each of them required. inflate builds the tree and calls bind.
 * bind checks the five ids in field order and either builds the binding or throws naming the first
 * id it could not find. The binding exposes these views as final public fields, while the root
 * stays private behind getRoot.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatec.data.R;

public final class FragmentFSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the layout ids, with underscores dropped and camel case applied; for
   * example, search_et becomes searchEt.
   */
  @NonNull
  public final ImageView fSearch;

  @NonNull
  public final RecyclerView fSearchRecyclerView;

  @NonNull
  public final ProgressBar progressDataRv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout searchLl;

  private FragmentFSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fSearch,
      @NonNull RecyclerView fSearchRecyclerView, @NonNull ProgressBar progressDataRv,
      @NonNull EditText searchEt, @NonNull LinearLayout searchLl) {
    this.rootView = rootView;
    this.fSearch = fSearch;
    this.fSearchRecyclerView = fSearchRecyclerView;
    this.progressDataRv = progressDataRv;
    this.searchEt = searchEt;
    this.searchLl = searchLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The RelativeLayout cast in bind relies on this call returning the layout's top view, which
    // is what inflate returns when attachToRoot is false.
    View root = inflater.inflate(R.layout.fragment_f_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFSearchBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run fSearch, fSearchRecyclerView, progressDataRv, search_et, search_ll; if
    // a layout lacks both search_et and search_ll, the exception names search_et because the block
    // exits at the first null.
    missingId: {
      id = R.id.fSearch;
      ImageView fSearch = ViewBindings.findChildViewById(rootView, id);
      if (fSearch == null) {
        break missingId;
      }

      id = R.id.fSearchRecyclerView;
      RecyclerView fSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressDataRv;
      ProgressBar progressDataRv = ViewBindings.findChildViewById(rootView, id);
      if (progressDataRv == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_ll;
      LinearLayout searchLl = ViewBindings.findChildViewById(rootView, id);
      if (searchLl == null) {
        break missingId;
      }

      return new FragmentFSearchBinding((RelativeLayout) rootView, fSearch, fSearchRecyclerView,
          progressDataRv, searchEt, searchLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

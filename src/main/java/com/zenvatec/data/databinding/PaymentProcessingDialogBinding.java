/*
 * Gives typed access to the six required child views of the payment_processing_dialog layout,
 * which has a ConstraintLayout root. The inflate overloads create the layout, optionally add it to
 * a parent, and hand the root to bind. bind resolves each child by id in declaration order and
 * throws a NullPointerException naming the first absent id; otherwise it builds a holder whose
 * getRoot returns the root it was given.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatec.data.R;

public final class PaymentProcessingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button mailTxt;

  @NonNull
  public final ImageView pBg;

  @NonNull
  public final CardView pCardView;

  @NonNull
  public final ProgressBar pProgressBar;

  @NonNull
  public final TextView pTv;

  @NonNull
  public final Button processCancel;

  private PaymentProcessingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button mailTxt, @NonNull ImageView pBg, @NonNull CardView pCardView,
      @NonNull ProgressBar pProgressBar, @NonNull TextView pTv, @NonNull Button processCancel) {
    this.rootView = rootView;
    this.mailTxt = mailTxt;
    this.pBg = pBg;
    this.pCardView = pCardView;
    this.pProgressBar = pProgressBar;
    this.pTv = pTv;
    this.processCancel = processCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentProcessingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentProcessingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout parameters, never to attach. The separate
    // addView step does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.payment_processing_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentProcessingDialogBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run mail_txt, p_bg, p_cardView, p_progressBar, p_tv, then processCancel. If p_tv is
    // missing, the first four resolve, id stays R.id.p_tv, and the thrown message names that
    // entry.
    missingId: {
      id = R.id.mail_txt;
      // The lookup's return type is inferred from the variable, so a view with this id that is not
      // a Button makes this assignment throw ClassCastException rather than yield null.
      Button mailTxt = ViewBindings.findChildViewById(rootView, id);
      if (mailTxt == null) {
        break missingId;
      }

      id = R.id.p_bg;
      ImageView pBg = ViewBindings.findChildViewById(rootView, id);
      if (pBg == null) {
        break missingId;
      }

      id = R.id.p_cardView;
      CardView pCardView = ViewBindings.findChildViewById(rootView, id);
      if (pCardView == null) {
        break missingId;
      }

      id = R.id.p_progressBar;
      ProgressBar pProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pProgressBar == null) {
        break missingId;
      }

      id = R.id.p_tv;
      TextView pTv = ViewBindings.findChildViewById(rootView, id);
      if (pTv == null) {
        break missingId;
      }

      id = R.id.processCancel;
      Button processCancel = ViewBindings.findChildViewById(rootView, id);
      if (processCancel == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root runs only after all six children have been found.
      return new PaymentProcessingDialogBinding((ConstraintLayout) rootView, mailTxt, pBg,
          pCardView, pProgressBar, pTv, processCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

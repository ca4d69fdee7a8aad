/*
 * Holds typed references to the views of the offer_dialog_rermaining_notes layout, so callers can
 * reach them without repeating id lookups. A caller either inflates the layout through one of the
 * two inflate overloads or passes an already inflated tree to bind. Both routes end in bind, which
 * looks up each required child by id, stops at the first one it cannot find, and only then casts
 * the root and calls the private constructor. The resulting object keeps every reference in a
 * final field, and getRoot hands back the same root view that bind received.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatec.data.R;

public final class OfferDialogRermainingNotesBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the view it received to ConstraintLayout, so a tree with any
   * other root type fails there with ClassCastException, but only after all child lookups have
   * passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bronze;

  @NonNull
  public final TextView bronzePlan;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ImageView celebrate;

  /**
   * Typed only as View, so callers need their own cast to use any subclass-specific method.
   */
  @NonNull
  public final View containerView;

  @NonNull
  public final ImageView getItNowBtn;

  @NonNull
  public final LinearLayout gold;

  @NonNull
  public final LinearLayout gold50;

  @NonNull
  public final TextView goldPlan;

  @NonNull
  public final TextView goldPlanNormal;

  @NonNull
  public final TextView goldPlanfifty;

  @NonNull
  public final ImageView laterBtn;

  @NonNull
  public final TextView notesCount;

  @NonNull
  public final LinearLayout offerBtnContainer;

  @NonNull
  public final ImageView remainingNotes;

  /**
   * Bound to R.id.remaining_notes, which is a separate id from the R.id.remainingNotes used for
   * the field above; the trailing 1 keeps the two field names distinct.
   */
  @NonNull
  public final CardView remainingNotes1;

  @NonNull
  public final LinearLayout silver;

  @NonNull
  public final TextView silverPlan;

  /**
   * Private, so instances come only from bind, which has already confirmed that each argument is
   * non-null.
   */
  private OfferDialogRermainingNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bronze, @NonNull TextView bronzePlan,
      @NonNull LinearLayout buttonContainer, @NonNull ImageView celebrate,
      @NonNull View containerView, @NonNull ImageView getItNowBtn, @NonNull LinearLayout gold,
      @NonNull LinearLayout gold50, @NonNull TextView goldPlan, @NonNull TextView goldPlanNormal,
      @NonNull TextView goldPlanfifty, @NonNull ImageView laterBtn, @NonNull TextView notesCount,
      @NonNull LinearLayout offerBtnContainer, @NonNull ImageView remainingNotes,
      @NonNull CardView remainingNotes1, @NonNull LinearLayout silver,
      @NonNull TextView silverPlan) {
    this.rootView = rootView;
    this.bronze = bronze;
    this.bronzePlan = bronzePlan;
    this.buttonContainer = buttonContainer;
    this.celebrate = celebrate;
    this.containerView = containerView;
    this.getItNowBtn = getItNowBtn;
    this.gold = gold;
    this.gold50 = gold50;
    this.goldPlan = goldPlan;
    this.goldPlanNormal = goldPlanNormal;
    this.goldPlanfifty = goldPlanfifty;
    this.laterBtn = laterBtn;
    this.notesCount = notesCount;
    this.offerBtnContainer = offerBtnContainer;
    this.remainingNotes = remainingNotes;
    this.remainingNotes1 = remainingNotes1;
    this.silver = silver;
    this.silverPlan = silverPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same reference that bind stored, with no new lookup.
    return rootView;
  }

  @NonNull
  public static OfferDialogRermainingNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the inflater has no parent from which to
    // build layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferDialogRermainingNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachment fixed at false, so the inflater can create layout
    // parameters from it without adding the view. Attaching is done separately below, so bind
    // receives the same root either way.
    View root = inflater.inflate(R.layout.offer_dialog_rermaining_notes, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferDialogRermainingNotesBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Example: if notesCount is absent, the lookups from bronze through laterBtn resolve, id is
    // left at R.id.notesCount, and the message below names that entry.
    // ViewBindings.findChildViewById searches the children of rootView but not rootView itself.
    missingId: {
      id = R.id.bronze;
      LinearLayout bronze = ViewBindings.findChildViewById(rootView, id);
      if (bronze == null) {
        break missingId;
      }

      id = R.id.bronzePlan;
      TextView bronzePlan = ViewBindings.findChildViewById(rootView, id);
      if (bronzePlan == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.celebrate;
      ImageView celebrate = ViewBindings.findChildViewById(rootView, id);
      if (celebrate == null) {
        break missingId;
      }

      id = R.id.containerView;
      View containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.getItNowBtn;
      ImageView getItNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (getItNowBtn == null) {
        break missingId;
      }

      id = R.id.gold;
      LinearLayout gold = ViewBindings.findChildViewById(rootView, id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.gold50;
      LinearLayout gold50 = ViewBindings.findChildViewById(rootView, id);
      if (gold50 == null) {
        break missingId;
      }

      id = R.id.goldPlan;
      TextView goldPlan = ViewBindings.findChildViewById(rootView, id);
      if (goldPlan == null) {
        break missingId;
      }

      id = R.id.goldPlanNormal;
      TextView goldPlanNormal = ViewBindings.findChildViewById(rootView, id);
      if (goldPlanNormal == null) {
        break missingId;
      }

      id = R.id.goldPlanfifty;
      TextView goldPlanfifty = ViewBindings.findChildViewById(rootView, id);
      if (goldPlanfifty == null) {
        break missingId;
      }

      id = R.id.laterBtn;
      ImageView laterBtn = ViewBindings.findChildViewById(rootView, id);
      if (laterBtn == null) {
        break missingId;
      }

      id = R.id.notesCount;
      TextView notesCount = ViewBindings.findChildViewById(rootView, id);
      if (notesCount == null) {
        break missingId;
      }

      id = R.id.offerBtnContainer;
      LinearLayout offerBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (offerBtnContainer == null) {
        break missingId;
      }

      id = R.id.remainingNotes;
      ImageView remainingNotes = ViewBindings.findChildViewById(rootView, id);
      if (remainingNotes == null) {
        break missingId;
      }

      id = R.id.remaining_notes;
      CardView remainingNotes1 = ViewBindings.findChildViewById(rootView, id);
      if (remainingNotes1 == null) {
        break missingId;
      }

      id = R.id.silver;
      LinearLayout silver = ViewBindings.findChildViewById(rootView, id);
      if (silver == null) {
        break missingId;
      }

      id = R.id.silverPlan;
      TextView silverPlan = ViewBindings.findChildViewById(rootView, id);
      if (silverPlan == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root cast happens here, last.
      return new OfferDialogRermainingNotesBinding((ConstraintLayout) rootView, bronze, bronzePlan,
          buttonContainer, celebrate, containerView, getItNowBtn, gold, gold50, goldPlan,
          goldPlanNormal, goldPlanfifty, laterBtn, notesCount, offerBtnContainer, remainingNotes,
          remainingNotes1, silver, silverPlan);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

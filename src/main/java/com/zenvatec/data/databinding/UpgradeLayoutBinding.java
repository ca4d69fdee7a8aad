/*
 * Gives typed access to the views of R.layout.upgrade_layout, whose root must be a ScrollView. The
 * inflate methods build the view tree and pass it to bind. bind looks up each required child by id
 * in a fixed order. It either builds an instance holding all of them or throws, naming the first
 * id it could not find. The constructor is private and only bind calls it, so every public field
 * of an instance refers to a view that was found.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatec.data.R;

public final class UpgradeLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a ScrollView rather than a
   * plain View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Fields, constructor parameters and the lookups in bind all follow one name-sorted sequence, so
   * a new view has to be added in the same place in all three.
   */
  @NonNull
  public final LinearLayout allPlans;

  @NonNull
  public final TextView allUsed;

  @NonNull
  public final ConstraintLayout bronzeCard;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final CardView cardViewBronze;

  @NonNull
  public final CardView cardViewGold;

  @NonNull
  public final CardView cardViewSilve4;

  @NonNull
  public final CardView cardViewSilver;

  @NonNull
  public final LinearLayout couponCardView;

  @NonNull
  public final EditText couponET;

  @NonNull
  public final ConstraintLayout goldCard;

  @NonNull
  public final CardView headCard;

  /**
   * Declared as AppCompatImageView, unlike imgHeader's ImageView. The lookup returns whatever type
   * it is assigned to, so the view under R.id.imageViewBackUpgrade must really be that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageViewBackUpgrade;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final LinearLayout linearLayoutUpgrade;

  /**
   * mailTxt and cancelTv come from ids written with underscores, R.id.mail_txt and R.id.cancel_tv,
   * so searching the layout for the field name will not find them.
   */
  @NonNull
  public final TextView mailTxt;

  @NonNull
  public final TextView monthly;

  @NonNull
  public final TextView notUsed;

  @NonNull
  public final ConstraintLayout silverCard;

  @NonNull
  public final ConstraintLayout silverCard4;

  @NonNull
  public final LinearLayout supportMailContainer;

  @NonNull
  public final Button testCoupon;

  @NonNull
  public final TextView textViewBronzePrice;

  @NonNull
  public final TextView textViewCurrentPlan;

  @NonNull
  public final TextView textViewGoldPrice;

  @NonNull
  public final TextView textViewSilverPrice;

  @NonNull
  public final TextView textViewSilverPrice4;

  @NonNull
  public final TextView textViewUpgradeHeading;

  @NonNull
  public final TextView upgradeMBremaining;

  @NonNull
  public final LinearLayout upgradeStorage;

  /**
   * Parameters are positional and many share a type, so the argument list in bind must keep this
   * exact order. Swapping two TextViews, such as textViewSilverPrice and textViewSilverPrice4,
   * would still compile but hold the wrong views.
   */
  private UpgradeLayoutBinding(@NonNull ScrollView rootView, @NonNull LinearLayout allPlans,
      @NonNull TextView allUsed, @NonNull ConstraintLayout bronzeCard,
      @NonNull TextView cancelTv, @NonNull CardView cardViewBronze,
      @NonNull CardView cardViewGold, @NonNull CardView cardViewSilve4,
      @NonNull CardView cardViewSilver, @NonNull LinearLayout couponCardView,
      @NonNull EditText couponET, @NonNull ConstraintLayout goldCard, @NonNull CardView headCard,
      @NonNull AppCompatImageView imageViewBackUpgrade, @NonNull ImageView imgHeader,
      @NonNull LinearLayout linearLayoutUpgrade, @NonNull TextView mailTxt,
      @NonNull TextView monthly, @NonNull TextView notUsed, @NonNull ConstraintLayout silverCard,
      @NonNull ConstraintLayout silverCard4, @NonNull LinearLayout supportMailContainer,
      @NonNull Button testCoupon, @NonNull TextView textViewBronzePrice,
      @NonNull TextView textViewCurrentPlan, @NonNull TextView textViewGoldPrice,
      @NonNull TextView textViewSilverPrice, @NonNull TextView textViewSilverPrice4,
      @NonNull TextView textViewUpgradeHeading, @NonNull TextView upgradeMBremaining,
      @NonNull LinearLayout upgradeStorage) {
    // Only references are stored; no text or listeners are set, so each view keeps the state the
    // layout gave it.
    this.rootView = rootView;
    this.allPlans = allPlans;
    this.allUsed = allUsed;
    this.bronzeCard = bronzeCard;
    this.cancelTv = cancelTv;
    this.cardViewBronze = cardViewBronze;
    this.cardViewGold = cardViewGold;
    this.cardViewSilve4 = cardViewSilve4;
    this.cardViewSilver = cardViewSilver;
    this.couponCardView = couponCardView;
    this.couponET = couponET;
    this.goldCard = goldCard;
    this.headCard = headCard;
    this.imageViewBackUpgrade = imageViewBackUpgrade;
    this.imgHeader = imgHeader;
    this.linearLayoutUpgrade = linearLayoutUpgrade;
    this.mailTxt = mailTxt;
    this.monthly = monthly;
    this.notUsed = notUsed;
    this.silverCard = silverCard;
    this.silverCard4 = silverCard4;
    this.supportMailContainer = supportMailContainer;
    this.testCoupon = testCoupon;
    this.textViewBronzePrice = textViewBronzePrice;
    this.textViewCurrentPlan = textViewCurrentPlan;
    this.textViewGoldPrice = textViewGoldPrice;
    this.textViewSilverPrice = textViewSilverPrice;
    this.textViewSilverPrice4 = textViewSilverPrice4;
    this.textViewUpgradeHeading = textViewUpgradeHeading;
    this.upgradeMBremaining = upgradeMBremaining;
    this.upgradeStorage = upgradeStorage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // This is the same view bind received, so it is the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static UpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container, which matters if the result is later added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent instead of the layout's own root,
    // so the view is inflated unattached and added afterwards. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.upgrade_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeLayoutBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup so that, after any break, it holds the id that failed and
    // the code after the block can name it.
    int id;
    missingId: {
      id = R.id.allPlans;
      // The lookup searches rootView's children and their descendants, not rootView itself.
      LinearLayout allPlans = ViewBindings.findChildViewById(rootView, id);
      if (allPlans == null) {
        // Leaving the labelled block skips the constructor call and falls through to the
        // exception.
        break missingId;
      }

      id = R.id.allUsed;
      TextView allUsed = ViewBindings.findChildViewById(rootView, id);
      if (allUsed == null) {
        break missingId;
      }

      id = R.id.bronzeCard;
      ConstraintLayout bronzeCard = ViewBindings.findChildViewById(rootView, id);
      if (bronzeCard == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.cardViewBronze;
      CardView cardViewBronze = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBronze == null) {
        break missingId;
      }

      id = R.id.cardViewGold;
      CardView cardViewGold = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGold == null) {
        break missingId;
      }

      id = R.id.cardViewSilve4;
      CardView cardViewSilve4 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSilve4 == null) {
        break missingId;
      }

      id = R.id.cardViewSilver;
      CardView cardViewSilver = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSilver == null) {
        break missingId;
      }

      id = R.id.couponCardView;
      LinearLayout couponCardView = ViewBindings.findChildViewById(rootView, id);
      if (couponCardView == null) {
        break missingId;
      }

      id = R.id.couponET;
      // Example: if the layout lacks R.id.couponET, the nine lookups before this one succeed and
      // this one returns null. The exception message then ends with that id's resource name, of
      // the form package:id/couponET.
      EditText couponET = ViewBindings.findChildViewById(rootView, id);
      if (couponET == null) {
        break missingId;
      }

      id = R.id.goldCard;
      ConstraintLayout goldCard = ViewBindings.findChildViewById(rootView, id);
      if (goldCard == null) {
        break missingId;
      }

      id = R.id.headCard;
      CardView headCard = ViewBindings.findChildViewById(rootView, id);
      if (headCard == null) {
        break missingId;
      }

      id = R.id.imageViewBackUpgrade;
      AppCompatImageView imageViewBackUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackUpgrade == null) {
        break missingId;
      }

      id = R.id.imgHeader;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.linearLayoutUpgrade;
      LinearLayout linearLayoutUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutUpgrade == null) {
        break missingId;
      }

      id = R.id.mail_txt;
      TextView mailTxt = ViewBindings.findChildViewById(rootView, id);
      if (mailTxt == null) {
        break missingId;
      }

      id = R.id.monthly;
      TextView monthly = ViewBindings.findChildViewById(rootView, id);
      if (monthly == null) {
        break missingId;
      }

      id = R.id.notUsed;
      TextView notUsed = ViewBindings.findChildViewById(rootView, id);
      if (notUsed == null) {
        break missingId;
      }

      id = R.id.silverCard;
      ConstraintLayout silverCard = ViewBindings.findChildViewById(rootView, id);
      if (silverCard == null) {
        break missingId;
      }

      id = R.id.silverCard4;
      ConstraintLayout silverCard4 = ViewBindings.findChildViewById(rootView, id);
      if (silverCard4 == null) {
        break missingId;
      }

      id = R.id.supportMailContainer;
      LinearLayout supportMailContainer = ViewBindings.findChildViewById(rootView, id);
      if (supportMailContainer == null) {
        break missingId;
      }

      id = R.id.testCoupon;
      Button testCoupon = ViewBindings.findChildViewById(rootView, id);
      if (testCoupon == null) {
        break missingId;
      }

      id = R.id.textViewBronzePrice;
      TextView textViewBronzePrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewBronzePrice == null) {
        break missingId;
      }

      id = R.id.textViewCurrentPlan;
      TextView textViewCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentPlan == null) {
        break missingId;
      }

      id = R.id.textViewGoldPrice;
      TextView textViewGoldPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoldPrice == null) {
        break missingId;
      }

      id = R.id.textViewSilverPrice;
      TextView textViewSilverPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewSilverPrice == null) {
        break missingId;
      }

      id = R.id.textViewSilverPrice4;
      TextView textViewSilverPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSilverPrice4 == null) {
        break missingId;
      }

      id = R.id.textViewUpgradeHeading;
      TextView textViewUpgradeHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpgradeHeading == null) {
        break missingId;
      }

      id = R.id.upgradeMBremaining;
      TextView upgradeMBremaining = ViewBindings.findChildViewById(rootView, id);
      if (upgradeMBremaining == null) {
        break missingId;
      }

      id = R.id.upgradeStorage;
      // Once one lookup fails, later views are not checked, so when several are missing only the
      // first in this sequence is reported.
      LinearLayout upgradeStorage = ViewBindings.findChildViewById(rootView, id);
      if (upgradeStorage == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every child was found; if the layout's root is some
      // other type, it throws ClassCastException.
      return new UpgradeLayoutBinding((ScrollView) rootView, allPlans, allUsed, bronzeCard,
          cancelTv, cardViewBronze, cardViewGold, cardViewSilve4, cardViewSilver, couponCardView,
          couponET, goldCard, headCard, imageViewBackUpgrade, imgHeader, linearLayoutUpgrade,
          mailTxt, monthly, notUsed, silverCard, silverCard4, supportMailContainer, testCoupon,
          textViewBronzePrice, textViewCurrentPlan, textViewGoldPrice, textViewSilverPrice,
          textViewSilverPrice4, textViewUpgradeHeading, upgradeMBremaining, upgradeStorage);
    }
    // The id is turned into its full resource name for the message; bind reports a missing view by
    // throwing NullPointerException and never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

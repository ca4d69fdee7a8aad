/*
 * Wraps the inflated upgrade screen layout so callers reach its views through final fields instead
 * of repeated id lookups. Data flows one way: inflate turns R.layout.activity_upgrade into a view
 * tree, bind resolves every required child by id, and the private constructor stores the results.
 * A binding therefore only exists once all 37 views were found. The ScrollView root is kept
 * private and exposed through getRoot. No field changes after construction, so a binding always
 * matches the one tree it was made from; inflating again yields a separate tree and a separate
 * binding.
 */
package com.zenvatec.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatec.data.R;

/**
 * Final, with a private constructor, so the only ways to get an instance are the static inflate
 * and bind methods below.
 */
public final class ActivityUpgradeBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the passed root to that class before constructing the
   * binding.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Bound to id cancel_tv, the one field whose id does not match the field name, so renaming the
   * field leaves the lookup unchanged.
   */
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final CardView cardViewBronze;

  /**
   * cardViewCoupon and couponCardView are two separate CardViews with two separate ids, and bind
   * requires both to be present in the layout.
   */
  @NonNull
  public final CardView cardViewCoupon;

  @NonNull
  public final CardView cardViewGold;

  @NonNull
  public final CardView cardViewSilver;

  @NonNull
  public final CardView couponCardView;

  /**
   * The only EditText among the bound views, so it is the one field here that takes typed input.
   */
  @NonNull
  public final EditText couponET;

  /**
   * Declared as AppCompatImageView, so the element under this id must be that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatImageView imageViewBackUpgrade;

  @NonNull
  public final LinearLayout linearLayoutUpgrade;

  /**
   * A Button bound by id testCoupon; like every field here, the binding only holds the reference
   * and sets no listener on it.
   */
  @NonNull
  public final Button testCoupon;

  /**
   * Each of the Bronze, Coupon, Gold and Silver groups contributes six TextViews named DesOne,
   * DesTwo, DesThree, Heading, Monthly and Price.
   */
  @NonNull
  public final TextView textViewBronzeDesOne;

  @NonNull
  public final TextView textViewBronzeDesThree;

  @NonNull
  public final TextView textViewBronzeDesTwo;

  @NonNull
  public final TextView textViewBronzeHeading;

  @NonNull
  public final TextView textViewBronzeMonthly;

  @NonNull
  public final TextView textViewBronzePrice;

  @NonNull
  public final TextView textViewCouponDesOne;

  @NonNull
  public final TextView textViewCouponDesThree;

  @NonNull
  public final TextView textViewCouponDesTwo;

  @NonNull
  public final TextView textViewCouponHeading;

  @NonNull
  public final TextView textViewCouponMonthly;

  @NonNull
  public final TextView textViewCouponPrice;

  @NonNull
  public final TextView textViewCurrentPlan;

  @NonNull
  public final TextView textViewGoldDesOne;

  @NonNull
  public final TextView textViewGoldDesThree;

  @NonNull
  public final TextView textViewGoldDesTwo;

  @NonNull
  public final TextView textViewGoldHeading;

  @NonNull
  public final TextView textViewGoldMonthly;

  @NonNull
  public final TextView textViewGoldPrice;

  @NonNull
  public final TextView textViewSilverDesOne;

  @NonNull
  public final TextView textViewSilverDesTwo;

  @NonNull
  public final TextView textViewSilverHeading;

  @NonNull
  public final TextView textViewSilverMonthly;

  @NonNull
  public final TextView textViewSilverPrice;

  /**
   * Spelled Silvere in both the field and its id; renaming only the field would not change which
   * id bind searches for.
   */
  @NonNull
  public final TextView textViewSilvereDesThree;

  @NonNull
  public final TextView textViewUpgradeDescription;

  @NonNull
  public final TextView textViewUpgradeHeading;

  private ActivityUpgradeBinding(@NonNull ScrollView rootView, @NonNull TextView cancelTv,
      @NonNull CardView cardViewBronze, @NonNull CardView cardViewCoupon,
      @NonNull CardView cardViewGold, @NonNull CardView cardViewSilver,
      @NonNull CardView couponCardView, @NonNull EditText couponET,
      @NonNull AppCompatImageView imageViewBackUpgrade, @NonNull LinearLayout linearLayoutUpgrade,
      @NonNull Button testCoupon, @NonNull TextView textViewBronzeDesOne,
      @NonNull TextView textViewBronzeDesThree, @NonNull TextView textViewBronzeDesTwo,
      @NonNull TextView textViewBronzeHeading, @NonNull TextView textViewBronzeMonthly,
      @NonNull TextView textViewBronzePrice, @NonNull TextView textViewCouponDesOne,
      @NonNull TextView textViewCouponDesThree, @NonNull TextView textViewCouponDesTwo,
      @NonNull TextView textViewCouponHeading, @NonNull TextView textViewCouponMonthly,
      @NonNull TextView textViewCouponPrice, @NonNull TextView textViewCurrentPlan,
      @NonNull TextView textViewGoldDesOne, @NonNull TextView textViewGoldDesThree,
      @NonNull TextView textViewGoldDesTwo, @NonNull TextView textViewGoldHeading,
      @NonNull TextView textViewGoldMonthly, @NonNull TextView textViewGoldPrice,
      @NonNull TextView textViewSilverDesOne, @NonNull TextView textViewSilverDesTwo,
      @NonNull TextView textViewSilverHeading, @NonNull TextView textViewSilverMonthly,
      @NonNull TextView textViewSilverPrice, @NonNull TextView textViewSilvereDesThree,
      @NonNull TextView textViewUpgradeDescription, @NonNull TextView textViewUpgradeHeading) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.cardViewBronze = cardViewBronze;
    this.cardViewCoupon = cardViewCoupon;
    this.cardViewGold = cardViewGold;
    this.cardViewSilver = cardViewSilver;
    this.couponCardView = couponCardView;
    this.couponET = couponET;
    this.imageViewBackUpgrade = imageViewBackUpgrade;
    this.linearLayoutUpgrade = linearLayoutUpgrade;
    this.testCoupon = testCoupon;
    this.textViewBronzeDesOne = textViewBronzeDesOne;
    this.textViewBronzeDesThree = textViewBronzeDesThree;
    this.textViewBronzeDesTwo = textViewBronzeDesTwo;
    this.textViewBronzeHeading = textViewBronzeHeading;
    this.textViewBronzeMonthly = textViewBronzeMonthly;
    this.textViewBronzePrice = textViewBronzePrice;
    this.textViewCouponDesOne = textViewCouponDesOne;
    this.textViewCouponDesThree = textViewCouponDesThree;
    this.textViewCouponDesTwo = textViewCouponDesTwo;
    this.textViewCouponHeading = textViewCouponHeading;
    this.textViewCouponMonthly = textViewCouponMonthly;
    this.textViewCouponPrice = textViewCouponPrice;
    this.textViewCurrentPlan = textViewCurrentPlan;
    this.textViewGoldDesOne = textViewGoldDesOne;
    this.textViewGoldDesThree = textViewGoldDesThree;
    this.textViewGoldDesTwo = textViewGoldDesTwo;
    this.textViewGoldHeading = textViewGoldHeading;
    this.textViewGoldMonthly = textViewGoldMonthly;
    this.textViewGoldPrice = textViewGoldPrice;
    this.textViewSilverDesOne = textViewSilverDesOne;
    this.textViewSilverDesTwo = textViewSilverDesTwo;
    this.textViewSilverHeading = textViewSilverHeading;
    this.textViewSilverMonthly = textViewSilverMonthly;
    this.textViewSilverPrice = textViewSilverPrice;
    this.textViewSilvereDesThree = textViewSilvereDesThree;
    this.textViewUpgradeDescription = textViewUpgradeDescription;
    this.textViewUpgradeHeading = textViewUpgradeHeading;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same stored ScrollView on every call; it is the top of the tree that every field
    // points into.
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes have no container to
    // produce layout params from; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view separately keeps the returned root equal to the inflated
    // ScrollView; with true, LayoutInflater would return the parent instead and bind would receive
    // the wrong view. When parent is given, it still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_upgrade, parent, false);
    // attachToParent true needs a non-null parent, otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws after addView has already run, which leaves the new root
    // attached to parent with no binding returned.
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and identifies
    // the view that was not found.
    int id;
    // Labeled block used as a forward jump: each failed lookup breaks to the error path after the
    // block, and the only normal exit is the return at its end.
    missingId: {
      id = R.id.cancel_tv;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, and returns null when nothing matches. The target type is inferred from the
      // variable, so a view of another class under this id throws ClassCastException instead of
      // reaching the null check.
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      // Checks run top to bottom, so if both cancel_tv and couponET are absent, the message names
      // cancel_tv and the later lookups never run.
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.cardViewBronze;
      CardView cardViewBronze = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBronze == null) {
        break missingId;
      }

      id = R.id.cardViewCoupon;
      CardView cardViewCoupon = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCoupon == null) {
        break missingId;
      }

      id = R.id.cardViewGold;
      CardView cardViewGold = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGold == null) {
        break missingId;
      }

      id = R.id.cardViewSilver;
      CardView cardViewSilver = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSilver == null) {
        break missingId;
      }

      id = R.id.couponCardView;
      CardView couponCardView = ViewBindings.findChildViewById(rootView, id);
      if (couponCardView == null) {
        break missingId;
      }

      id = R.id.couponET;
      EditText couponET = ViewBindings.findChildViewById(rootView, id);
      if (couponET == null) {
        break missingId;
      }

      id = R.id.imageViewBackUpgrade;
      AppCompatImageView imageViewBackUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackUpgrade == null) {
        break missingId;
      }

      id = R.id.linearLayoutUpgrade;
      LinearLayout linearLayoutUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutUpgrade == null) {
        break missingId;
      }

      id = R.id.testCoupon;
      Button testCoupon = ViewBindings.findChildViewById(rootView, id);
      if (testCoupon == null) {
        break missingId;
      }

      id = R.id.textViewBronzeDesOne;
      TextView textViewBronzeDesOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewBronzeDesOne == null) {
        break missingId;
      }

      id = R.id.textViewBronzeDesThree;
      TextView textViewBronzeDesThree = ViewBindings.findChildViewById(rootView, id);
      if (textViewBronzeDesThree == null) {
        break missingId;
      }

      id = R.id.textViewBronzeDesTwo;
      TextView textViewBronzeDesTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewBronzeDesTwo == null) {
        break missingId;
      }

      id = R.id.textViewBronzeHeading;
      TextView textViewBronzeHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewBronzeHeading == null) {
        break missingId;
      }

      id = R.id.textViewBronzeMonthly;
      TextView textViewBronzeMonthly = ViewBindings.findChildViewById(rootView, id);
      if (textViewBronzeMonthly == null) {
        break missingId;
      }

      id = R.id.textViewBronzePrice;
      TextView textViewBronzePrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewBronzePrice == null) {
        break missingId;
      }

      id = R.id.textViewCouponDesOne;
      TextView textViewCouponDesOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewCouponDesOne == null) {
        break missingId;
      }

      id = R.id.textViewCouponDesThree;
      TextView textViewCouponDesThree = ViewBindings.findChildViewById(rootView, id);
      if (textViewCouponDesThree == null) {
        break missingId;
      }

      id = R.id.textViewCouponDesTwo;
      TextView textViewCouponDesTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewCouponDesTwo == null) {
        break missingId;
      }

      id = R.id.textViewCouponHeading;
      TextView textViewCouponHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewCouponHeading == null) {
        break missingId;
      }

      id = R.id.textViewCouponMonthly;
      TextView textViewCouponMonthly = ViewBindings.findChildViewById(rootView, id);
      if (textViewCouponMonthly == null) {
        break missingId;
      }

      id = R.id.textViewCouponPrice;
      TextView textViewCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewCouponPrice == null) {
        break missingId;
      }

      id = R.id.textViewCurrentPlan;
      TextView textViewCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentPlan == null) {
        break missingId;
      }

      id = R.id.textViewGoldDesOne;
      TextView textViewGoldDesOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoldDesOne == null) {
        break missingId;
      }

      id = R.id.textViewGoldDesThree;
      TextView textViewGoldDesThree = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoldDesThree == null) {
        break missingId;
      }

      id = R.id.textViewGoldDesTwo;
      TextView textViewGoldDesTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoldDesTwo == null) {
        break missingId;
      }

      id = R.id.textViewGoldHeading;
      TextView textViewGoldHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoldHeading == null) {
        break missingId;
      }

      id = R.id.textViewGoldMonthly;
      TextView textViewGoldMonthly = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoldMonthly == null) {
        break missingId;
      }

      id = R.id.textViewGoldPrice;
      TextView textViewGoldPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoldPrice == null) {
        break missingId;
      }

      id = R.id.textViewSilverDesOne;
      TextView textViewSilverDesOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewSilverDesOne == null) {
        break missingId;
      }

      id = R.id.textViewSilverDesTwo;
      TextView textViewSilverDesTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewSilverDesTwo == null) {
        break missingId;
      }

      id = R.id.textViewSilverHeading;
      TextView textViewSilverHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewSilverHeading == null) {
        break missingId;
      }

      id = R.id.textViewSilverMonthly;
      TextView textViewSilverMonthly = ViewBindings.findChildViewById(rootView, id);
      if (textViewSilverMonthly == null) {
        break missingId;
      }

      id = R.id.textViewSilverPrice;
      TextView textViewSilverPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewSilverPrice == null) {
        break missingId;
      }

      id = R.id.textViewSilvereDesThree;
      TextView textViewSilvereDesThree = ViewBindings.findChildViewById(rootView, id);
      if (textViewSilvereDesThree == null) {
        break missingId;
      }

      id = R.id.textViewUpgradeDescription;
      TextView textViewUpgradeDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpgradeDescription == null) {
        break missingId;
      }

      // Last lookup; reaching the return below proves that all 37 required views were found.
      id = R.id.textViewUpgradeHeading;
      TextView textViewUpgradeHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpgradeHeading == null) {
        break missingId;
      }

      // The root's cast is only checked here, so a root that is not a ScrollView throws
      // ClassCastException after every lookup has succeeded, not the missing-view
      // NullPointerException.
      return new ActivityUpgradeBinding((ScrollView) rootView, cancelTv, cardViewBronze,
          cardViewCoupon, cardViewGold, cardViewSilver, couponCardView, couponET,
          imageViewBackUpgrade, linearLayoutUpgrade, testCoupon, textViewBronzeDesOne,
          textViewBronzeDesThree, textViewBronzeDesTwo, textViewBronzeHeading,
          textViewBronzeMonthly, textViewBronzePrice, textViewCouponDesOne, textViewCouponDesThree,
          textViewCouponDesTwo, textViewCouponHeading, textViewCouponMonthly, textViewCouponPrice,
          textViewCurrentPlan, textViewGoldDesOne, textViewGoldDesThree, textViewGoldDesTwo,
          textViewGoldHeading, textViewGoldMonthly, textViewGoldPrice, textViewSilverDesOne,
          textViewSilverDesTwo, textViewSilverHeading, textViewSilverMonthly, textViewSilverPrice,
          textViewSilvereDesThree, textViewUpgradeDescription, textViewUpgradeHeading);
    }
    // Turns the numeric id into its full resource name for the message. For example, an absent
    // cancel_tv gives com.zenvatec.data:id/cancel_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind never receive a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

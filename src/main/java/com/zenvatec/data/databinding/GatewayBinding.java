/*
 * Binds the gateway layout, whose root is a ConstraintLayout, by looking up twelve child views by
 * id and keeping them in final fields so callers reach them without searching again. Every inflate
 * path ends in bind, and bind either returns a fully populated instance or throws, so a
 * constructed object has no null view field. The constructor is private, which leaves inflate and
 * bind as the only ways to get an instance.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatec.data.R;

public final class GatewayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout gatewayEmail;

  @NonNull
  public final TextView gatewayLogin;

  @NonNull
  public final LinearLayout gatewayName;

  @NonNull
  public final LinearLayout gatewayPass;

  @NonNull
  public final LinearLayout gatewayRepass;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final LinearLayout label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final ImageView signIn;

  @NonNull
  public final AppCompatButton signUpBtn;

  private GatewayBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout gatewayEmail,
      @NonNull TextView gatewayLogin, @NonNull LinearLayout gatewayName,
      @NonNull LinearLayout gatewayPass, @NonNull LinearLayout gatewayRepass,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull LinearLayout label4, @NonNull TextView label5, @NonNull ImageView signIn,
      @NonNull AppCompatButton signUpBtn) {
    this.rootView = rootView;
    this.gatewayEmail = gatewayEmail;
    this.gatewayLogin = gatewayLogin;
    this.gatewayName = gatewayName;
    this.gatewayPass = gatewayPass;
    this.gatewayRepass = gatewayRepass;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.signIn = signIn;
    this.signUpBtn = signUpBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatewayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, and
    // bind needs that root; a non-null parent still supplies the layout params. Attachment is done
    // by hand below.
    View root = inflater.inflate(R.layout.gateway, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatewayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just searched, so
    // the code after the block knows which view was missing. Reaching the return happens only when
    // all twelve were found. For example, if gateway_pass is absent, id stays R.id.gateway_pass
    // and the exception names it.
    missingId: {
      id = R.id.gateway_email;
      LinearLayout gatewayEmail = ViewBindings.findChildViewById(rootView, id);
      if (gatewayEmail == null) {
        break missingId;
      }

      id = R.id.gateway_login;
      TextView gatewayLogin = ViewBindings.findChildViewById(rootView, id);
      if (gatewayLogin == null) {
        break missingId;
      }

      id = R.id.gateway_name;
      LinearLayout gatewayName = ViewBindings.findChildViewById(rootView, id);
      if (gatewayName == null) {
        break missingId;
      }

      id = R.id.gateway_pass;
      LinearLayout gatewayPass = ViewBindings.findChildViewById(rootView, id);
      if (gatewayPass == null) {
        break missingId;
      }

      id = R.id.gateway_repass;
      LinearLayout gatewayRepass = ViewBindings.findChildViewById(rootView, id);
      if (gatewayRepass == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      LinearLayout label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.signIn;
      ImageView signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.sign_up_btn;
      AppCompatButton signUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (signUpBtn == null) {
        break missingId;
      }

      return new GatewayBinding((ConstraintLayout) rootView, gatewayEmail, gatewayLogin,
          gatewayName, gatewayPass, gatewayRepass, label1, label2, label3, label4, label5, signIn,
          signUpBtn);
    }
    // getResourceName gives the package-qualified name in the form package:id/entry, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

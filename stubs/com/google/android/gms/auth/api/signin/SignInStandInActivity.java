// Stand-in for the Google account picker (no Play services): a small screen built in code, with an
// e-mail field and OK / Cancel buttons. OK with an e-mail remembers it as the last signed-in account
// and returns RESULT_OK with the e-mail in EXTRA_EMAIL; Cancel or Back returns RESULT_CANCELED.
// Must be declared in the app manifest:
//   <activity android:name="com.google.android.gms.auth.api.signin.SignInStandInActivity" android:exported="false" />
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SignInStandInActivity extends Activity {
    /** Result extra: the e-mail that was typed. */
    public static final String EXTRA_EMAIL = "com.google.android.gms.auth.api.signin.standin.EMAIL";
    /** View tags, for tests: the e-mail field, the OK button and the Cancel button. */
    public static final String TAG_EMAIL = "sign_in_stand_in_email";
    public static final String TAG_OK = "sign_in_stand_in_ok";
    public static final String TAG_CANCEL = "sign_in_stand_in_cancel";

    private EditText emailField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Sign in");
        int pad = dp(24);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView label = new TextView(this);
        label.setText("Sign in with your e-mail address");
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        root.addView(label, wrap());

        emailField = new EditText(this);
        emailField.setTag(TAG_EMAIL);
        emailField.setHint("name@example.com");
        emailField.setSingleLine(true);
        emailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        LinearLayout.LayoutParams fieldParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fieldParams.topMargin = dp(16);
        root.addView(emailField, fieldParams);

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(this);
        cancel.setTag(TAG_CANCEL);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        Button ok = new Button(this);
        ok.setTag(TAG_OK);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        buttons.addView(cancel, wrap());
        buttons.addView(ok, wrap());
        LinearLayout.LayoutParams buttonsParams = wrap();
        buttonsParams.topMargin = dp(16);
        root.addView(buttons, buttonsParams);

        setContentView(root);
    }

    private void confirm() {
        String email = emailField.getText().toString().trim();
        if (email.isEmpty() || !email.contains("@")) {
            emailField.setError("Enter an e-mail address");
            return;
        }
        getSharedPreferences(GoogleSignIn.PREFS, Context.MODE_PRIVATE)
                .edit().putString(GoogleSignIn.KEY_EMAIL, email).commit();
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_EMAIL, email));
        finish();
    }

    private LinearLayout.LayoutParams wrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}

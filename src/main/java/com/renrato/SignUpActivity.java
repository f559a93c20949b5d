/*
 * Collects a new user's first name, last name, email and two preference checkboxes, checks them,
 * and on success stores them in the shared session before opening the password step. The next
 * button starts disabled and is enabled only while the terms box is checked, through
 * onTermsChanged. Tapping it runs checkValidation, which stops at the first invalid field with an
 * inline error. The terms label carries a clickable span that opens the help screen.
 */
package com.renrato;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SignUpActivity extends BaseActivity {
    private static final String TAG = SignUpActivity.class.getSimpleName();

    @Bind(R.id.et_first_name)
    EditText etFirstName;
    @Bind(R.id.et_last_name)
    EditText etLastName;
    @Bind(R.id.et_email)
    EditText etEmail;
    @Bind(R.id.cb_stay_up)
    CheckBox cbStayUp;
    @Bind(R.id.cb_add_me_in_public)
    CheckBox cbAddMeInPublic;
    @Bind(R.id.cb_accept_terms)
    CheckBox cbAcceptTerms;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.tv_terms)
    TextView tvTerms;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setClickableText and btnNext are touched, since the bound
        // view fields refer to views in this layout.
        setContentView(R.layout.activity_sign_up);
        setTitle(R.string.welcome_to_renrato, true);
        setClickableText();
        // Starting disabled keeps next unusable until the terms box reports a change to checked.
        btnNext.setEnabled(false);
    }

    @OnClick(R.id.iv_back)
    public void onClickIvBack() {
        onBackPressed();
    }

    /**
     * Checks run in a fixed order (first name, last name, email), and only the first failing field
     * gets focus and an error. Nothing is saved unless every check passes, in which case all five
     * values go to sessionManager together and true is returned.
     */
    private boolean checkValidation() {
        boolean validate = false;
        String fName = getText(etFirstName);
        String lName = getText(etLastName);
        String emailID = getText(etEmail);
        Pattern pattern;
        Matcher matcher;
        // Names may contain only letters, digits, spaces and apostrophes
        final String NAME_PATTERN = "[^a-z0-9 \']";
        // find reports any single character outside the allowed set, so "O'Brien" passes while
        // "Anne-Marie" or "José" fail. CASE_INSENSITIVE lets uppercase letters match a-z.
        pattern = Pattern.compile(NAME_PATTERN, Pattern.CASE_INSENSITIVE);
        if (fName == null || fName.equalsIgnoreCase("")) {
            etFirstName.requestFocus();
            etFirstName.setError(getString(R.string.enter_first_name));
        } else {
            matcher = pattern.matcher(fName);
            boolean matchFound = matcher.find();
            if (matchFound) {
                etFirstName.requestFocus();
                etFirstName.setError(getString(R.string.remove_special_character));
            } else {
                if (lName == null || lName.equalsIgnoreCase("")) {
                    etLastName.requestFocus();
                    etLastName.setError(getString(R.string.enter_last_name));
                } else {
                    matcher = pattern.matcher(lName);
                    matchFound = matcher.find();
                    if (matchFound) {
                        etLastName.requestFocus();
                        etLastName.setError(getString(R.string.remove_special_character));
                    } else {
                        if (emailID.length() == 0) {
                            etEmail.requestFocus();
                            etEmail.setError(getString(R.string.enter_email));
                        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailID).matches()) {
                            etEmail.requestFocus();
                            etEmail.setError(getString(R.string.enter_valid_email));
                        } else {
                            // These values are written only here, after all checks pass, so a
                            // failed attempt leaves earlier session values unchanged.
                            sessionManager.setFirstName(fName);
                            sessionManager.setLastName(lName);
                            sessionManager.setEmail(emailID);
                            sessionManager.setStayUp(cbStayUp.isChecked());
                            // This stores the cbAddMeInPublic checkbox state.
                            sessionManager.setAddInPublicGroup(cbAddMeInPublic.isChecked());
                            validate = true;
                        }
                    }
                }
            }
        }
        return validate;
    }

    @OnClick(R.id.btn_next)
    public void onClickBtnNext() {
        // SignUpPasswordActivity gets no extras from here; the entered details reach later steps
        // only through sessionManager, written during checkValidation.
        if (checkValidation()) {
            startActivity(SignUpPasswordActivity.class);
        }
    }

    /**
     * Makes the first 16 characters of the terms label tappable; the label string must be at least
     * that long for setSpan to accept the range.
     */
    private void setClickableText() {

        SpannableString ss = new SpannableString(getString(R.string.label_terms));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // super applies the link color and an underline; this turns the underline back
                // off, leaving only the color.
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SignUpActivity.this, HelpActivity.class);
                intent.putExtra("which", 7);
                startActivity(intent);

            }
        };
        ss.setSpan(clickableSpan, 0, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTerms.setText(ss);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // the link would not respond. The transparent highlight hides the colored box shown while
        // the span is pressed.
        tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
        tvTerms.setHighlightColor(Color.TRANSPARENT);

    }

    @OnCheckedChanged(R.id.cb_accept_terms)
    public void onTermsChanged() {
        // The state is read from the box itself rather than passed in, so the button always
        // mirrors whether the box is currently checked.
        if (cbAcceptTerms.isChecked()) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }
}

package com.renrato;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.renrato.database.DBHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lets the user name a newly found Renrato, or rename one when the intent carries EXTRAS_FROM, and
 * saves the name to the session and the database.
 */
public class NameRenratoActivity extends BaseActivity {

    private final static String TAG = NameRenratoActivity.class.getSimpleName();
    /*Bind View*/
    @Bind(R.id.tv_renrato_name)
    TextView tvRenratoName;
    @Bind(R.id.tv_make_it)
    TextView tvMakeIt;
    @Bind(R.id.et_renrato_name)
    EditText edtRenratoName;
    @Bind(R.id.btn_done)
    Button btnDone;
    @Bind(R.id.tv_limit)
    TextView tvLimit;
    public static final String EXTRAS_DEVICE_ADDRESS = "DEVICE_ADDRESS";
    public static final String EXTRAS_FROM = "FROM";
    String mDeviceName;
    private String mDeviceAddress;
    public static final String EXTRAS_DEVICE_NAME = "DEVICE_NAME";
    private DBHelper db;
    private boolean isFromAccount = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_renrato);
        final Intent intent = getIntent();
        mDeviceName = intent.getStringExtra(EXTRAS_DEVICE_NAME);
        mDeviceAddress = intent.getStringExtra(EXTRAS_DEVICE_ADDRESS);
        db = DBHelper.getInstance(this);
        edtRenratoName.setText(mDeviceName);
        // Puts the cursor at the end of the prefilled name; this assumes EXTRAS_DEVICE_NAME is
        // present, as a missing extra leaves mDeviceName null.
        edtRenratoName.setSelection(mDeviceName.length());
        // Only the presence of EXTRAS_FROM matters here, not its value, and it switches the screen
        // to edit mode.
        if (getIntent().hasExtra(EXTRAS_FROM)) {
            isFromAccount = true;
            setTitle(R.string.edit_renrato, true);/*Set Text in Toolbar*/
            tvMakeIt.setText("");
            btnDone.setText(R.string.save);
        } else {
            setTitle(R.string.name_renrato, true);/*Set Text in Toolbar*/
        }
    }


    @OnTextChanged(R.id.et_renrato_name)
    public void onTextChanged(CharSequence s) {
        // The counter is based on a 40-character limit, so a 12-character name shows "28
        // characters left", and a longer name gives a negative count.
        int charLength = 40 - s.length();
        tvLimit.setText(charLength + " characters left");
    }

    @OnClick(R.id.btn_done)
    public void onClcikBtnDone() {

        if (checkValidation()) {/* Check the validation */

            String cubiiname = getText(edtRenratoName);

            sessionManager.setRenratoName(cubiiname);
            sessionManager.setRenratoMacAddress(mDeviceAddress);
            // Edit mode updates the stored row for this address, while first-time naming inserts a
            // new row and then opens MainActivity.
            if (isFromAccount) {
                db.updateRenratoName(cubiiname, mDeviceAddress, sessionManager.getUserID());/* Update the existing name of renrato */
            } else {/*If it is firstTime reg and name*/
                db.insertRenratoName(cubiiname, mDeviceName, mDeviceAddress, sessionManager.getUserID());/* insert Renrato Name */

                startActivityWithClearTop(MainActivity.class);/* Start new activity with clear top*/
                // This flag is set after MainActivity has been started and only on the first-time
                // path.
                is_mannual_connect = true;
                trackBLEEvents("ANDROID_BLE_TRY_MANUAL_CONN", "NameRenratoActivity");

            }

            // Both paths close this screen.
            NameRenratoActivity.this.finish();
        }
    }

    /*Check Validation*/
    private boolean checkValidation() {
        boolean ret = false;
        String renratoName = getText(edtRenratoName);/* Get Renrato name*/

        if (renratoName.length() == 0) {/* Check renrato name is empty or not*/
            edtRenratoName.requestFocus();
            edtRenratoName.setError("Enter Renrato Name");
        } else {
            // The class is negated, so find() succeeds on the first character outside letters,
            // digits, space, hyphen and apostrophe, and CASE_INSENSITIVE lets upper-case letters
            // through.
            String pattern = "[^a-z0-9 \\- ']";/* Only allow a-z A-Z 0-9, "-", "'" and white space*/
            Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(renratoName);
            boolean b = m.find();
            if (b) {
                edtRenratoName.requestFocus();
                edtRenratoName.setError("Remove special character");
            } else
                ret = true;
        }
        return ret;
    }
}

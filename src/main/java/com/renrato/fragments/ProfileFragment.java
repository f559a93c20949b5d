/*
 * Shows and edits the signed-in user's profile, keeping the form, a shared session store and a
 * REST backend in step. When the activity is created, the form is filled from the cached session
 * user, the full profile is fetched once per fragment instance, and the avatar URL is loaded.
 * onResume then reapplies birthday, gender, height and weight held in the session. Saving
 * validates the fields while copying them into the session, builds the request map from the
 * session and sends the update. If a photo was picked or taken, it is uploaded before the screen
 * closes. Photo selection passes through a storage permission check, a choice dialog and
 * onActivityResult, which record the image path for that upload.
 */
package com.renrato.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.renrato.MainActivity;
import com.renrato.R;
import com.renrato.adapters.CompanySearchAdapter;
import com.renrato.countrypicker.CountryPicker;
import com.renrato.countrypicker.CountryPickerListener;
import com.renrato.rest.model.Company;
import com.renrato.rest.model.LoginResponse;
import com.renrato.utils.CSVFile;
import com.renrato.utils.ImagePicker;
import com.renrato.utils.Logger;
import com.renrato.views.RoundedImageView;
import com.facebook.FacebookSdk;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedFile;

/**
 * session, getRestClient, isOnLine, toast, showProgressbar, dismiss, getText and trackEvent are
 * used here without being declared in this class, so they come from BaseFragment.
 */
public class ProfileFragment extends BaseFragment {
    @Bind(R.id.btn_save)
    Button btnSave;
    @Bind(R.id.et_first_name)
    AppCompatEditText etFirstName;
    @Bind(R.id.et_last_name)
    AppCompatEditText etLastName;
    @Bind(R.id.et_email)
    AppCompatEditText etEmail;
    @Bind(R.id.tv_height_unit)
    TextView tvHeightUnit;
    @Bind(R.id.tv_weight_unit)
    TextView tvWeightUnit;
    @Bind(R.id.riv_profile_pic)
    RoundedImageView rivProfilePic;
    @Bind(R.id.et_country)
    AppCompatEditText etCountry;
    @Bind(R.id.et_zip)
    AppCompatEditText etZip;
    @Bind(R.id.et_state)
    AppCompatEditText etState;
    @Bind(R.id.et_city)
    AppCompatEditText etCity;
    @Bind(R.id.et_industry)
    AppCompatEditText etIndustry;
    @Bind(R.id.et_birthday)
    AppCompatEditText etBirthday;
    @Bind(R.id.et_gender)
    AppCompatEditText etGender;
    @Bind(R.id.et_height)
    AppCompatEditText etHeight;
    @Bind(R.id.et_weight)
    AppCompatEditText etWeight;
    @Bind(R.id.et_company)
    AutoCompleteTextView etCompany;
    private static final String TAG = "ProfileFragment";
    /**
     * Request codes that onActivityResult matches to route a returned intent. A PIC_CROP result is
     * handled exactly like a camera result.
     */
    private static final int SELECT_FILE = 234;
    private static final int REQUEST_CAMERA = 235;
    private static final int PIC_CROP = 236;
    /**
     * Matched in onRequestPermissionsResult to recognise the storage permission answer.
     */
    private static final int MY_PERMISSIONS_REQUEST = 7;
    /**
     * Absolute path of the last picked or captured image. An empty value means there is no new
     * image, and a save then skips the upload.
     */
    private String picturePath = "";
    /**
     * Kept on the fragment instance, so it survives view rebuilds and limits getUserProfile to the
     * first onActivityCreated.
     */
    private boolean isFirstTime = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding here fills every @Bind field before onActivityCreated and onResume use them.
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.i(TAG, "onActivityCreated()");
        ((MainActivity) getActivity()).setTitle(R.string.edit_profile, true);
        // Prefills from the user cached in session so the form shows data before the network fetch
        // returns. With no cached user, neither the profile fetch nor the image request is made.
        LoginResponse user = session.getUser();
        if (user != null) {
            etFirstName.setText(user.getFirstName());
            etLastName.setText(user.getLastName());
            etBirthday.setText(user.getDateOfBirth());
            etEmail.setText(user.getEmail());
            etGender.setText(user.getGender());
            etCountry.setText(user.getCountry());
            etState.setText(user.getState());
            etCity.setText(user.getCity());
            // A null or empty postal code becomes an empty string.
            etZip.setText((TextUtils.isEmpty(user.getPostalCode())) ? "" : String.valueOf(user.getPostalCode()));
            etIndustry.setText(user.getIndustry());
            etCompany.setText(user.getCompany());
            // Facebook accounts get a read-only, greyed-out email field; getUserProfile repeats
            // this after its fetch.
            if (user.getUserType().equalsIgnoreCase("facebook")) {
                etEmail.setEnabled(false);
                etEmail.setTextColor(ContextCompat.getColor(getActivity(), R.color.btn_disable_text));
            }
            // When the view is rebuilt for the same instance, this method runs again but skips the
            // fetch. The form then relies on session values and onResume.
            if (isFirstTime) {
                getUserProfile();
                isFirstTime = false;
            }
            // The response body is raw JSON. Its "url" value is stored in session and loaded into
            // the avatar, which shows blank_photo until the bitmap arrives. Any read or parse
            // error is only logged.
            getRestClient(2).getRenratoService().getProfileImage(session.getUserID(), new Callback<Response>() {
                public void success(Response response, Response response2) {
                    try {
                        String JSONResponse = new String(((TypedByteArray) response.getBody()).getBytes());
                        JSONObject mainObject = new JSONObject(JSONResponse);
                        session.setProfile(mainObject.getString("url"));
                        Glide.with(ProfileFragment.this.getActivity())
                                .asBitmap().load(session.getProfileUrl())
                                .placeholder(R.drawable.blank_photo)
                                .into(rivProfilePic);
                    } catch (Exception e) {
                        Logger.dump(e);
                    }
                }

                public void failure(RetrofitError error) {
                    Logger.dump(error);
                }
            });
        }

        CompanySearchAdapter adapter = new CompanySearchAdapter(getActivity());
        etCompany.setAdapter(adapter);
        // Choosing a suggestion replaces the typed text with the company name and moves the cursor
        // to its end.
        etCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Company emp = (Company) parent.getItemAtPosition(position);
                Logger.i("ProfileFragment", "Name: " + emp.getName());
                etCompany.setText(emp.getName());
                etCompany.setSelection(emp.getName().length());
            }
        });
    }

    @Override
    public void onResume() {
        // Runs after onActivityCreated and each time the screen returns to the front, so session
        // values override what the form held. Birthday is applied only when non-empty, whereas
        // gender is always written, even when empty.
        super.onResume();
        Logger.i(TAG, "onResume()");
        if (session.getBirthday().length() > 0) {
            etBirthday.setText(session.getBirthday());
        }
        etGender.setText(session.getGender());
        // Height is held in centimetres. With the cm flag off, it is shown as feet and inches
        // through convertCentimeterToHeight.
        if (session.isCm()) {
            tvHeightUnit.setText(R.string.cms);
            etHeight.setText(String.valueOf(session.getHeight()));
        } else {
            String strHeight = convertCentimeterToHeight(session.getHeight());
            etHeight.setText(strHeight);
            tvHeightUnit.setText(R.string.ft);
        }
        if (session.isLbs()) {
            tvWeightUnit.setText(R.string.lbs);
        } else {
            tvWeightUnit.setText(R.string.kg);
        }
        // Weight is shown as the stored number in either unit; only the label changes.
        etWeight.setText(String.valueOf(session.getWeight()));
    }

    @Override
    public void onDestroy() {
        // Clears gender and birthday from the session so a later instance starts without the
        // values left here. All other session fields are kept.
        super.onDestroy();
        Logger.i(TAG, "onDestroy()");
        session.setGender("");
        session.setBirthday("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled. A cancelled gallery or camera leaves picturePath
        // and the preview unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE)
                onSelectFromGalleryResult(data);
            else if (requestCode == REQUEST_CAMERA)
                onCaptureImageResult(data);
            else if (requestCode == PIC_CROP)
                onCaptureImageResult(data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A grant goes straight to the photo dialog. A denial or an empty result array shows an
        // explanation dialog instead. Only grantResults[0] is checked because one permission was
        // requested.
        if (requestCode == MY_PERMISSIONS_REQUEST) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showImagePickerDialog();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Functionality limited");
                builder.setMessage("Since external storage access has not been granted, this app will not be able to set profile image.");
                builder.setPositiveButton(android.R.string.ok, null);
                builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        }
    }

    @OnClick({R.id.et_birthday, R.id.et_gender, R.id.et_height, R.id.et_weight, R.id.et_country, R.id.et_industry})
    public void onClick(View view) {
        // The first four cases open a separate screen with the "profile" argument through
        // MainActivity.loadFragment. Country and industry are chosen in dialogs here.
        switch (view.getId()) {
            case R.id.et_birthday:
                BirthdayFragment dob = BirthdayFragment.newInstance("profile");
                ((MainActivity) getActivity()).loadFragment(dob, true);
                break;
            case R.id.et_gender:
                GenderFragment gender = GenderFragment.newInstance("profile");
                ((MainActivity) getActivity()).loadFragment(gender, true);
                break;
            case R.id.et_height:
                HeightFragment height = HeightFragment.newInstance("profile");
                ((MainActivity) getActivity()).loadFragment(height, true);
                break;
            case R.id.et_weight:
                WeightFragment weight = WeightFragment.newInstance("profile");
                ((MainActivity) getActivity()).loadFragment(weight, true);
                break;
            case R.id.et_country:
                // Picking a country clears state, city and zip because they belonged to the
                // previously chosen country, then clears any earlier country error.
                final CountryPicker picker = CountryPicker.newInstance("Select Country");
                picker.setListener(new CountryPickerListener() {
                    @Override
                    public void onSelectCountry(String name, String code) {
                        etCountry.setText(name);
                        etState.setText("");
                        etCity.setText("");
                        etZip.setText("");
                        picker.dismiss();
                        etCountry.setError(null);
                    }
                });
                picker.show(getActivity().getSupportFragmentManager(), "COUNTRY_PICKER");
                break;
            case R.id.et_industry:
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Choose Industry");
                // The clicked index is mapped back into the same string array resource, so the
                // text set always matches the row shown.
                builder.setItems(R.array.industry, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String[] industry = getResources().getStringArray(R.array.industry);
                        etIndustry.setText(industry[which]);
                    }
                });
                builder.setCancelable(true);
                AlertDialog myDialog = builder.create();
                myDialog.show();
                break;
        }
    }

    @OnClick(R.id.btn_save)
    public void onClickSave() {
        // Offline saves stop at a toast. checkValidations must run before getMap because it copies
        // the edited fields into session, and getMap reads only the session.
        if (!isOnLine()) {
            toast(R.string.check_data_connection);
        } else if (checkValidations()) {
            trackEvent(R.string.more, getString(R.string.account), "Update profile");
            // The progress indicator stays up through the update and, when a photo is pending,
            // through the upload, which dismisses it.
            showProgressbar();
            getRestClient(1).getRenratoService().usersUpdate(session.getUserID(), getMap(), new Callback<LoginResponse>() {
                @Override
                public void success(LoginResponse loginResponse, Response response) {
                    // The user returned by the server replaces the cached one. With no new photo
                    // the screen closes now; otherwise uploadImage closes it after uploading.
                    session.setUser(loginResponse);
                    if (TextUtils.isEmpty(picturePath)) {
                        dismiss();
                        toast(loginResponse.getMessage());
                        ProfileFragment.this.getActivity().onBackPressed();
                    } else {
                        uploadImage(picturePath);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    dismiss();
                    try {
                        // Any error body containing "email" is reported as a duplicate email.
                        // Other bodies are parsed for a "message" field. A missing or non-JSON
                        // body is only logged.
                        String JSONResponse = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                        if (JSONResponse.contains("email")) {
                            toast("email must be unique.");
                        } else {
                            JSONObject response = new JSONObject(JSONResponse);
                            toast("" + response.getString("message"));
                        }
                    } catch (Exception e) {
                        Logger.dump(e);
                    }
                    Logger.dump(error);
                }
            });
        }
    }

    @OnTextChanged(R.id.et_zip)
    public void onTextChangedZipcode(CharSequence zipcode) {
        if (etZip.hasFocus()) {
            if (getText(etCountry).equalsIgnoreCase("United States (USA)") && zipcode.length() > 4) {
                try {
                    // The asset is reopened and parsed on every change once the text is past four
                    // characters. A code not found clears state and city.
                    InputStream inputStream = getActivity().getAssets().open("cities.csv");
                    CSVFile csvFile = new CSVFile(inputStream);
                    String[] stateCity = csvFile.getStateCity(zipcode.toString());
                    if (stateCity != null) {
                        etState.setText(stateCity[1]);
                        etCity.setText(stateCity[2]);
                    } else {
                        etState.setText("");
                        etCity.setText("");
                    }
                } catch (Exception e) {
                    Logger.dump(e);
                }
            }
        }
    }

    @OnClick(R.id.ll_profile)
    public void onClickProfile() {
        // Runtime permission checks apply from API 23 on. Earlier versions grant storage access at
        // install, so the dialog opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                showImagePickerDialog();
            } else {
                // The answer arrives in onRequestPermissionsResult under MY_PERMISSIONS_REQUEST.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST);
            }
        } else {
            showImagePickerDialog();
        }

    }

    private void uploadImage(String path) {
        TypedFile typedFile = new TypedFile("image/*", new File(path));
        getRestClient(4).getRenratoService().uploadImage("Token " + session.getToken(), session.getUserID(), typedFile, new Callback<Response>() {
            public void success(Response response, Response response2) {
                dismiss();
                try {
                    String JSONResponse = new String(((TypedByteArray) response.getBody()).getBytes());
                    JSONObject mainObject = new JSONObject(JSONResponse);
                    session.setProfile(mainObject.getString("url"));
                    toast(R.string.profile_update_successfully);
                    ProfileFragment.this.getActivity().onBackPressed();
                } catch (Exception e) {
                    Logger.dump(e);
                }
            }

            public void failure(RetrofitError error) {
                dismiss();
                try {
                    String JSONResponse = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                    JSONObject response = new JSONObject(JSONResponse);
                    toast("" + response.getString("message"));
                } catch (Exception e) {
                    Logger.dump(e);
                }
                Logger.dump(error);
            }
        });
    }

    /**
     * Converts centimetres to a feet-and-inches string, rounding inches half up. Example: 180 cm
     * is 70.87 in, which is 5 ft and 10.87 in, rounded to 11, giving 5' 11". 168 cm is 66.14 in,
     * leaving 6.14 in over 5 ft; the fraction is below 0.5, so the result is 5' 6". "0" is
     * returned only if formatting throws.
     */
    private String convertCentimeterToHeight(double cm) {
        String formatted = "0";
        try {
            int ft = 0, inch = 0;
            if (String.valueOf(cm).trim().length() != 0) {
                ft = (int) Math.floor(cm / 2.54 / 12);
                inch = (int) Math.ceil(cm / 2.54 - ft * 12);
                double inchCeil = cm / 2.54 - ft * 12;
                if (inchCeil - Math.floor(inchCeil) < 0.5)
                    inch = (int) Math.floor(cm / 2.54 - ft * 12);
                // Rounding can reach a full foot. Example: 182 cm is 71.65 in, and 11.65 rounds to
                // 12, so the result becomes 6' 0" instead of 5' 12".
                if (inch == 12) {
                    ft++;
                    inch = 0;
                }
            }
            Logger.e("Profile123", "Height: formatted: " + String.format("%d' %d\"", ft, inch));
            formatted = String.format("%d' %d\"", ft, inch);
        } catch (Exception e) {
            Logger.dump(e);
        }
        return formatted;
    }

    /**
     * Checks fields in form order and stops at the first failure, focusing that field and setting
     * its error. Each group that passes is written to session before the next group is checked.
     * Names and email can therefore already be in session when a later address or company check
     * fails. Returns true only after every check passes.
     */
    private boolean checkValidations() {
        String fName = getText(etFirstName);
        String lName = getText(etLastName);
        String emailID = getText(etEmail);
        // Flags any character other than ASCII letters, digits, space and apostrophe. "O'Neil"
        // passes, while "Anne-Marie" fails on the hyphen. Empty text never matches, so empty zip,
        // state and city are allowed.
        Pattern p = Pattern.compile("[^a-z0-9 \']", Pattern.CASE_INSENSITIVE);

        if (TextUtils.isEmpty(fName)) {
            etFirstName.requestFocus();
            etFirstName.setError(getString(R.string.enter_first_name));
            return false;
        } else {
            Matcher m = p.matcher(fName);
            boolean b = m.find();
            if (b) {
                etFirstName.requestFocus();
                etFirstName.setError(getString(R.string.remove_special_character));
                return false;
            }
        }
        if (TextUtils.isEmpty(lName)) {
            etLastName.requestFocus();
            etLastName.setError(getString(R.string.enter_last_name));
            return false;
        } else {
            Matcher m = p.matcher(lName);
            boolean b = m.find();
            if (b) {
                etLastName.requestFocus();
                etLastName.setError(getString(R.string.remove_special_character));
                return false;
            }
        }
        if (TextUtils.isEmpty(emailID)) {
            etEmail.requestFocus();
            etEmail.setError(getString(R.string.enter_email));
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailID).matches()) {
            etEmail.requestFocus();
            etEmail.setError(getString(R.string.enter_valid_email));
            return false;
        }
        session.setFirstName(fName);
        session.setLastName(lName);
        session.setEmail(emailID);

        String country = getText(etCountry);
        String zipcode = getText(etZip);
        String state = getText(etState);
        String city = getText(etCity);

        // Country and industry come from pickers and are not pattern-checked; their errors are
        // only cleared.
        etCountry.setError(null);

        Matcher m2 = p.matcher(zipcode);
        boolean b2 = m2.find();
        if (b2) {
            etZip.requestFocus();
            etZip.setError(getString(R.string.remove_special_character));
            return false;
        } else
            etZip.setError(null);

        m2 = p.matcher(state);
        b2 = m2.find();
        if (b2) {
            etState.requestFocus();
            etState.setError(getString(R.string.remove_special_character));
            return false;
        } else
            etState.setError(null);

        m2 = p.matcher(city);
        b2 = m2.find();
        if (b2) {
            etCity.requestFocus();
            etCity.setError(getString(R.string.remove_special_character));
            return false;
        } else
            etCity.setError(null);

        session.setCountry(country);
        session.setZipcode(zipcode);
        session.setState(state);
        session.setCity(city);

        String industry = getText(etIndustry);
        String company = getText(etCompany);

        etIndustry.setError(null);

        // Company names may also contain hyphens and punctuation such as & . , / ( ) @ ! ? and
        // quotes. "AT&T Inc." passes, while "Acme_Co" fails on the underscore.
        Pattern pattern = Pattern.compile("[^a-z0-9 \\- \'\\!\\\"\\#\\$\\%\\&\\'\\(\\)\\*\\,\\.\\/\\:\\;\\=\\?\\@\\{|}]", Pattern.CASE_INSENSITIVE);
        Matcher p2 = pattern.matcher(company);
        boolean b3 = p2.find();
        if (b3) {
            etCompany.requestFocus();
            etCompany.setError(getString(R.string.remove_special_character));
            return false;
        } else
            etCompany.setError(null);

        session.setIndustry(industry);
        session.setCompany(company);
        return true;
    }

    /**
     * Builds the update body only from session values. date_of_birth is sent only when non-empty.
     * Email falls back to the cached user's email when the session holds none. Height and weight
     * go as their stored numbers, with units taken from the session flags. Any exception yields
     * null after logging.
     */
    private HashMap<String, String> getMap() {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("first_name", session.getFirstName());
            map.put("last_name", session.getLastName());
            if (session.getBirthday().length() > 0)
                map.put("date_of_birth", session.getBirthday());
            if (!session.getEmail().equalsIgnoreCase("")) {
                map.put("email", session.getEmail());
            } else {
                map.put("email", session.getUser().getEmail());
            }
            map.put("height", String.valueOf(session.getHeight()));
            map.put("weight", String.valueOf(session.getWeight()));
            map.put("gender", session.getGender());
            map.put("country", session.getCountry());
            map.put("state", session.getState());
            map.put("city", session.getCity());
            map.put("postal_code", session.getZipcode());
            map.put("industry", session.getIndustry());
            map.put("company", session.getCompany());
            if (session.isCm()) {
                map.put("height_unit", "cms");
            } else {
                map.put("height_unit", "ft");
            }
            if (session.isLbs()) {
                map.put("weight_unit", "lbs");
            } else {
                map.put("weight_unit", "kg");
            }
            // Sent as the string "true" or "false".
            map.put("is_add_in_public_group", "" + session.isAddInPublicGroup());
            return map;
        } catch (Exception e) {
            Logger.dump(e);
        }
        return null;
    }

    /**
     * Fetches the full profile, stores it in session along with unit, dashboard and distance
     * settings, then refreshes every form field. Offline, only a toast is shown and the form keeps
     * its cached values. An exception partway through the success handler is logged and leaves the
     * later fields as they were.
     */
    private void getUserProfile() {
        if (!isOnLine()) {
            toast(R.string.check_data_connection);
        } else {
            showProgressbar();
            getRestClient(1).getRenratoService().getUsersUpdate(session.getUserID(), new Callback<LoginResponse>() {
                @Override
                public void success(LoginResponse user, Response response) {
                    dismiss();
                    try {
                        if (user != null) {
                            session.setUser(user);
                            session.setBirthday(user.getDateOfBirth());
                            session.setGender(user.getGender());
                            session.setHeight(user.getHeight());
                            session.setWeight(user.getWeight());
                            session.setIsCm(user.isCms());
                            session.setIsLbs(user.isLbs());
                            session.setIsV2Dashboard(user.getDashboardVersion().equalsIgnoreCase("v2"));
                            // Miles are used when the server's distance type equals the localised
                            // "miles" string, ignoring case.
                            session.setIsMiles(getString(R.string.miles).equalsIgnoreCase(user.getDistanceType()));
                            etFirstName.setText(user.getFirstName());
                            etLastName.setText(user.getLastName());
                            etBirthday.setText(user.getDateOfBirth());
                            etEmail.setText(user.getEmail());
                            etGender.setText(user.getGender());
                            etCountry.setText(user.getCountry());
                            etState.setText(user.getState());
                            etCity.setText(user.getCity());
                            etZip.setText((TextUtils.isEmpty(user.getPostalCode())) ? "" : String.valueOf(user.getPostalCode()));
                            session.setBirthday(user.getDateOfBirth());
                            etIndustry.setText(user.getIndustry());
                            etCompany.setText(user.getCompany());
                            if (user.getUserType().equalsIgnoreCase("facebook")) {
                                etEmail.setEnabled(false);
                                etEmail.setTextColor(ContextCompat.getColor(getActivity(), R.color.btn_disable_text));
                            }
                            // Mirrors onResume's unit handling, using the fresh user instead of
                            // session values.
                            if (user.isCms()) {
                                tvHeightUnit.setText(R.string.cms);
                                etHeight.setText(String.valueOf(user.getHeight()));
                            } else {
                                String strHeight = convertCentimeterToHeight(user.getHeight());
                                etHeight.setText(strHeight);
                                tvHeightUnit.setText(R.string.ft);
                            }
                            if (user.isLbs()) {
                                tvWeightUnit.setText(R.string.lbs);
                            } else {
                                tvWeightUnit.setText(R.string.kg);
                            }
                            etWeight.setText(String.valueOf(user.getWeight()));
                        }
                    } catch (Exception e) {
                        Logger.dump(e);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    dismiss();
                    Logger.dump(error);
                }
            });
        }
    }

    /**
     * The choice is matched by label text, so the labels in items and the comparisons below must
     * change together.
     */
    private void showImagePickerDialog() {
        final CharSequence[] items = {"Take Photo", "Choose from Library",
                "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select Photo");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    cameraIntent();
                } else if (items[item].equals("Choose from Library")) {

                    galleryIntent();
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private void cameraIntent() {
        // The capture result returns through onActivityResult as REQUEST_CAMERA, carrying only a
        // small bitmap in its "data" extra.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent != null) {
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            toast(R.string.no_image_app_found);
        }
    }

    private void galleryIntent() {
        // The result returns as SELECT_FILE. A null intent from ImagePicker shows a toast instead.
        Intent photoPickerIntent = ImagePicker.getPickImageIntent(getActivity());
        if (photoPickerIntent != null) {
            startActivityForResult(photoPickerIntent, SELECT_FILE);
        } else {
            toast(R.string.no_image_app_found);
        }
    }

    @SuppressWarnings("deprecation")
    private void onSelectFromGalleryResult(Intent data) {
        Bitmap bitmap = null;
        if (data != null) {
            try {
                bitmap = MediaStore.Images.Media.getBitmap(FacebookSdk.getApplicationContext().getContentResolver(), data.getData());
                String[] projection = {MediaStore.Images.Media.DATA};
                CursorLoader loader = new CursorLoader(getActivity(), data.getData(), projection, null, null, null);
                Cursor cursor = loader.loadInBackground();
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                picturePath = cursor.getString(columnIndex);
                cursor.close();
                rivProfilePic.setImageBitmap(bitmap);
            } catch (Exception e) {
                Logger.dump(e);
            }
        }
    }

    /**
     * Writes the camera bitmap as a JPEG at quality 90 to external storage's root, naming the file
     * by the current time in milliseconds. It then records that path for upload and shows the
     * bitmap. A missing extras bundle or bitmap lands in the outer catch and shows a generic error
     * toast.
     */
    private void onCaptureImageResult(Intent data) {
        try {
            Bitmap thumbnail = (Bitmap) data.getExtras().get("data");

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();

            thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

            File destination = new File(Environment
                    .getExternalStorageDirectory(), System.currentTimeMillis()
                    + ".jpg");

            FileOutputStream fo = null;
            try {
                destination.createNewFile();
                fo = new FileOutputStream(destination);
                fo.write(bytes.toByteArray());
            } catch (Exception e) {
                Logger.dump(e);
            } finally {
                // The stream is closed even when the write fails. A write failure is only logged,
                // and the path is still recorded below.
                if (fo != null) {
                    fo.close();
                }
            }

            if (destination != null) {
                picturePath = destination.getAbsolutePath();
                rivProfilePic.setImageBitmap(thumbnail);
            }
        } catch (Exception e) {
            Logger.dump(e);
            toast(R.string.oops_something);
        }
    }
}

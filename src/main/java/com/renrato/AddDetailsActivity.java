/*
 * Guides a new user through six pages: birthday, gender, height, weight, location and work. Next
 * validates the current page's fragment and moves forward; on the last page it sends the profile
 * values held in sessionManager to the server and opens SetupRenratoActivity on success. Skip
 * clears the current page's stored values and moves forward, and back moves one page back.
 * onPageChanged keeps the title, skip visibility and button text in step with the page.
 */
package com.renrato;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.renrato.adapters.AddDetailsPagerAdapter;
import com.renrato.fragments.BirthdayFragment;
import com.renrato.fragments.GenderFragment;
import com.renrato.fragments.HeightFragment;
import com.renrato.fragments.LocationFragment;
import com.renrato.fragments.WeightFragment;
import com.renrato.fragments.WorkFragment;
import com.renrato.rest.model.LoginResponse;
import com.renrato.utils.Logger;
import com.renrato.views.NonSwipeableViewPager;
import com.renrato.views.circleindicator.CircleIndicator;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class AddDetailsActivity extends BaseActivity {

    @Bind(R.id.viewpager)
    NonSwipeableViewPager viewPager;
    @Bind(R.id.indicator)
    CircleIndicator circleIndicator;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.tv_skip)
    TextView tvSkip;

    /**
     * Kept so onClickBtnNext can fetch the fragment shown at the current position.
     */
    private AddDetailsPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_details);
        setTitle(R.string.birthday, false);
        trackEvent(R.string.Sign_up, "Click", getString(R.string.add_details));
        pagerAdapter = new AddDetailsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With positions 0 to 5, a limit of 5 keeps every page the user moved away from attached
        // rather than destroyed, from any position.
        viewPager.setOffscreenPageLimit(5);
        circleIndicator.setViewPager(viewPager);
        // The first page cannot be skipped; onPageChanged shows skip again from the second page.
        tvSkip.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.btn_next)
    public void onClickBtnNext() {

        int currentPos = viewPager.getCurrentItem();
        Fragment fragment = pagerAdapter.getFragment(currentPos);

        // Stays false when no fragment is found, so Next then does nothing.
        boolean isValidate = false;

        if (fragment != null) {
            // Each position is cast to its own page type, so page order in the adapter must match
            // these cases or the cast throws.
            switch (currentPos) {
                case 0:
                    BirthdayFragment birthdayFragment = (BirthdayFragment) fragment;
                    isValidate = birthdayFragment.checkValidation();
                    break;
                case 1:
                    GenderFragment genderFragment = (GenderFragment) fragment;
                    isValidate = genderFragment.checkValidation();
                    break;
                case 2:
                    HeightFragment heightFragment = (HeightFragment) fragment;
                    isValidate = heightFragment.checkValidation();
                    break;
                case 3:
                    WeightFragment weightFragment = (WeightFragment) fragment;
                    isValidate = weightFragment.checkValidation();
                    break;
                case 4:
                    LocationFragment locationFragment = (LocationFragment) fragment;
                    isValidate = locationFragment.checkValidation();
                    break;
                case 5:
                    WorkFragment workFragment = (WorkFragment) fragment;
                    isValidate = workFragment.checkValidation();
                    break;
            }
        }

        if (isValidate) {
            // Position 5 is the final page: instead of moving on, the collected profile is
            // submitted.
            if (currentPos == 5) {
                // Returns before the progress bar is shown if there is no connection.
                if (!isOnLine()) {
                    toast(R.string.check_data_connection);
                    return;
                }
                showProgressbar();

                trackEvent(R.string.Sign_up, "Click", "Update profile");

                getRestClient(1).getRenratoService().usersUpdate(sessionManager.getUserID(), getMap(), new Callback<LoginResponse>() {

                    @Override
                    public void success(LoginResponse loginResponse, Response response) {

                        // Stores the returned user, then starts the next screen with the back
                        // stack cleared so this wizard cannot be returned to.
                        sessionManager.setUser(loginResponse);
                        dismiss();
                        startActivityWithClearTop(SetupRenratoActivity.class);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        dismiss();
                        // The error body is read as raw bytes; a body mentioning email gets a
                        // fixed uniqueness message, otherwise its JSON "message" field is shown. A
                        // network error with no response, a non-JSON body or a missing "message"
                        // falls to the generic toast.
                        try {
                            TypedByteArray bytes = (TypedByteArray) error.getResponse().getBody();
                            String bodyJson = new String(bytes.getBytes());
                            if (bodyJson.contains("email")) {
                                toast("email must be unique.");
                            } else {
                                JSONObject jsonObject = new JSONObject(bodyJson);
                                toast("" + jsonObject.getString("message"));
                            }
                        } catch (Exception err) {
                            Logger.dump(err);
                            toast(R.string.oops_something);
                        }
                        Logger.dump(error);
                    }
                });
            } else if (currentPos < 4) {
                // Positions 0 to 3 only advance.
                viewPager.setCurrentItem(currentPos + 1);
            } else {
                // Position 4 moves to the last page and relabels the button as done before
                // submission.
                viewPager.setCurrentItem(currentPos + 1);
                btnNext.setText(R.string.done);
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onClickIvBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // From any later page, back steps one page and resets the label; from page 5 it returns to
        // page 4 showing "next". On the first page the normal back handling runs.
        if (viewPager.getCurrentItem() != 0) {
            btnNext.setText(R.string.next);
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        } else {
            super.onBackPressed();
        }
    }

    @OnPageChange(R.id.viewpager)
    public void onPageChanged(int pos) {
        // Pages 2 and 3 leave skip visibility as page 1 or 4 set it, so with one-step moves pages
        // 1 to 4 show skip and pages 0 and 5 hide it.
        switch (pos) {
            case 0:
                setTitle(R.string.birthday, false);
                tvSkip.setVisibility(View.INVISIBLE);
                break;
            case 1:
                setTitle(R.string.gender, true);
                tvSkip.setVisibility(View.VISIBLE);
                break;
            case 2:
                setTitle(R.string.height, true);
                break;
            case 3:
                setTitle(R.string.weight, true);
                break;
            case 4:
                setTitle(R.string.location, true);
                tvSkip.setVisibility(View.VISIBLE);
                // Page 4 resets the label for the case where the user came back from page 5.
                btnNext.setText(R.string.next);
                break;
            case 5:
                setTitle(R.string.work, true);
                tvSkip.setVisibility(View.INVISIBLE);
                btnNext.setText(R.string.done);
                break;
        }
    }

    /**
     * Builds the usersUpdate fields from values earlier pages and skips left in sessionManager.
     * Returns null if any read throws, for example on a null email or user type.
     */
    private HashMap<String, String> getMap() {
        try {

            HashMap<String, String> map = new HashMap<>();

            map.put("date_of_birth", sessionManager.getBirthday());
            // Prefers the email stored in the session when it is non-empty, otherwise takes the
            // stored user's email.
            if (!sessionManager.getEmail().equalsIgnoreCase("")) {
                map.put("email", sessionManager.getEmail());
            } else {
                map.put("email", sessionManager.getUser().getEmail());
            }
            // Zero means no value, as set by skipping the height or weight page, so the field is
            // left out.
            if (sessionManager.getHeight() != 0) {
                map.put("height", String.valueOf(sessionManager.getHeight()));
            }
            if (sessionManager.getWeight() != 0) {
                map.put("weight", String.valueOf(sessionManager.getWeight()));
            }
            if (!TextUtils.isEmpty(sessionManager.getGender())) {
                map.put("gender", sessionManager.getGender());
            }
            // A country or industry of "None" is treated like an empty one and omitted.
            if (!TextUtils.isEmpty(sessionManager.getCountry()) && !"None".equalsIgnoreCase(sessionManager.getCountry())) {
                map.put("country", sessionManager.getCountry());
            }
            if (!TextUtils.isEmpty(sessionManager.getState())) {
                map.put("state", sessionManager.getState());
            }
            if (!TextUtils.isEmpty(sessionManager.getCity())) {
                map.put("city", sessionManager.getCity());
            }
            if (!TextUtils.isEmpty(sessionManager.getZipcode())) {
                map.put("postal_code", sessionManager.getZipcode());
            }
            if (!TextUtils.isEmpty(sessionManager.getIndustry()) && !"None".equalsIgnoreCase(sessionManager.getIndustry())) {
                map.put("industry", sessionManager.getIndustry());
            }
            if (!TextUtils.isEmpty(sessionManager.getCompany())) {
                map.put("company", sessionManager.getCompany());
            }

            // Units are always sent, even when height or weight is omitted.
            if (sessionManager.isCm()) {
                map.put("height_unit", "cms");
            } else {
                map.put("height_unit", "ft");
            }
            if (sessionManager.isLbs()) {
                map.put("weight_unit", "lbs");
            } else {
                map.put("weight_unit", "kg");
            }

            // Facebook users never get the public-group field; others send it as "true" or
            // "false".
            if (!sessionManager.getUser().getUserType().equalsIgnoreCase("facebook")) {
                map.put("is_add_in_public_group", "" + sessionManager.isAddInPublicGroup());
            }

            return map;
        } catch (Exception e) {
            Logger.dump(e);
        }
        return null;
    }

    @OnClick(R.id.tv_skip)
    public void onClickBtnSkip() {
        int pos = viewPager.getCurrentItem();
        // Clears the current page's stored values so getMap leaves those fields out, then
        // advances; position 0 has no case because skip is hidden there.
        switch (pos) {
            case 1:
                sessionManager.setGender("");
                break;
            case 2:
                sessionManager.setHeight(0f);
                break;
            case 3:
                sessionManager.setWeight(0f);
                break;
            case 4:
                sessionManager.setCountry("");
                sessionManager.setZipcode("");
                sessionManager.setCity("");
                sessionManager.setState("");
                break;
            case 5:
                sessionManager.setIndustry("");
                sessionManager.setCompany("");
                break;
        }
        viewPager.setCurrentItem(pos + 1);
    }
}

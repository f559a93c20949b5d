/*
 * Lets the user enter a height either as feet plus inches or as whole centimetres, with a
 * VerticalScale whose update callback writes its reading into the two input fields. onClickTvFt
 * and onClickTvCms flip the shared isCms flag and reconfigure the scale range, the feet field's
 * filter, fonts, colours and the inches row; the scale callback and checkValidation both read that
 * flag. checkValidation parses the fields and stores the height in centimetres, with the unit
 * flag, in session; the save button runs it before going back. onActivityCreated must run before
 * either toggle, since it loads the fonts they apply.
 */
package com.renrato.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renrato.MainActivity;
import com.renrato.R;
import com.renrato.utils.InputFilterMinMax;
import com.renrato.utils.Logger;
import com.renrato.utils.UIUtils;
import com.renrato.views.VerticalScale;
import com.renrato.views.onViewUpdateListener;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

public class HeightFragment extends BaseFragment {

    /**
     * Assigned by HeightFragment$$ViewBinder and set back to null on unbind.
     */
    @Bind(R.id.my_scale)
    VerticalScale myScale;
    @Bind(R.id.scroll)
    ScrollView scroll;
    @Bind(R.id.tv_ft)
    TextView tvFt;
    @Bind(R.id.tv_cms)
    TextView tvCms;
    @Bind(R.id.ll_cms)
    LinearLayout llCms;
    @Bind(R.id.tv_lbl_ft)
    TextView tvLblFt;
    @Bind(R.id.tv_lbl_cms)
    TextView tvLblCms;
    @Bind(R.id.tv_value_in)
    EditText etValueIn;
    /**
     * Holds feet in feet mode and the whole height in centimetres in centimetre mode, with its
     * input filter swapped to match.
     */
    @Bind(R.id.tv_value_ft)
    EditText etValueFt;
    @Bind(R.id.btn_save)
    Button btnSave;
    @Bind(R.id.header)
    View header;

    private String TAG = "HeightFragment";

    /**
     * False means feet and inches. It is set only by the two unit toggles and read by the scale
     * callback and checkValidation to decide how the fields are written and parsed.
     */
    private boolean isCms = false;
    private Typeface fontNormal;
    private Typeface fontBold;
    /**
     * Set in onActivityCreated; until then setUserVisibleHint loads nothing.
     */
    boolean isFromProfile = false;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param from marks the fragment as opened from the profile screen
     * @return A new instance of HeightFragment.
     */
    public static HeightFragment newInstance(String from) {
        HeightFragment fragment = new HeightFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    public HeightFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_height, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the key is tested, so newInstance with any value, even null, selects profile mode.
        if (getArguments() != null && getArguments().containsKey("from")) {
            scroll.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            isFromProfile = true;
            btnSave.setVisibility(View.VISIBLE);
            header.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).setTitle(R.string.edit_profile, true);
        }
        fontNormal = Typeface.createFromAsset(getActivity().getAssets(), "fonts/AmpleSoft-Light.otf");
        fontBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/AmpleSoft-Regular.otf");

        CalligraphyUtils.applyFontToTextView(tvFt, fontBold);
        CalligraphyUtils.applyFontToTextView(tvCms, fontNormal);

        // Starts in feet mode with the same 0–15 range that onClickTvFt sets; 20 dp, converted to
        // pixels, is passed as the scale spacing.
        myScale.setPxPerMM(UIUtils.dpToPx(getActivity(), 20.0F));
        myScale.setIsCms(isCms);
        myScale.setStartingPoint(0);
        myScale.setEndingPoint(15);
        myScale.setUnit("");
        tvLblFt.setText(R.string.ft);
        llCms.setVisibility(View.VISIBLE);
        tvLblCms.setVisibility(View.VISIBLE);
        tvFt.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        tvCms.setTextColor(ContextCompat.getColor(getActivity(), R.color.btn_disable_text));
        // Feet accept 0–12 and inches 0–11; onClickTvCms replaces only the feet filter, with
        // 120–301.
        etValueFt.setFilters(new InputFilter[]{new InputFilterMinMax(0, 12)});
        etValueIn.setFilters(new InputFilter[]{new InputFilterMinMax(0, 11)});

        // Runs as the scale reports a value. In feet mode the integer part of the value becomes
        // feet, and its first two decimal digits are scaled into inches.
        myScale.setUpdateListener(new onViewUpdateListener() {
            @Override
            public void onViewUpdate(float value) {

                Logger.e(TAG, "in values update");
                if (isCms) {
                    // Centimetre mode floors the reading, so 172.6 shows as 172.
                    etValueFt.setText("" + (int) Math.floor(value));
                } else {
                    try {
                        // Zero or negative readings show as 0 ft 0 in.
                        if (value <= 0) {
                            etValueFt.setText("" + 0);
                            etValueIn.setText("" + 0);
                        } else {
                            String temp = "" + value;
                            // Splitting the float's text at the decimal point gives the whole feet
                            // and the fraction digits, so 5.75 gives "5" and "75".
                            String[] ftIn = temp.split("\\.");
                            etValueFt.setText("" + ftIn[0]);
                            int temp2 = 0;
                            // temp2 stays 0 unless the text splits into exactly two parts.
                            if (ftIn.length == 2) {
                                if (ftIn[1].length() >= 2) {
                                    temp2 = Integer.parseInt(ftIn[1].substring(0, 2));
                                } else {
                                    temp2 = Integer.parseInt(ftIn[1] + "1");
                                }
                                // map the two fraction digits (0-99) onto inches, capped at 11
                                temp2 = (int) Math.round((temp2 + (temp2 * 0.2)) / 10);
                                // The mapping is temp2 × 1.2 / 10, rounded. For example 75 gives 9
                                // inches, while 99 gives 11.88, which rounds to 12 and is held at
                                // 11 here.
                                if (temp2 == 12) temp2 = 11;
                            }
                            etValueIn.setText("" + temp2);
                        }
                    } catch (Exception e) {
                        // A parse failure is only logged, and the fields keep their previous text.
                        Logger.dump(e);
                    }
                }
            }
        });


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isFromProfile is only set in onActivityCreated, so a hint delivered before then does
        // nothing.
        if (isFromProfile) {
            Logger.e(TAG, "in setUserVisibleHint: " + isVisibleToUser);
            if (isVisibleToUser) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The stored height is in centimetres, because checkValidation converts
                        // feet and inches before saving; both branches below start from cm.
                        float height = session.getHeight();
                        Logger.e(TAG, "in setUserVisibleHint:height: " + height);
                        if (session.isCm()) {
                            // Switches to centimetres (120-301, the range that checkValidation
                            // accepts). The scale's redraw writes its own reading into the field,
                            // so the stored height, in whole centimetres as the filter takes
                            // integers, is set after it.
                            onClickTvCms();
                            // For example a stored 170.18 is written as "170".
                            final String cm = String.valueOf(Math.round(height));
                            etValueFt.post(new Runnable() {
                                @Override
                                public void run() {
                                    etValueFt.setText(cm);
                                }
                            });
                        } else {
                            int[] feetInch = convertCentimeterToHeight(height);
                            etValueFt.setFilters(new InputFilter[]{new InputFilterMinMax(0, 12)});
                            // null only when the conversion throws; both fields then show 0.
                            if (feetInch == null) {
                                etValueFt.setText("0");
                                etValueIn.setText("0");
                            } else {
                                etValueFt.setText(String.valueOf(feetInch[0]));
                                etValueIn.setText(String.valueOf(feetInch[1]));
                            }
                        }
                    }
                }, 300);
            }
        }
    }

    /**
     * Returns {feet, inches} from centimetres rounded to the nearest inch, or null if the
     * conversion throws. 170.18 cm gives 67 inches, which round-trips to 5 ft 7 in.
     */
    private int[] convertCentimeterToHeight(double heightCm) {
        int feet = 0, inch = 0;
        try {

            // String.valueOf on a double never returns an empty string, so this branch never runs
            // and a stored 0 goes through the conversion below as 0 ft 0 in.
            if (String.valueOf(heightCm).trim().length() == 0) {
                feet = 0;
                inch = 0;
            } else {
                // convert centimeters to feet and inches (1 inch = 2.54 cm)
                int totalInches = (int) Math.round(heightCm / 2.54);
                feet = totalInches / 12;
                // Rounds to the nearest whole inch. For example 170 cm is 66.9 inches, which
                // gives 5 ft 7 in.
                inch = totalInches % 12;

            }
            Logger.e("Profile", "Height: formatted: " + String.format("%d' %d\"", feet, inch));
            return new int[]{feet, inch};
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Undoes every setting that onClickTvCms changes, matching the feet-mode setup in
     * onActivityCreated. The field texts are left as they are.
     */
    @OnClick(R.id.tv_ft)
    public void onClickTvFt() {
        isCms = false;
        scroll.scrollTo(0, 0);

        tvFt.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        tvCms.setTextColor(ContextCompat.getColor(getActivity(), R.color.btn_disable_text));
        etValueFt.setFilters(new InputFilter[]{new InputFilterMinMax(0, 12)});
        CalligraphyUtils.applyFontToTextView(tvFt, fontBold);
        CalligraphyUtils.applyFontToTextView(tvCms, fontNormal);
        myScale.setStartingPoint(0);
        myScale.setEndingPoint(15);
        tvLblFt.setText(R.string.ft);
        llCms.setVisibility(View.VISIBLE);
        tvLblCms.setVisibility(View.VISIBLE);
        myScale.setIsCms(isCms);
    }

    /**
     * Switches to centimetres, with one field for the whole height. The scale runs up to 303 while
     * typed values are filtered to at most 301. Existing field text is not converted.
     */
    @OnClick(R.id.tv_cms)
    public void onClickTvCms() {
        isCms = true;
        scroll.scrollTo(0, 0);
        tvCms.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        tvFt.setTextColor(ContextCompat.getColor(getActivity(), R.color.btn_disable_text));
        etValueFt.setFilters(new InputFilter[]{new InputFilterMinMax(120, 301)});
        CalligraphyUtils.applyFontToTextView(tvCms, fontBold);
        CalligraphyUtils.applyFontToTextView(tvFt, fontNormal);
        myScale.setStartingPoint(120);
        myScale.setEndingPoint(303);
        tvLblFt.setText(R.string.cms);
        llCms.setVisibility(View.GONE);
        tvLblCms.setVisibility(View.GONE);
        myScale.setIsCms(isCms);

    }

    /**
     * Returns true only after writing session. Feet mode is converted to centimetres first, so
     * session always holds centimetres plus the unit flag. Any parse failure, such as an empty
     * field, ends in the catch and the shared toast.
     */
    public boolean checkValidation() {
        float dHeight;
        try {
            if (!isCms) {
                // The quote marks are stripped before parsing, so text such as 5' and 7" still
                // parses.
                String sFt = etValueFt.getText().toString().replace("'", "");
                String sIn = etValueIn.getText().toString().replace("\"", "");
                int ft = Integer.parseInt(sFt);
                int in = Integer.parseInt(sIn);
                // An all-zero entry is saved as 0 without any range check.
                if (ft == 0 && in == 0) {
                    // if user set height to zero as is
                    session.setIsCm(isCms);
                    session.setHeight(0f);
                    return true;
                } else if (ft > 12) {
                    // Feet above 12 are rejected; inches get no check here beyond the 0–11 input
                    // filter.
                    toast("Select proper Height");
                    return false;
                }
                // For example 5 ft 7 in becomes 152.4 + 17.78 = 170.18 cm.
                dHeight = convertHeightToCentimeter(ft, in);
            } else {
                dHeight = Float.parseFloat(etValueFt.getText().toString());
                // Zero is saved as 0 before the inclusive 120–301 bounds are applied.
                if (dHeight == 0) {
                    // if user set height to zero as is
                    session.setIsCm(isCms);
                    session.setHeight(0f);
                    return true;
                } else if (dHeight < 120 || dHeight > 301) {
                    toast("Select proper Height");
                    return false;
                }
            }
            // The unit flag is stored alongside the height, so setUserVisibleHint reopens in the
            // same mode.
            session.setIsCm(isCms);
            session.setHeight(dHeight);
            return true;
        } catch (Exception e) {
            Logger.dump(e);
        }
        // Reached only when parsing threw.
        toast("Select proper Height");
        return false;

    }

    private float convertHeightToCentimeter(int ft, int in) {
        // 1 foot = 30.48 cm, 1 inch = 2.54 cm
        Logger.e("Profile", "Height: CM: " + (ft * 30.48 + in * 2.54));
        return ft * 30.48F + in * 2.54F;
    }

    /**
     * Leaves the screen only after a successful save. On failure checkValidation has already shown
     * a toast and the user stays on the screen.
     */
    @OnClick(R.id.btn_save)
    public void onClick() {
        if (checkValidation()) {
            getActivity().onBackPressed();
        }
    }
}

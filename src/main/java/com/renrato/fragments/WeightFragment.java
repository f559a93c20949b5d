/*
 * Lets the user enter a body weight in pounds or kilograms, either by dragging a horizontal scale
 * or by typing into a filtered text field, and saves it to the session. onActivityCreated sets up
 * fonts, the scale listener that writes the rounded reading into the text field, and the input
 * filter. The unit taps switch the isLbs flag and the scale range, and checkValidation uses the
 * same flag to pick the allowed range before storing unit and weight. Created through newInstance,
 * the fragment shows a save button and header, and it reloads the saved weight each time it
 * becomes visible.
 */
package com.renrato.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renrato.MainActivity;
import com.renrato.R;
import com.renrato.utils.Logger;
import com.renrato.views.HorizontalScale;
import com.renrato.views.onViewUpdateListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

public class WeightFragment extends BaseFragment {

	@Bind(R.id.hsc)
	HorizontalScrollView hsc;

	@Bind(R.id.my_scale)
	HorizontalScale scaleWeight;

	@Bind(R.id.tv_lbs)
	TextView tvLbs;

	@Bind(R.id.tv_kg)
	TextView tvKg;

	@Bind(R.id.tv_value)
	EditText tvValue;

	@Bind(R.id.btn_save)
	Button btnSave;

	@Bind(R.id.header)
	View header;

	private Typeface fontNormal, fontBold;
	private String TAG = "WeightFragment";
	/**
	 * Starts as pounds, which matches the bold pounds label set in onActivityCreated. It decides
	 * which range checkValidation applies.
	 */
	private boolean isLbs = true;
    /**
     * Becomes true only in onActivityCreated when a "from" argument exists. Until then
     * setUserVisibleHint does nothing.
     */
    boolean isFromProfile = false;

    /**
     * Only the presence of the "from" key is checked later. Its value is never read.
     */
    public static WeightFragment newInstance(String from) {
        WeightFragment fragment = new WeightFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_weight, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

        if (getArguments() != null && getArguments().containsKey("from")) {
            hsc.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            isFromProfile = true;
            btnSave.setVisibility(View.VISIBLE);
            header.setVisibility(View.VISIBLE);
            ((MainActivity)getActivity()).setTitle(R.string.edit_profile, true);
        }

		fontNormal = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/AmpleSoft-Light.otf");
		// The bold face marks the selected unit and the normal face the other. Both unit handlers
		// reuse these two faces.
		fontBold = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/AmpleSoft-Regular.otf");

		CalligraphyUtils.applyFontToTextView(tvLbs, fontBold);
		CalligraphyUtils.applyFontToTextView(tvKg, fontNormal);

        scaleWeight.setUpdateListener(new onViewUpdateListener() {
            public void onViewUpdate(float result) {
                // Rounds to one decimal. For example, 72.46 becomes 724.6, rounds to 725 and
                // divides back to 72.5.
                float value = Math.round(result * 10) / 10f;
                tvValue.setText(String.valueOf(value));
            }
        });

        // The same filter class is used for both units, so its cap of 440 and three integer digits
        // applies in kilograms as well.
        tvValue.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visibility hint that arrives before onActivityCreated finds the flag still false and
        // is ignored.
        if (isFromProfile) {
            Logger.e(TAG, "in setUserVisibleHint: " + isVisibleToUser);
            if (isVisibleToUser) {
                // After 300 ms the field is overwritten with the session's stored weight,
                // replacing any value the scale or user had put there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvValue.setText(String.valueOf(session.getWeight()));
                    }
                }, 300);
            }
        }
    }

	@OnClick(R.id.tv_lbs)
	public void onClickTvFt() {
		isLbs = true;
		tvLbs.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
		tvKg.setTextColor(ContextCompat
				.getColor(getActivity(), R.color.btn_disable_text));

		// These bounds match the pound range in checkValidation, so both must change together.
		scaleWeight.setStartingPoint(66);
		scaleWeight.setEndingPoint(440);

		CalligraphyUtils.applyFontToTextView(tvLbs, fontBold);
		CalligraphyUtils.applyFontToTextView(tvKg, fontNormal);

        tvValue.setFilters(new InputFilter[] { new DecimalDigitsInputFilter() });

    }

	@OnClick(R.id.tv_kg)
	public void onClickTvCms() {
		isLbs = false;
		tvKg.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
		tvLbs.setTextColor(ContextCompat
				.getColor(getActivity(), R.color.btn_disable_text));

		// These bounds match the kilogram range in checkValidation.
		scaleWeight.setStartingPoint(30);
		scaleWeight.setEndingPoint(200);

		CalligraphyUtils.applyFontToTextView(tvKg, fontBold);
		CalligraphyUtils.applyFontToTextView(tvLbs, fontNormal);

        tvValue.setFilters(new InputFilter[] { new DecimalDigitsInputFilter() });

    }

	/**
	 * Empty or non-numeric text makes parseFloat throw, and the catch shows the toast and returns
	 * false. A value of zero skips the range check and is stored. For example, 50 is rejected in
	 * pounds but stored in kilograms.
	 */
	public boolean checkValidation() {
		boolean valid = true;
		try {
			float val = Float.parseFloat(tvValue.getText().toString());
			if (val != 0) {
				if (isLbs) {
					if (val < 66 || val > 440) {
						toast("Select proper Weight");
						return false;
					}
				} else {
					if (val < 30 || val > 200) {
						toast("Select proper Weight");
						return false;
					}
				}
				session.setIsLbs(isLbs);
				session.setWeight(val);
			} else {
				session.setIsLbs(isLbs);
				session.setWeight(val);
			}
		} catch (Exception e) {
			Logger.dump(e);
			valid = false;
			toast("Select proper Weight");
		}
		return valid;
	}

	@OnClick(R.id.btn_save)
	public void onClick() {
		if (checkValidation()) {
			// The screen is left only after the weight was stored.
			getActivity().onBackPressed();
		}
	}

    /**
     * This is an inner class, so it logs with the enclosing fragment's TAG.
     */
    public class DecimalDigitsInputFilter implements InputFilter {


        private Pattern mPattern;

        public DecimalDigitsInputFilter() {
            // Allows up to three digits, the first at most 4, a dot with at most one digit after
            // it, or a lone dot or empty text; for example "399" and "12.5" match, "5" followed by
            // two digits does not.
            String exp = "[0-4]{0,1}[0-9]{0,1}[0-9]{1}((\\.[0-9]{0,1})?)|(\\.)?";
            mPattern= Pattern.compile(exp);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)    {

            // Once the text has five characters every insertion is dropped. A deletion has an
            // empty source, so returning empty still lets it happen.
            if (dest.length() == 5) {
                return "";
            } else {
                try {
                    Logger.d(TAG, "filter: source: "+source+" dest: "+dest);

                    // Joins the current text and the new text in that order, which gives the real
                    // value only when typing at the end; a value above 440 is refused. Text
                    // that does not parse is logged and falls through to the pattern check.
                    if (Float.parseFloat(dest.toString() + source.toString()) > 440) {
                        // For example, current text "44" plus a typed "5" parses as 445, so the
                        // key is dropped before the pattern is checked.
                        return "";
                    }
                } catch (Exception e) {
                    Logger.dump(e);
                }
                // The pattern is tested on the result of the edit.
                String result = dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                // matches() requires the whole result to fit. Typing "5" after "12.5" gives
                // "12.55", which has two decimals and is refused.
                Matcher matcher=mPattern.matcher(result);
                if(!matcher.matches()) {
                    return "";
                }
            }
            // Returning null keeps the typed text unchanged.
            return null;
        }
    }

}

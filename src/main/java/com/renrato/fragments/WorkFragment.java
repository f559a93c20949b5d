/*
 * Collects a work industry and a company name and saves them to the session. The industry is
 * chosen from a dialog listing a string-array resource. The company is typed with suggestions from
 * CompanySearchAdapter, and picking one writes its name into the field. checkValidation stores
 * both values only when the company text has no character outside an allowed set, and otherwise
 * puts an error on the company field.
 */
package com.renrato.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.renrato.R;
import com.renrato.adapters.CompanySearchAdapter;
import com.renrato.rest.model.Company;
import com.renrato.utils.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WorkFragment extends BaseFragment {

	@Bind(R.id.et_industry)
	EditText etIndustry;

	@Bind(R.id.et_company)
	AutoCompleteTextView etCompany;

	private String TAG = "WorkFragment";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_work, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		CompanySearchAdapter adapter = new CompanySearchAdapter(getActivity());
		etCompany.setAdapter(adapter);
		etCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Suggestions are Company objects, so the field is set to the chosen company's
				// name.
				Company user = (Company) parent.getItemAtPosition(position);
				Logger.i(TAG, "Name: " + user.getName());
				etCompany.setText(user.getName());
			}
		});
	}

	@OnClick(R.id.et_industry)
	public void onClcikTvIndustry() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("Choose Industry");
		builder.setItems(R.array.industry,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The array is read again on each click; which indexes the same resource
						// that filled the dialog.
						String[] industry = getResources().getStringArray(
								R.array.industry);
						etIndustry.setText("" + industry[which]);
					}
				});
		builder.setCancelable(true);
		AlertDialog myDialog = builder.create();
		myDialog.show();
	}

	public boolean checkValidation() {
		String industry = getText(etIndustry);
		String company = getText(etCompany);

		boolean valid = true;
		// Only clears an earlier error on the industry field. The industry value itself is never
		// checked.
		etIndustry.setError(null);

		// This is a negated class, so find() succeeds on the first character that is not a letter,
		// digit, space, hyphen or one of the listed symbols. For example, "Acme_Co" is rejected
		// for its underscore, while empty text passes.
		Pattern p1 = Pattern
				.compile(
						"[^a-z0-9 \\- '!\\\"#$%&'()*,./:;=?@\\{|}]",
						Pattern.CASE_INSENSITIVE);
		Matcher m1 = p1.matcher(company);
		boolean b1 = m1.find();
		if (b1 == true) {
			// dont save
			valid = false;
			etCompany.requestFocus();
			etCompany.setError(getString(R.string.remove_special_character));
		} else {
			// Both values are written only on success, so a rejected company also leaves the
			// stored industry unchanged.
			session.setIndustry(industry);
			session.setCompany(company);
		}
		return valid;
	}

}

package com.renrato.countrypicker;

/**
 * Callback class, used to notify the user that a new country was selected.
 *
 */
public interface CountryPickerListener {

	/**
	 * Notify that a country was selected
	 *
	 * @param name    The full name of the country
	 * @param code    The phone code of the country
	 */
	public void onSelectCountry(String name, String code);


}

/*
 * Callback for handing a privacy policy status message, as a string, to its implementer.
 */
package com.renrato.listener;

public interface PrivacyPolicyStatusListener {
    public void onPrivacyPolicyStatusListen(String message);
}

/*
 * Maps the consent response onto nested objects: data.user_privacy_consent carries a status and
 * the policy version, both as strings.
 */
package com.renrato.rest.model;

import com.google.gson.annotations.SerializedName;

/**
 * The privacy-policy consent answer (users/{id}/privacy-policy): a message and the user's consent.
 */
public class ApiResponse {

    private String message;
    /**
     * data, or the consent inside it, stays null when absent from the response, so check each
     * level before reading status.
     */
    private Data data;

    public String getMessage() { return message; }

    public Data getData() { return data; }

    public static class Data {
        @SerializedName("user_privacy_consent")
        private UserPrivacyConsent userPrivacyConsent;

        public UserPrivacyConsent getUserPrivacyConsent() { return userPrivacyConsent; }
    }

    public static class UserPrivacyConsent {
        private String status;
        @SerializedName("privacy_policy_version")
        private String privacyPolicyVersion;

        public String getStatus() { return status; }

        public String getPrivacyPolicyVersion() { return privacyPolicyVersion; }
    }
}

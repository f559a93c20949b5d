/*
 * Stores the signed-in user's session and the app's settings in one private SharedPreferences
 * file, each value read back through a getter with its own default. setUser turns the login
 * response into JSON under "User" and saves its token under "token"; getUser, getUserID and
 * isLogin read that JSON back. Most other methods are one-key setter/getter pairs whose writes go
 * through apply(). setSentSettings and setDashboardSent write the same "is_sent" key, so either
 * getter returns whatever either setter wrote last. logout clears the file, writes back a few
 * values that must outlive a session, then opens the sign-in screen on a fresh task.
 */
package com.renrato.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.renrato.SigninActivity;
import com.renrato.rest.model.LoginResponse;
import com.google.gson.Gson;

public class SessionManager {
    /**
     * Shared by every method. Each setter opens its own editor and calls apply(), so no two writes
     * are grouped into one atomic commit.
     */
    private SharedPreferences prefs;
    /**
     * Used only by logout, to build and start the Intent for the sign-in activity.
     */
    private Context context;

    public SessionManager(Context context){
        // All values live in one private preferences file named "Renrato". Every getter below falls
        // back to its own default when its key is absent, for example after logout clears the
        // file.
        prefs = context.getSharedPreferences("Renrato", Context.MODE_PRIVATE);
        this.context = context;
    }

    /**
     * response and its token must be non-null, because token.length() is called before either key
     * is written. The whole response, token included, is also stored as JSON under "User".
     */
    public void setUser(LoginResponse response) {
        Gson gson = new Gson();
        String json = gson.toJson(response);
        Logger.v("SessionManager","User saved");
        String token = response.getToken();
        // An empty token leaves any earlier "token" value in place. For example, if "abc" was
        // stored and a later response has "" as its token, getToken still returns "abc".
        if (token.length() != 0) {
            prefs.edit().putString("token", token).apply();
        }
        // This is a separate apply() from the token write, so the token can be stored while the
        // "User" write has not yet happened.
        prefs.edit().putString("User", json).apply();
    }

    /**
     * When nothing is stored, json is "" and Gson returns null for empty input, so callers get
     * null after logout or before the first setUser.
     */
    public LoginResponse getUser() {
        String json = prefs.getString("User", "");
        Gson gson = new Gson();
        return gson.fromJson(json, LoginResponse.class);
    }

    public String getToken() {
        return prefs.getString("token", "");
    }

    /**
     * Parses the stored JSON again instead of calling getUser. It prefers getId and falls back to
     * getUserId. For example, JSON with a null id and a userId of 42 returns 42. The result is 0
     * when no user is stored, when both ids are absent, or when anything in the try block throws;
     * the exception is passed to Logger.dump and is not rethrown.
     */
    public int getUserID() {
        int userID = 0;
        try {
            String json = prefs.getString("User", "");
            Gson gson = new Gson();
            LoginResponse response = gson.fromJson(json, LoginResponse.class);
            // Starts at 0 so that a null response, which happens when "User" is empty, still leads
            // to a result of 0.
            Integer id = 0;
            if(response!=null) {
                if(response.getId()!=null)
                    id = response.getId();
                else
                    id = response.getUserId();
            }
            // If getUserId yields null, this check keeps userID at 0 and stops a null from being
            // unboxed into the int.
            if (id != null) userID = id;
        }
        catch (Exception e) {
            Logger.dump(e);
        }


        return userID;
    }

    /**
     * Only checks that some text is stored under "User"; the token and the content of the JSON are
     * not looked at. This becomes false after logout, because clear() removes "User".
     */
    public boolean isLogin() {
        String json = prefs.getString("User", "");
        return (json.length() > 0);
    }

    public void setFirstName(String firstName) {
        prefs.edit().putString("first_name", firstName).apply();
    }

    public String getFirstName() {
        return prefs.getString("first_name", "");
    }

    public void setLastName(String lastName) {
        prefs.edit().putString("last_name", lastName).apply();
    }

    public String getLastName() {
        return prefs.getString("last_name", "");
    }

    public void setEmail(String email) {
        prefs.edit().putString("email", email).apply();
    }

    public String getEmail() {
        return prefs.getString("email", "");
    }
    public void setAddInPublicGroup(boolean is_add_in_public_group) {
        prefs.edit().putBoolean("is_add_in_public_group", is_add_in_public_group).apply();
    }

    /**
     * Defaults to true, so a fresh install or a logged-out user reads as true until set otherwise.
     */
    public boolean isAddInPublicGroup() {
        return prefs.getBoolean("is_add_in_public_group", true);
    }

    public void setBirthday(String birthday) {
        prefs.edit().putString("birthday", birthday).apply();
    }

    public String getBirthday() {
        return prefs.getString("birthday", "");
    }

    public void setGender(String gender) {
        prefs.edit().putString("gender", gender).apply();
    }

    public String getGender() {
        return prefs.getString("gender", "");
    }

    public void setIsCm(boolean is_cm) {
        prefs.edit().putBoolean("is_cm", is_cm).apply();
    }

    /**
     * Defaults to true when the key is missing, as isLbs does.
     */
    public boolean isCm() {
        return prefs.getBoolean("is_cm", true);
    }

    public void setHeight(float height) {
        prefs.edit().putFloat("height", height).apply();
    }

    /**
     * 0f is returned both when nothing was stored and when 0 was stored; the two cases can't be
     * told apart here.
     */
    public float getHeight() {
        return prefs.getFloat("height", 0f);
    }

    public void setIsLbs(boolean is_lbs) {
        prefs.edit().putBoolean("is_lbs", is_lbs).apply();
    }

    public boolean isLbs() {
        return prefs.getBoolean("is_lbs", true);
    }

    public void setWeight(float weight) {
        prefs.edit().putFloat("weight", weight).apply();
    }

    public float getWeight() {
        return prefs.getFloat("weight", 0f);
    }

    public void setCountry(String country) {
        prefs.edit().putString("country", country).apply();
    }

    public String getCountry() {
        return prefs.getString("country", "");
    }

    public void setZipcode(String zip) {
        prefs.edit().putString("zip", zip).apply();
    }

    public String getZipcode() {
        return prefs.getString("zip", "");
    }

    public void setState(String state) {
        prefs.edit().putString("state", state).apply();
    }

    public String getState() {
        return prefs.getString("state", "");
    }

    public void setCity(String city) {
        prefs.edit().putString("city", city).apply();
    }

    public String getCity() {
        return prefs.getString("city", "");
    }

    public void setIndustry(String industry) {
        prefs.edit().putString("industry", industry).apply();
    }

    public String getIndustry() {
        return prefs.getString("industry", "");
    }

    public void setCompany(String company) {
        prefs.edit().putString("company", company).apply();
    }

    public String getCompany() {
        return prefs.getString("company", "");
    }

    public void setFCMID(String fcmid) {
        prefs.edit().putString("fcmID", fcmid).apply();
    }

    public String getFCMID() {
        return prefs.getString("fcmID", "");
    }

    public void setProfile(String url) {
        prefs.edit().putString("profile_pic", url).apply();
    }

    /**
     * Rewrites every "/media/" in the stored text. For example, "x/media/a.jpg" comes back as
     * "x/media-thumbnail/a.jpg". The stored value itself is not changed, and text without
     * "/media/" is returned as stored.
     */
    public String getProfileUrl() {
        String imgUrl = prefs.getString("profile_pic", "");
        imgUrl = imgUrl.replace("/media/", "/media-thumbnail/");
        return imgUrl;
    }

    public void setResistance(int resistance_level) {
        prefs.edit().putInt("resistance_level", resistance_level).apply();
    }

    /**
     * Defaults to 1, not 0, when no level has been saved.
     */
    public int getResistance() {
        return prefs.getInt("resistance_level", 1);
    }
    /**
     * The double is narrowed to float, which keeps about seven significant digits. For example,
     * 1234567.89 is stored as roughly 1234567.9.
     */
    public void setCalories(double calories) {
        prefs.edit().putFloat("calories", (float)calories).apply();
    }

    /**
     * SharedPreferences throws ClassCastException when the key holds a different type. In that
     * case the value is read again as an int and widened. For example, a stored int 250 is
     * returned as 250.0f. A missing key returns 0.
     */
    public float getCalories() {
        float calories = 0f;
        try {
            calories = prefs.getFloat("calories", 0);
        }
        catch (ClassCastException e) {
            Logger.dump(e);
            calories = prefs.getInt("calories", 0);
        }
        return calories;
    }

    public void setMiles(double miles) {
        prefs.edit().putFloat("miles", (float)miles).apply();
    }

    /**
     * Reads the value the same way getCalories does: float first, then int if the key holds an
     * int, then 0 if the key is missing.
     */
    public float getMiles() {
        float miles = 0f;
        try {
            miles = prefs.getFloat("miles", 0);
        }
        catch (ClassCastException e) {
            Logger.dump(e);
            miles = prefs.getInt("miles", 0);
        }
        return miles;
    }

    public void setChallengeType(String challenge_type) {
        prefs.edit().putString("challenge_type", challenge_type).apply();
    }
    public void setGoalType(String goal_type) {
        prefs.edit().putString("goal_type", goal_type).apply();
    }

    public String getChallengeType() {
        return prefs.getString("challenge_type", "");
    }
    public String getGoalType() {
        return prefs.getString("goal_type", "");
    }

    public void setPingMe(boolean ping_me) {
        prefs.edit().putBoolean("ping_me", ping_me).apply();
    }

    /**
     * Defaults to true, as getStayUp and getMakeMe do. getRemindMe, by contrast, defaults to
     * false.
     */
    public boolean getPingMe() {
        return prefs.getBoolean("ping_me",true);
    }

    public void setStayUp(boolean stayUp) {
        prefs.edit().putBoolean("StayUp", stayUp).apply();
    }

    public boolean getStayUp() {
        return prefs.getBoolean("StayUp",true);
    }

    public void setMakeMe(boolean makeMe) {
        prefs.edit().putBoolean("MakeMe", makeMe).apply();
    }

    public boolean getMakeMe() {
        return prefs.getBoolean("MakeMe",true);
    }



    public void setRemindMe(boolean remind_me) {
        prefs.edit().putBoolean("remind_me", remind_me).apply();
    }

    public boolean getRemindMe() {
        return prefs.getBoolean("remind_me",false);
    }

    public void setTimeInterval(int time_interval) {
        prefs.edit().putInt("time_interval", time_interval).apply();
    }

    public int getTimeInterval() {
        // Defaults to 30 when no interval has been saved.
        return prefs.getInt("time_interval", 30);
    }

    public void setGoalDays(String goal_days) {
        prefs.edit().putString("goal_days", goal_days).apply();
    }

    public String getGoalDays() {
        // The default is the text "[]", not "" as the other string getters return, so a caller
        // parsing it as a list gets an empty one.
        return prefs.getString("goal_days", "[]");
    }

    public void setStartTime(int startTime) {
        prefs.edit().putInt("start_time", startTime).apply();
    }

    public void setEndTime(int endTime) {
        prefs.edit().putInt("end_time", endTime).apply();
    }
    public int getStartTime() {
        // Defaults to 8, and getEndTime defaults to 10. The two are stored under independent keys,
        // and neither setter checks the other value.
        return prefs.getInt("start_time", 8);
    }

    public int getEndTime() {
        return prefs.getInt("end_time", 10);
    }

    /**
     * Shares the "is_sent" key with setDashboardSent, so this also changes what isDashboardSent
     * returns.
     */
    public void setSentSettings(boolean is_sent) {
        prefs.edit().putBoolean("is_sent", is_sent).apply();
    }

    public boolean getSentSettings() {
        return prefs.getBoolean("is_sent", true);
    }


    /**
     * The four values are read before clear() because clear() would erase them. After clear(),
     * each restore is a separate apply(). SharedPreferences updates its in-memory map in the order
     * these calls are made, so the restored values win over the clear. Every other key, including
     * "User", "token" and the Fitbit tokens, goes back to its getter's default.
     */
    public void logout() {
        // If "app_install" was never set, time is 0, and "app_install_merge" is then restored as
        // 1.
        long time = getAppInstallTime();
        long laterTime = getLaterTapTime();
        String policyVersion = getPolicyVersion();
        boolean isPolicyForceful = getIsPolicyForceful();
        prefs.edit().clear().apply();
        Intent i = new Intent(context, SigninActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_ACTIVITY_NEW_TASK lets the start work from a Context that is not an Activity.
        // Together with CLEAR_TASK, the existing task is emptied, so Back can't return to the
        // signed-in screens.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        setAppInstallTime(time);
        // Writes install time plus one, not the old merge value. For example, an install time of
        // 1000 gives 1001, whatever the merge time was before.
        setAppInstallTimeMerge(time + 1);
        // The splash and the three coach-mark flags are set to true even if they were false before
        // logout, so none of them shows again after signing out.
        setSplashShowed();
        setRenratoCoachMarkShowed();
        setLaterTapTime(laterTime);
        setCaloriesCoachMarkShowed();
        progressCoachMarkShowed();
        setPolicyVersion(policyVersion);
        setIsPolicyForceful(isPolicyForceful);
        // The activity starts only after the kept values have been written back.
        context.startActivity(i);
    }

    public void setRenratoName(String renratoName) {
        prefs.edit().putString("renrato_name", renratoName).apply();
    }
    public String getRenratoName() {
        return prefs.getString("renrato_name", "");
    }
    public void setRenratoMacAddress(String renratoMacAddress) {
        prefs.edit().putString("renrato_mac", renratoMacAddress).apply();
    }
    public String getRenratoMacAddress() {
        return prefs.getString("renrato_mac", "");
    }

    public void setLastSyncTime(long time) {
        prefs.edit().putLong("last_sync", time).apply();
    }

    public long getLastSyncTime() {
        // 0 means no sync has been recorded yet, including after logout.
        return prefs.getLong("last_sync", 0);
    }
    public void setAppInstallTime(long time) {
        prefs.edit().putLong("app_install", time).apply();
    }

    public long getAppInstallTime() {
        return prefs.getLong("app_install", 0);
    }
    public void setFirstTime(boolean firstTime) {
        prefs.edit().putBoolean("first_time", firstTime).apply();
    }
    public boolean isFirstTime() {
        // Defaults to false, unlike most boolean flags in this class.
        return prefs.getBoolean("first_time", false);
    }
    public boolean isShowLollipop() {
        return prefs.getBoolean("lollipop", false);
    }

    /**
     * Can only set the flag to true; the only thing here that turns it back to false is the
     * clear() in logout.
     */
    public void setShowLollipop() {
        prefs.edit().putBoolean("lollipop", true).apply();
    }

    public void setFitbitUserID(String fitbitID) {
        prefs.edit().putString("fitbit_id", fitbitID).apply();
    }

    public String getFitbitUserID() {
        return prefs.getString("fitbit_id", "");
    }

    public void setFitbitTokan(String tokan) {
        prefs.edit().putString("fitbit_tokan", tokan).apply();
    }

    public String getFitbitTokan() {
        return prefs.getString("fitbit_tokan", "");
    }

    public void setFitbitRefreshTokan(String tokan) {
        prefs.edit().putString("fitbit_refresh_tokan", tokan).apply();
    }

    public String getFitbitRefreshTokan() {
        return prefs.getString("fitbit_refresh_tokan", "");
    }

    public void setFitbitOption(int option) {
        prefs.edit().putInt("fitbit_option", option).apply();
    }

    public int getFitbitOption() {
        return prefs.getInt("fitbit_option", 1);
    }

    /**
     * Depends only on whether the stored access token is empty; the user id, refresh token and
     * scope are not checked. Comparing to "" with equalsIgnoreCase amounts to an emptiness test.
     */
    public boolean isFitbitLogin() {
        if(getFitbitTokan().equalsIgnoreCase(""))
            return false;
        else
            return true;
    }

    /**
     * Writes "" to four keys instead of removing them, which is enough for isFitbitLogin to return
     * false. The option, scope, login time and the other Fitbit flags are left as they are.
     */
    public void fitbitLogout() {
        setFitbitTokan("");
        setFitbitUserID("");
        setFitbitRefreshTokan("");
        setFitbitFullName("");
    }

    public boolean isShowFitbit() {
        return prefs.getBoolean("show_fitbit", true);
    }

    public void setShowFitbit(boolean show) {
        prefs.edit().putBoolean("show_fitbit", show).apply();
    }

    public void setSentFitbitToken(boolean is_sent) {
        prefs.edit().putBoolean("sent_fitbit", is_sent).apply();
    }

    public boolean isSentFitbitToken() {
        // Defaults to true when the key has never been written.
        return prefs.getBoolean("sent_fitbit", true);
    }

    public void setFitbitLoginTime(String dateTime) {
        prefs.edit().putString("fitbit_login_time", dateTime).apply();
    }

    public String getFitbitLoginTime() {
        return prefs.getString("fitbit_login_time", "");
    }

    public void setFitbitFullName(String full_name) {
        prefs.edit().putString("fitbit_full_name", full_name).apply();
    }
    public String getFitbitFullName() {
        return prefs.getString("fitbit_full_name", "");
    }

    public void setFitbitLimitFlag(boolean is_fitbit_limited) {
        prefs.edit().putBoolean("fitbit_limit", is_fitbit_limited).apply();
    }

    public boolean getFitbitLimitFlag() {
        // Defaults to true when the key has never been written.
        return prefs.getBoolean("fitbit_limit", true);
    }

    public void setLastCallTime(long time) {
        prefs.edit().putLong("last_call_time", time).apply();
    }

    public long getLastCallTime() {
        return prefs.getLong("last_call_time", 0);
    }
    public boolean isConnectionOnService() {
        return prefs.getBoolean("connection_on_service", true);
    }
    public void setConnectionOnService(boolean is_connection_on_service) {
        prefs.edit().putBoolean("connection_on_service", is_connection_on_service).apply();
    }

    public boolean isFitbitFirstTime() {
        return prefs.getBoolean("fitbit_first_time", true);
    }
    public void setFitbitFirstTime(boolean show) {
        prefs.edit().putBoolean("fitbit_first_time", show).apply();
    }
    public int getLLInfoHeight() {
        // 0 means no height has been recorded.
        return prefs.getInt("ll_info_height", 0);
    }
    public void setLLInfoHeight(int height) {
        prefs.edit().putInt("ll_info_height", height).apply();
    }

    /**
     * Like the other coach-mark and splash setters, this can only write true. logout writes all
     * four back as true.
     */
    public void setSplashShowed() {
        prefs.edit().putBoolean("splash_showed", true).apply();
    }

    public boolean isSplashShowed() {
        return prefs.getBoolean("splash_showed", false);
    }
    public void setCaloriesCoachMarkShowed() {
        prefs.edit().putBoolean("calories_coach_mark", true).apply();
    }

    public boolean isCaloriesCoachMarkShowed() {
        return prefs.getBoolean("calories_coach_mark", false);
    }
    public void setRenratoCoachMarkShowed() {
        prefs.edit().putBoolean("renrato_coach_mark", true).apply();
    }

    public boolean isRenratoCoachMarkShowed() {
        return prefs.getBoolean("renrato_coach_mark", false);
    }

    public boolean isProgressCoachMarkShowed() {
        return prefs.getBoolean("progress_coach_mark", false);
    }
    /**
     * Marks the progress coach mark as shown. logout calls this after clear().
     */
    public void progressCoachMarkShowed() {
        prefs.edit().putBoolean("progress_coach_mark", true).apply();
    }

    public void setDashboardOption(int option) {
        prefs.edit().putInt("dashboard_options", option).apply();
    }

    public int getDashboardOption() {
        return prefs.getInt("dashboard_options", 1);
    }

    public void setIsV2Dashboard(boolean is_v2) {
        prefs.edit().putBoolean("is_v2", is_v2).apply();
    }

    public boolean isV2Dashboard() {
        return prefs.getBoolean("is_v2", true);
    }

    public void setDashboardSent(boolean is_sent) {
        // Shares the "is_sent" key with setSentSettings, so the two flags can't hold different
        // values.
        prefs.edit().putBoolean("is_sent", is_sent).apply();
    }

    public boolean isDashboardSent() {
        return prefs.getBoolean("is_sent", true);
    }

    public void setMergeWorkoutInterval(int interval) {
        prefs.edit().putInt("merge_workout_interval", interval).apply();
    }
    public int getMergeWorkoutInterval() {
        // Defaults to 1 when no interval has been saved.
        return prefs.getInt("merge_workout_interval", 1);
    }

    public void setIsMerge(boolean is_merge) {
        prefs.edit().putBoolean("is_merge", is_merge).apply();
    }

    public boolean isMerge() {
        return prefs.getBoolean("is_merge", true);
    }

    public void setIsHandle(boolean is_handle) {
        prefs.edit().putBoolean("is_handle", is_handle).apply();
    }

    public boolean isHandle() {
        return prefs.getBoolean("is_handle", false);
    }

    /**
     * Besides normal callers, logout writes this key as the install time plus one.
     */
    public void setAppInstallTimeMerge(long time) {
        prefs.edit().putLong("app_install_merge", time).apply();
    }

    public long getAppInstallTimeMerge() {
        return prefs.getLong("app_install_merge", 0);
    }

    /**
     * The JSON is stored as the raw string given and is not checked here; getForceUpdate returns
     * "" when none is stored.
     */
    public void setForceUpdate(String jsonString) {
        prefs.edit().putString("force_update", jsonString).apply();
    }

    public String getForceUpdate() {
        return prefs.getString("force_update", "");
    }


    /**
     * This is one of the values logout reads before clear() and writes back afterwards.
     */
    public void setLaterTapTime(long currentTime) {
        prefs.edit().putLong("later_tap_time", currentTime).apply();
    }

    public long getLaterTapTime() {
        return prefs.getLong("later_tap_time", 0);
    }

    public void setAppVersion(String versionWithOs) {
        prefs.edit().putString("app_version_os_version", versionWithOs).apply();
    }

    public String getAppVersion() {
        return prefs.getString("app_version_os_version", "");
    }
    public void setIsMiles(boolean is_miles) {
        prefs.edit().putBoolean("is_miles", is_miles).apply();
    }

    public boolean isMiles() {
        return prefs.getBoolean("is_miles", true);
    }

    public void setGroupSelectedStat(int stat) {
        prefs.edit().putInt("group_selected_stat", stat).apply();
    }
    /**
     * Defaults to 1, while the last selected position below defaults to 0.
     */
    public int getGroupSelectedStat() { return prefs.getInt("group_selected_stat", 1); }

    public void setGroupLastSelectedPosition(int stat) {
        prefs.edit().putInt("group_last_selected_stat", stat).apply();
    }
    public int getGroupLastSelectedPosition() { return prefs.getInt("group_last_selected_stat", 0); }

    public boolean isFitbitPullAllow() {
        return prefs.getBoolean("is_fitbit_pull", false);
    }
    public void setFitbitPullAllow(boolean is_fitbit_pull) {
        prefs.edit().putBoolean("is_fitbit_pull", is_fitbit_pull).apply();
    }
    /**
     * isFitbitPullAllow returns false both for a stored false and for a missing key; contains()
     * tells these two cases apart.
     */
    public boolean isFitbitPullAllowKeyPresent() {
        return prefs.contains("is_fitbit_pull");
    }

    public String getFitbitScope() {
        return prefs.getString("fitbit_scope", "");
    }
    public void setFitbitScope(String fitbitScope) {
        prefs.edit().putString("fitbit_scope", fitbitScope).apply();
    }
    public void setFitbitLoginShow(boolean fitbit_login_shown) {
        prefs.edit().putBoolean("fitbit_login_show", fitbit_login_shown).apply();
    }
    public boolean isFitbitLoginShow() {
        return prefs.getBoolean("fitbit_login_show", false);
    }

    /**
     * Stored under "privacy_version" and carried over by logout, together with the flag that
     * consent is needed.
     */
    public void setPolicyVersion(String policyVersion) {
        prefs.edit().putString("privacy_version", policyVersion).apply();
    }
    public String getPolicyVersion() {
        return prefs.getString("privacy_version", "");
    }

    public void setIsPolicyForceful(boolean policyStatus) {
        prefs.edit().putBoolean("is_privacy_consent_needed", policyStatus).apply();
    }
    /**
     * Returns a boxed Boolean, but getBoolean returns a primitive, so the result is never null.
     * The same holds for the other Boolean getters below.
     */
    public Boolean getIsPolicyForceful() {
        return prefs.getBoolean("is_privacy_consent_needed", false);
    }

    public void setISConsentAgreed(boolean consentStatus) {
        prefs.edit().putBoolean("consent_agreed_status", consentStatus).apply();
    }
    public Boolean getISConsentAgreed() {
        return prefs.getBoolean("consent_agreed_status", false);
    }

    public void setIsAskConsentLater(boolean consentStatus) {
        prefs.edit().putBoolean("is_ask_consent_later", consentStatus).apply();
    }
    public Boolean getIsAskConsentLater() {
        return prefs.getBoolean("is_ask_consent_later", false);
    }

    public void setPolicyStatus(String policyStatus) {
        prefs.edit().putString("policy_status", policyStatus).apply();
    }

    public String getPolicyStatus() {
        return prefs.getString("policy_status", "");
    }

    public void setAutoConnet(boolean isAutoConnet) {
        prefs.edit().putBoolean("status_auto_connect", isAutoConnet).apply();
    }

    /**
     * Defaults to true, so auto-connect counts as on until it is turned off.
     */
    public Boolean getISAutoConnet() {
        return prefs.getBoolean("status_auto_connect", true);
    }

    public void setStatusSkipButton(boolean status) {
        prefs.edit().putBoolean("status_skip_button", status).apply();
    }
    public Boolean getStatusSkipButton() {
        // Defaults to true when the key has never been written.
        return prefs.getBoolean("status_skip_button", true);
    }

    public void setLastUpdateTitle(String title) {
        prefs.edit().putString("last_update_title", title).apply();
    }

    public String getLastUpdateTitle() {
        return prefs.getString("last_update_title", "");
    }

    public void setLastUpdateMessage(String message) {
        prefs.edit().putString("last_update_message", message).apply();
    }

    public String getLastUpdateMessage() {
        return prefs.getString("last_update_message", "");
    }

    public void setIsDowntime(boolean status) {
        prefs.edit().putBoolean("status_is_downtime", status).apply();
    }

    public Boolean getIsDowntime() {
        // Defaults to false, so no downtime is reported until a caller sets it.
        return prefs.getBoolean("status_is_downtime", false);
    }

    public void setLastDowntimeMessage(String message) {
        prefs.edit().putString("last_downtime_message", message).apply();
    }

    public String getLastDowntimeMessage() {
        return prefs.getString("last_downtime_message", "");
    }

    public void setUserKey(String userKey) {
        prefs.edit().putString("user_key", userKey).apply();
    }

    public String getUserKey() {
        return prefs.getString("user_key", "");
    }

    public void setFailureConnectionFlowStarted(boolean status) {
        prefs.edit().putBoolean("is_reconnect_connection_stated", status).apply();
    }
    /**
     * Defaults to false. logout's clear() resets this key along with every key it does not
     * restore.
     */
    public Boolean isFailureConnectionFlowStarted() {
        return prefs.getBoolean("is_reconnect_connection_stated", false);
    }


}

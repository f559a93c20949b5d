/*
 * Retrofit declarations for the app's own backend, covering sign-in and signup, profile and image,
 * settings and key-value settings, privacy consent, groups with their members and stats, workouts,
 * goals and challenges, health integrations, notifications, device info and password reset. Each
 * call becomes an HTTP request on the endpoint RestClient configures, with {id} filled from the
 * int argument; most are asynchronous and report to a Callback, while the three search calls are
 * synchronous. Bodies typed as maps or model classes are written as JSON by the Gson converter,
 * and methods returning a raw Response leave parsing of the reply to the caller. The Content-Type
 * and Authorization headers sent with a request are set by the RequiredHeader mode of the
 * RestClient that built the proxy, except where a method takes its own header.
 */
package com.renrato.rest;

import com.renrato.rest.model.AddMembers;
import com.renrato.rest.model.ApiResponse;
import com.renrato.rest.model.Company;
import com.renrato.rest.model.CreateGroup;
import com.renrato.rest.model.Goal;
import com.renrato.rest.model.Group;
import com.renrato.rest.model.LoginResponse;
import com.renrato.rest.model.SearchUser;
import com.renrato.rest.model.Workout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

/**
 * Obtained through RestClient.getRenratoService, whose RestAdapter creates a proxy that turns each
 * method call into a request. The method annotations fix the verb and path, and the argument
 * annotations map values onto path segments, query parameters, form fields or the body.
 */
public interface RenratoService {
    // login API here
    @POST("/login/")
    void login(@Body HashMap<String, String> jsonObject, Callback<LoginResponse> callback);

    //user signup or register the user on server.
    @POST("/users/")
    void users(@Body HashMap<String, String> jsonObject, Callback<LoginResponse> callback);

    //update user profile
    @PUT("/users/{id}/")
    void usersUpdate(@Path("id") int id, @Body HashMap<String, String> jsonObject, Callback<LoginResponse> callback);

    //get user profile
    @GET("/users/{id}/")
    void getUsersUpdate(@Path("id") int id, Callback<LoginResponse> callback);

    /**
     * Multipart POST: the file is sent as the part named profile_image, and the header string from
     * the caller is added as Authorization. The server's reply arrives unparsed as a Response.
     */
    @Multipart
    @POST("/users/{id}/image/")
    void uploadImage(@Header("Authorization") String header,
                     @Path("id") int id,
                     @Part("profile_image") TypedFile file,
                     Callback<Response> callback);

    /**
     * Takes no Authorization parameter, so whether the request carries a token depends only on the
     * RestClient mode. The body is handed back raw for the caller to read.
     */
    @GET("/users/{id}/image/")
    void getProfileImage(@Path("id") int id, Callback<Response> callback);

    //get settings
    @GET("/users/{id}/settings/")
    void getSettings(@Path("id") int id, Callback<Response> callback);

    //get kv_user_settings
    @GET("/users/{id}/kv_user_settings/")
    void getkvUserSettings(@Path("id") int id, Callback<Response> callback);

    /**
     * PUT to the same path getkvUserSettings reads. Keys and values are both strings, so Gson
     * writes a map holding key a with value 1 as {"a":"1"}, and any number or flag must be put in
     * as text.
     */
    @PUT("/users/{id}/kv_user_settings/")
    void kvUserSettings(@Path("id") int id, @Body HashMap<String, String> jsonObject, Callback<Response> callback);

    //get privacy policy consent version
    @GET("/users/{id}/privacy/consent/")
    void getPolicyVersion(@Path("id") int id, Callback<ApiResponse> callback);

    //update privacy policy consent version
    @PUT("/users/{id}/privacy/consent/")
    void putPolicyVersion(@Path("id") int id, @Body HashMap<String, String> jsonObject, Callback<ApiResponse> callback);

    //send privacy policy consent version
    @POST("/users/{id}/privacy/consent/")
    void postPolicyVersion(@Path("id") int id, @Body HashMap<String, String> jsonObject, Callback<ApiResponse> callback);

    //update settings
    @PUT("/users/{id}/settings/")
    void saveSettings(@Path("id") int id, @Body HashMap<String, Object> jsonObject, Callback<Response> callback);

    //get my group specific data
    @GET("/users/{id}/groups/my_group/")
    void getMyGroupList(@Path("id") int id,
                        @Query("page") int page,
                        @Query("offset") int offset,
                        @Query("group_type_id") int group_type_id,
                        @Query("stat_type") String stat_type,
                        @Query("start_date") String start_date,
                        @Query("end_date") String end_date,
                        @Query("start_week") String start_week,
                        @Query("end_week") String end_week,
                        @Query("start_month") String start_month,
                        @Query("end_month") String end_month,
                        Callback<Response> callback);

    //get main(sub) group specific data
    @GET("/users/{id}/groups/")
    void getGroupList(@Path("id") int id,
                      @Query("group_type_id") int group_type_id,
                      @Query("page") int page,
                      @Query("offset") int offset,
                      @Query("stat_type") String stat_type,
                      @Query("start_date") String start_date,
                      @Query("end_date") String end_date,
                      @Query("start_week") String start_week,
                      @Query("end_week") String end_week,
                      @Query("start_month") String start_month,
                      @Query("end_month") String end_month,
                      Callback<Response> callback);

    /**
     * Overload of getGroupList that adds the all_company flag, sent as all_company=true or
     * all_company=false. Query values appear in parameter order. Int values are always sent, while
     * a null String leaves its parameter out. For example, group_type_id 2, page 1, offset 10,
     * only start_date and end_date set, and all_company true give
     * ?group_type_id=2&page=1&offset=10&start_date=...&end_date=...&all_company=true.
     */
    @GET("/users/{id}/groups/")
    void getGroupList(@Path("id") int id,
                      @Query("group_type_id") int group_type_id,
                      @Query("page") int page,
                      @Query("offset") int offset,
                      @Query("stat_type") String stat_type,
                      @Query("start_date") String start_date,
                      @Query("end_date") String end_date,
                      @Query("start_week") String start_week,
                      @Query("end_week") String end_week,
                      @Query("start_month") String start_month,
                      @Query("end_month") String end_month,
                      @Query("all_company") boolean all_company,
                      Callback<Response> callback);

    /**
     * Same path as getGroupList but with no query string, so paging, stat type, date ranges and
     * all_company are left to whatever the server assumes when they are absent.
     */
    @GET("/users/{id}/groups/")
    void getGroup(@Path("id") int id,
                  Callback<Response> callback);

    //create new group
    @POST("/users/{id}/groups/")
    void createGroup(@Path("id") int id, @Body CreateGroup jsonObject, Callback<Response> callback);

    //edit a group
    @PUT("/users/{id}/groups/{groupID}/edit/")
    void editGroup(@Path("id") int id, @Path("groupID") int groupID, @Body CreateGroup jsonObject, Callback<Response> callback);

    //leave a group
    @POST("/users/{id}/groups/{groupID}/leave/")
    void leaveGroup(@Path("id") int id, @Path("groupID") int groupID, @Body HashMap<String, String> jsonObject, Callback<Response> callback);

    //accepted or declined member request
    @PUT("/users/{id}/groups/{groupID}/members/")
    void membersAcceptedDeclined(@Path("id") int id, @Path("groupID") int groupID, @Body HashMap<String, String> jsonObject, Callback<Response> callback);

    //save workout stats
    @POST("/users/{id}/workouts/")
    void saveWorkouts(@Path("id") int id, @Body ArrayList<Workout> workouts, Callback<Response> callback);

    //get workouts
    @GET("/users/{id}/workouts/")
    void getWorkouts(@Path("id") int id, Callback<List<Workout>> stringCallback);

    /**
     * Synchronous: it blocks the calling thread and returns the Gson-converted list directly.
     * Network failures, non-2xx replies and conversion errors are thrown as RetrofitError instead
     * of reaching a callback. The query is not scoped to a user id.
     */
    @GET("/company/search/")
    List<Company> companySearch(@Query("q") String description) throws RetrofitError;

    /**
     * Same synchronous contract as companySearch: the q value is sent as the query, the reply is
     * converted to an ArrayList, and any failure is thrown as RetrofitError.
     */
    @GET("/users/search/")
    ArrayList<SearchUser> usersSearch(@Query("q") String description) throws RetrofitError;

    //search a group
    @GET("/users/{id}/group/search/")
    List<Group> groupSearch(@Path("id") int id, @Query("q") String description) throws RetrofitError;

    //get current group member stats
    @GET("/users/{id}/groups/{groupID}/stats/")
    void getGroupMemberStats(@Path("id") int id,
                             @Path("groupID") int groupID,
                             @Query("page") int page,
                             @Query("offset") int offset,
                             @Query("stat_type") String stat_type,
                             @Query("start_date") String start_date,
                             @Query("end_date") String end_date,
                             @Query("start_week") String start_week,
                             @Query("end_week") String end_week,
                             @Query("start_month") String start_month,
                             @Query("end_month") String end_month,
                             Callback<Response> callback);

    //get main group weekly members
    @GET("/users/{id}/groups/{groupID}/stats/weekly/")
    void getGroupMembersWeekly(@Path("id") int id,
                               @Path("groupID") int groupID,
                               @Query("start_week") String start_week,
                               @Query("end_week") String end_week,
                               Callback<Response> callback);

    //get main group monthly members
    @GET("/users/{id}/groups/{groupID}/stats/monthly/")
    void getGroupMembersMonthly(@Path("id") int id,
                                @Path("groupID") int groupID,
                                @Query("start_month") String start_month,
                                @Query("end_month") String end_month,
                                Callback<Response> callback);

    //get main group daily members
    @GET("/users/{id}/groups/{groupID}/stats/daily/")
    void getGroupMembersDaily(@Path("id") int id,
                              @Path("groupID") int groupID,
                              @Query("start_date") String start_date,
                              @Query("end_date") String end_date,
                              Callback<Response> callback);

    //progress bar graph data for the given stats url
    @GET("/users/{id}/stats/{url}")
    void getGraphWorkout(@Header("Authorization") String header, @Path("id") int id, @Path("url") String weekUrl, Callback<Response> callback);

    //get progress view stats between two dates
    @GET("/users/{id}/stats/")
    void getProgressYearData(@Path("id") int id,
                             @Query("start_date") String start_date,
                             @Query("end_date") String end_date,
                             Callback<Response> stringCallback);

    //add member to a group
    @POST("/users/{id}/groups/{groupID}/members/")
    void addMembers(@Path("id") int id, @Path("groupID") int groupID, @Body AddMembers members, Callback<Response> callback);

    //join to the group
    @POST("/users/{id}/groups/{groupID}/join/")
    void joinThisGroup(@Path("id") int id, @Path("groupID") int groupID, @Body HashMap<String, String> jsonObject, Callback<Response> callback);

    //get pending invitation/request or notifications
    @GET("/users/{id}/notifications/")
    void getNotifications(@Path("id") int id, Callback<Response> callback);

    //get all members list
    @GET("/users/{id}/groups/{groupID}/members/")
    void getMembers(@Path("id") int id, @Path("groupID") int groupID, Callback<Response> callback);

    //get v2: all members list
    @GET("/users/{id}/groups/{groupID}/members/")
    void getV2Members(@Path("id") int id, @Path("groupID") int groupID,
                      @Query("page") int page, Callback<Response> callback);

    //get goal data according to user.
    @GET("/users/{id}/goals/")
    void getGoal(@Path("id") int id, Callback<Response> callback);

    //set goal data according to user.
    @POST("/users/{id}/goals/")
    void saveGoal(@Path("id") int id, @Body HashMap<String, String> jsonObject, Callback<Response> callback);

    //start new challenge.
    @POST("/users/{id}/challenge/")
    void startNewChallenge(@Path("id") int id, @Body Goal jsonObject, Callback<Response> callback);

    //get current challenge data.
    @GET("/users/{id}/challenge/")
    void getCurrentChallengeData(@Path("id") int id, @Query("status") String status, Callback<Response> callback);

    //update challenge.
    @PUT("/users/{id}/user_challenge/{challenge_id}/")
    void updateChallenge(@Path("id") int id, @Path("challenge_id") int challenge_id, @Body HashMap<String, String> jsonObject, Callback<Response> callback);

    //get challenge history.
    @GET("/users/{id}/challenge_summary/")
    void getChallengeSummary(@Path("id") int id,
                             @Query("start_date") String start_date,
                             @Query("end_date") String end_date,
                             @Query("goal_type_id") int goal_type_id,
                             @Query("challenge_type_id") int challenge_type_id,
                             Callback<Response> callback);

    /**
     * Creates an integration record from a string map. Removal is not a DELETE:
     * removeHealthIntegrations sends a PUT with boolean values to that record's id under this same
     * path.
     */
    @POST("/users/{id}/integrations/")
    void postHealthIntegrations(@Path("id") int id, @Body HashMap<String, String> jsonObject, Callback<Response> callback);

    /**
     * Values are Booleans, so Gson writes them as JSON true or false rather than as strings; a map
     * with key k set to false is sent as {"k":false}.
     */
    @PUT("/users/{id}/integrations/{healthIntegrationsID}/")
    void removeHealthIntegrations(@Path("id") int id, @Path("healthIntegrationsID") int healthIntegrationsID, @Body HashMap<String, Boolean> jsonObject, Callback<Response> callback);

    /**
     * Reads the integrations path for the user; the reply comes back unparsed for the caller to
     * read.
     */
    @GET("/users/{id}/integrations/")
    void getHealthIntegrations(@Path("id") int id, Callback<Response> callback);

    //remove member from a group
    @POST("/users/{id}/groups/{groupID}/leave/")
    void removeMember(@Path("id") int id, @Path("groupID") int groupID, @Body HashMap<String, Integer> jsonObject, Callback<Response> callback);

    /**
     * Values are typed Object, so Gson writes each one by its runtime type, with numbers and
     * booleans unquoted and strings quoted. Because RestClient builds Gson with serializeNulls, an
     * entry whose value is null is sent as JSON null rather than dropped.
     */
    @POST("/users/{id}/device_app_info/")
    void postDeviceAppInfo(@Path("id") int id, @Body HashMap<String, Object> jsonObject, Callback<Response> callback);

    //request a password reset mail
    @FormUrlEncoded
    @POST("/password_reset/")
    void password_reset(@Field("email") String email, Callback<Response> callback);
}

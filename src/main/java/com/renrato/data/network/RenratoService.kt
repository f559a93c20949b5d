/*
 * Declares the Retrofit HTTP API the app uses to reach its backend. It covers login and signup,
 * profile and settings, goals, workouts and reminders, groups and their members, friends,
 * notifications, progress stats, health integrations and device info. Each suspend method maps to
 * one relative path resolved against the base URL: {…} segments are filled from @Path arguments,
 * and @Query arguments are appended after any query text already written in the path. The
 * companion's invoke builds the OkHttp client and Retrofit instance, and every call through the
 * returned object passes through that client's interceptor chain. Every method except postWorkout
 * returns Response<T>, so callers check the status and read body() or errorBody() themselves.
 */
package com.renrato.data.network

import com.renrato.data.db.entities.Workout
import com.renrato.data.network.responses.AddMembers
import com.renrato.data.network.responses.AuthResponse
import com.renrato.data.network.responses.ChiirGroupSearch
import com.renrato.data.network.responses.ClearNotificationData
import com.renrato.data.network.responses.Company
import com.renrato.data.network.responses.FriendMain
import com.renrato.data.network.responses.GetChiirGroup
import com.renrato.data.network.responses.GoalResponse
import com.renrato.data.network.responses.GroupAcceptResponse
import com.renrato.data.network.responses.GroupList
import com.renrato.data.network.responses.GroupMemberResponse
import com.renrato.data.network.responses.GroupMembers
import com.renrato.data.network.responses.NotificationResponse
import com.renrato.data.network.responses.ProfileImage
import com.renrato.data.network.responses.SearchUserByGroup
import com.renrato.data.network.responses.Settings
import com.renrato.data.network.responses.TopPerformers
import com.renrato.data.network.responses.UserInfoMain
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.auth.avatar.models.AvatarSkinToneColorsResponse
import com.renrato.ui.home.NotificationAlertResponse
import com.renrato.ui.home.PrivacyPolicyResponse
import com.renrato.ui.home.chiirgroup.chat.FriendModel
import com.renrato.ui.home.chiirgroup.chat.models.FriendsResponseHolder
import com.renrato.ui.home.chiirgroup.chat.models.UserInfoResponse
import com.renrato.ui.home.chiirgroup.chat.models.UsersResponseHolder
import com.renrato.ui.home.progress.ActivityLogDataApiResponseModel
import com.renrato.ui.home.progress.ProgressChartApiResponseModel
import com.renrato.ui.home.progress.ProgressGoalsDataApiResponseModel
import com.renrato.ui.home.workoutReminder.models.AddWorkoutReminderResponse
import com.renrato.ui.home.workoutReminder.models.WorkoutReminder
import com.renrato.ui.home.workoutReminder.models.WorkoutReminderResponse
import com.renrato.ui.manulEntry.EditManualWorkoutParamsModel
import com.renrato.ui.manulEntry.models.ManualEntryResponseHolder
import com.renrato.ui.modelSelection.models.RenratoModelResponseHolder

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime from these annotations. A method is parsed and
 * checked the first time it is called, so a bad annotation surfaces on that call rather than at
 * create().
 */
interface RenratoService {
    @POST("login/")
    suspend fun login(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<AuthResponse>

    /**
     * For example, fetchCompany("ac") requests company/search/?q=ac, and the JSON array reply is
     * parsed into ArrayList<Company>.
     */
    @GET("company/search/")
    suspend fun fetchCompany(@Query("q") name: String): Response<ArrayList<Company>>

    /**
     * Returns the same AuthResponse type as login, so both paths can be handled by one result
     * handler.
     */
    @POST("users/")
    suspend fun signup(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<AuthResponse>

    /**
     * Same path as updateUserProfile and updateUser, which use PUT on it.
     */
    @GET("users/{id}/")
    suspend fun getUserProfile(@Path("id") userId: Int): Response<AuthResponse>

    /**
     * The user id here is a Long while most other paths take Int. Either way the path value is its
     * toString, so 42L yields users/42/workouts/reminders/.
     */
    @GET("users/{user_id}/workouts/reminders/")
    suspend fun getWorkoutReminders(@Path("user_id") id: Long): Response<WorkoutReminderResponse>

    @GET("users/{id}/goals/")
    suspend fun getUserGoals(
            @Path("id") id: Int
    ): Response<GoalResponse>

    @GET("users/{id}/user_settings/")
    suspend fun getSettings(@Path("id") userId: Int): Response<Settings>

    @PUT("users/{id}/user_settings/")
    suspend fun saveSettings(
            @Path("id") userId: Int,
            @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Response<Settings>

    /**
     * The list is sent as one JSON array, so several workouts go in a single POST.
     * editManualWorkout below uses PUT on the same path with a params model instead.
     */
    @POST("users/{id}/manual_workouts/")
    suspend fun postManualWorkout(
            @Path("id") id: Int,
            @Body workout: ArrayList<Workout>
    ): Response<ManualEntryResponseHolder>

    @PUT("users/{id}/manual_workouts/")
    suspend fun editManualWorkout(
            @Path("id") userId: Int,
            @Body editWorkoutParams: EditManualWorkoutParamsModel
    ): Response<ManualEntryResponseHolder>

    /**
     * Sends the same request as updateUser for the same arguments: PUT to users/{id}/ with the map
     * as JSON.
     */
    @PUT("users/{id}/")
    suspend fun updateUserProfile(
            @Path("id") userId: Int,
            @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Response<AuthResponse>

    @PUT("users/{id}/")
    suspend fun updateUser(
            @Path("id") userId: Int,
            @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Response<AuthResponse>

    /**
     * Form-encoded, so the body is email=<value> with the value URL-encoded, not a JSON object
     * like most other calls here.
     */
    @POST("password_reset/")
    @FormUrlEncoded
    suspend fun forgotPassword(
            @Field("email") email: String
    ): Response<AuthResponse>

    /**
     * Returns the raw ResponseBody, so the caller must parse any reply itself.
     */
    @PUT("users/{id}/goals/")
    suspend fun addUpdateGoal(
            @Path("id") id: Int,
            @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Response<ResponseBody>

    @Multipart
    @POST("users/{id}/groups/")
    suspend fun createGroup(
            @Path("id") id: Int,
            @Part("name") name: String,
            @Part("description") description: String,
            @Part("group_type") group_type: Int,
            @Part("allow_members_to_invite") allow_members_to_invite: Boolean,
            @Part("city") city: String,
            @Part("state") state: String,
            @Part file: MultipartBody.Part?
    ): Response<ResponseBody>

    /**
     * Takes the same fields and encoding as createGroup, but sends a PUT to the group's own path;
     * a null file again omits the image part.
     */
    @Multipart
    @PUT("users/{id}/groups/{groupID}/")
    suspend fun saveGroup(
            @Path("id") id: Int,
            @Path("groupID") groupID: Int,
            @Part("name") name: String,
            @Part("description") description: String,
            @Part("group_type") group_type: Int,
            @Part("allow_members_to_invite") allow_members_to_invite: Boolean,
            @Part("city") city: String,
            @Part("state") state: String,
            @Part file: MultipartBody.Part?
    ): Response<ResponseBody>

    @GET("users/{id}/groups/{groupID}/")
    suspend fun getGroup(@Path("id") id: Int, @Path("groupID") groupID: Int): Response<GetChiirGroup>


    /**
     * The path id is the requesting user and search_id the user looked up, e.g. getUserInfo(7, 12)
     * requests users/7/user_info/?search_id=12.
     */
    @GET("users/{id}/user_info/")
    suspend fun getUserInfo(@Path("id") userId: Int, @Query("search_id") user_id: Int): Response<UserInfoMain>

    @GET("users/{userId}/notification_alert/")
    suspend fun hasNewNotificationForUser(@Path("userId") userID: Int): Response<NotificationAlertResponse>

    @GET("users/avatar_skin_tone/")
    suspend fun getAvatarSkinToneColors(): Response<AvatarSkinToneColorsResponse>

    /**
     * Read, create and update of consent all use this path, differing by method: GET here, POST
     * and PUT below.
     */
    @GET("users/{id}/privacy/consent/")
    suspend fun getPolicyVersion(@Path("id") userId: Int): Response<PrivacyPolicyResponse>

    @POST("users/{id}/privacy/consent/")
    suspend fun postPolicyVersion(
            @Path("id") userId: Int,
            @Body map: Map<String, @JvmSuppressWildcards Any?>
    ): Response<PrivacyPolicyResponse>

    @PUT("users/{id}/privacy/consent/")
    suspend fun putPolicyVersion(@Path("id") userId: Int, @Body map: Map<String, @JvmSuppressWildcards Any?>): Response<PrivacyPolicyResponse>

    /**
     * The reply body is raw; callers judge the outcome from the Response status.
     */
    @DELETE("users/{id}/groups/{groupID}/")
    suspend fun deleteGroup(
            @Path("id") id: Int,
            @Path("groupID") groupID: Int
    ): Response<ResponseBody>

    @GET("renrato_device_list/")
    suspend fun getDevices(): Response<RenratoModelResponseHolder>

    /**
     * All four values go into the URL, e.g. (7, 1, 20, "x") requests
     * users/7/fitbit/logs/?page=1&offset=20&fitbit_id=x.
     */
    @GET("users/{id}/fitbit/logs/")
    suspend fun getFitbitWorkouts(
            @Path("id") id: Int,
            @Query("page") page: Int,
            @Query("offset") offset: Int,
            @Query("fitbit_id") fitbitId: String
    ): Response<ResponseBody>

    @GET("users/{id}/groups/explore_groups/?&offset=20")
    suspend fun exploreGroups(@Path("id") id: Int, @Query("page") pageNo: Int): Response<GroupList>

    /**
     * stat_type and number_of_members are fixed in the path; only page and date vary per call,
     * e.g. (7, 1, d) ends in &page=1&date=d.
     */
    @GET("users/{id}/groups/my_groups/?&offset=20&stat_type=distance&number_of_members=5")
    suspend fun myGroups(
            @Path("id") id: Int, @Query("page") pageNo: Int, @Query("date") date: String
    ): Response<GroupList>

    /**
     * page and offset are fixed in the path, so this method can only ever fetch that first page;
     * only q varies.
     */
    @GET("users/{id}/groups/search/?&page=1&offset=100")
    suspend fun searchFriendsGroups(
            @Path("id") userId: Int,
            @Query("q") search: String
    ): Response<ChiirGroupSearch>

    /**
     * Shares its path with addMembers, which uses POST; this PUT sends a map body and returns
     * GroupAcceptResponse.
     */
    @PUT("users/{id}/groups/{groupID}/members/")
    suspend fun UpdateGroupInvite(@Path("id") id: Int,
                                  @Path("groupID") grpupId: Int,
                                  @Body map: Map<String, @JvmSuppressWildcards Any?>): Response<GroupAcceptResponse>


    /**
     * reminderIds is sent as a single query value and URL-encoded by Retrofit. DELETE, POST and
     * PUT on reminders all parse AddWorkoutReminderResponse.
     */
    @DELETE("users/{user_id}/workouts/reminders/")
    suspend fun removeWorkoutReminder(
            @Path("user_id") id: Int,
            @Query("reminder_ids") reminderIds: String
    ): Response<AddWorkoutReminderResponse>

    /**
     * Takes a Long user id while updateWorkoutReminder takes an Int; both render the same digits
     * in the path.
     */
    @POST("users/{user_id}/workouts/reminders/")
    suspend fun saveWorkoutReminder(@Path("user_id") id: Long, @Body workoutReminder: WorkoutReminder): Response<AddWorkoutReminderResponse>

    @PUT("users/{user_id}/workouts/reminders/{id}/")
    suspend fun updateWorkoutReminder(
            @Path("user_id") userId: Int,
            @Path("id") id: Int, @Body workoutReminder: WorkoutReminder
    ): Response<AddWorkoutReminderResponse>

    /**
     * removeMember posts to the same leave path but adds a body, so the two differ only by that
     * map.
     */
    @POST("users/{id}/groups/{groupID}/leave/")
    suspend fun leaveGroup(
            @Path("id") id: Int,
            @Path("groupID") groupID: Int
    ): Response<ResponseBody>

    @POST("users/{id}/groups/{groupID}/join/")
    suspend fun joinGroup(
            @Path("id") id: Int,
            @Path("groupID") groupID: Int
    ): Response<ResponseBody>

    @GET("users/{id}/groups/{groupID}/members/")
    suspend fun getGroupMembers(
            @Path("id") id: Int, @Path("groupID") groupID: Int, @Query("page") pageNo: Int
    ): Response<GroupMembers>

    /**
     * Seven values build the query, appended after the fixed offset=100 in the path.
     */
    @GET("users/{id}/groups/{groupId}/stats/?&offset=100")
    suspend fun getGroupMemberStats(
            @Path("id") userId: Int,
            @Path("groupId") groupId: Int,
            @Query("page") page: Int,
            @Query("stat_type") statType: String,
            @Query("start_date") startDate: String,
            @Query("end_date") endDate: String,
            @Query("my_renrato") myRenrato: Int
    ): Response<GroupMemberResponse>

    @GET("users/{id}/top_performers/")
    suspend fun getTopPerformers(
            @Path("id") userId: Int,
            @Query("date") date: String,
            @Query("number_of_members") numberOfMembers: Int,
            @Query("stat_type") stat_type: String
    ): Response<TopPerformers>

    /**
     * getUsersFriendsByGroup uses the same path; when its groupId is null Retrofit omits that
     * query, making the request identical to this one.
     */
    @GET("users/{id}/friends/?page=1&offset=100")
    suspend fun getFriends(
            @Path("id") id: Int
    ): Response<FriendMain>

    @GET("users/{id}/friends/?page=1&offset=100")
    suspend fun getUsersFriendsByGroup(
            @Path("id") id: Int,
            @Query("group_id") groupId: Int?
    ): Response<FriendMain>

    @GET("users/{id}/search/?page=1&offset=100")
    suspend fun searchUser(@Path("id") userID: Int, @Query("q") user: String): Response<SearchUserByGroup>

    /**
     * updateFriendRequest sends the same PUT to this path with a map body; the two produce
     * identical requests for the same id and map.
     */
    @PUT("users/{id}/chiir/")
    suspend fun modifyFriendRelation(@Path("id") userId: Long, @Body body: Map<String, @JvmSuppressWildcards Any?>): Response<ResponseBody>

    /**
     * sendBulkFriendRequests posts to the same path with a JSON array of FriendModel instead of a
     * map, and parses a typed reply.
     */
    @POST("users/{id}/chiir/")
    suspend fun sendFriendRequest(@Path("id") userId: Int, @Body body: Map<String, @JvmSuppressWildcards Any?>): Response<ResponseBody>

    @POST("users/{id}/chiir/")
    suspend fun sendBulkFriendRequests(
            @Path("id") userId: Long,
            @Body body: ArrayList<FriendModel>
    ): Response<FriendsResponseHolder>

    /**
     * group_id and q are appended after the fixed page and offset, e.g. (7, 3, "al") ends in
     * ?page=1&offset=100&group_id=3&q=al.
     */
    @GET("users/{id}/group_users/search/?page=1&offset=100")
    suspend fun searchUserByGroup(@Path("id") id: Int, @Query("group_id") groupID: Int, @Query("q") user: String): Response<SearchUserByGroup>

    @PUT("users/{id}/chiir/")
    suspend fun updateFriendRequest(@Path("id") userId: Int, @Body body: Map<String, @JvmSuppressWildcards Any?>): Response<ResponseBody>

    @POST("users/{id}/groups/{groupID}/members/")
    suspend fun addMembers(@Path("id") userId: Int, @Path("groupID") groupID: Int, @Body users: AddMembers): Response<ResponseBody>

    @POST("users/{id}/groups/{groupID}/leave/")
    suspend fun removeMember(@Path("id") userId: Int, @Path("groupID") groupID: Int, @Body body: Map<String, @JvmSuppressWildcards Any?>): Response<ResponseBody>

    @PUT("users/{id}/notifications/")
    suspend fun clearNotifications(@Path("id") id: Int): Response<ClearNotificationData>

    /**
     * Posts to the notifications path that getAllNotifcations reads with GET.
     */
    @POST("users/{id}/notifications/")
    suspend fun sendGoalNotification(@Path("id") userId: Int, @Body body: Map<String, @JvmSuppressWildcards Any?>): Response<ResponseBody>

    /**
     * Removal is done with a PUT carrying a map body to the integration's path, not with DELETE.
     */
    @PUT("users/{id}/integrations/{healthIntegrationsID}/")
    suspend fun removeHealthIntegrations(
            @Path("id") id: Int,
            @Path("healthIntegrationsID") healthIntegrationsID: Int,
            @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Response<ResponseBody>

    @GET("users/{id}/integrations/")
    suspend fun getHealthIntegrations(
            @Path("id") id: Int
    ): Response<ResponseBody>

    /**
     * Returns ResponseBody directly rather than Response, so a non-2xx reply makes the suspend
     * call throw HttpException. Callers need try/catch here instead of an isSuccessful check.
     */
    @POST("users/{id}/workouts/")
    suspend fun postWorkout(
            @Path("id") id: Int,
            @Body workouts: ArrayList<Workout>
    ): ResponseBody

    @POST("users/{id}/fitbit/logs/")
    suspend fun postFitbitWorkouts(
            @Path("id") id: Int,
            @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Response<ResponseBody>

    /**
     * Takes the same query set as getUserProgressChart and getUserActivityLogListData but returns
     * the raw body for the caller to parse.
     */
    @GET("users/{id}/stats/")
    suspend fun getUserProgress(
            @Path("id") id: Int,
            @Query("start_date") startDate: String,
            @Query("end_date") endDate: String,
            @Query("response_range") responseRange: String
    ): Response<ResponseBody>

    @GET("users/{id}/progress/")
    suspend fun getUserProgressChart(
            @Path("id") id: Int,
            @Query("start_date") startDate: String,
            @Query("end_date") endDate: String,
            @Query("response_range") responseRange: String
    ): Response<ProgressChartApiResponseModel>

    /**
     * Filters by stat_type where the neighbouring progress calls take response_range.
     */
    @GET("users/{id}/progress/week/")
    suspend fun getUserProgressGoalsDataWeekTab(
            @Path("id") id: Int,
            @Query("start_date") startDate: String,
            @Query("end_date") endDate: String,
            @Query("stat_type") statType: String
    ): Response<ProgressGoalsDataApiResponseModel>

    @GET("users/{id}/progress/activity_log/")
    suspend fun getUserActivityLogListData(
            @Path("id") id: Int,
            @Query("start_date") startDate: String,
            @Query("end_date") endDate: String,
            @Query("response_range") responseRange: String
    ): Response<ActivityLogDataApiResponseModel>


    @GET("users/{id}/lifetime_stats/")
    suspend fun getLifeTimeStats(
            @Path("id") id: Int
    ): Response<ResponseBody>

    @GET("users/{id}/image/")
    suspend fun getProfileImage(
            @Path("id") id: Int
    ): Response<ProfileImage>

    /**
     * Unlike createGroup, the file part is non-null here, so an upload always carries an image
     * part.
     */
    @Multipart
    @POST("users/{id}/image/")
    suspend fun uploadImage(
            @Path("id") id: Int, @Part file: MultipartBody.Part
    ): Response<ProfileImage>


    /**
     * Paging is done by the caller, e.g. (7L, 2, 20) requests
     * users/7/notifications/?page=2&offset=20.
     */
    @GET("users/{id}/notifications/")
    suspend fun getAllNotifcations(
            @Path("id") id: Long,
            @Query("page") pageNo: Int,
            @Query("offset") pageSize: Int
    ): Response<NotificationResponse>


    @POST("users/{id}/integrations/")
    suspend fun postHealthIntegrations(
            @Path("id") id: Int, @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Response<ResponseBody>

    /**
     * Despite the name, this is a POST whose map body is sent as JSON.
     */
    @POST("users/{id}/user_information/")
    suspend fun getUsersInformation(
            @Path("id") id: Long, @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Response<UserInfoResponse>

    @GET("users/{id}/groups/private_group_members/")
    suspend fun getUsersFriends(
            @Path("id") id: Long,
            @Query("page") pageNo: Int,
            @Query("offset") pageSize: Int
    ): Response<FriendsResponseHolder>


    @GET("users/{id}/user_friend/search/")
    suspend fun getUserFriendsBySearch(
            @Path("id") id: Long,
            @Query("page") pageNo: Int,
            @Query("offset") pageSize: Int,
            @Query("q") query: String
    ): Response<UsersResponseHolder>

    /**
     * blocked is written as true or false in the query, choosing which list of friends comes back.
     */
    @GET("users/{id}/friends/")
    suspend fun getUsersFriendsByBlockValue(
            @Path("id") id: Long,
            @Query("page") pageNo: Int,
            @Query("offset") pageSize: Int,
            @Query("blocked") block: Boolean
    ): Response<FriendsResponseHolder>

    @POST("users/{id}/device_app_info/")
    suspend fun postDeviceAppInfo(@Path("id") userId: Int, @Body body: Map<String, @JvmSuppressWildcards Any?>): Response<ResponseBody>

    /**
     * Despite the name, this sends PUT, not POST.
     */
    @PUT("users/{id}/device_hardware_info/")
    suspend fun postHardwareInfo(@Path("id") id: Int, @Body map: Map<String, @JvmSuppressWildcards Any?>): Response<ResponseBody>

    /**
     * Each invoke call builds a separate OkHttpClient and Retrofit, each with its own connection
     * pool.
     */
    companion object {
        // Called as RenratoService(interceptor, prefs). The token is read from prefs on each
        // request, not once at build time, so logging in or out takes effect without rebuilding
        // the client.
        operator fun invoke(networkConnectionInterceptor: NetworkConnectionInterceptor, prefs: PreferenceProvider): RenratoService {
            val loggingInterceptor = HttpLoggingInterceptor()
            // At NONE the logging interceptor writes nothing; raising the level here turns on
            // request and response logging.
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            // Application interceptors run in the order added, so the logging interceptor sees
            // requests with the auth headers already attached. Connect, read and write each time
            // out after 60 seconds.
            val request = OkHttpClient.Builder()
                    // Attaches the stored auth token to every request when one is available
                    .addInterceptor { chain ->
                        val token = prefs.token
                        if (prefs.isDowntime) {
                            chain.call().cancel()
                        }
                        // With no stored token, as on login and signup, the request goes on
                        // unchanged with no Authorization or Content-Type header added.
                        if (token.isNullOrEmpty()) {
                            chain.proceed(chain.request().newBuilder().build())
                        } else {
                            token.let {
                                // The header value is the word Token, a space and the stored
                                // string, so a stored token abc gives Authorization: Token abc.
                                val newRequest = chain.request().newBuilder()
                                        .addHeader("Authorization", "Token $it")
                                        .addHeader("Content-Type", "application/json")
                                        .build()
                                // Hands the rebuilt request to the next interceptor and returns
                                // whatever response comes back up the chain.
                                chain.proceed(newRequest)
                            }
                        }
                    }
                    .addInterceptor(networkConnectionInterceptor)
                    .addInterceptor(loggingInterceptor)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build()

            // Retrofit tries converters in the order added. Scalars handles String and primitive
            // or boxed bodies and replies, and Gson handles every other type. Relative paths
            // without a leading slash are appended to the base URL, which must end in a slash or
            // build() throws.
            return Retrofit.Builder()

                    .client(request)
                    // The setting renrato.api.url points the app at another server, such as a local one.
                    .baseUrl(System.getProperty("renrato.api.url", "https://devapi.fitness-app.example/api/v5/"))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RenratoService::class.java)
        }
    }
}

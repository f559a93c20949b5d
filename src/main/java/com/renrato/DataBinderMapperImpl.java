/*
 * Maps this module's 93 Android layout resource ids to their data-binding classes, and maps view
 * tag strings and binding-variable ids to layouts and names. A getDataBinder call first turns the
 * resource id into a private number from 1 to 93 through INTERNAL_LAYOUT_ID_LOOKUP and requires
 * the root view to carry a tag. It then picks one of two switch methods by number range, and that
 * method compares the tag string again before constructing the matching binding. getLayoutId and
 * convertBrIdToString read two nested lookup tables that are filled the first time each is used.
 * collectDependencies hands the caller one further mapper to consult alongside this one.
 */
package com.renrato;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrato.databinding.ActivityAddEditGroupBindingImpl;
import com.renrato.databinding.ActivityAgeGenderSelectionBindingImpl;
import com.renrato.databinding.ActivityAllGroupMemberBindingImpl;
import com.renrato.databinding.ActivityBleSearchingBindingImpl;
import com.renrato.databinding.ActivityBleWelcomeBindingImpl;
import com.renrato.databinding.ActivityChangePasswordBindingImpl;
import com.renrato.databinding.ActivityChatConversationBindingImpl;
import com.renrato.databinding.ActivityCustomerSupportBindingImpl;
import com.renrato.databinding.ActivityEditProfileBindingImpl;
import com.renrato.databinding.ActivityFAQBindingImpl;
import com.renrato.databinding.ActivityFindRenratoBindingImpl;
import com.renrato.databinding.ActivityFitbitDetailsBindingImpl;
import com.renrato.databinding.ActivityFitbitLogBindingImpl;
import com.renrato.databinding.ActivityForgotPasswordBindingImpl;
import com.renrato.databinding.ActivityGroupDetailBindingImpl;
import com.renrato.databinding.ActivityInviteToGroupBindingImpl;
import com.renrato.databinding.ActivityLoginBindingImpl;
import com.renrato.databinding.ActivityLoginNewBindingImpl;
import com.renrato.databinding.ActivityManageRenratoBindingImpl;
import com.renrato.databinding.ActivityManualEntryBindingImpl;
import com.renrato.databinding.ActivityMyAccountBindingImpl;
import com.renrato.databinding.ActivityNameRenratoBindingImpl;
import com.renrato.databinding.ActivitySavedDevicesBindingImpl;
import com.renrato.databinding.ActivitySearchGroupBindingImpl;
import com.renrato.databinding.ActivitySettingsBindingImpl;
import com.renrato.databinding.ActivitySignupBasicBindingImpl;
import com.renrato.databinding.ActivitySplashBindingImpl;
import com.renrato.databinding.AddNewChatItemBindingImpl;
import com.renrato.databinding.ChiirNotificationBindingImpl;
import com.renrato.databinding.DialogAddGoalBindingImpl;
import com.renrato.databinding.DialogAddNewChatBindingImpl;
import com.renrato.databinding.DialogBleSearchingRetryChangeDeviceBindingImpl;
import com.renrato.databinding.DialogChiirMotivatedChatBindingImpl;
import com.renrato.databinding.DialogConnectFitbitBindingImpl;
import com.renrato.databinding.DialogRenratoDetailsBindingImpl;
import com.renrato.databinding.DialogDowntimeBindingImpl;
import com.renrato.databinding.DialogForceUpdateBindingImpl;
import com.renrato.databinding.DialogFriendRequestReceivedBindingImpl;
import com.renrato.databinding.DialogInviteToGroupBindingImpl;
import com.renrato.databinding.DialogLogoutBindingImpl;
import com.renrato.databinding.DialogReportProblemBindingImpl;
import com.renrato.databinding.DialogRevokeAccessBindingImpl;
import com.renrato.databinding.FragmentChiirGroupBindingImpl;
import com.renrato.databinding.FragmentHomeBindingImpl;
import com.renrato.databinding.FragmentMoreBindingImpl;
import com.renrato.databinding.FragmentNewProgressBindingImpl;
import com.renrato.databinding.FragmentProgressBindingImpl;
import com.renrato.databinding.FragmentSliderCyclistBindingImpl;
import com.renrato.databinding.FragmentSliderRPMBindingImpl;
import com.renrato.databinding.FriendListOptionPopupBindingImpl;
import com.renrato.databinding.FriendsListFragmentBindingImpl;
import com.renrato.databinding.FriendsListItemBindingImpl;
import com.renrato.databinding.GenderAvatarItemBindingImpl;
import com.renrato.databinding.LayoutSwagBindingImpl;
import com.renrato.databinding.LayoutVideosBindingImpl;
import com.renrato.databinding.RowAgeRangeBindingImpl;
import com.renrato.databinding.RowAgeRangeEditProfileBindingImpl;
import com.renrato.databinding.RowBlockedMemberBindingImpl;
import com.renrato.databinding.RowChallengeBindingImpl;
import com.renrato.databinding.RowChatListBindingImpl;
import com.renrato.databinding.RowChatListFriendBindingImpl;
import com.renrato.databinding.RowChatListInviteFriendBindingImpl;
import com.renrato.databinding.RowChiirgroupBindingImpl;
import com.renrato.databinding.RowRenratoBindingImpl;
import com.renrato.databinding.RowRenratoUniqueIdBindingImpl;
import com.renrato.databinding.RowExploreBindingImpl;
import com.renrato.databinding.RowFindmycubiiBindingImpl;
import com.renrato.databinding.RowFitbitLogBindingImpl;
import com.renrato.databinding.RowGenderBindingImpl;
import com.renrato.databinding.RowGenderEditProfileBindingImpl;
import com.renrato.databinding.RowGoalBindingImpl;
import com.renrato.databinding.RowGroupDetailBindingImpl;
import com.renrato.databinding.RowHelpBindingImpl;
import com.renrato.databinding.RowHomeChiirgroupBindingImpl;
import com.renrato.databinding.RowHomeOutdoorExperienceBindingImpl;
import com.renrato.databinding.RowInviteBindingImpl;
import com.renrato.databinding.RowManageRenratoBindingImpl;
import com.renrato.databinding.RowMoreBindingImpl;
import com.renrato.databinding.RowMyFriendBindingImpl;
import com.renrato.databinding.RowNotificationBindingImpl;
import com.renrato.databinding.RowOutdoorExperienceBindingImpl;
import com.renrato.databinding.RowProgressActivityLogListBindingImpl;
import com.renrato.databinding.RowRefreshRenratoItemBindingImpl;
import com.renrato.databinding.RowRetrySearchRenratoItemBindingImpl;
import com.renrato.databinding.RowSearchFriendBindingImpl;
import com.renrato.databinding.RowSearchGroupBindingImpl;
import com.renrato.databinding.RowSearchingRenratoItemBindingImpl;
import com.renrato.databinding.RowSwagBindingImpl;
import com.renrato.databinding.RowSwagListBindingImpl;
import com.renrato.databinding.RowUserBindingImpl;
import com.renrato.databinding.RowVideosBindingImpl;
import com.renrato.databinding.SkinToneColorItemBindingImpl;
import com.renrato.databinding.WorkoutReminderItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each lookup answers with null or 0 when a layout, tag or id is not one of its own, and callers
 * read that answer as "not handled here". The four tables in this class (the constants,
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch cases and InnerLayoutIdLookup) must list the same layouts,
 * or one direction of the mapping will miss a layout the others know.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as "not a layout of this mapper". Each number must be unique and
   * positive, and the range it falls in decides which switch method builds its binding.
   */
  private static final int LAYOUT_ACTIVITYADDEDITGROUP = 1;

  private static final int LAYOUT_ACTIVITYAGEGENDERSELECTION = 2;

  private static final int LAYOUT_ACTIVITYALLGROUPMEMBER = 3;

  private static final int LAYOUT_ACTIVITYBLESEARCHING = 4;

  private static final int LAYOUT_ACTIVITYBLEWELCOME = 5;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYCHATCONVERSATION = 7;

  private static final int LAYOUT_ACTIVITYCUSTOMERSUPPORT = 8;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 9;

  private static final int LAYOUT_ACTIVITYFAQ = 10;

  /**
   * Number 11 is paired with the activity_find_renrato resource in the lookup table and in the
   * switch; look up the value, not the constant's name, when you trace a layout through this
   * class.
   */
  private static final int LAYOUT_ACTIVITYFINDCUBII = 11;

  private static final int LAYOUT_ACTIVITYFITBITDETAILS = 12;

  private static final int LAYOUT_ACTIVITYFITBITLOG = 13;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 14;

  private static final int LAYOUT_ACTIVITYGROUPDETAIL = 15;

  private static final int LAYOUT_ACTIVITYINVITETOGROUP = 16;

  private static final int LAYOUT_ACTIVITYLOGIN = 17;

  private static final int LAYOUT_ACTIVITYLOGINNEW = 18;

  private static final int LAYOUT_ACTIVITYMANAGECUBII = 19;

  private static final int LAYOUT_ACTIVITYMANUALENTRY = 20;

  private static final int LAYOUT_ACTIVITYMYACCOUNT = 21;

  private static final int LAYOUT_ACTIVITYNAMECUBII = 22;

  private static final int LAYOUT_ACTIVITYSAVEDDEVICES = 23;

  private static final int LAYOUT_ACTIVITYSEARCHGROUP = 24;

  private static final int LAYOUT_ACTIVITYSETTINGS = 25;

  private static final int LAYOUT_ACTIVITYSIGNUPBASIC = 26;

  /**
   * Number 27, like every number from 1 to 50, is routed to internalGetViewDataBinding0: (27 - 1)
   * / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 27;

  private static final int LAYOUT_ADDNEWCHATITEM = 28;

  private static final int LAYOUT_CHIIRNOTIFICATION = 29;

  private static final int LAYOUT_DIALOGADDGOAL = 30;

  private static final int LAYOUT_DIALOGADDNEWCHAT = 31;

  private static final int LAYOUT_DIALOGBLESEARCHINGRETRYCHANGEDEVICE = 32;

  private static final int LAYOUT_DIALOGCHIIRMOTIVATEDCHAT = 33;

  private static final int LAYOUT_DIALOGCONNECTFITBIT = 34;

  /**
   * Number 35 is the slot for the dialog_renrato_details layout; the constant's name and the
   * resource's name are matched only through the put call and the case label that use them
   * together.
   */
  private static final int LAYOUT_DIALOGCUBIIDETAILS = 35;

  private static final int LAYOUT_DIALOGDOWNTIME = 36;

  private static final int LAYOUT_DIALOGFORCEUPDATE = 37;

  private static final int LAYOUT_DIALOGFRIENDREQUESTRECEIVED = 38;

  private static final int LAYOUT_DIALOGINVITETOGROUP = 39;

  private static final int LAYOUT_DIALOGLOGOUT = 40;

  private static final int LAYOUT_DIALOGREPORTPROBLEM = 41;

  private static final int LAYOUT_DIALOGREVOKEACCESS = 42;

  private static final int LAYOUT_FRAGMENTCHIIRGROUP = 43;

  private static final int LAYOUT_FRAGMENTHOME = 44;

  private static final int LAYOUT_FRAGMENTMORE = 45;

  private static final int LAYOUT_FRAGMENTNEWPROGRESS = 46;

  private static final int LAYOUT_FRAGMENTPROGRESS = 47;

  private static final int LAYOUT_FRAGMENTSLIDERCYCLIST = 48;

  private static final int LAYOUT_FRAGMENTSLIDERRPM = 49;

  /**
   * Last number served by internalGetViewDataBinding0, because (50 - 1) / 50 = 49 / 50 = 0 in
   * integer division.
   */
  private static final int LAYOUT_FRIENDLISTOPTIONPOPUP = 50;

  /**
   * First number served by internalGetViewDataBinding1, because (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRIENDSLISTFRAGMENT = 51;

  private static final int LAYOUT_FRIENDSLISTITEM = 52;

  private static final int LAYOUT_GENDERAVATARITEM = 53;

  private static final int LAYOUT_LAYOUTSWAG = 54;

  private static final int LAYOUT_LAYOUTVIDEOS = 55;

  private static final int LAYOUT_ROWAGERANGE = 56;

  private static final int LAYOUT_ROWAGERANGEEDITPROFILE = 57;

  private static final int LAYOUT_ROWBLOCKEDMEMBER = 58;

  private static final int LAYOUT_ROWCHALLENGE = 59;

  private static final int LAYOUT_ROWCHATLIST = 60;

  private static final int LAYOUT_ROWCHATLISTFRIEND = 61;

  private static final int LAYOUT_ROWCHATLISTINVITEFRIEND = 62;

  private static final int LAYOUT_ROWCHIIRGROUP = 63;

  /**
   * Number 64 is stored for R.layout.row_renrato, and the case with this label in
   * internalGetViewDataBinding1 checks for the row_renrato tag.
   */
  private static final int LAYOUT_ROWCUBII = 64;

  private static final int LAYOUT_ROWCUBIIUNIQUEID = 65;

  private static final int LAYOUT_ROWEXPLORE = 66;

  private static final int LAYOUT_ROWFINDMYCUBII = 67;

  private static final int LAYOUT_ROWFITBITLOG = 68;

  private static final int LAYOUT_ROWGENDER = 69;

  private static final int LAYOUT_ROWGENDEREDITPROFILE = 70;

  private static final int LAYOUT_ROWGOAL = 71;

  private static final int LAYOUT_ROWGROUPDETAIL = 72;

  private static final int LAYOUT_ROWHELP = 73;

  private static final int LAYOUT_ROWHOMECHIIRGROUP = 74;

  private static final int LAYOUT_ROWHOMEOUTDOOREXPERIENCE = 75;

  private static final int LAYOUT_ROWINVITE = 76;

  private static final int LAYOUT_ROWMANAGECUBII = 77;

  private static final int LAYOUT_ROWMORE = 78;

  private static final int LAYOUT_ROWMYFRIEND = 79;

  private static final int LAYOUT_ROWNOTIFICATION = 80;

  private static final int LAYOUT_ROWOUTDOOREXPERIENCE = 81;

  private static final int LAYOUT_ROWPROGRESSACTIVITYLOGLIST = 82;

  private static final int LAYOUT_ROWREFRESHCUBIIITEM = 83;

  private static final int LAYOUT_ROWRETRYSEARCHCUBIIITEM = 84;

  private static final int LAYOUT_ROWSEARCHFRIEND = 85;

  private static final int LAYOUT_ROWSEARCHGROUP = 86;

  private static final int LAYOUT_ROWSEARCHINGCUBIIITEM = 87;

  private static final int LAYOUT_ROWSWAG = 88;

  private static final int LAYOUT_ROWSWAGLIST = 89;

  private static final int LAYOUT_ROWUSER = 90;

  private static final int LAYOUT_ROWVIDEOS = 91;

  private static final int LAYOUT_SKINTONECOLORITEM = 92;

  /**
   * This is the highest number in use. (93 - 1) / 50 = 1, so new layouts numbered up to 100 still
   * route to internalGetViewDataBinding1. Number 101 would give quotient 2, and getDataBinder's
   * switch has no case for 2, so such a layout would get null.
   */
  private static final int LAYOUT_WORKOUTREMINDERITEM = 93;

  /**
   * Keys are R.layout resource ids and values are the 1-based numbers above. The initial capacity
   * of 93 equals the number of entries put below. A resource id that was never put reads back as
   * 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(93);

  static {
    // A layout needs an entry here, a tag entry in InnerLayoutIdLookup and a case in the switch
    // method that covers its number. Without the entry here, getDataBinder returns null for that
    // layout even though its binding class and case exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_edit_group, LAYOUT_ACTIVITYADDEDITGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_age_gender_selection, LAYOUT_ACTIVITYAGEGENDERSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_group_member, LAYOUT_ACTIVITYALLGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_searching, LAYOUT_ACTIVITYBLESEARCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_welcome, LAYOUT_ACTIVITYBLEWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_conversation, LAYOUT_ACTIVITYCHATCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_support, LAYOUT_ACTIVITYCUSTOMERSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    // The resource name keeps an underscore between single letters (activity_f_a_q), and the tag
    // strings compared later use that resource name, not the class name ActivityFAQBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_f_a_q, LAYOUT_ACTIVITYFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_renrato, LAYOUT_ACTIVITYFINDCUBII);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fitbit_details, LAYOUT_ACTIVITYFITBITDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fitbit_log, LAYOUT_ACTIVITYFITBITLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_detail, LAYOUT_ACTIVITYGROUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_to_group, LAYOUT_ACTIVITYINVITETOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_new, LAYOUT_ACTIVITYLOGINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_renrato, LAYOUT_ACTIVITYMANAGECUBII);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manual_entry, LAYOUT_ACTIVITYMANUALENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_account, LAYOUT_ACTIVITYMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_name_renrato, LAYOUT_ACTIVITYNAMECUBII);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_saved_devices, LAYOUT_ACTIVITYSAVEDDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_group, LAYOUT_ACTIVITYSEARCHGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup_basic, LAYOUT_ACTIVITYSIGNUPBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_new_chat_item, LAYOUT_ADDNEWCHATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chiir_notification, LAYOUT_CHIIRNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_goal, LAYOUT_DIALOGADDGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_new_chat, LAYOUT_DIALOGADDNEWCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ble_searching_retry_change_device, LAYOUT_DIALOGBLESEARCHINGRETRYCHANGEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chiir_motivated_chat, LAYOUT_DIALOGCHIIRMOTIVATEDCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_connect_fitbit, LAYOUT_DIALOGCONNECTFITBIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_renrato_details, LAYOUT_DIALOGCUBIIDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_downtime, LAYOUT_DIALOGDOWNTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_force_update, LAYOUT_DIALOGFORCEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_friend_request_received, LAYOUT_DIALOGFRIENDREQUESTRECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_to_group, LAYOUT_DIALOGINVITETOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout, LAYOUT_DIALOGLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report_problem, LAYOUT_DIALOGREPORTPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_revoke_access, LAYOUT_DIALOGREVOKEACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chiir_group, LAYOUT_FRAGMENTCHIIRGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_progress, LAYOUT_FRAGMENTNEWPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_progress, LAYOUT_FRAGMENTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slider_cyclist, LAYOUT_FRAGMENTSLIDERCYCLIST);
    // As with activity_f_a_q, the resource fragment_slider_r_p_m splits single letters with
    // underscores, while its binding class is FragmentSliderRPMBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slider_r_p_m, LAYOUT_FRAGMENTSLIDERRPM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.friend_list_option_popup, LAYOUT_FRIENDLISTOPTIONPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.friends_list_fragment, LAYOUT_FRIENDSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.friends_list_item, LAYOUT_FRIENDSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gender_avatar_item, LAYOUT_GENDERAVATARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_swag, LAYOUT_LAYOUTSWAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_videos, LAYOUT_LAYOUTVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_age_range, LAYOUT_ROWAGERANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_age_range_edit_profile, LAYOUT_ROWAGERANGEEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_blocked_member, LAYOUT_ROWBLOCKEDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_challenge, LAYOUT_ROWCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_chat_list, LAYOUT_ROWCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_chat_list_friend, LAYOUT_ROWCHATLISTFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_chat_list_invite_friend, LAYOUT_ROWCHATLISTINVITEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_chiirgroup, LAYOUT_ROWCHIIRGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_renrato, LAYOUT_ROWCUBII);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_renrato_unique_id, LAYOUT_ROWCUBIIUNIQUEID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_explore, LAYOUT_ROWEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_findmycubii, LAYOUT_ROWFINDMYCUBII);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_fitbit_log, LAYOUT_ROWFITBITLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_gender, LAYOUT_ROWGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_gender_edit_profile, LAYOUT_ROWGENDEREDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_goal, LAYOUT_ROWGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_group_detail, LAYOUT_ROWGROUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_help, LAYOUT_ROWHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_chiirgroup, LAYOUT_ROWHOMECHIIRGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_outdoor_experience, LAYOUT_ROWHOMEOUTDOOREXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_invite, LAYOUT_ROWINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_manage_renrato, LAYOUT_ROWMANAGECUBII);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_more, LAYOUT_ROWMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_my_friend, LAYOUT_ROWMYFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_notification, LAYOUT_ROWNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_outdoor_experience, LAYOUT_ROWOUTDOOREXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_progress_activity_log_list, LAYOUT_ROWPROGRESSACTIVITYLOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_refresh_renrato_item, LAYOUT_ROWREFRESHCUBIIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_retry_search_renrato_item, LAYOUT_ROWRETRYSEARCHCUBIIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_search_friend, LAYOUT_ROWSEARCHFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_search_group, LAYOUT_ROWSEARCHGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_searching_renrato_item, LAYOUT_ROWSEARCHINGCUBIIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_swag, LAYOUT_ROWSWAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_swag_list, LAYOUT_ROWSWAGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_user, LAYOUT_ROWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_videos, LAYOUT_ROWVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skin_tone_color_item, LAYOUT_SKINTONECOLORITEM);
    // Last put of the 93 entries; its number 93 must have a case in internalGetViewDataBinding1,
    // or that layout's binding is never built.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.workout_reminder_item, LAYOUT_WORKOUTREMINDERITEM);
  }

  /**
   * Builds bindings for numbers 1 to 50. Each case compares the view's tag with the one exact
   * string for its layout and constructs that layout's binding class only on a match. Any other
   * tag, including a valid tag of a different layout, throws an IllegalArgumentException that
   * includes the received tag. getDataBinder has already rejected a null tag before calling this
   * method.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is a value read from INTERNAL_LAYOUT_ID_LOOKUP, so the case labels are the same
    // constants that were stored there, and one switch on the number picks the layout.
    switch(internalId) {
      // Traced example: R.layout.activity_add_edit_group is stored as 1, (1 - 1) / 50 = 0 sends it
      // here, and a root view tagged layout/activity_add_edit_group_0 yields an
      // ActivityAddEditGroupBindingImpl.
      case  LAYOUT_ACTIVITYADDEDITGROUP: {
        // The string literal is the receiver of equals, so a null or non-String tag simply
        // compares unequal and reaches the throw below instead of raising NullPointerException.
        if ("layout/activity_add_edit_group_0".equals(tag)) {
          // The binding is built from the same component and view passed to getDataBinder; each
          // call constructs a new binding object.
          return new ActivityAddEditGroupBindingImpl(component, view);
        }
        // A mismatched tag throws rather than falling through to another case, because the number
        // has already fixed which single layout this view must have been inflated from.
        throw new IllegalArgumentException("The tag for activity_add_edit_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAGEGENDERSELECTION: {
        if ("layout/activity_age_gender_selection_0".equals(tag)) {
          return new ActivityAgeGenderSelectionBindingImpl(component, view);
        }
        // String concatenation turns the received tag into text through String.valueOf, so a tag
        // of any type shows up in the message.
        throw new IllegalArgumentException("The tag for activity_age_gender_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLGROUPMEMBER: {
        if ("layout/activity_all_group_member_0".equals(tag)) {
          return new ActivityAllGroupMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_group_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLESEARCHING: {
        if ("layout/activity_ble_searching_0".equals(tag)) {
          return new ActivityBleSearchingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ble_searching is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLEWELCOME: {
        if ("layout/activity_ble_welcome_0".equals(tag)) {
          return new ActivityBleWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ble_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ActivityChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATCONVERSATION: {
        if ("layout/activity_chat_conversation_0".equals(tag)) {
          return new ActivityChatConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMERSUPPORT: {
        if ("layout/activity_customer_support_0".equals(tag)) {
          return new ActivityCustomerSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_support is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPROFILE: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new ActivityEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      // Matching is exact and case-sensitive: only layout/activity_f_a_q_0 passes, and a tag such
      // as layout/activity_faq_0 throws.
      case  LAYOUT_ACTIVITYFAQ: {
        if ("layout/activity_f_a_q_0".equals(tag)) {
          return new ActivityFAQBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_f_a_q is invalid. Received: " + tag);
      }
      // Number 11 arrives here for R.layout.activity_find_renrato; its tag must be
      // layout/activity_find_renrato_0 for an ActivityFindRenratoBindingImpl to be built.
      case  LAYOUT_ACTIVITYFINDCUBII: {
        if ("layout/activity_find_renrato_0".equals(tag)) {
          return new ActivityFindRenratoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_renrato is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFITBITDETAILS: {
        if ("layout/activity_fitbit_details_0".equals(tag)) {
          return new ActivityFitbitDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fitbit_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFITBITLOG: {
        if ("layout/activity_fitbit_log_0".equals(tag)) {
          return new ActivityFitbitLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fitbit_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new ActivityForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPDETAIL: {
        if ("layout/activity_group_detail_0".equals(tag)) {
          return new ActivityGroupDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITETOGROUP: {
        if ("layout/activity_invite_to_group_0".equals(tag)) {
          return new ActivityInviteToGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_to_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINNEW: {
        if ("layout/activity_login_new_0".equals(tag)) {
          return new ActivityLoginNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_new is invalid. Received: " + tag);
      }
      // Number 19 routes here through (19 - 1) / 50 = 0 and accepts only the
      // activity_manage_renrato tag.
      case  LAYOUT_ACTIVITYMANAGECUBII: {
        if ("layout/activity_manage_renrato_0".equals(tag)) {
          return new ActivityManageRenratoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_renrato is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANUALENTRY: {
        if ("layout/activity_manual_entry_0".equals(tag)) {
          return new ActivityManualEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manual_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYACCOUNT: {
        if ("layout/activity_my_account_0".equals(tag)) {
          return new ActivityMyAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNAMECUBII: {
        if ("layout/activity_name_renrato_0".equals(tag)) {
          return new ActivityNameRenratoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_name_renrato is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAVEDDEVICES: {
        if ("layout/activity_saved_devices_0".equals(tag)) {
          return new ActivitySavedDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_saved_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHGROUP: {
        if ("layout/activity_search_group_0".equals(tag)) {
          return new ActivitySearchGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUPBASIC: {
        if ("layout/activity_signup_basic_0".equals(tag)) {
          return new ActivitySignupBasicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signup_basic is invalid. Received: " + tag);
      }
      // Number 27; a view whose tag reads layout/activity_splash_1 or anything else besides the
      // exact string below fails with IllegalArgumentException.
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDNEWCHATITEM: {
        if ("layout/add_new_chat_item_0".equals(tag)) {
          return new AddNewChatItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_new_chat_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHIIRNOTIFICATION: {
        if ("layout/chiir_notification_0".equals(tag)) {
          return new ChiirNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chiir_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDGOAL: {
        if ("layout/dialog_add_goal_0".equals(tag)) {
          return new DialogAddGoalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_goal is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDNEWCHAT: {
        if ("layout/dialog_add_new_chat_0".equals(tag)) {
          return new DialogAddNewChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_new_chat is invalid. Received: " + tag);
      }
      // This tag string is one of the longest here, and its key in InnerLayoutIdLookup must stay
      // character-for-character identical to it, or getLayoutId and this check disagree.
      case  LAYOUT_DIALOGBLESEARCHINGRETRYCHANGEDEVICE: {
        if ("layout/dialog_ble_searching_retry_change_device_0".equals(tag)) {
          return new DialogBleSearchingRetryChangeDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ble_searching_retry_change_device is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHIIRMOTIVATEDCHAT: {
        if ("layout/dialog_chiir_motivated_chat_0".equals(tag)) {
          return new DialogChiirMotivatedChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chiir_motivated_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONNECTFITBIT: {
        if ("layout/dialog_connect_fitbit_0".equals(tag)) {
          return new DialogConnectFitbitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_connect_fitbit is invalid. Received: " + tag);
      }
      // Number 35 arrives for R.layout.dialog_renrato_details and builds
      // DialogRenratoDetailsBindingImpl when the tag is layout/dialog_renrato_details_0.
      case  LAYOUT_DIALOGCUBIIDETAILS: {
        if ("layout/dialog_renrato_details_0".equals(tag)) {
          return new DialogRenratoDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_renrato_details is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDOWNTIME: {
        if ("layout/dialog_downtime_0".equals(tag)) {
          return new DialogDowntimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_downtime is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFORCEUPDATE: {
        if ("layout/dialog_force_update_0".equals(tag)) {
          return new DialogForceUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_force_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRIENDREQUESTRECEIVED: {
        if ("layout/dialog_friend_request_received_0".equals(tag)) {
          return new DialogFriendRequestReceivedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_friend_request_received is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITETOGROUP: {
        if ("layout/dialog_invite_to_group_0".equals(tag)) {
          return new DialogInviteToGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_to_group is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGOUT: {
        if ("layout/dialog_logout_0".equals(tag)) {
          return new DialogLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREPORTPROBLEM: {
        if ("layout/dialog_report_problem_0".equals(tag)) {
          return new DialogReportProblemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report_problem is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREVOKEACCESS: {
        if ("layout/dialog_revoke_access_0".equals(tag)) {
          return new DialogRevokeAccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_revoke_access is invalid. Received: " + tag);
      }
      // Number 43: (43 - 1) / 50 = 0, so the fragment_chiir_group binding is built here, not in
      // the second method.
      case  LAYOUT_FRAGMENTCHIIRGROUP: {
        if ("layout/fragment_chiir_group_0".equals(tag)) {
          return new FragmentChiirGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chiir_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORE: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new FragmentMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWPROGRESS: {
        if ("layout/fragment_new_progress_0".equals(tag)) {
          return new FragmentNewProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROGRESS: {
        if ("layout/fragment_progress_0".equals(tag)) {
          return new FragmentProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSLIDERCYCLIST: {
        if ("layout/fragment_slider_cyclist_0".equals(tag)) {
          return new FragmentSliderCyclistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_slider_cyclist is invalid. Received: " + tag);
      }
      // Number 49 sits just below the split; it is the second-to-last case this method can
      // receive.
      case  LAYOUT_FRAGMENTSLIDERRPM: {
        if ("layout/fragment_slider_r_p_m_0".equals(tag)) {
          return new FragmentSliderRPMBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_slider_r_p_m is invalid. Received: " + tag);
      }
      // Number 50 is the last case in this method. A layout that ends up numbered 51 or higher
      // needs its case in internalGetViewDataBinding1 instead.
      case  LAYOUT_FRIENDLISTOPTIONPOPUP: {
        if ("layout/friend_list_option_popup_0".equals(tag)) {
          return new FriendListOptionPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_list_option_popup is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId lies outside 1 to 50. getDataBinder's routing never sends such
    // a number here, and null then means no binding was produced.
    return null;
  }

  /**
   * Builds bindings for numbers 51 to 93 in the same way as internalGetViewDataBinding0. It
   * requires an exact tag per layout, returns a new binding on a match, and throws
   * IllegalArgumentException with the received tag otherwise.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Case labels here must only be numbers whose (n - 1) / 50 equals 1, because getDataBinder
    // sends only those numbers to this method.
    switch(internalId) {
      // Number 51, the first number routed here: (51 - 1) / 50 = 1.
      case  LAYOUT_FRIENDSLISTFRAGMENT: {
        if ("layout/friends_list_fragment_0".equals(tag)) {
          return new FriendsListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for friends_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRIENDSLISTITEM: {
        if ("layout/friends_list_item_0".equals(tag)) {
          return new FriendsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for friends_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GENDERAVATARITEM: {
        if ("layout/gender_avatar_item_0".equals(tag)) {
          return new GenderAvatarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gender_avatar_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSWAG: {
        if ("layout/layout_swag_0".equals(tag)) {
          return new LayoutSwagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_swag is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIDEOS: {
        if ("layout/layout_videos_0".equals(tag)) {
          return new LayoutVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_videos is invalid. Received: " + tag);
      }
      // Traced example: R.layout.row_age_range is stored as 56, (56 - 1) / 50 = 1 selects this
      // method, and the tag layout/row_age_range_0 produces a RowAgeRangeBindingImpl.
      case  LAYOUT_ROWAGERANGE: {
        if ("layout/row_age_range_0".equals(tag)) {
          return new RowAgeRangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_age_range is invalid. Received: " + tag);
      }
      // Tags differ only by suffix for the two age-range layouts, and the full string comparison
      // keeps a row_age_range view from being accepted here.
      case  LAYOUT_ROWAGERANGEEDITPROFILE: {
        if ("layout/row_age_range_edit_profile_0".equals(tag)) {
          return new RowAgeRangeEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_age_range_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBLOCKEDMEMBER: {
        if ("layout/row_blocked_member_0".equals(tag)) {
          return new RowBlockedMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_blocked_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCHALLENGE: {
        if ("layout/row_challenge_0".equals(tag)) {
          return new RowChallengeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_challenge is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCHATLIST: {
        if ("layout/row_chat_list_0".equals(tag)) {
          return new RowChatListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chat_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCHATLISTFRIEND: {
        if ("layout/row_chat_list_friend_0".equals(tag)) {
          return new RowChatListFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chat_list_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCHATLISTINVITEFRIEND: {
        if ("layout/row_chat_list_invite_friend_0".equals(tag)) {
          return new RowChatListInviteFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chat_list_invite_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCHIIRGROUP: {
        if ("layout/row_chiirgroup_0".equals(tag)) {
          return new RowChiirgroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chiirgroup is invalid. Received: " + tag);
      }
      // Number 64 arrives for R.layout.row_renrato and expects the tag layout/row_renrato_0.
      case  LAYOUT_ROWCUBII: {
        if ("layout/row_renrato_0".equals(tag)) {
          return new RowRenratoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_renrato is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCUBIIUNIQUEID: {
        if ("layout/row_renrato_unique_id_0".equals(tag)) {
          return new RowRenratoUniqueIdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_renrato_unique_id is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWEXPLORE: {
        if ("layout/row_explore_0".equals(tag)) {
          return new RowExploreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_explore is invalid. Received: " + tag);
      }
      // Number 67 arrives for R.layout.row_findmycubii, and both the tag and the binding class use
      // that resource name.
      case  LAYOUT_ROWFINDMYCUBII: {
        if ("layout/row_findmycubii_0".equals(tag)) {
          return new RowFindmycubiiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_findmycubii is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFITBITLOG: {
        if ("layout/row_fitbit_log_0".equals(tag)) {
          return new RowFitbitLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_fitbit_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGENDER: {
        if ("layout/row_gender_0".equals(tag)) {
          return new RowGenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_gender is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGENDEREDITPROFILE: {
        if ("layout/row_gender_edit_profile_0".equals(tag)) {
          return new RowGenderEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_gender_edit_profile is invalid. Received: " + tag);
      }
      // Traced example: R.layout.row_goal is stored as 71, (71 - 1) / 50 = 1, and only a view
      // tagged layout/row_goal_0 yields RowGoalBindingImpl.
      case  LAYOUT_ROWGOAL: {
        if ("layout/row_goal_0".equals(tag)) {
          return new RowGoalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_goal is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGROUPDETAIL: {
        if ("layout/row_group_detail_0".equals(tag)) {
          return new RowGroupDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_group_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHELP: {
        if ("layout/row_help_0".equals(tag)) {
          return new RowHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMECHIIRGROUP: {
        if ("layout/row_home_chiirgroup_0".equals(tag)) {
          return new RowHomeChiirgroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_chiirgroup is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMEOUTDOOREXPERIENCE: {
        if ("layout/row_home_outdoor_experience_0".equals(tag)) {
          return new RowHomeOutdoorExperienceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_outdoor_experience is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWINVITE: {
        if ("layout/row_invite_0".equals(tag)) {
          return new RowInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMANAGECUBII: {
        if ("layout/row_manage_renrato_0".equals(tag)) {
          return new RowManageRenratoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_manage_renrato is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMORE: {
        if ("layout/row_more_0".equals(tag)) {
          return new RowMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMYFRIEND: {
        if ("layout/row_my_friend_0".equals(tag)) {
          return new RowMyFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_my_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNOTIFICATION: {
        if ("layout/row_notification_0".equals(tag)) {
          return new RowNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWOUTDOOREXPERIENCE: {
        if ("layout/row_outdoor_experience_0".equals(tag)) {
          return new RowOutdoorExperienceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_outdoor_experience is invalid. Received: " + tag);
      }
      // Number 82 routes here; a row_progress_activity_log_list view that carries some other
      // layout's tag is rejected, not bound.
      case  LAYOUT_ROWPROGRESSACTIVITYLOGLIST: {
        if ("layout/row_progress_activity_log_list_0".equals(tag)) {
          return new RowProgressActivityLogListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_progress_activity_log_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWREFRESHCUBIIITEM: {
        if ("layout/row_refresh_renrato_item_0".equals(tag)) {
          return new RowRefreshRenratoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_refresh_renrato_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRETRYSEARCHCUBIIITEM: {
        if ("layout/row_retry_search_renrato_item_0".equals(tag)) {
          return new RowRetrySearchRenratoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_retry_search_renrato_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSEARCHFRIEND: {
        if ("layout/row_search_friend_0".equals(tag)) {
          return new RowSearchFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_search_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSEARCHGROUP: {
        if ("layout/row_search_group_0".equals(tag)) {
          return new RowSearchGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_search_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSEARCHINGCUBIIITEM: {
        if ("layout/row_searching_renrato_item_0".equals(tag)) {
          return new RowSearchingRenratoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_searching_renrato_item is invalid. Received: " + tag);
      }
      // row_swag and row_swag_list are separate numbers (88 and 89) with separate tags, and the
      // prefix shared by the two names does not cause a match, because equals compares whole
      // strings.
      case  LAYOUT_ROWSWAG: {
        if ("layout/row_swag_0".equals(tag)) {
          return new RowSwagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_swag is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSWAGLIST: {
        if ("layout/row_swag_list_0".equals(tag)) {
          return new RowSwagListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_swag_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWUSER: {
        if ("layout/row_user_0".equals(tag)) {
          return new RowUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWVIDEOS: {
        if ("layout/row_videos_0".equals(tag)) {
          return new RowVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_SKINTONECOLORITEM: {
        if ("layout/skin_tone_color_item_0".equals(tag)) {
          return new SkinToneColorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for skin_tone_color_item is invalid. Received: " + tag);
      }
      // Number 93, the last case; (93 - 1) / 50 = 1 confirms it belongs in this method.
      case  LAYOUT_WORKOUTREMINDERITEM: {
        if ("layout/workout_reminder_item_0".equals(tag)) {
          return new WorkoutReminderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for workout_reminder_item is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 51 to 93. With the current constants getDataBinder never
    // passes such a number here, and the caller then sees null.
    return null;
  }

  /**
   * Returns the binding for a layout with a single root view, or null when layoutId is not one of
   * this mapper's layouts. An unknown layoutId reads as 0 and returns null without touching the
   * view. A known layout whose view has no tag throws RuntimeException. A known layout whose view
   * has the wrong tag throws IllegalArgumentException from the switch method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for any resource id not put in the static block, which is why no
    // layout was assigned the number 0.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // The tag is read only after the layout is known here, so views of unknown layouts are never
      // inspected and never cause an exception.
      Object tag = view.getTag();
      // An absent tag fails here with RuntimeException, before any per-layout check. The two
      // exception types therefore tell an absent tag apart from a wrong one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the numbers into blocks of 50: 1 to 50 give 0 and 51 to 100 give
      // 1. Subtracting 1 first keeps 50 in the first block (49 / 50 = 0); without it, 50 / 50 = 1
      // would send number 50 to the second method, which has no case for it.
      switch((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Unknown layouts end here, and so would a number whose block has no case in the switch above.
    return null;
  }

  /**
   * Handles a layout that inflates to several root views. A null or empty array returns null at
   * once. For a known layout the first view must carry a tag, or RuntimeException is thrown. No
   * branch here constructs a binding, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This test comes before views[0] is read, because indexing a null or zero-length array would
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: an unknown resource id gives 0 and skips the tag
    // check entirely.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is read; the other elements of the array are not examined.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check: a tag string such as layout/row_goal_0 becomes R.layout.row_goal. A
   * null or unknown tag gives 0, the same not-found value that getDataBinder's lookup produces.
   */
  @Override
  public int getLayoutId(String tag) {
    // Answering null first means the map is not queried for it, and InnerLayoutIdLookup is not
    // initialized by such a call.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys initializes InnerLayoutIdLookup and runs its static block, which
    // fills the map; later calls only read it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must precede unboxing; converting a missing Integer to int would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name, e.g. 19 gives viewModel and 20 gives viewmodel. Ids
   * outside 0 to 21 return null, because SparseArray.get returns null for keys it does not hold,
   * and no default is substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup, whose static block fills the table before this get
    // runs.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding one new instance of the library's base-adapters
   * mapper, so the caller consults that mapper as well as this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table for binding variables in a nested class, so the JVM builds it when
   * the class is first used, here on the first convertBrIdToString call, not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 22 matches the keys 0 through 21 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // Id 0 holds the name _all, and the named variables follow at ids 1 to 21.
      sKeys.put(0, "_all");
      sKeys.put(1, "androidForceUpdate");
      sKeys.put(2, "chiirgroup");
      sKeys.put(3, "conversation");
      sKeys.put(4, "renrato");
      sKeys.put(5, "downTimeConfig");
      sKeys.put(6, "fitbit");
      sKeys.put(7, "friend");
      sKeys.put(8, "goal");
      sKeys.put(9, "groupchallenge");
      sKeys.put(10, "help");
      sKeys.put(11, "isEditMode");
      sKeys.put(12, "model");
      sKeys.put(13, "more");
      sKeys.put(14, "notification");
      sKeys.put(15, "outdoor");
      sKeys.put(16, "swag");
      sKeys.put(17, "user");
      sKeys.put(18, "video");
      // Names are case-sensitive, so viewModel here and viewmodel at id 20 are two distinct
      // variables with two ids.
      sKeys.put(19, "viewModel");
      sKeys.put(20, "viewmodel");
      sKeys.put(21, "workoutReminder");
    }
  }

  /**
   * Holds the tag-to-resource table that only getLayoutId reads. Like InnerBrLookup, it is nested
   * so the HashMap is filled on first use, not when DataBinderMapperImpl loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 93 gives HashMap a 128-bucket table with a resize threshold of 96 at
     * the default load factor of 0.75, so the 93 entries fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(93);

    static {
      // Each key is the exact string that the matching switch case compares with, and each value
      // is the same R.layout id stored in INTERNAL_LAYOUT_ID_LOOKUP. A tag looked up here, passed
      // back with its view to getDataBinder, therefore reaches the case that accepts that tag.
      sKeys.put("layout/activity_add_edit_group_0", R.layout.activity_add_edit_group);
      sKeys.put("layout/activity_age_gender_selection_0", R.layout.activity_age_gender_selection);
      sKeys.put("layout/activity_all_group_member_0", R.layout.activity_all_group_member);
      sKeys.put("layout/activity_ble_searching_0", R.layout.activity_ble_searching);
      sKeys.put("layout/activity_ble_welcome_0", R.layout.activity_ble_welcome);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_chat_conversation_0", R.layout.activity_chat_conversation);
      sKeys.put("layout/activity_customer_support_0", R.layout.activity_customer_support);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_f_a_q_0", R.layout.activity_f_a_q);
      sKeys.put("layout/activity_find_renrato_0", R.layout.activity_find_renrato);
      sKeys.put("layout/activity_fitbit_details_0", R.layout.activity_fitbit_details);
      sKeys.put("layout/activity_fitbit_log_0", R.layout.activity_fitbit_log);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_group_detail_0", R.layout.activity_group_detail);
      sKeys.put("layout/activity_invite_to_group_0", R.layout.activity_invite_to_group);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_new_0", R.layout.activity_login_new);
      sKeys.put("layout/activity_manage_renrato_0", R.layout.activity_manage_renrato);
      sKeys.put("layout/activity_manual_entry_0", R.layout.activity_manual_entry);
      sKeys.put("layout/activity_my_account_0", R.layout.activity_my_account);
      sKeys.put("layout/activity_name_renrato_0", R.layout.activity_name_renrato);
      sKeys.put("layout/activity_saved_devices_0", R.layout.activity_saved_devices);
      sKeys.put("layout/activity_search_group_0", R.layout.activity_search_group);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_signup_basic_0", R.layout.activity_signup_basic);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/add_new_chat_item_0", R.layout.add_new_chat_item);
      sKeys.put("layout/chiir_notification_0", R.layout.chiir_notification);
      sKeys.put("layout/dialog_add_goal_0", R.layout.dialog_add_goal);
      sKeys.put("layout/dialog_add_new_chat_0", R.layout.dialog_add_new_chat);
      sKeys.put("layout/dialog_ble_searching_retry_change_device_0", R.layout.dialog_ble_searching_retry_change_device);
      sKeys.put("layout/dialog_chiir_motivated_chat_0", R.layout.dialog_chiir_motivated_chat);
      sKeys.put("layout/dialog_connect_fitbit_0", R.layout.dialog_connect_fitbit);
      sKeys.put("layout/dialog_renrato_details_0", R.layout.dialog_renrato_details);
      sKeys.put("layout/dialog_downtime_0", R.layout.dialog_downtime);
      sKeys.put("layout/dialog_force_update_0", R.layout.dialog_force_update);
      sKeys.put("layout/dialog_friend_request_received_0", R.layout.dialog_friend_request_received);
      sKeys.put("layout/dialog_invite_to_group_0", R.layout.dialog_invite_to_group);
      sKeys.put("layout/dialog_logout_0", R.layout.dialog_logout);
      sKeys.put("layout/dialog_report_problem_0", R.layout.dialog_report_problem);
      sKeys.put("layout/dialog_revoke_access_0", R.layout.dialog_revoke_access);
      sKeys.put("layout/fragment_chiir_group_0", R.layout.fragment_chiir_group);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_new_progress_0", R.layout.fragment_new_progress);
      sKeys.put("layout/fragment_progress_0", R.layout.fragment_progress);
      sKeys.put("layout/fragment_slider_cyclist_0", R.layout.fragment_slider_cyclist);
      sKeys.put("layout/fragment_slider_r_p_m_0", R.layout.fragment_slider_r_p_m);
      sKeys.put("layout/friend_list_option_popup_0", R.layout.friend_list_option_popup);
      sKeys.put("layout/friends_list_fragment_0", R.layout.friends_list_fragment);
      sKeys.put("layout/friends_list_item_0", R.layout.friends_list_item);
      sKeys.put("layout/gender_avatar_item_0", R.layout.gender_avatar_item);
      sKeys.put("layout/layout_swag_0", R.layout.layout_swag);
      sKeys.put("layout/layout_videos_0", R.layout.layout_videos);
      sKeys.put("layout/row_age_range_0", R.layout.row_age_range);
      sKeys.put("layout/row_age_range_edit_profile_0", R.layout.row_age_range_edit_profile);
      sKeys.put("layout/row_blocked_member_0", R.layout.row_blocked_member);
      sKeys.put("layout/row_challenge_0", R.layout.row_challenge);
      sKeys.put("layout/row_chat_list_0", R.layout.row_chat_list);
      sKeys.put("layout/row_chat_list_friend_0", R.layout.row_chat_list_friend);
      sKeys.put("layout/row_chat_list_invite_friend_0", R.layout.row_chat_list_invite_friend);
      sKeys.put("layout/row_chiirgroup_0", R.layout.row_chiirgroup);
      sKeys.put("layout/row_renrato_0", R.layout.row_renrato);
      sKeys.put("layout/row_renrato_unique_id_0", R.layout.row_renrato_unique_id);
      sKeys.put("layout/row_explore_0", R.layout.row_explore);
      sKeys.put("layout/row_findmycubii_0", R.layout.row_findmycubii);
      sKeys.put("layout/row_fitbit_log_0", R.layout.row_fitbit_log);
      sKeys.put("layout/row_gender_0", R.layout.row_gender);
      sKeys.put("layout/row_gender_edit_profile_0", R.layout.row_gender_edit_profile);
      sKeys.put("layout/row_goal_0", R.layout.row_goal);
      sKeys.put("layout/row_group_detail_0", R.layout.row_group_detail);
      sKeys.put("layout/row_help_0", R.layout.row_help);
      sKeys.put("layout/row_home_chiirgroup_0", R.layout.row_home_chiirgroup);
      sKeys.put("layout/row_home_outdoor_experience_0", R.layout.row_home_outdoor_experience);
      sKeys.put("layout/row_invite_0", R.layout.row_invite);
      sKeys.put("layout/row_manage_renrato_0", R.layout.row_manage_renrato);
      sKeys.put("layout/row_more_0", R.layout.row_more);
      sKeys.put("layout/row_my_friend_0", R.layout.row_my_friend);
      sKeys.put("layout/row_notification_0", R.layout.row_notification);
      sKeys.put("layout/row_outdoor_experience_0", R.layout.row_outdoor_experience);
      sKeys.put("layout/row_progress_activity_log_list_0", R.layout.row_progress_activity_log_list);
      sKeys.put("layout/row_refresh_renrato_item_0", R.layout.row_refresh_renrato_item);
      sKeys.put("layout/row_retry_search_renrato_item_0", R.layout.row_retry_search_renrato_item);
      sKeys.put("layout/row_search_friend_0", R.layout.row_search_friend);
      sKeys.put("layout/row_search_group_0", R.layout.row_search_group);
      sKeys.put("layout/row_searching_renrato_item_0", R.layout.row_searching_renrato_item);
      sKeys.put("layout/row_swag_0", R.layout.row_swag);
      sKeys.put("layout/row_swag_list_0", R.layout.row_swag_list);
      sKeys.put("layout/row_user_0", R.layout.row_user);
      sKeys.put("layout/row_videos_0", R.layout.row_videos);
      sKeys.put("layout/skin_tone_color_item_0", R.layout.skin_tone_color_item);
      // Last of the 93 entries. A new layout needs its tag added here as well, or getLayoutId
      // returns 0 for it while getDataBinder still builds its binding.
      sKeys.put("layout/workout_reminder_item_0", R.layout.workout_reminder_item);
    }
  }
}

/*
 * Turns a layout resource id and an inflated root view into the matching generated binding object,
 * and converts between tag strings, layout ids and binding-variable names. getDataBinder turns the
 * resource id into a small local id through LAYOUT_ID_BY_KEY, checks that the view carries a tag,
 * and sends the local id to one of three block methods by its range of fifty. Each block method
 * builds a binding only when the view's tag is the exact string expected for that layout, and
 * throws otherwise. getLayoutId goes the other way, from a tag string to a resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All lookup tables are static
 * and filled once, during class initialization.
 */
package com.brinora;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.FragmentEEFCNewBinding;
import unnamed.AlertDelPhotoBinding;
import unnamed.CameraViewV21Binding;
import unnamed.AppToolbarBinding;
import unnamed.ListItemAssitedBinding;
import unnamed.FragmentHoroscopeRightMenuBinding;
import unnamed.SetPasswordBinding2;
import unnamed.ListItemDayZeroBinding;
import unnamed.LoginViaBmBinding;
import unnamed.ListItemDiscoverBinding;
import unnamed.PaymentBenefitsListItemBinding;
import unnamed.ListItemExploreServiceBinding;
import unnamed.MainLoginBinding;
import unnamed.HoroscopeGenerationRevampBinding;
import unnamed.ListItemPcsBinding;
import unnamed.ListItemQuickDataBinding;
import unnamed.FragmentPaymentModeFragmentNewBinding;
import unnamed.ListItemWeddingServiceBinding;
import unnamed.CommonWebviewBinding;
import unnamed.ActivityAddPhotoScreenBinding;
import unnamed.FragmentRecentChatBinding;
import unnamed.ListScreenBinding;
import unnamed.PaymentMemberpacksFooterBinding;
import unnamed.ViewMoreVerticalBinding;
import unnamed.ChatInterestAcceptBinding;
import unnamed.ActivityCommunicationHistoryReplyMessageNewBinding;
import unnamed.GalleryItemBinding;
import unnamed.MvvmDoorStepBinding;
import unnamed.ActivityWebViewNewBinding;
import unnamed.MultiLoginBinding;
import unnamed.ChatInterestBinding;
import unnamed.CommunicationHistoryCustomActionbarBinding;
import unnamed.ActivityEditMobileNoBinding;
import unnamed.MvvmEditEmailBinding;
import unnamed.PaymentOptionHeaderBinding;
import unnamed.ChatInterestDeclineBinding;
import unnamed.ForgotpasswordBinding;
import unnamed.MultiLoginListItemBinding;
import unnamed.MvvmEditProfileBinding;
import unnamed.ChatListItemMessageBinding;
import unnamed.TopRecyclerRowBinding;
import unnamed.ActivityIntermediatepopupBinding;
import unnamed.MvvmEditProfileNewBinding;
import unnamed.LoginBinding;
import unnamed.LoginFragmentBinding;
import unnamed.SetPasswordBinding;
import unnamed.BMLoginBinding;
import unnamed.ChatPrevDateBinding;
import unnamed.CommunicationSettingEnableAllBinding;
import unnamed.ActivityLogViaOtpBinding;
import unnamed.MvvmMembershipInfoBinding;
import unnamed.PhoneMakecallPopupBinding;
import unnamed.RecentChatItemBinding;
import unnamed.ViewmoreListBinding;
import unnamed.ActivityMvvmChatScreenBinding;
import unnamed.MvvmMembershipRenewBinding;
import unnamed.DashAdapterLoadingBinding;
import unnamed.ConnectionTimeoutBinding;
import unnamed.ActivityOnBoardingBinding;
import unnamed.MvvmPaymentIntermediateBinding;
import unnamed.EefcListBinding;
import unnamed.LayoutPaymentFooterBinding;
import unnamed.ConnectionTimeoutNewBinding;
import unnamed.ActivityOurBranchesBinding;
import unnamed.RegistrationPayOptionBinding;
import unnamed.MvvmPhotoGalleryBinding;
import unnamed.EefcListGlobalBinding;
import unnamed.PhoneViewPopupBinding2;
import unnamed.PaymentTabListItemBinding;
import unnamed.DashboardListItemBinding;
import unnamed.BottomSheetGalleryBinding;
import unnamed.RateAppExperienceBinding;
import unnamed.DataBinderMapper;
import unnamed.CameraActivityBinding;
import unnamed.FragmentBranchLocatorBinding;
import unnamed.DataBindingComponent;
import unnamed.MvvmActivityIntermediateBinding;
import unnamed.ViewprofileHeaderBinding;
import unnamed.TrustBadgeActivityBinding;
import unnamed.MvvmRegistrationPaymentBinding;
import unnamed.PhonecallReportAbuseBinding;
import unnamed.InnstallPopupBinding;
import unnamed.FragmentBranchMapBinding;
import unnamed.MessageUtil;
import unnamed.TrustChildBadgeBinding;
import unnamed.MvvmAstroDescBinding;
import unnamed.FragmentCommonRightmenuBinding;
import unnamed.DummuyLayoutBinding;
import unnamed.MvvmAstroMatchBinding;
import unnamed.HomeProfileListItemBinding;
import unnamed.TrustImgpreviewActivityBinding;
import unnamed.CameraViewV19Binding;
import unnamed.PhotoItemLayoutBinding;
import unnamed.ListHelpCenterBinding;

/**
 * Keeps its state only in static tables, so every instance behaves the same. Adding a layout takes
 * four matching edits: a local id constant, a put into LAYOUT_ID_BY_KEY, a tag entry in
 * InnerLayoutIdLookup, and a case in the block method whose range holds the constant's value.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as "not a layout of this mapper". A constant equal to 0 could never be told apart
   * from an unknown layout.
   */
  public static final int LAYOUT_ACTIVITY_ADD_PHOTO_SCREEN = 1;

  /**
   * Bound with com.brinora.databinding.ActivityCommunicationHistoryBinding rather than an imported
   * class, so the case for this id names that class in full.
   */
  public static final int LAYOUT_ACTIVITYCOMMUNICATIONHISTORY = 2;

  public static final int LAYOUT_ACTIVITYCOMMUNICATIONHISTORYREPLYMESSAGENEW = 3;

  /**
   * Separate from LAYOUT_EDITMOBILENO (98): activity_edit_mobile_no and edit_mobile_no are two
   * layouts, each with its own tag string and binding class.
   */
  public static final int LAYOUT_ACTIVITYEDITMOBILENO = 4;

  /**
   * Separate from LAYOUT_LAYOUTINTERMEDIATE (101): activity_intermediatepopup goes to
   * ActivityIntermediatepopupBinding, while layout_intermediate goes to IntermediatePopupBinding
   * in the third block.
   */
  public static final int LAYOUT_ACTIVITYINTERMEDIATEPOPUP = 5;

  public static final int LAYOUT_ACTIVITYLOGVIAOTP = 6;

  public static final int LAYOUT_ACTIVITYMVVMCHATSCREEN = 7;

  public static final int LAYOUT_ACTIVITYONBOARDING = 8;

  /**
   * Separate from LAYOUT_OURBRANCHES (140): activity_our_branches builds
   * ActivityOurBranchesBinding here, while our_branches builds OurBranchesBinding in the third
   * block.
   */
  public static final int LAYOUT_ACTIVITYOURBRANCHES = 9;

  /**
   * Separate from LAYOUT_ACTIVITYWEBVIEW (103): the tags are "layout/activity_web_view_new_0" and
   * "layout/activity_web_view_0", and each builds a different binding class.
   */
  public static final int LAYOUT_ACTIVITYWEBVIEWNEW = 10;

  public static final int LAYOUT_ALERTDELPHOTO = 11;

  public static final int LAYOUT_APPTOOLBAR = 12;

  public static final int LAYOUT_BOTTOMSHEETGALLERY = 13;

  public static final int LAYOUT_CAMERAACTIVITY = 14;

  /**
   * The v19 and v21 camera views are two layouts, each with its own local id, tag and binding
   * class, and never share one case.
   */
  public static final int LAYOUT_CAMERAVIEWV19 = 15;

  public static final int LAYOUT_CAMERAVIEWV21 = 16;

  public static final int LAYOUT_CHATINTEREST = 17;

  public static final int LAYOUT_CHATINTERESTACCEPT = 18;

  public static final int LAYOUT_CHATINTERESTDECLINE = 19;

  public static final int LAYOUT_CHATLISTITEMMESSAGE = 20;

  public static final int LAYOUT_CHATPREVDATE = 21;

  public static final int LAYOUT_COMMONWEBVIEW = 22;

  public static final int LAYOUT_COMMUNICATIONHISTORYCUSTOMACTIONBAR = 23;

  public static final int LAYOUT_COMMUNICATIONSETTINGENABLEALL = 24;

  public static final int LAYOUT_CONNECTIONTIMEOUT = 25;

  public static final int LAYOUT_CONNECTIONTIMEOUTNEW = 26;

  public static final int LAYOUT_DASHADAPTERLOADING = 27;

  public static final int LAYOUT_DASHBOARDLISTITEM = 28;

  public static final int LAYOUT_DUMMUYLAYOUT = 29;

  public static final int LAYOUT_EEFCLIST = 30;

  public static final int LAYOUT_EEFCLISTGLOBAL = 31;

  public static final int LAYOUT_FORGOTPASSWORD = 32;

  public static final int LAYOUT_FRAGMENTBRANCHLOCATOR = 33;

  public static final int LAYOUT_FRAGMENTBRANCHMAP = 34;

  public static final int LAYOUT_FRAGMENTCOMMONRIGHTMENU = 35;

  public static final int LAYOUT_FRAGMENTEEFCNEW = 36;

  /**
   * Separate from LAYOUT_HOROSCOPERIGHTMENUFRAGMENT (105): fragment_horoscope_right_menu builds
   * FragmentHoroscopeRightMenuBinding, and horoscope_right_menu_fragment builds
   * HoroscopeRightMenuFragmentBinding.
   */
  public static final int LAYOUT_FRAGMENTHOROSCOPERIGHTMENU = 37;

  public static final int LAYOUT_FRAGMENTPAYMENTMODEFRAGMENTNEW = 38;

  public static final int LAYOUT_FRAGMENTRECENTCHAT = 39;

  public static final int LAYOUT_GALLERYITEM = 40;

  public static final int LAYOUT_HOMEPROFILELISTITEM = 41;

  public static final int LAYOUT_HOROSCOPEGENERATIONREVAMP = 42;

  public static final int LAYOUT_INNSTALLPOPUP = 43;

  public static final int LAYOUT_LAYOUTPAYMENTFOOTER = 44;

  public static final int LAYOUT_LISTHELPCENTER = 45;

  public static final int LAYOUT_LISTITEMASSITED = 46;

  public static final int LAYOUT_LISTITEMDAYZERO = 47;

  public static final int LAYOUT_LISTITEMDISCOVER = 48;

  public static final int LAYOUT_LISTITEMEXPLORESERVICE = 49;

  /**
   * Last id of the first block: (50 - 1) / 50 = 0, so getBindingInFirstBlock handles it.
   * Renumbering it to 51 would send it to the second block, where it has no case.
   */
  public static final int LAYOUT_LISTITEMPCS = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1, so getDataBinder hands it to
   * getBindingInSecondBlock.
   */
  public static final int LAYOUT_LISTITEMQUICKDATA = 51;

  public static final int LAYOUT_LISTITEMWEDDINGSERVICE = 52;

  public static final int LAYOUT_LOGIN = 53;

  public static final int LAYOUT_LOGINVIABM = 54;

  public static final int LAYOUT_MAINLOGIN = 55;

  public static final int LAYOUT_MULTILOGIN = 56;

  public static final int LAYOUT_MULTILOGINLISTITEM = 57;

  public static final int LAYOUT_MVVMACTIVITYINTERMEDIATE = 58;

  public static final int LAYOUT_MVVMASTRODESC = 59;

  /**
   * Separate from LAYOUT_ACTIVITYASTROMATCH (100): mvvm_astro_match builds MvvmAstroMatchBinding,
   * and activity_astro_match builds AstroMatchBinding.
   */
  public static final int LAYOUT_MVVMASTROMATCH = 60;

  public static final int LAYOUT_MVVMDOORSTEP = 61;

  public static final int LAYOUT_MVVMEDITEMAIL = 62;

  public static final int LAYOUT_MVVMEDITPROFILE = 63;

  /**
   * Separate from LAYOUT_ACTIVITYEDITPROFILENEW (97): mvvm_edit_profile_new and
   * activity_edit_profile_new are two layouts with two binding classes.
   */
  public static final int LAYOUT_MVVMEDITPROFILENEW = 64;

  /**
   * Separate from LAYOUT_ACTIVITYMEMBERSHIPINFO (94): mvvm_membership_info builds
   * MvvmMembershipInfoBinding, and activity_member_ship_info builds ActivityMemberShipInfoBinding.
   */
  public static final int LAYOUT_MVVMMEMBERSHIPINFO = 65;

  public static final int LAYOUT_MVVMMEMBERSHIPRENEW = 66;

  public static final int LAYOUT_MVVMPAYMENTINTERMEDIATE = 67;

  public static final int LAYOUT_MVVMPHOTOGALLERY = 68;

  /**
   * Separate from LAYOUT_REGISTRATIONPAYMENT (104): mvvm_registration_payment is checked in the
   * second block, and registration_payment in the third.
   */
  public static final int LAYOUT_MVVMREGISTRATIONPAYMENT = 69;

  public static final int LAYOUT_PAYMENTBENEFITSLISTITEM = 70;

  public static final int LAYOUT_PAYMENTMEMBERPACKSFOOTER = 71;

  public static final int LAYOUT_PAYMENTOPTIONHEADER = 72;

  public static final int LAYOUT_PAYMENTTABLISTITEM = 73;

  public static final int LAYOUT_PHONEMAKECALLPOPUP = 74;

  /**
   * The resource key for this id is phone_view_popup, and its case builds PhoneViewPopupBinding2.
   */
  public static final int LAYOUT_PHONEVIEWPOPUP = 75;

  public static final int LAYOUT_PHONECALLREPORTABUSE = 76;

  /**
   * Separate from LAYOUT_MANAGEPHOTOITEM (99): photo_item_layout builds PhotoItemLayoutBinding,
   * and manage_photo_item builds PhotoItemBinding.
   */
  public static final int LAYOUT_PHOTOITEMLAYOUT = 77;

  public static final int LAYOUT_RATEAPPEXPERIENCE = 78;

  public static final int LAYOUT_RECENTCHATITEM = 79;

  public static final int LAYOUT_REGISTRATIONPAYOPTION = 80;

  /**
   * Separate from LAYOUT_ACTIVITYSETPASSWORD (90): set_password builds SetPasswordBinding2, and
   * activity_set_password builds SetPasswordBinding.
   */
  public static final int LAYOUT_SETPASSWORD = 81;

  public static final int LAYOUT_TOPRECYCLERROW = 82;

  /**
   * Separate from LAYOUT_ACTIVITYTRUSTBADGE (102): trust_badge_activity builds
   * TrustBadgeActivityBinding in the second block, and activity_trust_badge builds
   * TrustBadgeBinding in the third.
   */
  public static final int LAYOUT_TRUSTBADGEACTIVITY = 83;

  public static final int LAYOUT_TRUSTCHILDBADGE = 84;

  public static final int LAYOUT_TRUSTIMGPREVIEWACTIVITY = 85;

  public static final int LAYOUT_VIEWMOREVERTICAL = 86;

  public static final int LAYOUT_VIEWMORELIST = 87;

  /**
   * The run from 1 continues without gaps through 100, so the ids declared below fill 89 to 100
   * before the third block begins at 101.
   */
  public static final int LAYOUT_VIEWPROFILEHEADER = 88;

  // The sign-in screens' layouts (LoginFragment, SetPassword, BMLogin bind them by these ids).
  public static final int LAYOUT_FRAGMENTLOGIN = 89;

  /**
   * (90 - 1) / 50 = 1, so its case sits in getBindingInSecondBlock with the other ids from 51 up.
   */
  public static final int LAYOUT_ACTIVITYSETPASSWORD = 90;

  /**
   * The tag checked for this id is "layout/b_m_login_0", and it builds BMLoginBinding.
   */
  public static final int LAYOUT_BMLOGIN = 91;

  /** The rate-us dialog (RateUsDialogFragment), bound with RatebarBinding. */
  public static final int LAYOUT_RATEUSDIALOG = 92;

  /** The chat screen (MvvmChatScreen), bound with ChatScreenBinding. */
  public static final int LAYOUT_CHATSCREEN = 93;

  /**
   * Keyed by activity_member_ship_info, handled in the second block because (94 - 1) / 50 = 1.
   */
  public static final int LAYOUT_ACTIVITYMEMBERSHIPINFO = 94;

  /**
   * Keyed by R.layout.membership_auto_renew rather than a ResourceIds.LayoutIds field, and handled
   * in the second block.
   */
  public static final int LAYOUT_MEMBERSHIPAUTORENEW = 95;

  /**
   * Keyed by R.layout.activity_failure, and built as ActivityFailureBinding in the second block.
   */
  public static final int LAYOUT_ACTIVITYFAILURE = 96;

  /** The astro match screen (MvvmAstroMatch), bound with AstroMatchBinding. */
  public static final int LAYOUT_ACTIVITYASTROMATCH = 100;
  /**
   * Declared out of numeric order between 100 and 99. Only the value decides routing, so (97 - 1)
   * / 50 = 1 still places it in the second block.
   */
  public static final int LAYOUT_ACTIVITYEDITPROFILENEW = 97;
  /** A photo of the manage-photos list (ManagePhotoAdapter), bound with PhotoItemBinding. */
  public static final int LAYOUT_MANAGEPHOTOITEM = 99;
  /**
   * Keyed by R.layout.edit_mobile_no and built as EditMobileNoBinding; (98 - 1) / 50 = 1 routes it
   * to the second block.
   */
  public static final int LAYOUT_EDITMOBILENO = 98;

  /** The first id of the third block (getBindingInThirdBlock). */
  public static final int LAYOUT_LAYOUTINTERMEDIATE = 101;
  /** The web page screen (WebViewActivity, also the UPI checkout), bound with ActivityWebViewBinding. */
  public static final int LAYOUT_ACTIVITYWEBVIEW = 103;
  /** The payment step of registration (RegistrationPayementActivity), bound with RegistrationPaymentBinding. */
  public static final int LAYOUT_REGISTRATIONPAYMENT = 104;
  /** The horoscope lists of the right menu (HoroscopeRightMenuFragment), bound with HoroscopeRightMenuFragmentBinding. */
  public static final int LAYOUT_HOROSCOPERIGHTMENUFRAGMENT = 105;

  /** The trust-badge screen (TrustBadgeActivity), bound with TrustBadgeBinding (third block). */
  public static final int LAYOUT_ACTIVITYTRUSTBADGE = 102;

  /**
   * Maps a layout resource id (key) to a local id (value) for getDataBinder. The 88 is only an
   * initial capacity, and the array grows as the static blocks put more entries than that. Putting
   * a key that is already present replaces its value, so two resource fields with the same int
   * value would leave only the later local id.
   */
  public static final SparseIntArray LAYOUT_ID_BY_KEY = new SparseIntArray(88);

  static {
    // Short alias for the same map object, so the puts below fill LAYOUT_ID_BY_KEY itself.
    SparseIntArray tempKeyMap = LAYOUT_ID_BY_KEY;
    // Each put pairs one resource id with one local id. The local id must also have a case in the
    // block chosen by (id - 1) / 50, or getDataBinder returns null for that layout.
    tempKeyMap.put(ResourceIds.LayoutIds.activity_add_photo_screen, LAYOUT_ACTIVITY_ADD_PHOTO_SCREEN);
    tempKeyMap.put(ResourceIds.LayoutIds.activity_communication_history, LAYOUT_ACTIVITYCOMMUNICATIONHISTORY);
    tempKeyMap.put(ResourceIds.LayoutIds.activity_communication_history_reply_message_new, LAYOUT_ACTIVITYCOMMUNICATIONHISTORYREPLYMESSAGENEW);
    tempKeyMap.put(ResourceIds.LayoutIds.activity_edit_mobile_no, LAYOUT_ACTIVITYEDITMOBILENO);
    tempKeyMap.put(ResourceIds.LayoutIds.activity_intermediatepopup, LAYOUT_ACTIVITYINTERMEDIATEPOPUP);
    tempKeyMap.put(ResourceIds.LayoutIds.activity_log_via_otp, LAYOUT_ACTIVITYLOGVIAOTP);
    tempKeyMap.put(ResourceIds.LayoutIds.activity_mvvm_chat_screen, LAYOUT_ACTIVITYMVVMCHATSCREEN);
    tempKeyMap.put(ResourceIds.LayoutIds.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
    tempKeyMap.put(ResourceIds.LayoutIds.activity_our_branches, LAYOUT_ACTIVITYOURBRANCHES);
    tempKeyMap.put(ResourceIds.LayoutIds.activity_web_view_new, LAYOUT_ACTIVITYWEBVIEWNEW);
    tempKeyMap.put(ResourceIds.LayoutIds.alert_del_photo, LAYOUT_ALERTDELPHOTO);
    tempKeyMap.put(ResourceIds.LayoutIds.app_toolbar, LAYOUT_APPTOOLBAR);
    tempKeyMap.put(ResourceIds.LayoutIds.bottom_sheet_gallery, LAYOUT_BOTTOMSHEETGALLERY);
    tempKeyMap.put(ResourceIds.LayoutIds.camera_activity, LAYOUT_CAMERAACTIVITY);
    tempKeyMap.put(ResourceIds.LayoutIds.camera_view_v19, LAYOUT_CAMERAVIEWV19);
    tempKeyMap.put(ResourceIds.LayoutIds.camera_view_v21, LAYOUT_CAMERAVIEWV21);
    tempKeyMap.put(ResourceIds.LayoutIds.chat_interest, LAYOUT_CHATINTEREST);
    tempKeyMap.put(ResourceIds.LayoutIds.chat_interest_accept, LAYOUT_CHATINTERESTACCEPT);
    tempKeyMap.put(ResourceIds.LayoutIds.chat_interest_decline, LAYOUT_CHATINTERESTDECLINE);
    tempKeyMap.put(ResourceIds.LayoutIds.chat_list_item_message, LAYOUT_CHATLISTITEMMESSAGE);
    tempKeyMap.put(ResourceIds.LayoutIds.chat_prev_date, LAYOUT_CHATPREVDATE);
    tempKeyMap.put(ResourceIds.LayoutIds.common_webview, LAYOUT_COMMONWEBVIEW);
    tempKeyMap.put(ResourceIds.LayoutIds.communication_history_custom_actionbar, LAYOUT_COMMUNICATIONHISTORYCUSTOMACTIONBAR);
    tempKeyMap.put(ResourceIds.LayoutIds.communication_setting_enable_all, LAYOUT_COMMUNICATIONSETTINGENABLEALL);
    tempKeyMap.put(ResourceIds.LayoutIds.connection_timeout, LAYOUT_CONNECTIONTIMEOUT);
    tempKeyMap.put(ResourceIds.LayoutIds.connection_timeout_new, LAYOUT_CONNECTIONTIMEOUTNEW);
    tempKeyMap.put(ResourceIds.LayoutIds.dash_adapter_loading, LAYOUT_DASHADAPTERLOADING);
    tempKeyMap.put(ResourceIds.LayoutIds.dashboard_list_item, LAYOUT_DASHBOARDLISTITEM);
    tempKeyMap.put(ResourceIds.LayoutIds.dummuy_layout, LAYOUT_DUMMUYLAYOUT);
    tempKeyMap.put(ResourceIds.LayoutIds.eefc_list, LAYOUT_EEFCLIST);
    tempKeyMap.put(ResourceIds.LayoutIds.eefc_list_global, LAYOUT_EEFCLISTGLOBAL);
    tempKeyMap.put(ResourceIds.LayoutIds.forgotpassword, LAYOUT_FORGOTPASSWORD);
    tempKeyMap.put(ResourceIds.LayoutIds.fragment_branch_locator, LAYOUT_FRAGMENTBRANCHLOCATOR);
    tempKeyMap.put(ResourceIds.LayoutIds.fragment_branch_map, LAYOUT_FRAGMENTBRANCHMAP);
    tempKeyMap.put(ResourceIds.LayoutIds.fragment_common_rightmenu, LAYOUT_FRAGMENTCOMMONRIGHTMENU);
    tempKeyMap.put(ResourceIds.LayoutIds.fragment_e_e_f_c_new, LAYOUT_FRAGMENTEEFCNEW);
    tempKeyMap.put(ResourceIds.LayoutIds.fragment_horoscope_right_menu, LAYOUT_FRAGMENTHOROSCOPERIGHTMENU);
    tempKeyMap.put(ResourceIds.LayoutIds.fragment_payment_mode_fragment_new, LAYOUT_FRAGMENTPAYMENTMODEFRAGMENTNEW);
    tempKeyMap.put(ResourceIds.LayoutIds.fragment_recent_chat, LAYOUT_FRAGMENTRECENTCHAT);
    tempKeyMap.put(ResourceIds.LayoutIds.gallery_item, LAYOUT_GALLERYITEM);
    tempKeyMap.put(ResourceIds.LayoutIds.home_profile_list_item, LAYOUT_HOMEPROFILELISTITEM);
    tempKeyMap.put(ResourceIds.LayoutIds.horoscope_generation_revamp, LAYOUT_HOROSCOPEGENERATIONREVAMP);
    tempKeyMap.put(ResourceIds.LayoutIds.innstall_popup, LAYOUT_INNSTALLPOPUP);
    tempKeyMap.put(ResourceIds.LayoutIds.layout_payment_footer, LAYOUT_LAYOUTPAYMENTFOOTER);
    tempKeyMap.put(ResourceIds.LayoutIds.list_help_center, LAYOUT_LISTHELPCENTER);
    tempKeyMap.put(ResourceIds.LayoutIds.list_item_assited, LAYOUT_LISTITEMASSITED);
    tempKeyMap.put(ResourceIds.LayoutIds.list_item_day_zero, LAYOUT_LISTITEMDAYZERO);
    tempKeyMap.put(ResourceIds.LayoutIds.list_item_discover, LAYOUT_LISTITEMDISCOVER);
    tempKeyMap.put(ResourceIds.LayoutIds.list_item_explore_service, LAYOUT_LISTITEMEXPLORESERVICE);
    tempKeyMap.put(ResourceIds.LayoutIds.list_item_pcs, LAYOUT_LISTITEMPCS);
    tempKeyMap.put(ResourceIds.LayoutIds.list_item_quick_data, LAYOUT_LISTITEMQUICKDATA);
    tempKeyMap.put(ResourceIds.LayoutIds.list_item_wedding_service, LAYOUT_LISTITEMWEDDINGSERVICE);
    tempKeyMap.put(ResourceIds.LayoutIds.login, LAYOUT_LOGIN);
    tempKeyMap.put(ResourceIds.LayoutIds.login_via_bm, LAYOUT_LOGINVIABM);
    tempKeyMap.put(ResourceIds.LayoutIds.main_login, LAYOUT_MAINLOGIN);
    tempKeyMap.put(ResourceIds.LayoutIds.multi_login, LAYOUT_MULTILOGIN);
    tempKeyMap.put(ResourceIds.LayoutIds.multi_login_list_item, LAYOUT_MULTILOGINLISTITEM);
    tempKeyMap.put(ResourceIds.LayoutIds.mvvm_activity_intermediate, LAYOUT_MVVMACTIVITYINTERMEDIATE);
    tempKeyMap.put(ResourceIds.LayoutIds.mvvm_astro_desc, LAYOUT_MVVMASTRODESC);
    tempKeyMap.put(ResourceIds.LayoutIds.mvvm_astro_match, LAYOUT_MVVMASTROMATCH);
    tempKeyMap.put(ResourceIds.LayoutIds.mvvm_door_step, LAYOUT_MVVMDOORSTEP);
    tempKeyMap.put(ResourceIds.LayoutIds.mvvm_edit_email, LAYOUT_MVVMEDITEMAIL);
    tempKeyMap.put(ResourceIds.LayoutIds.mvvm_edit_profile, LAYOUT_MVVMEDITPROFILE);
    tempKeyMap.put(ResourceIds.LayoutIds.mvvm_edit_profile_new, LAYOUT_MVVMEDITPROFILENEW);
    tempKeyMap.put(ResourceIds.LayoutIds.mvvm_membership_info, LAYOUT_MVVMMEMBERSHIPINFO);
    tempKeyMap.put(ResourceIds.LayoutIds.mvvm_membership_renew, LAYOUT_MVVMMEMBERSHIPRENEW);
    tempKeyMap.put(ResourceIds.LayoutIds.mvvm_payment_intermediate, LAYOUT_MVVMPAYMENTINTERMEDIATE);
    tempKeyMap.put(ResourceIds.LayoutIds.mvvm_photo_gallery, LAYOUT_MVVMPHOTOGALLERY);
    tempKeyMap.put(ResourceIds.LayoutIds.mvvm_registration_payment, LAYOUT_MVVMREGISTRATIONPAYMENT);
    tempKeyMap.put(ResourceIds.LayoutIds.payment_benefits_list_item, LAYOUT_PAYMENTBENEFITSLISTITEM);
    tempKeyMap.put(ResourceIds.LayoutIds.payment_memberpacks_footer, LAYOUT_PAYMENTMEMBERPACKSFOOTER);
    tempKeyMap.put(ResourceIds.LayoutIds.payment_option_header, LAYOUT_PAYMENTOPTIONHEADER);
    tempKeyMap.put(ResourceIds.LayoutIds.payment_tab_list_item, LAYOUT_PAYMENTTABLISTITEM);
    tempKeyMap.put(ResourceIds.LayoutIds.phone_makecall_popup, LAYOUT_PHONEMAKECALLPOPUP);
    tempKeyMap.put(ResourceIds.LayoutIds.phone_view_popup, LAYOUT_PHONEVIEWPOPUP);
    // The resource field is named rateUsDialog, while the tag string checked for it is
    // "layout/rate_us_dialog_0". Both must stay tied to LAYOUT_RATEUSDIALOG (92).
    tempKeyMap.put(ResourceIds.LayoutIds.rateUsDialog, LAYOUT_RATEUSDIALOG);
    // The resource field chatScreen pairs with local id 93 and the tag "layout/chat_screen_0".
    tempKeyMap.put(ResourceIds.LayoutIds.chatScreen, LAYOUT_CHATSCREEN);
    tempKeyMap.put(ResourceIds.LayoutIds.phonecall_report_abuse, LAYOUT_PHONECALLREPORTABUSE);
    tempKeyMap.put(ResourceIds.LayoutIds.photo_item_layout, LAYOUT_PHOTOITEMLAYOUT);
    tempKeyMap.put(ResourceIds.LayoutIds.rate_app_experience, LAYOUT_RATEAPPEXPERIENCE);
    tempKeyMap.put(ResourceIds.LayoutIds.recent_chat_item, LAYOUT_RECENTCHATITEM);
    tempKeyMap.put(ResourceIds.LayoutIds.registration_pay_option, LAYOUT_REGISTRATIONPAYOPTION);
    tempKeyMap.put(ResourceIds.LayoutIds.set_password, LAYOUT_SETPASSWORD);
    tempKeyMap.put(ResourceIds.LayoutIds.top_recycler_row, LAYOUT_TOPRECYCLERROW);
    tempKeyMap.put(ResourceIds.LayoutIds.trust_badge_activity, LAYOUT_TRUSTBADGEACTIVITY);
    tempKeyMap.put(ResourceIds.LayoutIds.trust_child_badge, LAYOUT_TRUSTCHILDBADGE);
    tempKeyMap.put(ResourceIds.LayoutIds.trust_imgpreview_activity, LAYOUT_TRUSTIMGPREVIEWACTIVITY);
    tempKeyMap.put(ResourceIds.LayoutIds.view_more_vertical, LAYOUT_VIEWMOREVERTICAL);
    tempKeyMap.put(ResourceIds.LayoutIds.viewmore_list, LAYOUT_VIEWMORELIST);
    tempKeyMap.put(ResourceIds.LayoutIds.viewprofile_header, LAYOUT_VIEWPROFILEHEADER);
    // These three entries give the sign-in layouts local ids 89 to 91, all in the second block.
    tempKeyMap.put(ResourceIds.LayoutIds.fragment_login, LAYOUT_FRAGMENTLOGIN);
    tempKeyMap.put(ResourceIds.LayoutIds.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
    tempKeyMap.put(ResourceIds.LayoutIds.b_m_login, LAYOUT_BMLOGIN);
    tempKeyMap.put(ResourceIds.LayoutIds.activity_member_ship_info, LAYOUT_ACTIVITYMEMBERSHIPINFO);
    // Some keys come from com.brinora.R.layout and others from ResourceIds.LayoutIds. The map only
    // sees the int value, so either source works as long as it matches the layoutId callers pass
    // in.
    tempKeyMap.put(com.brinora.R.layout.membership_auto_renew, LAYOUT_MEMBERSHIPAUTORENEW);
    tempKeyMap.put(com.brinora.R.layout.activity_failure, LAYOUT_ACTIVITYFAILURE);
    // Local id 100 is the highest id handled by the second block: (100 - 1) / 50 = 1.
    tempKeyMap.put(ResourceIds.LayoutIds.activityAstroMatch, LAYOUT_ACTIVITYASTROMATCH);
    tempKeyMap.put(com.brinora.R.layout.activity_edit_profile_new, LAYOUT_ACTIVITYEDITPROFILENEW);
    tempKeyMap.put(ResourceIds.LayoutIds.manage_photo_item, LAYOUT_MANAGEPHOTOITEM);
    tempKeyMap.put(com.brinora.R.layout.edit_mobile_no, LAYOUT_EDITMOBILENO);
    // The resource field layoutIntermediate pairs with local id 101, the first third-block id,
    // whose tag is "layout/layout_intermediate_0".
    tempKeyMap.put(com.brinora.R.layout.layoutIntermediate, LAYOUT_LAYOUTINTERMEDIATE);
    tempKeyMap.put(com.brinora.R.layout.registration_payment, LAYOUT_REGISTRATIONPAYMENT);
    tempKeyMap.put(com.brinora.R.layout.activity_trust_badge, LAYOUT_ACTIVITYTRUSTBADGE);
    // The resource field activityWebView pairs with local id 103 and the tag
    // "layout/activity_web_view_0".
    tempKeyMap.put(ResourceIds.LayoutIds.activityWebView, LAYOUT_ACTIVITYWEBVIEW);
    tempKeyMap.put(com.brinora.R.layout.horoscope_right_menu_fragment, LAYOUT_HOROSCOPERIGHTMENUFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, which the check below reads as
    // "not mapped".
    int localizedLayoutId = LAYOUT_ID_BY_KEY.get(layoutId);
    // Only positive local ids are dispatched, and every constant is at least 1.
    if(localizedLayoutId > 0) {
      // The tag is read once here and handed down, so each block method compares the same object.
      final Object tag = view.getTag();
      // A missing tag fails before the block is chosen. For that reason a known layout on an
      // untagged view gives a RuntimeException, not the IllegalArgumentException of the block
      // methods.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in blocks of 50
      int blockIndex = (localizedLayoutId - 1) / 50;
      // Examples: local id 1 gives (0) / 50 = 0, the first block; 93 gives 92 / 50 = 1, the
      // second; 140 gives 139 / 50 = 2, the third. An index of 3 or above matches no case and
      // falls through to the null return.
      switch(blockIndex) {
        case 0:
          return getBindingInFirstBlock(component, view, localizedLayoutId, tag);
        case 1:
          return getBindingInSecondBlock(component, view, localizedLayoutId, tag);
        case 2:
          return getBindingInThirdBlock(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for a resource id absent from LAYOUT_ID_BY_KEY, and for any local id above 150.
    return null;
  }

  /**
   * Handles local ids 1 to 50. It is public and final, so it can be called directly with an id
   * from outside that range, which reaches the default null.
   */
  public final ViewDataBinding getBindingInFirstBlock(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The switch jumps by value, so the order of the cases has no effect on which one runs.
    switch(localizedLayoutId) {
      // Every case follows one pattern: build the binding only when the tag equals the exact
      // "layout/<name>_0" string. Any other string, or a tag that is not a String at all, fails
      // equals and throws IllegalArgumentException, with the received tag passed into the message.
      case  LAYOUT_ACTIVITY_ADD_PHOTO_SCREEN:
        if("layout/activity_add_photo_screen_0".equals(tag)) {
          return new ActivityAddPhotoScreenBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for activity_add_photo_screen is invalid. Received: ", tag));
      // The communication history screen binds this layout with ActivityCommunicationHistoryBinding
      // (its progress bar, list and error text); ListScreenBinding's ConstraintLayout root is not in it.
      case  LAYOUT_ACTIVITYCOMMUNICATIONHISTORY:
        if("layout/activity_communication_history_0".equals(tag)) {
          // Named in full because this binding class lives in com.brinora.databinding and is not
          // among the imports.
          return new com.brinora.databinding.ActivityCommunicationHistoryBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for activity_communication_history is invalid. Received: ", tag));
      case  LAYOUT_ACTIVITYCOMMUNICATIONHISTORYREPLYMESSAGENEW:
        if("layout/activity_communication_history_reply_message_new_0".equals(tag)) {
          return new ActivityCommunicationHistoryReplyMessageNewBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for activity_communication_history_reply_message_new is invalid. Received: ", tag));
      case  LAYOUT_ACTIVITYEDITMOBILENO:
        if("layout/activity_edit_mobile_no_0".equals(tag)) {
          return new ActivityEditMobileNoBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for activity_edit_mobile_no is invalid. Received: ", tag));
      case  LAYOUT_ACTIVITYINTERMEDIATEPOPUP:
        if("layout/activity_intermediatepopup_0".equals(tag)) {
          return new ActivityIntermediatepopupBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for activity_intermediatepopup is invalid. Received: ", tag));
      case  LAYOUT_ACTIVITYLOGVIAOTP:
        if("layout/activity_log_via_otp_0".equals(tag)) {
          return new ActivityLogViaOtpBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for activity_log_via_otp is invalid. Received: ", tag));
      case  LAYOUT_ACTIVITYMVVMCHATSCREEN:
        if("layout/activity_mvvm_chat_screen_0".equals(tag)) {
          return new ActivityMvvmChatScreenBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for activity_mvvm_chat_screen is invalid. Received: ", tag));
      case  LAYOUT_ACTIVITYONBOARDING:
        if("layout/activity_on_boarding_0".equals(tag)) {
          return new ActivityOnBoardingBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for activity_on_boarding is invalid. Received: ", tag));
      case  LAYOUT_ACTIVITYOURBRANCHES:
        if("layout/activity_our_branches_0".equals(tag)) {
          return new ActivityOurBranchesBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for activity_our_branches is invalid. Received: ", tag));
      case  LAYOUT_ACTIVITYWEBVIEWNEW:
        if("layout/activity_web_view_new_0".equals(tag)) {
          return new ActivityWebViewNewBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for activity_web_view_new is invalid. Received: ", tag));
      case  LAYOUT_ALERTDELPHOTO:
        if("layout/alert_del_photo_0".equals(tag)) {
          return new AlertDelPhotoBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for alert_del_photo is invalid. Received: ", tag));
      case  LAYOUT_APPTOOLBAR:
        if("layout/app_toolbar_0".equals(tag)) {
          return new AppToolbarBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for app_toolbar is invalid. Received: ", tag));
      case  LAYOUT_BOTTOMSHEETGALLERY:
        if("layout/bottom_sheet_gallery_0".equals(tag)) {
          return new BottomSheetGalleryBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for bottom_sheet_gallery is invalid. Received: ", tag));
      case  LAYOUT_CAMERAACTIVITY:
        if("layout/camera_activity_0".equals(tag)) {
          return new CameraActivityBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for camera_activity is invalid. Received: ", tag));
      // The v19 and v21 camera layouts each check their own tag, so a view inflated from one can
      // never be bound as the other.
      case  LAYOUT_CAMERAVIEWV19:
        if("layout/camera_view_v19_0".equals(tag)) {
          return new CameraViewV19Binding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for camera_view_v19 is invalid. Received: ", tag));
      case  LAYOUT_CAMERAVIEWV21:
        if("layout/camera_view_v21_0".equals(tag)) {
          return new CameraViewV21Binding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for camera_view_v21 is invalid. Received: ", tag));
      case  LAYOUT_CHATINTEREST:
        if("layout/chat_interest_0".equals(tag)) {
          return new ChatInterestBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for chat_interest is invalid. Received: ", tag));
      case  LAYOUT_CHATINTERESTACCEPT:
        if("layout/chat_interest_accept_0".equals(tag)) {
          return new ChatInterestAcceptBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for chat_interest_accept is invalid. Received: ", tag));
      case  LAYOUT_CHATINTERESTDECLINE:
        if("layout/chat_interest_decline_0".equals(tag)) {
          return new ChatInterestDeclineBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for chat_interest_decline is invalid. Received: ", tag));
      case  LAYOUT_CHATLISTITEMMESSAGE:
        if("layout/chat_list_item_message_0".equals(tag)) {
          return new ChatListItemMessageBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for chat_list_item_message is invalid. Received: ", tag));
      case  LAYOUT_CHATPREVDATE:
        if("layout/chat_prev_date_0".equals(tag)) {
          return new ChatPrevDateBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for chat_prev_date is invalid. Received: ", tag));
      case  LAYOUT_COMMONWEBVIEW:
        if("layout/common_webview_0".equals(tag)) {
          return new CommonWebviewBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for common_webview is invalid. Received: ", tag));
      case  LAYOUT_COMMUNICATIONHISTORYCUSTOMACTIONBAR:
        if("layout/communication_history_custom_actionbar_0".equals(tag)) {
          return new CommunicationHistoryCustomActionbarBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for communication_history_custom_actionbar is invalid. Received: ", tag));
      case  LAYOUT_COMMUNICATIONSETTINGENABLEALL:
        if("layout/communication_setting_enable_all_0".equals(tag)) {
          return new CommunicationSettingEnableAllBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for communication_setting_enable_all is invalid. Received: ", tag));
      case  LAYOUT_CONNECTIONTIMEOUT:
        if("layout/connection_timeout_0".equals(tag)) {
          return new ConnectionTimeoutBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for connection_timeout is invalid. Received: ", tag));
      case  LAYOUT_CONNECTIONTIMEOUTNEW:
        if("layout/connection_timeout_new_0".equals(tag)) {
          return new ConnectionTimeoutNewBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for connection_timeout_new is invalid. Received: ", tag));
      case  LAYOUT_DASHADAPTERLOADING:
        if("layout/dash_adapter_loading_0".equals(tag)) {
          return new DashAdapterLoadingBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for dash_adapter_loading is invalid. Received: ", tag));
      case  LAYOUT_DASHBOARDLISTITEM:
        if("layout/dashboard_list_item_0".equals(tag)) {
          return new DashboardListItemBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for dashboard_list_item is invalid. Received: ", tag));
      case  LAYOUT_DUMMUYLAYOUT:
        if("layout/dummuy_layout_0".equals(tag)) {
          return new DummuyLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for dummuy_layout is invalid. Received: ", tag));
      case  LAYOUT_EEFCLIST:
        if("layout/eefc_list_0".equals(tag)) {
          return new EefcListBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for eefc_list is invalid. Received: ", tag));
      case  LAYOUT_EEFCLISTGLOBAL:
        if("layout/eefc_list_global_0".equals(tag)) {
          return new EefcListGlobalBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for eefc_list_global is invalid. Received: ", tag));
      case  LAYOUT_FORGOTPASSWORD:
        if("layout/forgotpassword_0".equals(tag)) {
          return new ForgotpasswordBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for forgotpassword is invalid. Received: ", tag));
      case  LAYOUT_FRAGMENTBRANCHLOCATOR:
        if("layout/fragment_branch_locator_0".equals(tag)) {
          // Named in full from the unnamed package; the layout is fragment_branch_locator, but the
          // class built is BranchLocatorBinding.
          return new unnamed.BranchLocatorBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for fragment_branch_locator is invalid. Received: ", tag));
      case  LAYOUT_FRAGMENTBRANCHMAP:
        if("layout/fragment_branch_map_0".equals(tag)) {
          return new FragmentBranchMapBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for fragment_branch_map is invalid. Received: ", tag));
      case  LAYOUT_FRAGMENTCOMMONRIGHTMENU:
        if("layout/fragment_common_rightmenu_0".equals(tag)) {
          return new FragmentCommonRightmenuBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for fragment_common_rightmenu is invalid. Received: ", tag));
      case  LAYOUT_FRAGMENTEEFCNEW:
        if("layout/fragment_e_e_f_c_new_0".equals(tag)) {
          // The tag keeps the resource name as written, "fragment_e_e_f_c_new", with underscores
          // between the letters.
          return new FragmentEEFCNewBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for fragment_e_e_f_c_new is invalid. Received: ", tag));
      case  LAYOUT_FRAGMENTHOROSCOPERIGHTMENU:
        if("layout/fragment_horoscope_right_menu_0".equals(tag)) {
          // This is the fragment_horoscope_right_menu layout. The similarly named
          // horoscope_right_menu_fragment is local id 105 and is handled in the third block.
          return new FragmentHoroscopeRightMenuBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for fragment_horoscope_right_menu is invalid. Received: ", tag));
      case  LAYOUT_FRAGMENTPAYMENTMODEFRAGMENTNEW:
        if("layout/fragment_payment_mode_fragment_new_0".equals(tag)) {
          return new FragmentPaymentModeFragmentNewBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for fragment_payment_mode_fragment_new is invalid. Received: ", tag));
      case  LAYOUT_FRAGMENTRECENTCHAT:
        if("layout/fragment_recent_chat_0".equals(tag)) {
          return new FragmentRecentChatBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for fragment_recent_chat is invalid. Received: ", tag));
      case  LAYOUT_GALLERYITEM:
        if("layout/gallery_item_0".equals(tag)) {
          return new GalleryItemBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for gallery_item is invalid. Received: ", tag));
      case  LAYOUT_HOMEPROFILELISTITEM:
        if("layout/home_profile_list_item_0".equals(tag)) {
          return new HomeProfileListItemBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for home_profile_list_item is invalid. Received: ", tag));
      case  LAYOUT_HOROSCOPEGENERATIONREVAMP:
        if("layout/horoscope_generation_revamp_0".equals(tag)) {
          return new HoroscopeGenerationRevampBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for horoscope_generation_revamp is invalid. Received: ", tag));
      case  LAYOUT_INNSTALLPOPUP:
        if("layout/innstall_popup_0".equals(tag)) {
          return new InnstallPopupBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for innstall_popup is invalid. Received: ", tag));
      case  LAYOUT_LAYOUTPAYMENTFOOTER:
        if("layout/layout_payment_footer_0".equals(tag)) {
          return new LayoutPaymentFooterBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for layout_payment_footer is invalid. Received: ", tag));
      case  LAYOUT_LISTHELPCENTER:
        if("layout/list_help_center_0".equals(tag)) {
          return new ListHelpCenterBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for list_help_center is invalid. Received: ", tag));
      case  LAYOUT_LISTITEMASSITED:
        if("layout/list_item_assited_0".equals(tag)) {
          return new ListItemAssitedBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for list_item_assited is invalid. Received: ", tag));
      case  LAYOUT_LISTITEMDAYZERO:
        if("layout/list_item_day_zero_0".equals(tag)) {
          return new ListItemDayZeroBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for list_item_day_zero is invalid. Received: ", tag));
      case  LAYOUT_LISTITEMDISCOVER:
        if("layout/list_item_discover_0".equals(tag)) {
          return new ListItemDiscoverBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for list_item_discover is invalid. Received: ", tag));
      case  LAYOUT_LISTITEMEXPLORESERVICE:
        if("layout/list_item_explore_service_0".equals(tag)) {
          return new ListItemExploreServiceBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for list_item_explore_service is invalid. Received: ", tag));
      // Local id 50, the last case of the first block.
      case  LAYOUT_LISTITEMPCS:
        if("layout/list_item_pcs_0".equals(tag)) {
          return new ListItemPcsBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for list_item_pcs is invalid. Received: ", tag));
      // Every id from 1 to 50 has a case above, so getDataBinder never reaches this default. Only
      // a direct call with an out-of-range id does.
      default:
        return null;
    }
  }

  /**
   * Handles local ids 51 to 100, including the later additions 89 to 100, which keep this block's
   * range because (id - 1) / 50 = 1 for all of them.
   */
  public final ViewDataBinding getBindingInSecondBlock(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 51, the first value in this block's range.
      case  LAYOUT_LISTITEMQUICKDATA:
        if("layout/list_item_quick_data_0".equals(tag)) {
          return new ListItemQuickDataBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for list_item_quick_data is invalid. Received: ", tag));
      case  LAYOUT_LISTITEMWEDDINGSERVICE:
        if("layout/list_item_wedding_service_0".equals(tag)) {
          return new ListItemWeddingServiceBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for list_item_wedding_service is invalid. Received: ", tag));
      case  LAYOUT_LOGIN:
        if("layout/login_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for login is invalid. Received: ", tag));
      case  LAYOUT_LOGINVIABM:
        if("layout/login_via_bm_0".equals(tag)) {
          return new LoginViaBmBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for login_via_bm is invalid. Received: ", tag));
      case  LAYOUT_MAINLOGIN:
        if("layout/main_login_0".equals(tag)) {
          return new MainLoginBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for main_login is invalid. Received: ", tag));
      case  LAYOUT_MULTILOGIN:
        if("layout/multi_login_0".equals(tag)) {
          return new MultiLoginBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for multi_login is invalid. Received: ", tag));
      case  LAYOUT_MULTILOGINLISTITEM:
        if("layout/multi_login_list_item_0".equals(tag)) {
          return new MultiLoginListItemBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for multi_login_list_item is invalid. Received: ", tag));
      case  LAYOUT_MVVMACTIVITYINTERMEDIATE:
        if("layout/mvvm_activity_intermediate_0".equals(tag)) {
          return new MvvmActivityIntermediateBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for mvvm_activity_intermediate is invalid. Received: ", tag));
      case  LAYOUT_MVVMASTRODESC:
        if("layout/mvvm_astro_desc_0".equals(tag)) {
          return new MvvmAstroDescBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for mvvm_astro_desc is invalid. Received: ", tag));
      case  LAYOUT_MVVMASTROMATCH:
        if("layout/mvvm_astro_match_0".equals(tag)) {
          return new MvvmAstroMatchBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for mvvm_astro_match is invalid. Received: ", tag));
      case  LAYOUT_MVVMDOORSTEP:
        if("layout/mvvm_door_step_0".equals(tag)) {
          return new MvvmDoorStepBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for mvvm_door_step is invalid. Received: ", tag));
      case  LAYOUT_MVVMEDITEMAIL:
        if("layout/mvvm_edit_email_0".equals(tag)) {
          return new MvvmEditEmailBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for mvvm_edit_email is invalid. Received: ", tag));
      case  LAYOUT_MVVMEDITPROFILE:
        if("layout/mvvm_edit_profile_0".equals(tag)) {
          return new MvvmEditProfileBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for mvvm_edit_profile is invalid. Received: ", tag));
      case  LAYOUT_MVVMEDITPROFILENEW:
        if("layout/mvvm_edit_profile_new_0".equals(tag)) {
          return new MvvmEditProfileNewBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for mvvm_edit_profile_new is invalid. Received: ", tag));
      case  LAYOUT_MVVMMEMBERSHIPINFO:
        if("layout/mvvm_membership_info_0".equals(tag)) {
          return new MvvmMembershipInfoBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for mvvm_membership_info is invalid. Received: ", tag));
      case  LAYOUT_MVVMMEMBERSHIPRENEW:
        if("layout/mvvm_membership_renew_0".equals(tag)) {
          return new MvvmMembershipRenewBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for mvvm_membership_renew is invalid. Received: ", tag));
      case  LAYOUT_MVVMPAYMENTINTERMEDIATE:
        if("layout/mvvm_payment_intermediate_0".equals(tag)) {
          return new MvvmPaymentIntermediateBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for mvvm_payment_intermediate is invalid. Received: ", tag));
      case  LAYOUT_MVVMPHOTOGALLERY:
        if("layout/mvvm_photo_gallery_0".equals(tag)) {
          return new MvvmPhotoGalleryBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for mvvm_photo_gallery is invalid. Received: ", tag));
      case  LAYOUT_MVVMREGISTRATIONPAYMENT:
        if("layout/mvvm_registration_payment_0".equals(tag)) {
          return new MvvmRegistrationPaymentBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for mvvm_registration_payment is invalid. Received: ", tag));
      case  LAYOUT_PAYMENTBENEFITSLISTITEM:
        if("layout/payment_benefits_list_item_0".equals(tag)) {
          return new PaymentBenefitsListItemBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for payment_benefits_list_item is invalid. Received: ", tag));
      case  LAYOUT_PAYMENTMEMBERPACKSFOOTER:
        if("layout/payment_memberpacks_footer_0".equals(tag)) {
          return new PaymentMemberpacksFooterBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for payment_memberpacks_footer is invalid. Received: ", tag));
      case  LAYOUT_PAYMENTOPTIONHEADER:
        if("layout/payment_option_header_0".equals(tag)) {
          return new PaymentOptionHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for payment_option_header is invalid. Received: ", tag));
      case  LAYOUT_PAYMENTTABLISTITEM:
        if("layout/payment_tab_list_item_0".equals(tag)) {
          return new PaymentTabListItemBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for payment_tab_list_item is invalid. Received: ", tag));
      case  LAYOUT_PHONEMAKECALLPOPUP:
        if("layout/phone_makecall_popup_0".equals(tag)) {
          return new PhoneMakecallPopupBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for phone_makecall_popup is invalid. Received: ", tag));
      // Placed out of numeric order (93 ahead of 92 and 75). That is harmless, because case labels
      // are matched by value and must only be distinct within this switch.
      case  LAYOUT_CHATSCREEN:
        if("layout/chat_screen_0".equals(tag)) {
          return new unnamed.ChatScreenBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for chat_screen is invalid. Received: ", tag));
      case  LAYOUT_RATEUSDIALOG:
        if("layout/rate_us_dialog_0".equals(tag)) {
          // The rate_us_dialog layout is built as RatebarBinding, a class whose name does not
          // follow the layout name.
          return new unnamed.RatebarBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for rate_us_dialog is invalid. Received: ", tag));
      case  LAYOUT_PHONEVIEWPOPUP:
        if("layout/phone_view_popup_0".equals(tag)) {
          // The phone_view_popup layout is built as PhoneViewPopupBinding2.
          return new PhoneViewPopupBinding2(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for phone_view_popup is invalid. Received: ", tag));
      case  LAYOUT_PHONECALLREPORTABUSE:
        if("layout/phonecall_report_abuse_0".equals(tag)) {
          return new PhonecallReportAbuseBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for phonecall_report_abuse is invalid. Received: ", tag));
      case  LAYOUT_PHOTOITEMLAYOUT:
        if("layout/photo_item_layout_0".equals(tag)) {
          return new PhotoItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for photo_item_layout is invalid. Received: ", tag));
      case  LAYOUT_RATEAPPEXPERIENCE:
        if("layout/rate_app_experience_0".equals(tag)) {
          return new RateAppExperienceBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for rate_app_experience is invalid. Received: ", tag));
      case  LAYOUT_RECENTCHATITEM:
        if("layout/recent_chat_item_0".equals(tag)) {
          return new RecentChatItemBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for recent_chat_item is invalid. Received: ", tag));
      case  LAYOUT_REGISTRATIONPAYOPTION:
        if("layout/registration_pay_option_0".equals(tag)) {
          return new RegistrationPayOptionBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for registration_pay_option is invalid. Received: ", tag));
      case  LAYOUT_SETPASSWORD:
        if("layout/set_password_0".equals(tag)) {
          // set_password builds SetPasswordBinding2. The differently named activity_set_password
          // layout, further down, builds SetPasswordBinding.
          return new SetPasswordBinding2(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for set_password is invalid. Received: ", tag));
      case  LAYOUT_TOPRECYCLERROW:
        if("layout/top_recycler_row_0".equals(tag)) {
          return new TopRecyclerRowBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for top_recycler_row is invalid. Received: ", tag));
      case  LAYOUT_TRUSTBADGEACTIVITY:
        if("layout/trust_badge_activity_0".equals(tag)) {
          return new TrustBadgeActivityBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for trust_badge_activity is invalid. Received: ", tag));
      case  LAYOUT_TRUSTCHILDBADGE:
        if("layout/trust_child_badge_0".equals(tag)) {
          return new TrustChildBadgeBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for trust_child_badge is invalid. Received: ", tag));
      case  LAYOUT_TRUSTIMGPREVIEWACTIVITY:
        if("layout/trust_imgpreview_activity_0".equals(tag)) {
          return new TrustImgpreviewActivityBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for trust_imgpreview_activity is invalid. Received: ", tag));
      case  LAYOUT_VIEWMOREVERTICAL:
        if("layout/view_more_vertical_0".equals(tag)) {
          return new ViewMoreVerticalBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for view_more_vertical is invalid. Received: ", tag));
      case  LAYOUT_VIEWMORELIST:
        if("layout/viewmore_list_0".equals(tag)) {
          return new ViewmoreListBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for viewmore_list is invalid. Received: ", tag));
      case  LAYOUT_VIEWPROFILEHEADER:
        if("layout/viewprofile_header_0".equals(tag)) {
          return new ViewprofileHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for viewprofile_header is invalid. Received: ", tag));
      case  LAYOUT_FRAGMENTLOGIN:
        if("layout/fragment_login_0".equals(tag)) {
          // fragment_login builds LoginFragmentBinding. It is distinct from the login layout,
          // which builds LoginBinding.
          return new LoginFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for fragment_login is invalid. Received: ", tag));
      case  LAYOUT_ACTIVITYSETPASSWORD:
        if("layout/activity_set_password_0".equals(tag)) {
          return new SetPasswordBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for activity_set_password is invalid. Received: ", tag));
      case  LAYOUT_BMLOGIN:
        if("layout/b_m_login_0".equals(tag)) {
          return new BMLoginBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for b_m_login is invalid. Received: ", tag));
      case  LAYOUT_ACTIVITYMEMBERSHIPINFO:
        if("layout/activity_member_ship_info_0".equals(tag)) {
          // Named in full from the unnamed package. Its tag spells "member_ship" as two words,
          // unlike mvvm_membership_info above.
          return new unnamed.ActivityMemberShipInfoBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for activity_member_ship_info is invalid. Received: ", tag));
      case  LAYOUT_MEMBERSHIPAUTORENEW:
        if("layout/membership_auto_renew_0".equals(tag)) {
          return new unnamed.MembershipAutoRenewBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for membership_auto_renew is invalid. Received: ", tag));
      case  LAYOUT_ACTIVITYFAILURE:
        if("layout/activity_failure_0".equals(tag)) {
          return new unnamed.ActivityFailureBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for activity_failure is invalid. Received: ", tag));
      // Local id 100 belongs here because (100 - 1) / 50 = 1. An id of 101 would go to the third
      // block.
      case  LAYOUT_ACTIVITYASTROMATCH:
        if("layout/activity_astro_match_0".equals(tag)) {
          return new unnamed.AstroMatchBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for activity_astro_match is invalid. Received: ", tag));
      case  LAYOUT_ACTIVITYEDITPROFILENEW:
        if("layout/activity_edit_profile_new_0".equals(tag)) {
          // activity_edit_profile_new builds EditProfileNewBinding, not the
          // MvvmEditProfileNewBinding used for mvvm_edit_profile_new.
          return new unnamed.EditProfileNewBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for activity_edit_profile_new is invalid. Received: ", tag));
      case  LAYOUT_MANAGEPHOTOITEM:
        if("layout/manage_photo_item_0".equals(tag)) {
          // manage_photo_item builds PhotoItemBinding, a different class from the
          // PhotoItemLayoutBinding of photo_item_layout.
          return new unnamed.PhotoItemBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for manage_photo_item is invalid. Received: ", tag));
      case  LAYOUT_EDITMOBILENO:
        if("layout/edit_mobile_no_0".equals(tag)) {
          // edit_mobile_no builds EditMobileNoBinding, while activity_edit_mobile_no, in the first
          // block, builds ActivityEditMobileNoBinding.
          return new unnamed.EditMobileNoBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for edit_mobile_no is invalid. Received: ", tag));
      // An id outside 51 to 91 returns null here.
      default:
        // Every id from 51 to 100 has a case in this switch, so getDataBinder never reaches this
        // default. Only a direct call with another id does.
        return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The null-or-empty check runs before views[0] is read, so an empty array returns null instead
    // of throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view form: an unmapped resource id gives 0 and skips the
    // tag check.
    int localizedLayoutId = LAYOUT_ID_BY_KEY.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A mapped layout whose first view has no tag throws, with the same message as the
      // single-view form.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted. 0 is the same value an unknown tag yields.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes first because auto-unboxing a null Integer would throw
    // NullPointerException. An unknown tag such as "layout/none_0" therefore returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpKey = InnerBrLookup.sKeys.get(localId);
    return tmpKey;
  }

  /**
   * Table of binding-variable names indexed by small ints. It is filled once when the nested class
   * is first initialized.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 5 matches the five puts below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 maps to "_all".
      sKeys.put(0, "_all");
      sKeys.put(1, "listener");
      sKeys.put(2, "model");
      // "viewModel" and "viewmodel" differ only in case and are kept under two ids (3 and 4), so
      // lookups never merge them.
      sKeys.put(3, "viewModel");
      sKeys.put(4, "viewmodel");
    }
  }

  /**
   * Tag string to layout resource id, the reverse direction of the block methods' tag checks. The
   * keys here must be the exact strings those methods compare, or a view bound from a tag would
   * resolve to a different layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The 88 is an initial capacity. The HashMap resizes as the static blocks add more entries,
     * including the our_branches entry put from the outer class.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(88);

    static {
      // Keys follow "layout/<name>_0". Putting a key that already exists replaces its value, so
      // each tag resolves to the last resource id put for it.
      sKeys.put("layout/activity_add_photo_screen_0", com.brinora.ResourceIds.LayoutIds.activity_add_photo_screen);
      sKeys.put("layout/activity_communication_history_0", com.brinora.ResourceIds.LayoutIds.activity_communication_history);
      sKeys.put("layout/activity_communication_history_reply_message_new_0", com.brinora.ResourceIds.LayoutIds.activity_communication_history_reply_message_new);
      sKeys.put("layout/activity_edit_mobile_no_0", com.brinora.ResourceIds.LayoutIds.activity_edit_mobile_no);
      sKeys.put("layout/activity_intermediatepopup_0", com.brinora.ResourceIds.LayoutIds.activity_intermediatepopup);
      sKeys.put("layout/activity_log_via_otp_0", com.brinora.ResourceIds.LayoutIds.activity_log_via_otp);
      sKeys.put("layout/activity_mvvm_chat_screen_0", com.brinora.ResourceIds.LayoutIds.activity_mvvm_chat_screen);
      sKeys.put("layout/activity_on_boarding_0", com.brinora.ResourceIds.LayoutIds.activity_on_boarding);
      sKeys.put("layout/activity_our_branches_0", com.brinora.ResourceIds.LayoutIds.activity_our_branches);
      sKeys.put("layout/activity_web_view_new_0", com.brinora.ResourceIds.LayoutIds.activity_web_view_new);
      sKeys.put("layout/alert_del_photo_0", com.brinora.ResourceIds.LayoutIds.alert_del_photo);
      sKeys.put("layout/app_toolbar_0", com.brinora.ResourceIds.LayoutIds.app_toolbar);
      sKeys.put("layout/bottom_sheet_gallery_0", com.brinora.ResourceIds.LayoutIds.bottom_sheet_gallery);
      sKeys.put("layout/camera_activity_0", com.brinora.ResourceIds.LayoutIds.camera_activity);
      sKeys.put("layout/camera_view_v19_0", com.brinora.ResourceIds.LayoutIds.camera_view_v19);
      sKeys.put("layout/camera_view_v21_0", com.brinora.ResourceIds.LayoutIds.camera_view_v21);
      sKeys.put("layout/chat_interest_0", com.brinora.ResourceIds.LayoutIds.chat_interest);
      sKeys.put("layout/chat_interest_accept_0", com.brinora.ResourceIds.LayoutIds.chat_interest_accept);
      sKeys.put("layout/chat_interest_decline_0", com.brinora.ResourceIds.LayoutIds.chat_interest_decline);
      sKeys.put("layout/chat_list_item_message_0", com.brinora.ResourceIds.LayoutIds.chat_list_item_message);
      sKeys.put("layout/chat_prev_date_0", com.brinora.ResourceIds.LayoutIds.chat_prev_date);
      sKeys.put("layout/common_webview_0", com.brinora.ResourceIds.LayoutIds.common_webview);
      sKeys.put("layout/communication_history_custom_actionbar_0", com.brinora.ResourceIds.LayoutIds.communication_history_custom_actionbar);
      sKeys.put("layout/communication_setting_enable_all_0", com.brinora.ResourceIds.LayoutIds.communication_setting_enable_all);
      sKeys.put("layout/connection_timeout_0", com.brinora.ResourceIds.LayoutIds.connection_timeout);
      sKeys.put("layout/connection_timeout_new_0", com.brinora.ResourceIds.LayoutIds.connection_timeout_new);
      sKeys.put("layout/dash_adapter_loading_0", com.brinora.ResourceIds.LayoutIds.dash_adapter_loading);
      sKeys.put("layout/dashboard_list_item_0", com.brinora.ResourceIds.LayoutIds.dashboard_list_item);
      sKeys.put("layout/dummuy_layout_0", com.brinora.ResourceIds.LayoutIds.dummuy_layout);
      sKeys.put("layout/eefc_list_0", com.brinora.ResourceIds.LayoutIds.eefc_list);
      sKeys.put("layout/eefc_list_global_0", com.brinora.ResourceIds.LayoutIds.eefc_list_global);
      sKeys.put("layout/forgotpassword_0", com.brinora.ResourceIds.LayoutIds.forgotpassword);
      sKeys.put("layout/fragment_branch_locator_0", com.brinora.ResourceIds.LayoutIds.fragment_branch_locator);
      sKeys.put("layout/fragment_branch_map_0", com.brinora.ResourceIds.LayoutIds.fragment_branch_map);
      sKeys.put("layout/fragment_common_rightmenu_0", com.brinora.ResourceIds.LayoutIds.fragment_common_rightmenu);
      sKeys.put("layout/fragment_e_e_f_c_new_0", com.brinora.ResourceIds.LayoutIds.fragment_e_e_f_c_new);
      sKeys.put("layout/fragment_horoscope_right_menu_0", com.brinora.ResourceIds.LayoutIds.fragment_horoscope_right_menu);
      sKeys.put("layout/fragment_payment_mode_fragment_new_0", com.brinora.ResourceIds.LayoutIds.fragment_payment_mode_fragment_new);
      sKeys.put("layout/fragment_recent_chat_0", com.brinora.ResourceIds.LayoutIds.fragment_recent_chat);
      sKeys.put("layout/gallery_item_0", com.brinora.ResourceIds.LayoutIds.gallery_item);
      sKeys.put("layout/home_profile_list_item_0", com.brinora.ResourceIds.LayoutIds.home_profile_list_item);
      sKeys.put("layout/horoscope_generation_revamp_0", com.brinora.ResourceIds.LayoutIds.horoscope_generation_revamp);
      sKeys.put("layout/innstall_popup_0", com.brinora.ResourceIds.LayoutIds.innstall_popup);
      sKeys.put("layout/layout_payment_footer_0", com.brinora.ResourceIds.LayoutIds.layout_payment_footer);
      sKeys.put("layout/list_help_center_0", com.brinora.ResourceIds.LayoutIds.list_help_center);
      sKeys.put("layout/list_item_assited_0", com.brinora.ResourceIds.LayoutIds.list_item_assited);
      sKeys.put("layout/list_item_day_zero_0", com.brinora.ResourceIds.LayoutIds.list_item_day_zero);
      sKeys.put("layout/list_item_discover_0", com.brinora.ResourceIds.LayoutIds.list_item_discover);
      sKeys.put("layout/list_item_explore_service_0", com.brinora.ResourceIds.LayoutIds.list_item_explore_service);
      sKeys.put("layout/list_item_pcs_0", com.brinora.ResourceIds.LayoutIds.list_item_pcs);
      sKeys.put("layout/list_item_quick_data_0", com.brinora.ResourceIds.LayoutIds.list_item_quick_data);
      sKeys.put("layout/list_item_wedding_service_0", com.brinora.ResourceIds.LayoutIds.list_item_wedding_service);
      sKeys.put("layout/login_0", com.brinora.ResourceIds.LayoutIds.login);
      sKeys.put("layout/login_via_bm_0", com.brinora.ResourceIds.LayoutIds.login_via_bm);
      sKeys.put("layout/main_login_0", com.brinora.ResourceIds.LayoutIds.main_login);
      sKeys.put("layout/multi_login_0", com.brinora.ResourceIds.LayoutIds.multi_login);
      sKeys.put("layout/multi_login_list_item_0", com.brinora.ResourceIds.LayoutIds.multi_login_list_item);
      sKeys.put("layout/mvvm_activity_intermediate_0", com.brinora.ResourceIds.LayoutIds.mvvm_activity_intermediate);
      sKeys.put("layout/mvvm_astro_desc_0", com.brinora.ResourceIds.LayoutIds.mvvm_astro_desc);
      sKeys.put("layout/mvvm_astro_match_0", com.brinora.ResourceIds.LayoutIds.mvvm_astro_match);
      sKeys.put("layout/mvvm_door_step_0", com.brinora.ResourceIds.LayoutIds.mvvm_door_step);
      sKeys.put("layout/mvvm_edit_email_0", com.brinora.ResourceIds.LayoutIds.mvvm_edit_email);
      sKeys.put("layout/mvvm_edit_profile_0", com.brinora.ResourceIds.LayoutIds.mvvm_edit_profile);
      sKeys.put("layout/mvvm_edit_profile_new_0", com.brinora.ResourceIds.LayoutIds.mvvm_edit_profile_new);
      sKeys.put("layout/mvvm_membership_info_0", com.brinora.ResourceIds.LayoutIds.mvvm_membership_info);
      sKeys.put("layout/mvvm_membership_renew_0", com.brinora.ResourceIds.LayoutIds.mvvm_membership_renew);
      sKeys.put("layout/mvvm_payment_intermediate_0", com.brinora.ResourceIds.LayoutIds.mvvm_payment_intermediate);
      sKeys.put("layout/mvvm_photo_gallery_0", com.brinora.ResourceIds.LayoutIds.mvvm_photo_gallery);
      sKeys.put("layout/mvvm_registration_payment_0", com.brinora.ResourceIds.LayoutIds.mvvm_registration_payment);
      sKeys.put("layout/payment_benefits_list_item_0", com.brinora.ResourceIds.LayoutIds.payment_benefits_list_item);
      sKeys.put("layout/payment_memberpacks_footer_0", com.brinora.ResourceIds.LayoutIds.payment_memberpacks_footer);
      sKeys.put("layout/payment_option_header_0", com.brinora.ResourceIds.LayoutIds.payment_option_header);
      sKeys.put("layout/payment_tab_list_item_0", com.brinora.ResourceIds.LayoutIds.payment_tab_list_item);
      sKeys.put("layout/phone_makecall_popup_0", com.brinora.ResourceIds.LayoutIds.phone_makecall_popup);
      sKeys.put("layout/phone_view_popup_0", com.brinora.ResourceIds.LayoutIds.phone_view_popup);
      // The tag spells rate_us_dialog with underscores, while the resource field is the camel-case
      // rateUsDialog. Both lead to local id 92.
      sKeys.put("layout/rate_us_dialog_0", com.brinora.ResourceIds.LayoutIds.rateUsDialog);
      sKeys.put("layout/chat_screen_0", com.brinora.ResourceIds.LayoutIds.chatScreen);
      sKeys.put("layout/phonecall_report_abuse_0", com.brinora.ResourceIds.LayoutIds.phonecall_report_abuse);
      sKeys.put("layout/photo_item_layout_0", com.brinora.ResourceIds.LayoutIds.photo_item_layout);
      sKeys.put("layout/rate_app_experience_0", com.brinora.ResourceIds.LayoutIds.rate_app_experience);
      sKeys.put("layout/recent_chat_item_0", com.brinora.ResourceIds.LayoutIds.recent_chat_item);
      sKeys.put("layout/registration_pay_option_0", com.brinora.ResourceIds.LayoutIds.registration_pay_option);
      sKeys.put("layout/set_password_0", com.brinora.ResourceIds.LayoutIds.set_password);
      sKeys.put("layout/top_recycler_row_0", com.brinora.ResourceIds.LayoutIds.top_recycler_row);
      sKeys.put("layout/trust_badge_activity_0", com.brinora.ResourceIds.LayoutIds.trust_badge_activity);
      sKeys.put("layout/trust_child_badge_0", com.brinora.ResourceIds.LayoutIds.trust_child_badge);
      sKeys.put("layout/trust_imgpreview_activity_0", com.brinora.ResourceIds.LayoutIds.trust_imgpreview_activity);
      sKeys.put("layout/view_more_vertical_0", com.brinora.ResourceIds.LayoutIds.view_more_vertical);
      sKeys.put("layout/viewmore_list_0", com.brinora.ResourceIds.LayoutIds.viewmore_list);
      sKeys.put("layout/viewprofile_header_0", com.brinora.ResourceIds.LayoutIds.viewprofile_header);
      sKeys.put("layout/fragment_login_0", com.brinora.ResourceIds.LayoutIds.fragment_login);
      sKeys.put("layout/activity_set_password_0", com.brinora.ResourceIds.LayoutIds.activity_set_password);
      sKeys.put("layout/b_m_login_0", com.brinora.ResourceIds.LayoutIds.b_m_login);
      sKeys.put("layout/activity_member_ship_info_0", com.brinora.ResourceIds.LayoutIds.activity_member_ship_info);
      // These values come from com.brinora.R.layout, matching the source of the corresponding keys
      // in LAYOUT_ID_BY_KEY. A tag then resolves to the same int that getDataBinder expects.
      sKeys.put("layout/membership_auto_renew_0", com.brinora.R.layout.membership_auto_renew);
      sKeys.put("layout/activity_failure_0", com.brinora.R.layout.activity_failure);
      sKeys.put("layout/activity_astro_match_0", com.brinora.ResourceIds.LayoutIds.activityAstroMatch);
      sKeys.put("layout/activity_edit_profile_new_0", com.brinora.R.layout.activity_edit_profile_new);
      sKeys.put("layout/edit_mobile_no_0", com.brinora.R.layout.edit_mobile_no);
      // This tag resolves to R.layout.layoutIntermediate, whose local id 101 is dispatched to the
      // third block.
      sKeys.put("layout/layout_intermediate_0", com.brinora.R.layout.layoutIntermediate);
      sKeys.put("layout/registration_payment_0", com.brinora.R.layout.registration_payment);
      sKeys.put("layout/activity_trust_badge_0", com.brinora.R.layout.activity_trust_badge);
      sKeys.put("layout/manage_photo_item_0", com.brinora.ResourceIds.LayoutIds.manage_photo_item);
      // activity_web_view resolves to ResourceIds.LayoutIds.activityWebView, a different resource
      // from activity_web_view_new above.
      sKeys.put("layout/activity_web_view_0", com.brinora.ResourceIds.LayoutIds.activityWebView);
      sKeys.put("layout/horoscope_right_menu_fragment_0", com.brinora.R.layout.horoscope_right_menu_fragment);
    }
  }

  /** Local ids 101 to 150, as getBindingInFirstBlock does for 1 to 50. */
  public final ViewDataBinding getBindingInThirdBlock(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Reached from getDataBinder for local ids 101 to 150 ((id - 1) / 50 = 2). Only 101 to 105 and
    // 140 have cases here.
    switch(localizedLayoutId) {
      // Local id 101 expects the tag "layout/layout_intermediate_0" and builds
      // IntermediatePopupBinding.
      case  LAYOUT_LAYOUTINTERMEDIATE:
        if("layout/layout_intermediate_0".equals(tag)) {
          return new unnamed.IntermediatePopupBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for layout_intermediate is invalid. Received: ", tag));
      // Local id 102 is declared after 101 to 105, but it is routed by value, so it still lands in
      // this block.
      case  LAYOUT_ACTIVITYTRUSTBADGE:
        if("layout/activity_trust_badge_0".equals(tag)) {
          return new unnamed.TrustBadgeBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for activity_trust_badge is invalid. Received: ", tag));
      // activity_web_view builds ActivityWebViewBinding. The _new variant, local id 10, stays in
      // the first block.
      case  LAYOUT_ACTIVITYWEBVIEW:
        if("layout/activity_web_view_0".equals(tag)) {
          return new unnamed.ActivityWebViewBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for activity_web_view is invalid. Received: ", tag));
      // registration_payment (104) builds RegistrationPaymentBinding. mvvm_registration_payment
      // (69) is checked in the second block.
      case  LAYOUT_REGISTRATIONPAYMENT:
        if("layout/registration_payment_0".equals(tag)) {
          return new unnamed.RegistrationPaymentBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for registration_payment is invalid. Received: ", tag));
      // horoscope_right_menu_fragment (105) builds HoroscopeRightMenuFragmentBinding, separate
      // from fragment_horoscope_right_menu (37).
      case  LAYOUT_HOROSCOPERIGHTMENUFRAGMENT:
        if("layout/horoscope_right_menu_fragment_0".equals(tag)) {
          return new unnamed.HoroscopeRightMenuFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for horoscope_right_menu_fragment is invalid. Received: ", tag));
      // LAYOUT_OURBRANCHES is declared below this method. A compile-time constant can serve as a
      // case label from there, and 140 gives (140 - 1) / 50 = 2, so getDataBinder reaches this
      // case.
      case  LAYOUT_OURBRANCHES:
        if("layout/our_branches_0".equals(tag)) {
          return new unnamed.OurBranchesBinding(component, view);
        }
        throw new IllegalArgumentException(MessageUtil.concat("The tag for our_branches is invalid. Received: ", tag));
      // Ids 106 to 139 and 141 to 150 fall in this block's range but have no constant, so they
      // return null here.
      default:
        return null;
    }
  }

  /** The branch locator screen (OurBranches), bound with OurBranchesBinding (third block, apart from the ids from 101 up). */
  public static final int LAYOUT_OURBRANCHES = 140;

  static {
    // Static blocks run in textual order during class initialization, so this put adds to the same
    // LAYOUT_ID_BY_KEY map the first block filled. It completes before any method of the class can
    // run.
    LAYOUT_ID_BY_KEY.put(ResourceIds.LayoutIds.our_branches, LAYOUT_OURBRANCHES);
    // Reading InnerLayoutIdLookup.sKeys first initializes that nested class, which runs its own
    // puts. This entry is therefore added to a filled map and is not overwritten, so getLayoutId
    // resolves "layout/our_branches_0".
    InnerLayoutIdLookup.sKeys.put("layout/our_branches_0", com.brinora.ResourceIds.LayoutIds.our_branches);
  }
}

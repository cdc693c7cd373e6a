package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brinora.ResourceIds.Ids;
import com.brinora.ResourceIds.StringIds;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.EI_PM_OperationModel;
import com.brinora.data.model.ProfileActionModel;
import com.brinora.helpers.CustomButton;
import com.brinora.ui.activities.PaymentOffersActivityNew;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class ShortlistActionDialog extends DialogFragment implements View.OnClickListener, ApiResponseListener {

    public static String matriId;
    public static String memberName;
    public static String memberPhoto;
    public Context context;
    public static ActionListener resultListener;
    public CustomButton confirmButton, secondaryButton, confirmButton2;
    public TextView interestText, expiryText, counterView, messageBodyTwo;
    public ImageView imageView;
    public EditText messageInput;
    public static String messageIds;
    public String checkedFlag = "0";
    public CheckBox checkBoxMail, checkBoxViewProfile, agreeCheckBox;
    public static String dvmAction;
    public RadioGroup declineReasonGroup;
    public static String callFrom = "";
    public Bundle argumentBundle = null;
    public FragmentManager fragmentManager = null;
    public static String shortlistOperation;
    public ProgressDialog progressDialog = null;
    public View rootView;
    public FragmentActivity activity;
    public ArrayList<String> requestParams = null;
    public ShortlistActionDialog actionDialog = null;
    public ViewProfileFragment profileManager = null;
    public RelativeLayout rootLayout;
    public ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
    public ApiResponseListener apiCallback = this;
    public List<Call> pendingCalls = new ArrayList<>();
    public boolean checking = false;
    public boolean actionDone = false;
    public String currency = "";
    public String d7MessageText = "";
    public Handler uiHandler;
    public DailyMessageListener callback;
    public String errorMessage = "";
    public boolean requestSent = false;
    public boolean dismissOnDone = false;
    public ViewGroup containerView = null;
    public int pendingCount = 0;

    @Override
    public void onClick(View view) {

        if (AppFlags.actionPending)
            AppFlags.actionPending = false;

        if (AppFlags.refreshPending)
            AppFlags.refreshPending = false;

        if (ViewProfileFragment.actionInProgress)
            ViewProfileFragment.actionInProgress = false;

        if (view.getId() == Ids.btn_post_shortlist_action) {
            ShortlistActionDialog.this.dismiss();
            callFrom = "postShortlist";
            if ((dvmAction != null) && (dvmAction.equals("View_Profile"))) {
                dvmAction = errorMessage.isEmpty() ? dvmAction : errorMessage;
                callFrom = "VP-PS";
            }
            if (dvmAction != null && Constants.SESSPAIDSTATUS.equalsIgnoreCase("0") && (dvmAction.equalsIgnoreCase(context.getString(StringIds.communication_tab_eight)) || dvmAction.equalsIgnoreCase(context.getString(StringIds.communication_tab_two)))) {
                if (confirmButton2.getText().toString().equalsIgnoreCase(getString(StringIds.label_send_interest))) {
                    CommonServiceCodes.getInstance().sendinterestListOrGrid(
                            null, this.argumentBundle != null && this.argumentBundle.getString("eiDashBottomLst") != null ? this.argumentBundle.getString("eiDashBottomLst") : "",
                            this.context, Constants.selected_list_item_position,
                            Constants.communicationList.get(Constants.selected_list_item_position).THUMBNAME,
                            dvmAction, Constants.communicationList.get(Constants.selected_list_item_position).MATRIID,
                            ShortlistActionDialog.resultListener, this.context.getResources().getString(StringIds.ga_interest_category),
                            this.context.getResources().getString(StringIds.ga_post_shortlist_prefix), "Send Interest", callFrom, "");
                }
            } else {
                if (Constants.alllistdata != null && Constants.selected_list_item_position < Constants.alllistdata.size()) {
                    if (confirmButton2.getText().toString().equalsIgnoreCase(getString(StringIds.label_send_interest))) {
                        CommonServiceCodes.getInstance().sendinterestListOrGrid(
                                null, this.argumentBundle != null && this.argumentBundle.getString("eiDashBottomLst") != null ? this.argumentBundle.getString("eiDashBottomLst") : "",
                                this.context, Constants.selected_list_item_position,
                                Constants.alllistdata.get(Constants.selected_list_item_position).THUMBNAME,
                                dvmAction, Constants.alllistdata.get(Constants.selected_list_item_position).MATRIID, ShortlistActionDialog.resultListener,
                                this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_post_shortlist_prefix),
                                "Send Interest", callFrom, "");

                    } else {
                        CommonServiceCodes.getInstance().sendMailAutoFill(this.context, ShortlistActionDialog.resultListener,
                                matriId, "paidmember_viewprofile", "sendmail~", dvmAction, "", memberName, memberPhoto);
                        actionDialog = null;
                    }
                }
            }
        } else if (view.getId() == Ids.btn_confirm_shortlist || view.getId() == Ids.btn_confirm_shortlist_alt) {
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                requestSent = true;
                progressDialog = new ProgressDialog(this.context);
                progressDialog.setCancelable(false);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage("processing...");
                progressDialog.show();
                System.out.println("Checking " + checking);
                try {
                    if (shortlistOperation.equalsIgnoreCase("makeshortlist")) {
                        String action = null;

                        if (dvmAction.equalsIgnoreCase("All")) {
                            action = this.context.getResources().getString(StringIds.ga_all_matches);
                        } else if (dvmAction.equalsIgnoreCase("LM")) {
                            action = this.context.getResources().getString(StringIds.ga_latest_matches);
                        } else if (dvmAction.equalsIgnoreCase("SP")) {
                            action = this.context.getResources().getString(StringIds.ga_sp_source);
                        } else if (dvmAction.equalsIgnoreCase("whoviewed")) {
                            action = this.context.getResources().getString(StringIds.ga_who_viewed);
                        } else if (dvmAction.equalsIgnoreCase("whoshortlisted")) {
                            action = this.context.getResources().getString(StringIds.ga_who_shortlisted);
                        } else if (dvmAction.equalsIgnoreCase("today")) {
                            action = this.context.getResources().getString(StringIds.ga_today_matches);
                        } else if (dvmAction.equalsIgnoreCase("View_Profile")) {
                            action = this.context.getResources().getString(StringIds.ga_view_profile);
                        } else if (dvmAction.equalsIgnoreCase("Gallery")) {
                            action = this.context.getResources().getString(StringIds.ga_gallery);
                        } else if (dvmAction.equalsIgnoreCase("CV")) {
                            action = this.context.getResources().getString(StringIds.ga_cv);
                        } else if (dvmAction.equalsIgnoreCase("VC")) {
                            action = this.context.getResources().getString(StringIds.ga_vc);
                        } else if (dvmAction.equalsIgnoreCase("VN")) {
                            action = this.context.getResources().getString(StringIds.ga_vn);
                        } else if (dvmAction.equalsIgnoreCase("ExtMatchesinMatches") || dvmAction.equalsIgnoreCase("ExtMatchesinLatestMatches") ||
                                dvmAction.equalsIgnoreCase("ExtendedLatestMatches_vp") || dvmAction.equalsIgnoreCase("ExtendedMatches_vp")
                                || dvmAction.equalsIgnoreCase("NEARBY MATCHES") || dvmAction.equalsIgnoreCase("nearby_vp")) {
                            action = this.context.getResources().getString(StringIds.ga_interest_category);
                        }

                        String label = this.context.getResources().getString(StringIds.ga_default_action);

                        if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                            label = this.context.getResources().getString(StringIds.ga_shortlist_label_free);
                        } else {
                            label = this.context.getResources().getString(StringIds.ga_shortlist_label_paid);
                        }

                        requestParams = new ArrayList<>();
                        requestParams.add(Constants.MATRIID);
                        requestParams.add(ShortlistActionDialog.matriId);
                        requestParams.add(Constants.USER_GENDER);
                        requestParams.add("favourite");
                        Call<ProfileActionModel> favouriteCall = apiServices.doShortlist(UrlGenerator.getRetrofitRequestUrlForPost(12), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 30));
                        pendingCalls.add(favouriteCall);
                        RetrofitConnect.getInstance().AddToEnqueue(favouriteCall, this.apiCallback, 12);
                    } else if (shortlistOperation.equalsIgnoreCase("sendinterest")) {

                        String category = "";
                        String action = "";
                        if (dvmAction.equalsIgnoreCase("All")) {
                            if (callFrom.equalsIgnoreCase("postShortlist")) {
                                category = this.context.getResources().getString(StringIds.ga_interest_category);
                            } else {
                                category = this.context.getResources().getString(StringIds.ga_all_matches);
                            }
                            action = callFrom.equalsIgnoreCase("postShortlist") ? this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_all_matches) : this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase("LM")) {
                            if (callFrom.equalsIgnoreCase("postShortlist")) {
                                category = this.context.getResources().getString(StringIds.ga_interest_category);
                            } else {
                                category = this.context.getResources().getString(StringIds.ga_latest_matches);
                            }
                            action = callFrom.equalsIgnoreCase("postShortlist") ? this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_latest_matches) : this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase("SP")) {
                            if (callFrom.equalsIgnoreCase("postShortlist")) {
                                category = this.context.getResources().getString(StringIds.ga_interest_category);
                            } else {
                                category = this.context.getResources().getString(StringIds.ga_sp_source);
                            }
                            action = callFrom.equalsIgnoreCase("postShortlist") ? this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_sp_source) : this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase("whoviewed")) {
                            if (callFrom.equalsIgnoreCase("postShortlist")) {
                                category = this.context.getResources().getString(StringIds.ga_interest_category);
                            } else {
                                category = this.context.getResources().getString(StringIds.ga_who_viewed);
                            }
                            action = callFrom.equalsIgnoreCase("postShortlist") ? this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_who_viewed) : this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase("whoshortlisted")) {
                            if (callFrom.equalsIgnoreCase("postShortlist")) {
                                category = this.context.getResources().getString(StringIds.ga_interest_category);
                            } else {
                                category = this.context.getResources().getString(StringIds.ga_who_shortlisted);
                            }
                            action = callFrom.equalsIgnoreCase("postShortlist") ? this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_who_shortlisted) : this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase("today")) {
                            if (callFrom.equalsIgnoreCase("postShortlist")) {
                                category = this.context.getResources().getString(StringIds.ga_interest_category);
                            } else {
                                category = this.context.getResources().getString(StringIds.ga_today_matches);
                            }
                            action = callFrom.equalsIgnoreCase("postShortlist") ? this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_today_matches) : this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase("View_Profile")) {
                            if (callFrom.equalsIgnoreCase("postShortlist")) {
                                category = this.context.getResources().getString(StringIds.ga_interest_category);
                            } else {
                                category = this.context.getResources().getString(StringIds.ga_view_profile);
                            }
                            action = callFrom.equalsIgnoreCase("postShortlist") ? this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_view_profile) : this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase("nearby_vp")) {
                            if (callFrom.equalsIgnoreCase("postShortlist")) {
                                category = this.context.getResources().getString(StringIds.ga_interest_category);
                            } else {
                                category = this.context.getResources().getString(StringIds.ga_nearby_profile);
                            }
                            action = callFrom.equalsIgnoreCase("postShortlist") ? this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_nearby_profile) : this.context.getResources().getString(StringIds.ga_default_action);

                        } else if (dvmAction.equalsIgnoreCase("Gallery")) {
                            if (callFrom.equalsIgnoreCase("postShortlist")) {
                                category = this.context.getResources().getString(StringIds.ga_interest_category);
                            } else {
                                category = this.context.getResources().getString(StringIds.ga_gallery);
                            }
                            action = callFrom.equalsIgnoreCase("postShortlist") ? this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_gallery) : this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase("CV")) {
                            if (callFrom.equalsIgnoreCase("postShortlist")) {
                                category = this.context.getResources().getString(StringIds.ga_interest_category);
                            } else {
                                category = this.context.getResources().getString(StringIds.ga_cv);
                            }
                            action = callFrom.equalsIgnoreCase("postShortlist") ? this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_cv) : this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase("VC")) {
                            if (callFrom.equalsIgnoreCase("postShortlist")) {
                                category = this.context.getResources().getString(StringIds.ga_interest_category);
                            } else {
                                category = this.context.getResources().getString(StringIds.ga_vc);
                            }
                            action = callFrom.equalsIgnoreCase("postShortlist") ? this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_vc) : this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase("VN")) {
                            if (callFrom.equalsIgnoreCase("postShortlist")) {
                                category = this.context.getResources().getString(StringIds.ga_interest_category);
                            } else {
                                category = this.context.getResources().getString(StringIds.ga_vn);
                            }
                            action = callFrom.equalsIgnoreCase("postShortlist") ? this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_vn) : this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase("NEARBY MATCHES")) {
                            if (callFrom.equalsIgnoreCase("postShortlist")) {
                                category = this.context.getResources().getString(StringIds.ga_interest_category);
                            } else {
                                category = this.context.getResources().getString(StringIds.ga_nearby_matches);
                            }
                            action = callFrom.equalsIgnoreCase("postShortlist") ? this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_nearby_matches) : this.context.getResources().getString(StringIds.ga_default_action);

                        } else if (dvmAction.equalsIgnoreCase(this.context.getResources().getString(StringIds.interest_source_tab))) {
                            category = this.context.getResources().getString(StringIds.interest_source_tab) + " - " + this.context.getResources().getString(StringIds.ga_latest_matches);
                            action = this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase(this.context.getResources().getString(StringIds.communication_tab_one))) {
                            category = this.context.getResources().getString(StringIds.communication_tab_one);
                            action = this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase(this.context.getResources().getString(StringIds.communication_tab_three))) {
                            category = this.context.getResources().getString(StringIds.communication_tab_three);
                            action = this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase(this.context.getResources().getString(StringIds.communication_tab_five))) {
                            category = this.context.getResources().getString(StringIds.communication_tab_five);
                            action = this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase(this.context.getResources().getString(StringIds.communication_tab_seven))) {
                            category = this.context.getResources().getString(StringIds.communication_tab_seven);
                            action = this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase(this.context.getResources().getString(StringIds.communication_tab_six))) {
                            category = this.context.getResources().getString(StringIds.communication_tab_six);
                            action = this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase(this.context.getResources().getString(StringIds.communication_tab_four))) {
                            category = this.context.getResources().getString(StringIds.communication_tab_four);
                            action = this.context.getResources().getString(StringIds.ga_default_action);
                        }
                        String label = "";

                        if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                            label = this.context.getResources().getString(StringIds.ga_interest_label_free);
                        } else {
                            label = this.context.getResources().getString(StringIds.ga_interest_label_paid);
                        }

                        if (dvmAction != null) {
                            if (dvmAction.equalsIgnoreCase("ExtMatchesinMatches")) {
                                if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                                    label = this.context.getResources().getString(StringIds.ga_interest_label_free);
                                } else {
                                    label = this.context.getResources().getString(StringIds.ga_interest_label_paid);
                                }


                                if (callFrom.equalsIgnoreCase("postShortlist")) {
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                                            this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_ext_matches_in_matches), label, 1L);
                                } else {

                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                                            this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_ext_matches_in_matches), label, 1L);
                                }

                            } else if (dvmAction.equalsIgnoreCase("ExtMatchesinLatestMatches")) {
                                if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                                    label = this.context.getResources().getString(StringIds.ga_interest_label_free);
                                } else {
                                    label = this.context.getResources().getString(StringIds.ga_interest_label_paid);
                                }

                                if (callFrom.equalsIgnoreCase("postShortlist")) {
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                                            this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_ext_matches_in_latest_matches), label, 1L);
                                } else {

                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                                            this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_ext_matches_in_latest_matches), label, 1L);
                                }

                            } else if (dvmAction.equalsIgnoreCase("ExtendedLatestMatches_vp")) {
                                if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                                    label = this.context.getResources().getString(StringIds.ga_interest_label_free);
                                } else {
                                    label = this.context.getResources().getString(StringIds.ga_interest_label_paid);
                                }

                                if (callFrom.equalsIgnoreCase("postShortlist")) {
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                                            this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_extended_latest_matches), label, 1L);
                                } else {

                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                                            this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_extended_latest_matches), label, 1L);
                                }

                            } else if (dvmAction.equalsIgnoreCase("ExtendedMatches_vp")) {
                                if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                                    label = this.context.getResources().getString(StringIds.ga_interest_label_free);
                                } else {
                                    label = this.context.getResources().getString(StringIds.ga_interest_label_paid);
                                }

                                if (callFrom.equalsIgnoreCase("postShortlist")) {
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                                            this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_extended_matches), label, 1L);
                                } else {

                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                                            this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_extended_matches), label, 1L);
                                }
                            } else if (dvmAction.equalsIgnoreCase("ExtMatchesinLatestMatches_vp")) {
                                if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                                    label = this.context.getResources().getString(StringIds.ga_interest_label_free);
                                } else {
                                    label = this.context.getResources().getString(StringIds.ga_interest_label_paid);
                                }

                                if (callFrom.equalsIgnoreCase("postShortlist")) {
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                                            this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_extended_latest_matches), label, 1L);
                                } else {

                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                                            this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_extended_latest_matches), label, 1L);
                                }
                            } else if (dvmAction.equalsIgnoreCase("nearby_vp")) {
                                if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                                    label = this.context.getResources().getString(StringIds.ga_interest_label_free);
                                } else {
                                    label = this.context.getResources().getString(StringIds.ga_interest_label_paid);
                                }

                                if (callFrom.equalsIgnoreCase("postShortlist")) {
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                                            this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_nearby_profile), label, 1L);
                                } else {

                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                                            this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_nearby_profile), label, 1L);
                                }
                            } else if (dvmAction.equalsIgnoreCase("ExtMatchesinMatches_vp")) {
                                if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                                    label = this.context.getResources().getString(StringIds.ga_interest_label_free);
                                } else {
                                    label = this.context.getResources().getString(StringIds.ga_interest_label_paid);
                                }

                                if (callFrom.equalsIgnoreCase("postShortlist")) {
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                                            this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_extended_matches), label, 1L);
                                } else {

                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                                            this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_extended_matches), label, 1L);
                                }

                            } else {
                                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context, category, action,
                                        label, 1L);
                            }
                        } else {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context, category, action,
                                    label, 1L);
                        }
                        requestParams = new ArrayList<>();
                        requestParams.add(Constants.MATRIID);
                        requestParams.add(ShortlistActionDialog.matriId);
                        requestParams.add(ShortlistActionDialog.messageIds);
                        requestParams.add("2");
                        Call<EI_PM_OperationModel> interestCall = apiServices.doSendInterest(UrlGenerator.getRetrofitRequestUrlForPost(14), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 304));
                        pendingCalls.add(interestCall);
                        RetrofitConnect.getInstance().AddToEnqueue(interestCall, this.apiCallback, 304);
                    }
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                } finally {
                    checking = false;
                }
            } else {
                CommonUtilities.getInstance().displayToastMessage(this.context.getResources().getString(StringIds.msg_no_network), getActivity());
            }
        } else if (view.getId() == Ids.btn_send_mail) {
            if (messageInput.getText().toString().trim().isEmpty()) {
                CommonUtilities.getInstance().displayToastMessage("Enter mail content", getActivity());
            } else {
                if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                    try {
                        sendMail();
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                } else {
                    CommonUtilities.getInstance().displayToastMessage(this.context.getResources().getString(StringIds.msg_no_network), getActivity());
                }
            }
        } else if (view.getId() == Ids.btn_send_message) {
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                if (messageInput.getText().toString().trim().isEmpty()) {
                    CommonUtilities.getInstance().displayToastMessage("Enter mail content", getActivity());
                } else {
                    if (shortlistOperation.equalsIgnoreCase("d7message")) {
                        if (d7MessageText.equalsIgnoreCase(messageInput.getText().toString().trim())) {
                            callback.onMessageAction(0, d7MessageText);
                        } else {
                            callback.onMessageAction(1, messageInput.getText().toString().trim());
                        }
                        this.dismiss();
                    } else {
                        handleButtonClick(view.getId());
                    }
                }
            } else {
                CommonUtilities.getInstance().displayToastMessage(this.context.getResources().getString(StringIds.msg_no_network), getActivity());
            }
        } else if (view.getId() == Ids.btn_send_interest) {
            try {
                this.dismiss();
                progressDialog = new ProgressDialog(this.context);
                progressDialog.setCancelable(false);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage("Sending Interest...");

                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }

                if (this.argumentBundle.getString("gaLable").equalsIgnoreCase("")) {
                    sendGaEvent(this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_interest_popup_label));
                } else {
                    sendGaEvent(this.context.getResources().getString(StringIds.ga_interest_category), this.argumentBundle.getString("gaLable"));
                }

                requestParams = new ArrayList<>();
                requestParams.add(Constants.MATRIID);
                requestParams.add(matriId);
                requestParams.add("single");
                requestParams.add("1");
                requestParams.add("1");
                Call<EI_PM_OperationModel> interestCall = apiServices.doSendInterest(UrlGenerator.getRetrofitRequestUrlForPost(13), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 302));
                pendingCalls.add(interestCall);
                RetrofitConnect.getInstance().AddToEnqueue(interestCall, this.apiCallback, 13);

            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
        } else if (view.getId() == Ids.btn_decline_confirm) {
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {

                // Maps the checked radio button id to the decline reason tracked in the event
                HashMap eventMessage = new HashMap();
                eventMessage.put("4", "Profiles");
                eventMessage.put("5", "Location");
                eventMessage.put("6", "Profession");
                eventMessage.put("7", "Horoscopes");
                eventMessage.put("8", "NotSpecified");

                String s1 = "";
                s1 = s1 + declineReasonGroup.getCheckedRadioButtonId();

                String eventAction = (String) eventMessage.get(s1);

                eventAction = (((eventAction == null) || (eventAction.length() == 0)) ? "confirm" : eventAction + " - confirm");

                trackSendEvent(eventAction);

                handleButtonClick(view.getId());
            } else {
                CommonUtilities.getInstance().displayToastMessage(this.context.getResources().getString(StringIds.msg_no_network), getActivity());
                this.dismiss();
            }
        } else if (view.getId() == Ids.btn_decline_skip) {
            submitPublishStatus(false);
            trackSendEvent(this.context.getResources().getString(StringIds.ga_dismiss_label));
        } else if (view.getId() == Ids.btn_reply_mail) {
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                actionDialog = new ShortlistActionDialog();
                argumentBundle = new Bundle();
                argumentBundle.putString("shortlistmatriid", ShortlistActionDialog.matriId);
                argumentBundle.putString("shortlistmatriidname", ShortlistActionDialog.memberName);
                argumentBundle.putString("mailreplied", "mailreplied");
                argumentBundle.putString("shortlistoperation", "reply_mail");
                argumentBundle.putString("msgids", ShortlistActionDialog.messageIds);
                fragmentManager = getActivity().getSupportFragmentManager();
                ShortlistActionDialog.this.dismiss();
                actionDialog.setArguments(argumentBundle);
                actionDialog.show(fragmentManager, "sendmail");
            } else {
                CommonUtilities.getInstance().displayToastMessage(this.context.getResources().getString(StringIds.msg_no_network), getActivity());
            }
        } else if (view.getId() == Ids.btn_send_mail_reply) {
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                CommonServiceCodes.getInstance().sendMailAutoFill(getActivity(), ShortlistActionDialog.resultListener,
                        matriId, "communi_happened_once_mailscreen", "vp_sendmailreply", dvmAction, "", memberName, memberPhoto);
            } else {
                CommonUtilities.getInstance().displayToastMessage(this.context.getResources().getString(StringIds.msg_no_network), getActivity());
            }
        } else if (view.getId() == Ids.btn_send_mail_reply_dismiss) {
            CommonServiceCodes.getInstance().sendMailAutoFill(getActivity(), ShortlistActionDialog.resultListener,
                    matriId, "communi_happened_once_mailscreen", "vp_sendmailreply", dvmAction, "", memberName, memberPhoto);
            ShortlistActionDialog.this.dismiss();
        } else if (view.getId() == Ids.btn_no_network) {
            CommonUtilities.getInstance().displayToastMessage(this.context.getResources().getString(StringIds.msg_no_network), getActivity());
        } else if (view.getId() == Ids.btn_close) {
            ShortlistActionDialog.this.dismiss();
        } else if (view.getId() == Ids.btn_rate_us_dismiss) {
            SharedPreferenceData.getInstance().updateDataInSharedPreferencesForQuickTour(getActivity(), "Rate_Us_Enable", "1");
            this.dismiss();
        } else if (view.getId() == Ids.btn_upgrade) {
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                this.dismiss();
                Constants.ADDON_SEPERATE = false;
                Intent intent = new Intent(getActivity(), PaymentOffersActivityNew.class);
                intent.putExtra("activity", "Upgrade_Popup");
                startActivity(intent);
            }
        } else if (view.getId() == Ids.btn_dialog_close) {
            if (AppFlags.actionPending)
                AppFlags.actionPending = false;

            if (AppFlags.refreshPending)
                AppFlags.refreshPending = false;

            if (ViewProfileFragment.actionInProgress)
                ViewProfileFragment.actionInProgress = false;

            if (ShortlistActionDialog.resultListener != null) {
                ShortlistActionDialog.resultListener.slideUpAnimation(actionDone, true);
            }
            actionDone = false;
            if (shortlistOperation != null) {
                if (shortlistOperation.equalsIgnoreCase("d7message")) {
                    callback.onMessageAction(401, "");
                }
            }
            if (dismissOnDone) {
                ShortlistActionDialog.resultListener.returnData(906, 401);
            }
            ShortlistActionDialog.this.dismiss();
        } else if (view.getId() == Ids.btn_cancel || view.getId() == Ids.btn_ok) {
            ShortlistActionDialog.this.dismiss();
        } else if (view.getId() == Ids.chk_agree) {
            if (agreeCheckBox.isChecked()) {
                if (dvmAction != null && dvmAction.equalsIgnoreCase("ExtendedLatestMatches_vp")) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                            this.context.getResources().getString(StringIds.ga_checkbox_category), this.context.getResources().getString(StringIds.ga_extended_latest_matches), this.context.getResources().getString(StringIds.ga_checkbox_label), 1L);
                } else if (dvmAction != null && dvmAction.equalsIgnoreCase("ExtendedMatches_vp")) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                            this.context.getResources().getString(StringIds.ga_checkbox_category), this.context.getResources().getString(StringIds.ga_extended_matches), this.context.getResources().getString(StringIds.ga_checkbox_label), 1L);
                } else if (dvmAction != null && dvmAction.equalsIgnoreCase("ExtMatchesinMatches")) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                            this.context.getResources().getString(StringIds.ga_checkbox_category), this.context.getResources().getString(StringIds.ga_ext_matches_in_matches), this.context.getResources().getString(StringIds.ga_checkbox_label), 1L);
                } else if (dvmAction != null && dvmAction.equalsIgnoreCase("ExtMatchesinLatestMatches")) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                            this.context.getResources().getString(StringIds.ga_checkbox_category), this.context.getResources().getString(StringIds.ga_ext_matches_in_latest_matches), this.context.getResources().getString(StringIds.ga_checkbox_label), 1L);
                }
                checkedFlag = "1";
            } else {
                checkedFlag = "0";
            }
        } else if (view.getId() == Ids.chk_mail) {
            if (checkBoxMail.isChecked()) {
                if (dvmAction != null && dvmAction.equalsIgnoreCase("ExtendedLatestMatches_vp")) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                            this.context.getResources().getString(StringIds.ga_checkbox_category), this.context.getResources().getString(StringIds.ga_extended_latest_matches), this.context.getResources().getString(StringIds.ga_checkbox_label), 1L);
                } else if (dvmAction != null && dvmAction.equalsIgnoreCase("ExtendedMatches_vp")) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                            this.context.getResources().getString(StringIds.ga_checkbox_category), this.context.getResources().getString(StringIds.ga_extended_matches), this.context.getResources().getString(StringIds.ga_checkbox_label), 1L);
                } else if (dvmAction != null && dvmAction.equalsIgnoreCase("ExtMatchesinMatches")) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                            this.context.getResources().getString(StringIds.ga_checkbox_category), this.context.getResources().getString(StringIds.ga_ext_matches_in_matches), this.context.getResources().getString(StringIds.ga_checkbox_label), 1L);
                } else if (dvmAction != null && dvmAction.equalsIgnoreCase("ExtMatchesinLatestMatches")) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                            this.context.getResources().getString(StringIds.ga_checkbox_category), this.context.getResources().getString(StringIds.ga_ext_matches_in_latest_matches), this.context.getResources().getString(StringIds.ga_checkbox_label), 1L);
                }
                checkedFlag = "1";
            } else {
                checkedFlag = "0";
            }
        } else if (view.getId() == Ids.chk_view_profile) {
            if (checkBoxViewProfile.isChecked()) {
                if (dvmAction != null && dvmAction.equalsIgnoreCase("ExtendedLatestMatches_vp")) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                            this.context.getResources().getString(StringIds.ga_checkbox_category), this.context.getResources().getString(StringIds.ga_extended_latest_matches), this.context.getResources().getString(StringIds.ga_checkbox_label), 1L);
                } else if (dvmAction != null && dvmAction.equalsIgnoreCase("ExtendedMatches_vp")) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                            this.context.getResources().getString(StringIds.ga_checkbox_category), this.context.getResources().getString(StringIds.ga_extended_matches), this.context.getResources().getString(StringIds.ga_checkbox_label), 1L);
                } else if (dvmAction != null && dvmAction.equalsIgnoreCase("ExtMatchesinMatches")) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                            this.context.getResources().getString(StringIds.ga_checkbox_category), this.context.getResources().getString(StringIds.ga_ext_matches_in_matches), this.context.getResources().getString(StringIds.ga_checkbox_label), 1L);
                } else if (dvmAction != null && dvmAction.equalsIgnoreCase("ExtMatchesinLatestMatches")) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                            this.context.getResources().getString(StringIds.ga_checkbox_category), this.context.getResources().getString(StringIds.ga_ext_matches_in_latest_matches), this.context.getResources().getString(StringIds.ga_checkbox_label), 1L);
                }
                checkedFlag = "1";
            } else {
                checkedFlag = "0";
            }
        } else if (view.getId() == Ids.btn_request_protected) {
            if (shortlistOperation.equalsIgnoreCase("ReqProtectedPhone")) {
                requestShortlist(4, 20089);
            } else {
                if (shortlistOperation.equalsIgnoreCase("ReqProtectedHoro")) {
                    requestShortlist(6, 20090);
                }
            }
        } else if (view.getId() == Ids.btn_dismiss_tracked) {
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                    this.context.getResources().getString(StringIds.ga_popup_category),
                    dvmAction,
                    this.context.getResources().getString(StringIds.ga_dismiss_label), 1L);
            this.dismiss();
        }
    }

    public interface ActionListener {
        void returnData(int requestCode, int resultCode);

        void slideUpAnimation(boolean doAnimation, boolean toSlide);
    }
}

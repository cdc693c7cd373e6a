package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brinora.ResourceIds;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.EI_PM_OperationModel;
import com.brinora.data.model.ProfileActionModel;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Dialog that runs a profile action (shortlist, send interest, send mail, accept, decline) and
 * routes each server reply by request code to listener callbacks, follow-up dialogs and tracking
 * events.
 */
public class ShortlistActionDialog extends DialogFragment
		implements View.OnClickListener, ApiResponseListener {

	/**
	 * Static, so it outlives any one dialog; several branches clear it after use so a later dialog
	 * cannot fire a stale callback.
	 */
	public static ActionListener resultListener;
	public static ResultListener resultListener2;
	public FragmentManager fragmentManager = null;
	public FragmentActivity activity;
	public Context context;
	public Bundle argumentBundle = null;
	public ProgressDialog progressDialog = null;
	public MessageDialogFragment messageDialog = null;
	public ShortlistActionDialog actionDialog = null;
	public ViewProfileFragment profileManager = null;
	public ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
	public List<Call> getCalls = new ArrayList<>();
	public boolean actionDone = false, showPlans = false, dismissOnDone = false, isLoading = false;
	public String couponCode = "", mutualResCode = "", errorMessage = "";
	public View rootView;
	public RelativeLayout rootLayout;

	public int pendingCount = 0, itemAdapterPos;
	/**
	 * Static and shared by every instance, so a new dialog overwrites the values an older,
	 * still-pending one reads when its reply arrives.
	 */
	public static String shortlistOperation, pageType, matriId, memberName, memberPhoto, dvmAction;

	/**
	 * Runs on every reply; whatever branch is taken, the finally block hides the progress dialog.
	 */
	@Override
	public void onReceiveResult(int code, Response response) {
		try {
			switch (code) {
				// Shortlist or send-interest result
				case 12:
				case 304:
					try {
						// Throws if shortlistOperation is null; the inner catch tracks it and
						// skips the rest of this case.
						if (shortlistOperation.equalsIgnoreCase("makeshortlist")) {
							ProfileActionModel profileInfoModel = RetrofitConnect.getInstance().dataConvertor(response, ProfileActionModel.class);
							// RESPONSECODE is compared as a string, so "200" must arrive exactly
							// as text; a null code throws and is tracked.
							if (profileInfoModel.RESPONSECODE.equalsIgnoreCase("200")) {
								if (resultListener != null) {
									resultListener.returnData(3000, itemAdapterPos);
								}
								messageDialog = new MessageDialogFragment();
								argumentBundle = new Bundle();
								argumentBundle.putString("msgval", "undoshortlist");
								argumentBundle.putString("memberphoto", memberPhoto);
								activity = getActivity();
								// getActivity() is null once the fragment is detached, which
								// throws here before dismiss() runs.
								fragmentManager = activity.getSupportFragmentManager();
								messageDialog.setArguments(argumentBundle);
								// The manager is taken before dismiss() so the follow-up dialog
								// can still be shown through the host activity.
								dismiss();
								messageDialog.show(fragmentManager, "undointerest");
								// Cleared only on success; the failure path below clears it only
								// when it was set.
								resultListener = null;
							} else {
								dismiss();
								if (resultListener != null) {
									resultListener.returnData(2000, itemAdapterPos);
									resultListener = null;
								}
							}
						} else if (shortlistOperation.equalsIgnoreCase("sendinterest")) {
							EI_PM_OperationModel profileInfoModel = RetrofitConnect.getInstance().dataConvertor(response, EI_PM_OperationModel.class);
							if (profileInfoModel.RESPONSECODE.equalsIgnoreCase("200")) {
								if (resultListener != null) {
									resultListener.returnData(900, itemAdapterPos);
								}
								Constants.isCommunicationHappen = false;
								Constants.selected_list_item_position = itemAdapterPos;
								Constants.isSendintHapp = false;
								messageDialog = new MessageDialogFragment();
								argumentBundle = new Bundle();
								argumentBundle.putString("msgval", "undosendinterest");
								argumentBundle.putString("memberphoto", memberPhoto);
								// Casts the stored context rather than calling getActivity(), so
								// context must be a FragmentActivity or this throws.
								activity = (FragmentActivity) this.context;
								fragmentManager = activity.getSupportFragmentManager();
								dismiss();
								showPlans = true;
								messageDialog.setArguments(argumentBundle);
								messageDialog.show(fragmentManager, "undointerest");
								resultListener = null;
							} else {
								dismiss();
								CommonUtilities.getInstance().displayToastMessage(this.context.getResources().getString(ResourceIds.StringIds.sendInterestFailedMessage), this.context);
								CommonUtilities.getInstance().cancelProgressDialog(getActivity());
							}
						}
					} catch (Exception e) {
						ExceptionTrack.getInstance().TrackResponseCatch(e, "" + code, response);
					}
					break;
				// The progress dialog is hidden up front here, as well as in finally.
				case 25:
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
					try {
						EI_PM_OperationModel sendMailCustomModel = RetrofitConnect.getInstance().dataConvertor(response, EI_PM_OperationModel.class);
						if (sendMailCustomModel.RESPONSECODE.equalsIgnoreCase("200")) {
							Constants.isCommunicationHappen = true;
							Constants.selected_list_item_position = itemAdapterPos;
							Constants.isSendmessageHapp = true;
							messageDialog = new MessageDialogFragment();
							argumentBundle = new Bundle();
							argumentBundle.putString("msgval", "mailsentsuccessfully");
							argumentBundle.putString("mailsendto", memberName);
							argumentBundle.putString("memberphoto", memberPhoto);
							if (resultListener != null) {
								resultListener.returnData(905, itemAdapterPos);
							}
							// Throws if dvmAction is null; the mail-sent dialog is then never
							// shown.
							if (dvmAction.equalsIgnoreCase("View_Profile")) {
								profileManager = null;
								profileManager = new ViewProfileFragment();
								// On the profile screen a notice and a move to the next profile
								// after 1500 ms replace the mail-sent dialog.
								profileManager.moveToNextProfile(this.context.getResources().getString(ResourceIds.StringIds.messageSentNotice), 1500, this.context);
							} else {
								activity = getActivity();
								fragmentManager = activity.getSupportFragmentManager();
								messageDialog.setArguments(argumentBundle);
								messageDialog.show(fragmentManager, "mailsent");
							}
							dismiss();
							CommonUtilities.getInstance().showRateUs(this.context, "RATE_US_PM_SENT");
						} else {
							CommonUtilities.getInstance().displayToastMessage(sendMailCustomModel.ERRORDESC, this.context);
							dismiss();
						}
					} catch (Exception e) {
						ExceptionTrack.getInstance().TrackResponseCatch(e, "" + code, response);
					}
					break;
				case 13:
					try {
						EI_PM_OperationModel sendMailCustomModelN = RetrofitConnect.getInstance().dataConvertor(response, EI_PM_OperationModel.class);
						if (sendMailCustomModelN.RESPONSECODE.equalsIgnoreCase("200")) {
							if (resultListener != null) {
								resultListener.returnData(901, itemAdapterPos);
							}
							// Writes into the shared list at the index stored globally, not at
							// itemAdapterPos; an out-of-range index throws and is tracked.
							Constants.alllistdata.get(Constants.selected_list_item_position).MSGINT = "1";
							// argumentBundle must hold the bundle from the earlier action here, or
							// getString throws on null.
							CommonServiceCodes.getInstance().sendMailAutoFill(this.context, resultListener, matriId, "paidmember_viewprofile", "sendmail~" + argumentBundle.getString("gaLable"), dvmAction, "", memberName, memberPhoto);
							actionDialog = null;
						} else if (sendMailCustomModelN.RESPONSECODE.equalsIgnoreCase("628")) {
							// 628, 637 and 630/631 each open a new instance of this dialog with a
							// different operation, and the reference is cleared right after show.
							if (actionDialog == null) {
								actionDialog = new ShortlistActionDialog();
							}
							argumentBundle = new Bundle();
							argumentBundle.putString("shortlistmatriid", matriId);
							argumentBundle.putString("shortlistoperation", "exceedsendinterestlimit");
							argumentBundle.putString("memberphoto", memberPhoto);
							activity = (FragmentActivity) this.context;
							fragmentManager = activity.getSupportFragmentManager();
							actionDialog.setArguments(argumentBundle);
							actionDialog.show(fragmentManager, "exceedsendinterest");
							actionDialog = null;
						} else if (sendMailCustomModelN.RESPONSECODE.equalsIgnoreCase("637")) {
							if (actionDialog == null) {
								actionDialog = new ShortlistActionDialog();
							}
							argumentBundle = new Bundle();
							argumentBundle.putString("shortlistmatriid", matriId);
							argumentBundle.putString("shortlistoperation", "alreadyinterestsent");
							argumentBundle.putString("memberphoto", memberPhoto);
							activity = (FragmentActivity) this.context;
							fragmentManager = activity.getSupportFragmentManager();
							actionDialog.setArguments(argumentBundle);
							actionDialog.show(fragmentManager, "alreadyinterestsent");
							actionDialog = null;
						} else if (sendMailCustomModelN.RESPONSECODE.equalsIgnoreCase("631") || sendMailCustomModelN.RESPONSECODE.equalsIgnoreCase("630")) {
							if (actionDialog == null) {
								actionDialog = new ShortlistActionDialog();
							}
							argumentBundle = new Bundle();
							argumentBundle.putString("shortlistmatriid", matriId);
							argumentBundle.putString("shortlistoperation", "ignoredprofile");
							argumentBundle.putString("memberphoto", memberPhoto);
							activity = (FragmentActivity) this.context;
							fragmentManager = activity.getSupportFragmentManager();
							actionDialog.setArguments(argumentBundle);
							actionDialog.show(fragmentManager, "ignoredprofile");
							actionDialog = null;
						} else if (sendMailCustomModelN.RESPONSECODE.equalsIgnoreCase("627")) {
							CommonUtilities.getInstance().displayToastMessage(this.context.getResources().getString(ResourceIds.StringIds.interestCode627Message), this.context);
						} else if (sendMailCustomModelN.RESPONSECODE.equalsIgnoreCase("616")) {
							CommonUtilities.getInstance().displayToastMessage(this.context.getResources().getString(ResourceIds.StringIds.interestCode616Message), this.context);
						} else if (sendMailCustomModelN.RESPONSECODE.equalsIgnoreCase("923")) {
							// 923 is only recorded, with no toast or dialog.
							mutualResCode = sendMailCustomModelN.RESPONSECODE;
						} else {
							CommonUtilities.getInstance().displayToastMessage(sendMailCustomModelN.ERRORDESC, this.context);
						}
					} catch (Exception e) {
						ExceptionTrack.getInstance().TrackResponseCatch(e, "" + code, response);
					}
					break;
				case 309:
					try {
						EI_PM_OperationModel acceptDecModel = RetrofitConnect.getInstance().dataConvertor(response, EI_PM_OperationModel.class);
						if (acceptDecModel.RESPONSECODE.equalsIgnoreCase("200")) {
							// Fetched before dismiss() and captured by the delayed task, which
							// runs after this fragment may have detached.
							final FragmentManager msgFManager = getActivity().getSupportFragmentManager();
							dismiss();
							actionDone = true;
							if (resultListener != null) {
								resultListener.slideUpAnimation(true, false);
							}
							if (rootView != null) {
								CommonUtilities.getInstance().transitionAnimation(rootView, 2, 500);
							}
							if (dismissOnDone) {
								// No null check here, unlike above; a null listener throws and
								// falls into the catch below.
								resultListener.returnData(906, 200);
							} else {
								// The 500 ms delay lets the row animation on rootView finish
								// before the reply dialog shows.
								new Handler().postDelayed(new Runnable() {

									@Override
									public void run() {
										// Assumed to assign messageDialog, which is used a few
										// lines down without a new assignment.
										setPaymentHelper(ShortlistActionDialog.this, new MessageDialogFragment());
										argumentBundle = new Bundle();
										argumentBundle.putString("msgval", "replymailsentsuccessfully");
										argumentBundle.putString("mailsendto", memberName);
										argumentBundle.putString("memberphoto", memberPhoto);
										argumentBundle.putInt("itemAdapterPos", itemAdapterPos);
										Constants.isInboxActionDone = true;
										if (resultListener != null) {
											resultListener.returnData(906, itemAdapterPos);
										}
										messageDialog.setSlideListener(resultListener);
										messageDialog.setArguments(argumentBundle);
										messageDialog.show(msgFManager, "mailreplied");
										profileManager = null != profileManager ? profileManager : new ViewProfileFragment();
										profileManager.moveToNextProfile("", 300, context);
										CommonUtilities.getInstance().showRateUs(context, "RATE_US_PM_ACCEPTED");
									}
								}, 500);
							}
							// Tracking picks the first match and returns; the delayed task has
							// already been queued, so returning does not cancel it.
							if (couponCode.equalsIgnoreCase("quickResponse")) {
								if (null != errorMessage && errorMessage.contains("MB")) {
									CommonServiceCodes.getInstance().commonFATrack(context, context.getString(ResourceIds.StringIds.acceptTrackCategory), errorMessage, couponCode);
									return;
								}
							}
							if (couponCode.equalsIgnoreCase("quickResponse")) {
								if (null != errorMessage && errorMessage.equalsIgnoreCase("INMPQuick")) {
									CommonServiceCodes.getInstance().commonFATrack(context, context.getString(ResourceIds.StringIds.acceptTrackCategory), errorMessage, errorMessage);
									return;
								}
							}

							// A null couponCode throws here before the null check in the next
							// condition is reached.
							if (isLoading && couponCode.contains("MB")) {
								CommonServiceCodes.getInstance().commonFATrack(context, context.getString(ResourceIds.StringIds.acceptTrackCategory), couponCode, "QUICK_VP");
								return;
							} else if (isLoading && null != couponCode && couponCode.isEmpty()) {
								CommonServiceCodes.getInstance().commonFATrack(context, context.getString(ResourceIds.StringIds.acceptTrackCategory), "quickResponse", dvmAction);
								return;
							}
							CommonServiceCodes.getInstance().commonFATrack(context, context.getString(ResourceIds.StringIds.acceptTrackCategory), couponCode, dvmAction);

						} else {
							if (dismissOnDone) {
								dismiss();
								resultListener.returnData(906, 200);
							} else {
								actionDone = false;
								CommonUtilities.getInstance().displayToastMessageLong(acceptDecModel.ERRORDESC, this.context);
							}
						}
					} catch (Exception e) {
						// With dismissOnDone the caller is still told 906 after a parsing failure,
						// so it can close its flow.
						if (dismissOnDone) {
							dismiss();
							resultListener.returnData(906, 200);
						}
						ExceptionTrack.getInstance().TrackResponseCatch(e, "" + code, response);
					}
					break;
				case 307:
				case 310:
					try {
						// These codes read the raw body as a JSON string instead of converting it
						// to a model.
						String responseObj = (String) response.body();
						// pageType "2" is the interest-decline path; any other value takes the
						// message-decline path below.
						if (pageType.equalsIgnoreCase("2")) {
							JSONObject declineIntObj = new JSONObject(responseObj);
							if (declineIntObj.getString("RESPONSECODE").equalsIgnoreCase("200")) {
								actionDone = true;
								if (resultListener != null) {
									resultListener.slideUpAnimation(true, false);
								}
								// This dialog is given arguments but never shown.
								actionDialog = new ShortlistActionDialog();
								argumentBundle = new Bundle();
								argumentBundle.putString("shortlistmatriid", matriId);
								argumentBundle.putString("memberphoto", memberPhoto);
								argumentBundle.putString("shortlistoperation", "vp_declineinterest_free");
								actionDialog.setArguments(argumentBundle);
								dismiss();
								Constants.isInboxActionDone = true;
								if (rootView != null) {
									CommonUtilities.getInstance().transitionAnimation(rootView, 2, 500);
								}
								new Handler().postDelayed(new Runnable() {

									@Override
									public void run() {

										// Runs 500 ms later, after the row animation, and reports
										// the result through both listeners.
										setPendingDismiss(ShortlistActionDialog.this, true);
										if (resultListener != null) {
											if (resultListener2 != null) {
												// Sent only when resultListener is also set, because
												// it is nested inside that check.
												resultListener2.onResult(903, pendingCount);
											}
											resultListener.slideUpAnimation(actionDone, true);
											resultListener.returnData(903, itemAdapterPos);
										}
										if (!(context instanceof ViewProfileActivity)) {
											CommonUtilities.getInstance().displayToastMessageLong(context.getString(ResourceIds.StringIds.interestDeclinedMessage) + " " + memberName + " (" + matriId + ")", context);
										}
									}
								}, 500);
								if (isLoading && null != couponCode && couponCode.equalsIgnoreCase("INMPQuick")) {
									CommonServiceCodes.getInstance().commonFATrack(context, context.getString(ResourceIds.StringIds.declineTrackCategory), couponCode, "INMPQuick");
									return;
								} else if (isLoading && errorMessage.contains("MB") || isLoading && couponCode.contains("MB")) {
									CommonServiceCodes.getInstance().commonFATrack(context, context.getString(ResourceIds.StringIds.declineTrackCategory), couponCode, "QUICK_VP");
									return;
								} else if (isLoading && null != errorMessage && errorMessage.isEmpty()) {
									CommonServiceCodes.getInstance().commonFATrack(context, context.getString(ResourceIds.StringIds.declineTrackCategory), "quickResponse", "");
									return;
								} else if (null != couponCode && couponCode.equalsIgnoreCase("commHistory")) {
									CommonServiceCodes.getInstance().commonFATrack(context, "commonEI_decline", "commHistory", "");
									return;
								}
								CommonServiceCodes.getInstance().commonFATrack(context, context.getString(ResourceIds.StringIds.declineTrackCategory), couponCode, "");
							} else {
								// 701 from the configured decline source counts as a completed
								// decline, with the same 903 callback as success.
								if (null != dvmAction && dvmAction.equalsIgnoreCase(context.getString(ResourceIds.StringIds.declineActionSource))
										&& declineIntObj.getString("RESPONSECODE").equalsIgnoreCase("701")) {
									dismiss();
									actionDone = true;
									if (resultListener != null) {
										resultListener.returnData(903, itemAdapterPos);
									}
									if (!(context instanceof ViewProfileActivity)) {
										CommonUtilities.getInstance().displayToastMessageLong(context.getString(ResourceIds.StringIds.interestDeclinedMessage) + " " + memberName, context);
									}
								} else if (declineIntObj.getString("RESPONSECODE").equalsIgnoreCase("616")) {
									actionDone = false;
									CommonUtilities.getInstance().displayToastMessage(this.context.getString(ResourceIds.StringIds.interestCode616Message), this.context);
									dismiss();
								} else {
									actionDone = false;
									CommonUtilities.getInstance().displayToastMessageLong(declineIntObj.getString("ERRORDESC"), this.context);
									dismiss();
								}
							}
						} else {
							JSONObject inboxActionObj = new JSONObject(responseObj);
							if (inboxActionObj.getString("RESPONSECODE").equalsIgnoreCase("200")) {
								dismiss();
								actionDone = true;
								if (resultListener != null) {
									if (resultListener2 != null) {
										resultListener2.onResult(903, pendingCount);
									}
									resultListener.slideUpAnimation(actionDone, true);
									resultListener.returnData(903, itemAdapterPos);
								}
								if (!(this.context instanceof ViewProfileActivity)) {
									CommonUtilities.getInstance().displayToastMessage(this.context.getString(ResourceIds.StringIds.messageDeclinedMessage) + " " + memberName, this.context);
								}
								// Reuses the existing fragment if one is set, otherwise creates
								// one so the move to the next profile can run.
								profileManager = null != profileManager ? profileManager : new ViewProfileFragment();
								profileManager.moveToNextProfile("", 300, this.context);
								if (null != couponCode && couponCode.equalsIgnoreCase("commHistory")) {
									CommonServiceCodes.getInstance().commonFATrack(this.context, "commonPM_decline", "commHistory", "");
								}
							} else {
								dismiss();
								CommonUtilities.getInstance().displayToastMessageLong(inboxActionObj.getString("ERRORDESC"), this.context);
							}
						}
					} catch (Exception e) {
						ExceptionTrack.getInstance().TrackResponseCatch(e, "" + code, response);
					}

					break;
				case 20089:
				case 20090:
					// Not wrapped in its own try; a failure here is caught by the outer handler,
					// and dismiss() is then skipped.
					ProfileActionModel profileActionModel = RetrofitConnect.getInstance().dataConvertor(response, ProfileActionModel.class);
					if (profileActionModel.RESPONSECODE.equalsIgnoreCase("200")) {
						CommonUtilities.getInstance().displayToastMessage(this.context.getResources().getString(ResourceIds.StringIds.profileActionSuccessMessage), this.context);
					} else {
						CommonUtilities.getInstance().displayToastMessage(profileActionModel.ERRORDESC, this.context);
					}
					dismiss();
					break;

			}
		} catch (Exception e) {
			// Failures while handling or tracking a response are tracked here
			ExceptionTrack.getInstance().TrackResponseCatch(e, "" + code, response);
		} finally {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

	/**
	 * Callbacks to the list or screen that started the action; the first argument is a result code
	 * such as 900, 903 or 3000.
	 */
	public interface ActionListener {
		void returnData(int responseCode, int previousUsedPosition);

		void slideUpAnimation(boolean slideUp, boolean animate);
	}

	/**
	 * Second listener; it gets 903 with pendingCount, and only when resultListener is also set.
	 */
	public interface ResultListener {
		void onResult(int responseCode, int previousUsedPosition);

	}
}

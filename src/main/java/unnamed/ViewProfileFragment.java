/*
 * Shows one member's profile as plain text views built in code and filled from request 6.
 * onCreateView builds the views, and onViewCreated reads the arguments and enqueues the request
 * with this fragment as listener. onReceiveResult or onReceiveError then fills nameText,
 * statusText and detailsLayout. The three statics are shared by all instances; moveToNextProfile
 * clears actionInProgress and later closes the hosting ViewProfileActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.ViewProfileModelNew;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * One member's profile: asks for it with request 6 (the viewer, the member, gender, paid status)
 * and lists its sections. The statics tell the shortlist and interest dialogs that an action is
 * under way, whether the profiles were cached, and the page tag the profile came from.
 */
public class ViewProfileFragment extends Fragment implements ApiResponseListener {

    public static boolean actionInProgress = false;
    public static boolean profilesCached = false;
    /**
     * Overwritten from the "frompage" argument each time a view is created, so it holds the tag of
     * the last profile opened, or null when none was passed.
     */
    public static String sourceTag;

    public ViewProfileModelNew profile;
    public TextView nameText;
    public TextView statusText;
    public LinearLayout detailsLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        LinearLayout column = new LinearLayout(inflater.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        nameText = new TextView(inflater.getContext());
        statusText = new TextView(inflater.getContext());
        detailsLayout = new LinearLayout(inflater.getContext());
        detailsLayout.setOrientation(LinearLayout.VERTICAL);
        column.addView(nameText);
        column.addView(statusText);
        column.addView(detailsLayout);
        scroll.addView(column);
        return scroll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment without arguments gets an empty bundle, so every read below falls back to its
        // default.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        sourceTag = args.getString("frompage");
        String matriId = args.getString("matriId", "");
        nameText.setText(args.getString("UserName", matriId));
        if (!CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            statusText.setText("No internet connection");
            return;
        }
        ArrayList<String> params = new ArrayList<>();
        params.add(Constants.MATRIID);
        params.add(matriId);
        params.add(Constants.USER_GENDER);
        params.add(Constants.SESSPAIDSTATUS);
        params.add(args.getString("from", ""));
        params.add(Constants.COMMUNITYID);
        Map<String, String> fields = WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 6);
        Call<ViewProfileModelNew> call = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0))
                .getViewProfileNew(UrlGenerator.getRetrofitRequestUrlForPost(6), fields);
        // The fragment is the listener; the reply comes back to onReceiveResult or onReceiveError
        // with request code 6.
        RetrofitConnect.getInstance().AddToEnqueue(call, this, 6);
    }

    @Override
    public void onReceiveResult(int requestCode, Response response) {
        // A reply that lands after the fragment was removed is dropped, since its views are no
        // longer on screen.
        if (!isAdded()) {
            return;
        }
        try {
            // Any failure while converting or reading the reply, such as a null nested part, goes
            // to the catch with the views filled as far as they got.
            profile = RetrofitConnect.getInstance().dataConvertor(response, ViewProfileModelNew.class);
            // Any other code, null included, shows the error text and keeps the sections already
            // listed.
            if (!"200".equals(profile.RESPONSECODE)) {
                statusText.setText(profile.ERRORDESC);
                return;
            }
            // Cleared first so a second reply replaces the sections rather than adding them twice.
            detailsLayout.removeAllViews();
            if (profile.MEMBERINFO != null) {
                statusText.setText(profile.MEMBERINFO.STATUS.ONLINESTATUS);
                addSection(profile.MEMBERINFO.BASICDETAILS);
                addSection(profile.MEMBERINFO.RELIGIOUSINFO);
                addSection(profile.MEMBERINFO.PROFESSIONALINFO);
                addSection(profile.MEMBERINFO.RESIDENCE);
                // A NAME entry in the basic details replaces the name taken from the arguments.
                ParamMap<String, String> name = profile.MEMBERINFO.BASICDETAILS != null ? profile.MEMBERINFO.BASICDETAILS.get("NAME") : null;
                if (name != null) {
                    nameText.setText(ViewProfileModelNew.fetchValue(name));
                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackResponseCatch(e, "6", response);
        }
    }

    @Override
    public void onReceiveError(int requestCode, String error) {
        if (isAdded()) {
            // Error "1" is shown as no connection; any other error gets the generic text.
            statusText.setText("1".equals(error) ? "No internet connection" : "Could not load the profile");
        }
    }

    /** One line per entry of a section: its label ("1") and value ("2"). */
    private void addSection(Map<String, ParamMap<String, String>> section) {
        if (section == null) {
            return;
        }
        for (ParamMap<String, String> entry : section.values()) {
            TextView line = new TextView(detailsLayout.getContext());
            String label = entry.get("1");
            // An entry with no "1" label shows only its value; with label "Age" and a value of
            // "29" from fetchValue, the line reads "Age: 29".
            line.setText((label != null ? label + ": " : "") + ViewProfileModelNew.fetchValue(entry));
            detailsLayout.addView(line);
        }
    }

    /**
     * After an action on this profile: shows message (when there is one) and, delay ms later,
     * leaves the profile for the next one in the caller's list.
     */
    public void moveToNextProfile(String message, int delay, Context context) {
        if (message != null && !message.isEmpty()) {
            CommonUtilities.getInstance().displayToastMessage(message, context);
        }
        // Cleared at once, before the delay, so another action can start while the message shows.
        actionInProgress = false;
        // The finish runs on the main thread delay ms later; a context that is not a
        // ViewProfileActivity, or one already finishing, stays open.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (context instanceof ViewProfileActivity && !((Activity) context).isFinishing()) {
                ((Activity) context).finish();
            }
        }, delay);
    }
}

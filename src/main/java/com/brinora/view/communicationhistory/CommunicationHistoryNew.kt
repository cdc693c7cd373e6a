/*
 * Shows the communication history with one other member, whose details arrive as intent extras and
 * label a tappable custom action bar that opens that member's profile. onCreate registers the
 * activity as an Observer on CommunicationHistoryViewModel before calling loadHistory, so results
 * come back through update. update receives either an ErrorHandler or a CommunicationHistoryModel
 * and switches the screen among three states: progress bar, list, or error text. The adapter holds
 * the same dataList this activity refills, so a notify call is what makes new rows appear.
 */
package com.brinora.view.communicationhistory

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinora.adapter.communicationhistory.CommunicationHistoryAdapter
import com.brinora.data.model.CommunicationHistoryModel
import com.brinora.databinding.ActivityCommunicationHistoryBinding
import com.brinora.decoration.ItemSpacingDecoration
import com.brinora.ui.activities.BaseScreenActivity
import com.brinora.ui.activities.ViewProfileActivity
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.viewmodel.communicationhistory.CommunicationHistoryViewModel
import com.rajputmatrimony.R
import java.util.Observable
import java.util.Observer

class CommunicationHistoryNew : BaseScreenActivity(), Observer {
    lateinit var binding: ActivityCommunicationHistoryBinding;
    var adapter: CommunicationHistoryAdapter? = null;
    lateinit var communicationHistoryViewModel: CommunicationHistoryViewModel;
    var oppMatriId: String = "";
    /**
     * Handed to the adapter in onCreate; update clears and refills this same list in place so the
     * adapter reads the new rows.
     */
    var dataList: ArrayList<CommunicationHistoryModel.DATAS>? = ArrayList();

    /**
     * Hides the soft keyboard and closes the screen; the toolbar home arrow also routes here
     * through onOptionsItemSelected.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        CommonUtilities.getInstance().hideSoftKeyboard(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_communication_history);
        communicationHistoryViewModel = CommunicationHistoryViewModel();
        binding.viewModelCH = communicationHistoryViewModel;
        // Must run before loadHistory below, otherwise the first result would reach no observer
        // and the progress bar would stay up.
        communicationHistoryViewModel.addObserver(this);

        // Loading state until update swaps in the list or the error text.
        binding.progressBar.visibility = View.VISIBLE;
        binding.recyclerView.visibility = View.GONE;
        binding.errorText.visibility = View.GONE;

        // The non-null assertion throws if the caller leaves out "oppMatriID"; the other extras
        // may be null and are passed on as they are.
        oppMatriId = intent.getStringExtra("oppMatriID")!!;
        var oppMatriMaskedId = intent.getStringExtra("maskedOppMatriID");
        var oppName = intent.getStringExtra("oppName");
        var oppImage = intent.getStringExtra("oppImage");
        var oppPublish = intent.getStringExtra("oppPublish");
        var oppPhoneProtected = intent.getStringExtra("oppPhoneProtected");
        var oppPhoneVerified = intent.getStringExtra("oppPhoneVerified");
        var privacyPhoneStatus = intent.getStringExtra("OppPricacyPhoneStatus");
        var phoneGrantReqSent = intent.getStringExtra("OppPhoneGrantREQSENT");

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar));

        val mCustomView = layoutInflater.inflate(R.layout.communication_history_custom_actionbar, null) as ViewGroup
        val mActionBar = supportActionBar
        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(true)
            mActionBar.setDisplayShowHomeEnabled(true)
            mActionBar.setDisplayShowTitleEnabled(false)
            mActionBar.setDisplayShowCustomEnabled(true)
            mActionBar.setCustomView(mCustomView)
        }

        val imageView = mCustomView.findViewById<View>(R.id.ivProfileImg) as ImageView
        val textView = mCustomView.findViewById<View>(R.id.tvProfileUsername) as TextView
        val textView1 = mCustomView.findViewById<View>(R.id.tvMatriid) as TextView

        // A gender of "1" loads with the female placeholder and "2" with the male one; any other
        // value skips loading, so the image view keeps whatever its layout sets.
        if (Constants.USER_GENDER.equals("1", true)) {
            CommonUtilities.getInstance().loadGlideImage(applicationContext,
                    oppImage,
                    imageView,
                    R.drawable.add_photo_female,
                    R.drawable.add_photo_female,
                    1,
                    true, true)

        } else if (Constants.USER_GENDER.equals("2", true)) {
            CommonUtilities.getInstance().loadGlideImage(applicationContext,
                    oppImage,
                    imageView,
                    R.drawable.add_photo_male,
                    R.drawable.add_photo_male,
                    1,
                    true, true)

        }
        textView.text = oppName;
        textView1.text = oppMatriMaskedId;

        val llm = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.layoutManager = llm;


        // The adapter receives every extra together with dataList, which is still empty here and
        // filled later by update.
        adapter = CommunicationHistoryAdapter(this, oppMatriId, oppMatriMaskedId, oppName, oppImage,
                oppPublish, oppPhoneProtected, oppPhoneVerified, privacyPhoneStatus, phoneGrantReqSent, dataList, supportFragmentManager);
        binding.recyclerView.adapter = adapter;
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.itemAnimator = DefaultItemAnimator();
        binding.recyclerView.addItemDecoration(ItemSpacingDecoration(30));

        // The result arrives asynchronously through update rather than as a return value.
        communicationHistoryViewModel.loadHistory(oppMatriId);

        // Tapping the error text retries the request when the network is back
        binding.errorText.setOnClickListener {
            // With no network the request is not sent and the error text switches to the network
            // message instead.
            if (CommonUtilities.getInstance().isNetAvailable(this)) {
                binding.progressBar.visibility = View.VISIBLE;
                binding.recyclerView.visibility = View.GONE;
                binding.errorText.visibility = View.GONE;
                communicationHistoryViewModel.loadHistory(oppMatriId);
            } else {
                binding.progressBar.visibility = View.GONE;
                binding.recyclerView.visibility = View.GONE;
                binding.errorText.visibility = View.VISIBLE;
                binding.errorText.text = resources.getString(R.string.network_msg);
            }
        }

        // The whole custom header is the tap target, passing both IDs and a "from" value of
        // "searchbyid" to the profile screen.
        mCustomView.setOnClickListener {
            val toProfile = Intent(applicationContext, ViewProfileActivity::class.java);
            toProfile.putExtra("matriId", oppMatriId);
            toProfile.putExtra("maskedMatriId", oppMatriMaskedId);
            toProfile.putExtra("from", "searchbyid");
            startActivity(toProfile);
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home arrow goes through onBackPressed so the keyboard is hidden, and the call
            // still falls through to super.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * ErrorHandler.error may be a String shown as is, an Int used as a string resource id, or
     * anything else, which falls back to the network message.
     */
    override fun update(observable: Observable?, data: Any?) {
        if (data is ErrorHandler) {
            // For this reqType only a toast is shown and no visibility changes, so whichever of
            // progress, list or error text was showing stays on screen.
            if (data.reqType == 9999) {
                if (data.error is String) {
                    CommonUtilities.getInstance().displayToastMessage(data.error as String, this);
                } else if (data.error is Int) {
                    CommonUtilities.getInstance().displayToastMessage(resources.getString(data.error as Int), this);
                } else {
                    CommonUtilities.getInstance().displayToastMessage(resources.getString(R.string.network_msg), this);
                }
            } else if (data.reqType == 9998) {
                if (data.error is String) {
                    binding.errorText.text = (data.error as String);
                } else if (data.error is Int) {
                    binding.errorText.text = (resources.getString(data.error as Int));
                } else {
                    binding.errorText.text = (resources.getString(R.string.network_msg));
                }

                binding.progressBar.visibility = View.GONE;
                binding.recyclerView.visibility = View.GONE;
                binding.errorText.visibility = View.VISIBLE;
            } else {
                binding.errorText.text = resources.getString(R.string.common_error_msg);

                binding.progressBar.visibility = View.GONE;
                binding.recyclerView.visibility = View.GONE;
                binding.errorText.visibility = View.VISIBLE;
            }
        } else if (data is CommunicationHistoryModel) {
            // Clearing and refilling keeps the adapter pointed at the same list object; an empty
            // DATAS leaves a visible but empty list.
            if (dataList != null) {
                dataList!!.clear()
            } else {
                dataList = ArrayList()
            }
            dataList!!.addAll(data.DATAS)

            // Needed because the list was changed in place, and the RecyclerView only redraws when
            // the adapter is notified.
            adapter!!.notifyDataSetChanged();

            binding.progressBar.visibility = View.GONE;
            binding.recyclerView.visibility = View.VISIBLE;
            binding.errorText.visibility = View.GONE;
        }
    }

}

/*
 * Shows a list of nearby branch offices, or a contact web page in a WebView when no list can be
 * shown. onCreateView picks the mode. When the hosting intent asks for "Call us", the web page
 * loads straight away. Otherwise it asks for fine location permission. With permission,
 * checkLocationSettings2 checks device settings, registers for updates, takes the first fix, calls
 * fetchBranches and unregisters. Without it, fetchBranches runs with the 0,0 coordinates if the
 * network is up. onReceiveResult matches request id 2030, fills the shared branches list for
 * BranchListAdapter, or falls back to the web page. The retry button, delivered through update,
 * starts the permission chain again.
 */
package com.brinora.view.branchlocator

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.BaseAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.brinora.ResourceIds.FontIds
import com.brinora.ResourceIds.Ids
import com.brinora.ResourceIds.LayoutIds
import com.brinora.ResourceIds.StringIds
import com.brinora.data.api.RetrofitConnect
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.PermissionsHelper
import com.brinora.utils.UrlGenerator
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import java.util.Observable
import java.util.Observer
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import unnamed.ApiRequestFactory
import unnamed.ApiResponseListener
import unnamed.BranchLocatorBinding
import unnamed.BranchObservable
import unnamed.BranchOffice
import unnamed.ColorResolver

/*
* This fragment shows the branch locator
* */
@SuppressLint("NewApi")
class BranchLocatorFragment : Fragment(), ApiResponseListener, Observer {

    /**
     * Assigned in onCreateView; every other method dereferences it, so none of them may run before
     * the view is created.
     */
    private lateinit var binding: BranchLocatorBinding
    /**
     * Observed by this fragment; update receives the values it emits.
     */
    private var viewModel: BranchObservable?=null
    private var branch: BranchOffice? = null

    /**
     * The pair 0.0,0.0 doubles as the "no fix" marker: onReceiveResult treats both being zero as
     * an unknown location and shows the web page.
     */
    private var latitude = 0.0
    private var longitude = 0.0

    private var locationRequest: LocationRequest? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Created in checkLocationSettings2; removeLocationUpdates unwraps it with !!, which is why
     * onDestroy checks it for null first.
     */
    var locationCallback: LocationCallback? = null
    private var apiClient: GoogleApiClient? = null
    private var currentLocation: Location? = null
    private val branches = ArrayList<BranchOffice>()
    /**
     * Built once per fragment instance and reused by every fetchBranches call.
     */
    private val apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000))
    private val self = this
    /**
     * Collects each call that fetchBranches enqueues.
     */
    private val calls = ArrayList<Call<*>>()
    /**
     * Request code passed to startResolutionForResult and matched again in onActivityResult.
     */
    var locationRequestCode = 999

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            // Resets the coordinates so a recreated view starts in the 0,0 "unknown" state until a
            // fix arrives.
            latitude = 0.0
            longitude = 0.0

            fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity!!)
            binding = DataBindingUtil.inflate(inflater,
                LayoutIds.fragment_branch_locator, container, false)
            viewModel = BranchObservable()
            binding.setViewModel(viewModel)
            viewModel!!.addObserver(this)

            // The extra is compared case-insensitively, so "call us" also matches; in this mode no
            // permission request or network call is made.
            if(activity !=null && activity!!.getIntent() != null && activity!!.getIntent().getStringExtra("CallFrom") != null && activity!!.getIntent().getStringExtra("CallFrom").equals("Call us",true) ) {
                binding.branchListLayout.visibility = View.GONE
                binding.webView.visibility = View.VISIBLE
                binding.webView.setWebViewClient(BranchWebViewClient())
                binding.webView.settings.javaScriptEnabled = true
                binding.webView.settings.useWideViewPort = true
                binding.webView.loadUrl(UrlGenerator.serverUrl(Constants.CONTACT_US_URL))
                binding.progressBar.visibility = View.GONE
                return binding.root
            }

            // The error layout is shown only when permission is denied and no network is
            // available.
            binding.errorLayout.root.visibility = View.GONE
            binding.messageTextView.text = CommonUtilities.getInstance().setFromHtml(activity!!.resources.getString(StringIds.branch_locator_message))
            // Starts the asynchronous chain that ends in fetchBranches.
            requestLocationPermission()

        } catch (e: Resources.NotFoundException) {
            // Only a missing resource is caught; it is otherwise ignored and the view is still
            // returned.
            e.message
        }
        return binding.root
    }


    private fun checkLocationSettings2() {
        if (activity == null) return
        // High accuracy, a 10 s interval, a 2 s fastest interval and at most 10 s of batching;
        // only the first usable fix is kept anyway.
        locationRequest = LocationRequest()
        locationRequest!!.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest!!.setInterval((10000).toLong())
        locationRequest!!.setFastestInterval(2000)
        locationRequest!!.setMaxWaitTime(TimeUnit.SECONDS.toMillis(10))
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest!!)
        val settingsRequest = builder.build()
        // Acts only on a non-null fix: stores the coordinates, fetches branches and unregisters,
        // so one registration normally yields one fetch.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                currentLocation = locationResult.lastLocation
                if (currentLocation != null) {
                    longitude = currentLocation!!.getLongitude()
                    latitude = currentLocation!!.getLatitude()

                    fetchBranches()
                    removeLocationUpdates()
                }
            }

            // This fires when availability changes, not with a fix. If no fix has arrived yet, the
            // current registration keeps running until onLocationResult delivers one.
            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                if (currentLocation != null) {
                    longitude = currentLocation!!.getLongitude()
                    latitude = currentLocation!!.getLatitude()

                    fetchBranches()
                    removeLocationUpdates()
                }
            }
        }
        // Disconnects any earlier client before building a new one, because this method runs again
        // after the resolution dialog returns OK.
        apiClient?.disconnect()
        apiClient = GoogleApiClient.Builder(activity!!).addApi(LocationServices.API).build()
        apiClient!!.connect()
        val client = LocationServices.getSettingsClient(activity!!)
        // The check is asynchronous; success registers for updates, failure may show the system
        // resolution dialog.
        val task = client.checkLocationSettings(settingsRequest)
        // The failure listener is scoped to the activity, so it is dropped once the activity
        // stops; the success listener is not scoped.
        task.addOnSuccessListener { fs -> onLocationSettingsSuccess(fs) }
            .addOnFailureListener(requireActivity()) { e -> onLocationSettingsFailure(e) }
    }

    private fun consumeTask(task: Task<*>) {

    }

    private fun discardTask(task: Task<*>) {
        consumeTask(task)
    }

    @SuppressLint("MissingPermission")
    private fun onLocationSettingsSuccess(fs: LocationSettingsResponse) {
        // Permission is checked again because it can change between the request and this callback;
        // when it is missing, nothing further happens on this path.
        if (activity == null) return

        when {
            ColorResolver.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED -> {
                return
            }
            else -> {
                // Task success listeners run on the main thread, so Looper.myLooper() delivers
                // fixes on the main looper, where touching binding is allowed.
                fusedLocationClient!!.requestLocationUpdates(
                    locationRequest!!,
                    locationCallback!!,
                    Looper.myLooper()
                )
            }
        }
    }


    private fun onLocationSettingsFailure(e: Exception) {
        // Every failure is cast to ApiException to read its status code.
        when ((e as ApiException).statusCode) {
            // The system dialog's outcome comes back through onActivityResult with
            // locationRequestCode, which either reruns the check or fetches with 0,0.
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                var rae: ResolvableApiException? = null
                if (activity == null) return
                rae = e as ResolvableApiException?
                try {
                    // Exceptions from showing the dialog are only printed.
                    rae!!.startResolutionForResult(activity!!, locationRequestCode)
                } catch (sie: Exception) {
                    sie.printStackTrace()
                }

                removeLocationUpdates()
            }
            // Neither this branch nor the default one starts a fetch; they only unregister the
            // callback.
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                removeLocationUpdates()
            }
            else -> removeLocationUpdates()
        }
    }

    /**
     * Does nothing without an attached activity; the helper reports back through
     * onPermissionResult.
     */
    fun requestLocationPermission() {
        if (activity != null) {
            val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            PermissionsHelper.getInstance().requestPermissions(
                activity,
                permissions
            ) { onPermissionResult(it) }


        }
    }

    /**
     * The results map is not read; the current permission state is queried instead, so a grant
     * made elsewhere also counts.
     */
    private fun onPermissionResult(results: HashMap<*, *>) {
        if (PermissionsHelper.getInstance()
                .isPermissionGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            checkLocationSettings2()
        } else {
            // Without permission the fetch still runs, normally with 0,0, which makes
            // onReceiveResult show the web page.
            if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                fetchBranches()
            } else {
                binding.errorLayout.root.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                CommonUtilities.getInstance().displayToastMessage(
                    activity!!.resources.getString(StringIds.no_internet_message),
                    activity
                )

            }
        }
    }


    /**
     * Entry point for the retry button: shows the spinner again and reruns the permission request.
     */
    fun showLocationPermissionView() {
        binding.errorLayout.root.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        requestLocationPermission()
    }


    @SuppressLint("SetJavaScriptEnabled")
    fun fetchBranches() {
        binding.progressBar.visibility = View.VISIBLE
        val params = ArrayList<String>()
        params.add("" + latitude )
        params.add("" + longitude)

        val call = ApiRequestFactory.createCall(params, 2030, apiServices,
            UrlGenerator.getRetrofitRequestUrlForPost(2030)
        )
        calls.add(call)
        RetrofitConnect.getInstance().AddToEnqueue(call, self, 2030)
    }


    /**
     * Removal is asynchronous; its completion listener is tied to the activity's lifecycle.
     */
    private fun removeLocationUpdates() {
        if (activity == null) return
        if (fusedLocationClient != null) {
            val removeTask = fusedLocationClient!!.removeLocationUpdates(locationCallback!!)
            // The completed task is passed to discardTask and nothing else is done with it.
            removeTask.addOnCompleteListener(requireActivity()) { discardTask(it) }
        }
    }


    /**
     * Only the resolution request is handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if( activity == null ) return
        if (requestCode == locationRequestCode ) {
            if (resultCode == Activity.RESULT_OK) {
              // OK reruns the whole check, which builds a fresh request and callback.
              checkLocationSettings2()
            } else {
                // Declining leads to a fetch with the 0,0 marker, so the response is shown as the
                // web page.
                latitude = 0.0
                longitude = 0.0
                fetchBranches()
            }
        }
    }

    override fun onReceiveResult(callbackId : Int, result: Response<*>) {
        // Only responses for request id 2030 are handled; other ids are ignored.
        if ( callbackId == 2030 ) {
            try {
                // A null or empty body gives no JSONObject, and the web page is shown instead.
                var responseString: String? = result.body() as String?
                binding.progressBar.visibility = View.GONE
                // A body that is not valid JSON throws here and goes to the catch block, so the
                // checks below only see bodies that parsed.
                val respJSONObj: JSONObject? = if (responseString != null && responseString.isNotEmpty()) JSONObject(
                    responseString!!
                ) else null

                if ( respJSONObj == null  ) {
                    binding.branchListLayout.visibility = View.GONE
                    binding.webView.visibility = View.VISIBLE
                    binding.webView.setWebViewClient(BranchWebViewClient())
                    binding.webView.settings.javaScriptEnabled = true
                    binding.webView.settings.useWideViewPort = true
                    binding.webView.loadUrl(UrlGenerator.serverUrl(Constants.CONTACT_US_URL))
                    return
                }
                // Splits on "~" and drops trailing empty parts, e.g. "ExceptionBlock~msg~" gives
                // ["ExceptionBlock","msg"]; a server-error toast is shown and the list is left
                // untouched.
                if (responseString!!.contains("ExceptionBlock")) {
                    val delimiter: String = "~"
                    val strParts = responseString!!.split(delimiter.toRegex()).dropLastWhile { it.isEmpty() }
                    val responseDetails = strParts.toTypedArray()
                    if( activity != null && activity!!.resources != null ) Toast.makeText(activity,activity!!.resources.getString(StringIds.server_error_message), Toast.LENGTH_SHORT).show()
                    if (responseDetails[1].length == 0) return
                } else {


                    // The web page is shown when there was no fix, or when the server answers with
                    // a COUNTRYLIST key instead of offices.
                    if ( (latitude == 0.0 && longitude == 0.0) || respJSONObj.has("COUNTRYLIST") ) {
                        binding.branchListLayout.visibility = View.GONE
                        binding.webView.visibility = View.VISIBLE
                        binding.webView.setWebViewClient(BranchWebViewClient())
                        binding.webView.settings.javaScriptEnabled = true
                        binding.webView.settings.useWideViewPort = true
                        binding.webView.loadUrl(UrlGenerator.serverUrl(Constants.CONTACT_US_URL))
                        return
                    }

                    // Only RESPONSECODE "1", compared case-insensitively, fills the list; other
                    // codes leave the current UI as it is.
                    if( respJSONObj.getString("RESPONSECODE").equals("1",true) ) {

                        binding.branchListLayout.visibility = View.VISIBLE
                        binding.webView.visibility = View.GONE

                        // The expected shape is OFFICEDET holding an OFFICEID array of office
                        // objects, each with its own CONTACTNO array of PHONE/TAG pairs.
                        val officeDETArray = respJSONObj.getJSONObject("OFFICEDET")

                        //Branches list start
                        val branchesArray = officeDETArray.getJSONArray("OFFICEID")
                        branches.clear()
                        for (i in 0 until branchesArray.length()) {
                            val branchObj = branchesArray.getJSONObject(i)
                            // Rebuilt for each office so that contacts from one office do not
                            // carry into the next.
                            val branchContactList = ArrayList<String>()
                            val branchContactType = ArrayList<String>()

                            branch = BranchOffice()
                            branch!!.setCountry(branchObj.getString("COUNTRY"))
                            branch!!.setState(branchObj.getString("STATE"))
                            branch!!.setCity(branchObj.getString("CITY"))
                            branch!!.setLocality(branchObj.getString("LOCALITY"))
                            branch!!.setLatitude(branchObj.getString("LATITUDE"))
                            branch!!.setLongitude(branchObj.getString("LONGITUDE"))
                            branch!!.setAddress(branchObj.getString("ADDRESS"))
                            branch!!.setContactEmail(branchObj.getString("CONTACTEMAIL"))

                            //Branches Contact start
                            val branchContactArray = branchObj.getJSONArray("CONTACTNO")
                            // This loop's i shadows the outer index, which is unaffected.
                            for (i in 0 until branchContactArray.length()) {
                                val rateRanges = branchContactArray.getJSONObject(i)
                                branchContactList.add(rateRanges.getString("PHONE"))
                                branchContactType.add(rateRanges.getString("TAG"))
                            }

                            // The list's toString is stripped of its brackets, e.g. [Office, Fax]
                            // becomes "[Office, Fax]" and then "Office, Fax"; any brackets inside
                            // the values are removed too.
                            branch!!.setContactType(branchContactType.toString().replace("[", "").replace("]", "").trim { it <= ' ' })
                            branch!!.setContactNo(branchContactList.toString().replace("[", "").replace("]", "").trim { it <= ' ' })
                            // Branches are appended to the list, which is cleared before this loop,
                            // so a repeated successful response replaces the entries already present.
                            branches.add(branch!!)
                        }
                        //Branches List End

                        val branchListAdapter = BranchListAdapter(activity!!)
                        // A new adapter is set on each successful response, so the ListView
                        // rereads the refilled list.
                        binding!!.branchListView.setAdapter(branchListAdapter)

                    }
                }
            } catch (e: Exception) {
                // Any parsing or field error is reported with the callback id as a string together
                // with the raw response.
                ExceptionTrack.getInstance()
                    .TrackResponseCatch(e, "" + callbackId, result)
            } finally {
                // Runs on the early returns too, so the spinner is always hidden once a 2030
                // response is handled.
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    override fun onReceiveError(callbackId: Int, error: String) {

    }

    override fun onDestroy() {
        // Unregisters only if a callback was created, because removeLocationUpdates unwraps it.
        if (locationCallback != null) removeLocationUpdates()
        apiClient?.disconnect()
        super.onDestroy()
    }

    /*BranchList Adapter Class*/
    private inner class BranchListAdapter(val context: Context) : BaseAdapter()  {
        val inflater = LayoutInflater.from(this@BranchLocatorFragment.context!!)
        var typeface:Typeface?= null

        init {
            // The font is loaded once per adapter and applied to each newly inflated row.
            if( activity != null && activity!!.assets !=null ) typeface = ResourcesCompat.getFont(activity!!, FontIds.list_font)
        }

        override fun getCount(): Int {
            return branches.size
        }

        override fun getItem(location: Int): Any {
            return branches[location]
        }

        /**
         * Row ids are simply positions, so they are not stable across list refills.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            var view: View? = convertView
            var holder: ViewHolder
            try {
                // A row is inflated only when no recycled view is given; the holder kept in the
                // tag saves the lookups on reuse.
                if (view == null) {
                    view = inflater.inflate(LayoutIds.branch_list_item, parent, false)
                    holder = ViewHolder()
                    holder.titleView = view.findViewById<TextView>(Ids.branch_title)
                    holder.subtitleView = view.findViewById<TextView>(Ids.branch_subtitle)
                    holder.phoneView = view.findViewById<TextView>(Ids.branch_phone)

                    holder.titleView!!.setTypeface(typeface, Typeface.BOLD)
                    holder.subtitleView!!.setTypeface(typeface, Typeface.BOLD)
                    holder.phoneView!!.setTypeface(typeface)

                    view.tag = holder
                } else {
                    holder = view.tag as ViewHolder

                }

                holder.titleView!!.setText(branches.get(position).title)
                holder.subtitleView!!.setText(branches.get(position).subtitle)
                // The phone view is hidden each time a row is bound, so only the title and
                // subtitle show.
                holder.phoneView!!.visibility = View.GONE
                holder.phoneView!!.setPadding(10,0,10,0)

            } catch (e: Exception) {
                // Errors are swallowed; if inflation failed, the returned view is null.
                e.message
            }
            return view
        }

        inner class ViewHolder {
            var titleView: TextView? = null
            var subtitleView: TextView? = null
            var phoneView: TextView? = null

        }
    }

    private inner class BranchWebViewClient : WebViewClient() {

        /**
         * tel: links open the dialer, and http/https links load in this same WebView with the
         * spinner shown. Returning true for every URL means links with any other scheme do
         * nothing.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                startActivity(intent)
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                binding.progressBar.visibility = View.VISIBLE
                view.loadUrl(url)
            }
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Hides the spinner shown for link navigation or left over from the fetch.
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun update(o: Observable?, arg: Any?) {
        // The observable sends the clicked View as its argument; only the retry button acts, and
        // other values are ignored.
        when ( arg ) {

            is View -> {
                when( arg.id ){
                    Ids.retry_button -> showLocationPermissionView()

                }
            }
            else -> {

            }
        }
    }
}

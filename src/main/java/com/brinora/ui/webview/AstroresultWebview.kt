/*
 * Shows a web page named by the launching intent, with a progress dialog covering each page load,
 * and offers a toolbar action that prints the page. onCreate builds the dialog, sets up the
 * WebView with PageEventsClient and loads the URL. The client then shows and dismisses that same
 * dialog as navigation goes on. The print action uses the WebView plus the member name and id
 * saved from the intent in onCreate, so it depends on onCreate having finished.
 */
package com.brinora.ui.webview

import android.app.ProgressDialog
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import com.brinora.ResourceIds
import com.brinora.ui.activities.BaseScreenActivity
import com.brinora.utils.ConstantsNew
import com.brinora.utils.ExceptionTrack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ShortlistActionDialog
import kotlinx.coroutines.Dispatchers

class AstroresultWebview : BaseScreenActivity(), ShortlistActionDialog.ActionListener {

    private var progressDialog: ProgressDialog? = null
    private var menu : Menu? = null
    private var optionsReady = false
    private var dataListener : ShortlistActionDialog.ActionListener?=null
    var webView: WebView? = null
    private var oppMatriId : String ="";
    private var oppMemberName : String ="";
    private var oppMemberImage : String ="";
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            setContentView(ResourceIds.LayoutIds.astroResultWebview)
            val toolbar: Toolbar = findViewById<View>(ResourceIds.Ids.toolbar) as Toolbar
            setSupportActionBar(toolbar)
            val ab = supportActionBar
            if (null != ab) {
                ab.setDisplayHomeAsUpEnabled(true)
                ab.setHomeButtonEnabled(true)
                ab.setTitle(resources.getString(ResourceIds.StringIds.astroResultTitle))
            }
            // The dialog is shown before the first load starts, and onPageFinished in
            // PageEventsClient closes it.
            progressDialog = ProgressDialog(this);
            progressDialog!!.setMessage("Loading...")
            progressDialog!!.show()

            dataListener = this
            webView = findViewById<View>(ResourceIds.Ids.webView) as WebView
            webView!!.webViewClient = PageEventsClient()
            webView!!.settings.javaScriptEnabled = true
            webView!!.settings.useWideViewPort = true
            // The value is a percentage, so 15 opens the page zoomed far out. With the wide
            // viewport and built-in zoom controls, the user can zoom in.
            webView!!.setInitialScale(15);
            webView!!.settings.builtInZoomControls = true
            // All four extras are required: a missing one throws a NullPointerException, which the
            // catch below logs before dismissing the dialog, leaving the page unloaded.
            val WebUrl = intent.getStringExtra("AstroMatchUrl")!!
            oppMatriId = intent.getStringExtra("OppMatriId")!!
            oppMemberName = intent.getStringExtra("OppMemberName")!!
            oppMemberImage = intent.getStringExtra("OppMemberImage")!!
            webView!!.loadUrl(WebUrl)
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
            progressDialog!!.dismiss()
        }
    }

    inner class PageEventsClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
        /**
         * Loading the URL here and returning true keeps link navigation inside this WebView. The
         * dialog is reopened so the next onPageFinished can close it.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            if (!progressDialog!!.isShowing) {
                progressDialog!!.show()
            }
            return true
        }
    }

    /**
     * Both ActionListener callbacks are required by the interface, but this screen takes no action
     * on them.
     */
    override fun returnData(result: Int, pos: Int) {

    }

    override fun slideUpAnimation(isServerRes: Boolean, isDialogClose: Boolean) {

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        try {
            // Adds the print item in group 1 at order 1, shown as an icon in the bar when there is
            // room.
            menu.add(1, ResourceIds.Ids.printHoroscope, 1, ResourceIds.StringIds.printHoroscope).apply { setIcon(ResourceIds.DrawableIds.printIcon); setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);  }
        }
        catch (e: Exception)
        {
            ExceptionTrack.getInstance().TrackLog(e)
            return super.onCreateOptionsMenu(menu)
        }
        return true;
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            ResourceIds.Ids.printHoroscope ->{
                // Printing runs on the main dispatcher after a one-second delay, passing the
                // stored name, id and the label "Astro" with the WebView.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(1000)
                    ConstantsNew.getInstance().horoscopePrint(this@AstroresultWebview, webView!!,oppMemberName,oppMatriId,"Astro")
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

}

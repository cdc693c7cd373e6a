/*
 * Shows a screen with a toolbar and a pay button. Tapping pay builds a payment bundle for the
 * product ID taken from the launching intent's ASTROPACK extra and opens Paymentmode with it.
 * createPayBundle sets every product detail except PRODUCTID to an empty string, so only the ID
 * carries data. onCreate sets up the binding and attaches onPayClick, so the button only reacts
 * once onCreate has run. The toolbar home button goes through onBackPressed.
 */
package com.brinora.view.astro

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.brinora.ResourceIds.Ids
import com.brinora.ResourceIds.LayoutIds
import com.brinora.ResourceIds.StringIds
import com.brinora.ui.activities.BaseScreenActivity
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.ui.activities.Paymentmode
import androidx.databinding.DataBindingUtil
import androidx.appcompat.app.ActionBar
import java.util.HashMap
import unnamed.MvvmAstroDescBinding

class MvvmAstroDesc : BaseScreenActivity() {
    /**
     * Set in onCreate; because it is lateinit, reading it before then throws.
     */
    private lateinit var binding: MvvmAstroDescBinding
    private lateinit var actionBar: ActionBar

    //------------ createPayBundle---------------
    // creates the HashMap containing the details of product needed for payment carts page like productdesc name etc..
    // input parameters = product_ID
    private fun createPayBundle(product_ID: String): Bundle? {
        // Stays null if anything below throws, so the caller can get a null bundle back.
        var payBundle: Bundle? = null
        try {
            // HashMap containing ProductDetails to pass to payment cards
            val productDetailsHashMap = HashMap<String, String>()
            //Product Name
            productDetailsHashMap["NAME"] = ""
            //Valid month
            productDetailsHashMap["VALIDMONTHS"] = ""
            //ValidDays
            productDetailsHashMap["VALIDDAYS"] = ""
            //Offer
            productDetailsHashMap["OFFERAVAILABLE"] = ""
            //Phone Count
            productDetailsHashMap["PHONECOUNT"] = ""
            //Smscount
            productDetailsHashMap["SMSCOUNT"] = ""
            //Rate
            productDetailsHashMap["RATE"] = ""
            //Offer rate
            productDetailsHashMap["OFFERRATE"] = ""
            //productID
            productDetailsHashMap["PRODUCTID"] = product_ID
            payBundle = Bundle()
            // The detail map goes under the key HashMap and the currency under currency, as an
            // empty string.
            payBundle.putSerializable("HashMap", productDetailsHashMap)
            payBundle.putSerializable("currency", "")
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
        return payBundle
    }
    // all click handling here

    private val onPayClick = View.OnClickListener {
        // This global flag is set before Paymentmode starts, and nothing on this screen sets it
        // back.
        Constants.ADDON_SEPERATE = true
        val intent = Intent(applicationContext, Paymentmode::class.java)
        // The !! throws if the launching intent has no ASTROPACK extra, so this screen must be
        // started with one.
        val payBundle =  createPayBundle(this@MvvmAstroDesc.intent.getStringExtra("ASTROPACK")!!)
        intent.putExtra("payBundle",payBundle)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.mvvm_astro_desc)
        setSupportActionBar(findViewById<Toolbar>(Ids.toolbar))
        actionBar = supportActionBar!!
        actionBar.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(true)
            setDisplayShowCustomEnabled(true)
            setTitle(resources.getString(StringIds.AstroCheckHeader))
        }
        binding.payNow.setOnClickListener(onPayClick)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Returning true marks the home click as handled, so the superclass does not
                // process it as well.
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}

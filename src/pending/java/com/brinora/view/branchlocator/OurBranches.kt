package com.brinora.view.branchlocator

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.brinora.ResourceIds.Ids
import com.brinora.ResourceIds.LayoutIds
import com.brinora.utils.CommonUtilities
import unnamed.BaseActivity2
import unnamed.BranchObservable
import unnamed.OurBranchesBinding

class OurBranches : BaseActivity2() {
    var binding: OurBranchesBinding? = null
    internal var viewModel: BranchObservable? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Any exception during setup is swallowed, leaving the screen possibly without a toolbar
        // or binding.
        try {
            super.onCreate(savedInstanceState)
            binding = DataBindingUtil.setContentView(this, LayoutIds.our_branches)
            viewModel = BranchObservable()
            binding!!.setViewModel(viewModel)
            // Entry transition; onBackPressed uses the matching exit transition with 1.
            CommonUtilities.getInstance().setTransition(this@OurBranches, 0)
            val toolbar=findViewById<Toolbar>(Ids.toolbar)
            setSupportActionBar(toolbar)
            val actionBar=supportActionBar!!
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            // A CallFrom extra replaces the default title.
            if(intent.getStringExtra("CallFrom")!=null) {
                actionBar.setTitle(intent.getStringExtra("CallFrom"))
            }
            else {
                actionBar.setTitle("Our Branches")
            }
        } catch (e: Exception) {
            e.message
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    /**
     * Finishes directly instead of calling super so the exit transition is applied first.
     */
    override fun onBackPressed() {
        CommonUtilities.getInstance().setTransition(this@OurBranches, 1)
        finish()
    }
    public override fun onActivityResult(requestCode:Int, resultCode:Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results only when the container currently holds a BranchLocatorFragment; other
        // fragments do not get them here.
        if (supportFragmentManager.findFragmentById(Ids.fragmentContainer) != null && supportFragmentManager.findFragmentById(Ids.fragmentContainer) is BranchLocatorFragment) {
            val fragment= supportFragmentManager.findFragmentById(Ids.fragmentContainer) as BranchLocatorFragment?
            fragment?.onActivityResult(requestCode, resultCode, data);
        }

    }
}

/*
 * Sets up the toolbar and title on every creation, but installs the first fragment only on a fresh
 * start. On the multi-account path, both extras are forwarded to MultiUserLoginFragment as
 * arguments and the toolbar is retitled. A back-stack listener restores the login title when the
 * stack empties on the password path.
 */
package com.brinora.view.login

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.brinora.R
import com.brinora.data.model.LoginModel
import unnamed.BaseActivity2
import unnamed.LoginFragment
import unnamed.MainLoginBinding
import unnamed.MultiUserLoginFragment

/**
 * The sign-in screen: a toolbar over a container that holds LoginFragment (password login), which
 * swaps in ForgotPasswordFragment or MultiUserLoginFragment itself. Started with the
 * "multiuserlogindetails" extra (a LoginModel of an account type "Multiple"), it opens on
 * MultiUserLoginFragment with that login instead; "loginviaotp" says that login came from
 * LoginViaOTP.
 */
class LoginMainActivity : BaseActivity2() {

    lateinit var binding: MainLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.main_login)
        setSupportActionBar(binding.root.findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setTitle(getString(R.string.login_header_title))
        // After recreation the fragment manager already restores the container's fragment, and
        // replacing it again would discard that fragment's state.
        if (savedInstanceState != null) {
            return
        }
        val multiLogin = intent.getParcelableExtra<LoginModel>("multiuserlogindetails")
        val first: Fragment
        if (multiLogin != null) {
            val bundle = Bundle()
            bundle.putParcelable("multiuserlogindetails", multiLogin)
            bundle.putBoolean("loginviaotp", intent.getBooleanExtra("loginviaotp", false))
            first = MultiUserLoginFragment()
            first.arguments = bundle
            supportActionBar?.setTitle(getString(R.string.multiple_accounts_title))
        } else {
            first = LoginFragment()
        }
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, first).commit()
        supportFragmentManager.addOnBackStackChangedListener {
            // multiLogin is captured once, so on the multi-account path the multiple-accounts
            // title is kept even when the stack empties.
            if (supportFragmentManager.backStackEntryCount == 0 && multiLogin == null) {
                supportActionBar?.setTitle(getString(R.string.login_header_title))
            }
        }
    }

    /**
     * The up arrow behaves as back: it pops a pushed fragment, or closes the screen when none is
     * left.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}

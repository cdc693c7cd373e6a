/*
 * A login picker that binds a LoginObservable as its view model, registers itself as an observer
 * and asks the observable to fetch profiles for the intent's Matri_ID. update treats an Int
 * notification as a view ID. Login and register hand off through ConstantsNew.constructUrl or the
 * registration screen, and close just finishes. Any other ID picks a profile index and restarts
 * SplashActivity in a new task with that profile's MATRIID and PASSWORD. An ErrorHandler
 * notification finishes the screen.
 */
package com.brinora.view.bmlogin

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.brinora.ResourceIds.Ids
import com.brinora.ResourceIds.LayoutIds
import com.brinora.ui.fragments.Registration_FirstPage_Home_FragmentActivity
import com.brinora.utils.AppState
import com.brinora.utils.ConstantsNew
import com.brinora.utils.ErrorHandler
import java.util.Observable
import java.util.Observer
import unnamed.BMLoginBinding
import unnamed.BaseActivity2
import unnamed.LoginObservable
import unnamed.SplashActivity

class BMLogin : BaseActivity2(),Observer {
    /**
     * Lazy, so its first access in onCreate is what calls setContentView.
     */
    private val binding: BMLoginBinding by lazy {
        DataBindingUtil.setContentView<BMLoginBinding>(this, LayoutIds.b_m_login)
    }
    val observable = LoginObservable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(observable)
        observable.addObserver(this)
        val  matri_id = intent.getStringExtra("Matri_ID")
        // The !! throws if the intent carries no Matri_ID.
        observable.fetchProfiles(matri_id!!)
    }

    override fun update(p0: Observable?, data: Any?) {
       if (data is Int) {
            if (data == Ids.login){
                 ConstantsNew.constructUrl(this, "login", "");
            }else if(data == Ids.register) {
                if (AppState.registrationFlag) {
                    ConstantsNew.constructUrl(this, "registration", "");
                } else {
                    val intent = Intent(this, Registration_FirstPage_Home_FragmentActivity::class.java)
                    startActivity(intent)
                }
            }else  if(data== Ids.close){
                finish()
            }else{
                // secondProfile maps to index 1, thirdProfile maps to 2, and any other ID maps to
                // 0.
                val sel_member = when(data) {
                   Ids.secondProfile -> 1
                    Ids.thirdProfile -> 2
                    else -> 0
                }
               val intent = Intent(this,SplashActivity::class.java)
                // NEW_TASK combined with CLEAR_TASK drops the existing back stack, so the splash
                // screen starts a fresh task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
              intent.putExtra("MatriID",observable.getLoginData().RESULTS[sel_member].MATRIID)
             intent.putExtra("Password",observable.getLoginData().RESULTS[sel_member].PASSWORD)
             intent.putExtra("FromPage","BMLOGIN")
              startActivity(intent)
           }
           // Every Int branch reaches this line, so the screen closes after login, register, close
           // or a profile pick.
           finish()
        }else if(data is ErrorHandler){
           finish()
        }
    }
}

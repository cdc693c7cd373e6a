/*
 * Declares an activity that subscribes as an Observer but ignores every notification it receives.
 */
package com.brinora.view.intermediate

import com.brinora.utils.BaseActivity

import java.util.Observable
import java.util.Observer

class IntermediateActivity: BaseActivity(), Observer {
    override fun update(observable: Observable?, arg: Any?) {

    }
}

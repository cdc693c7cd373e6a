package com.brinora.view.login

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.brinora.utils.Constants

/** Shows the build's configuration: app version and type, community and package. */
class BuildConfigActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "Version ${Constants.AppVersion} (${Constants.AppVersionCode})\nApp type ${Constants.APP_TYPE}\n" +
                "Community ${Constants.COMMUNITYID}\nPackage ${Constants.PackageName}"
        })
    }
}

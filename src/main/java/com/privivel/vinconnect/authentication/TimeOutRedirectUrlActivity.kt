/*
 * Passes a fixed URI back to AppAuth's AuthorizationManagementActivity as the authorization
 * response as soon as it is created, then closes itself.
 */
package com.privivel.vinconnect.authentication

import android.app.Activity
import android.net.Uri
import android.os.Bundle

import net.openid.appauth.AuthorizationManagementActivity

import timber.log.Timber

class TimeOutRedirectUrlActivity : Activity() {
    override fun onCreate(savedInstanceBundle: Bundle?){
        super.onCreate(savedInstanceBundle)
        // Logs only when at least one Timber tree is planted.
        if (Timber.treeCount > 0) {
            Timber.d("(OAUth) Made it into timeout redirect URL activity - setting up cancel")
        }
        val cancelIntent =
            AuthorizationManagementActivity.createResponseHandlingIntent(
                this,
                Uri.parse("com.privivel.com://android-cancel/")
            )
        startActivity(cancelIntent)
        // Finishing right after the hand-off keeps this activity off the back stack.
        finish()
    }
}

/*
 * Lets the login host receive successful sign-in from the SSO fragment.
 */
package com.privivel.vinconnect.authentication

interface LoginCallbacks {

    fun onSignInComplete()
}

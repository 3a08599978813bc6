/*
 * Lets a WebView follow links within its current page's origin and reloads them with the AuthState
 * access token as a bearer Authorization header; links to any other origin are left to the
 * WebView.
 */
package com.privivel.vinconnect.core.view

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import kotlin.collections.mapOf

import net.openid.appauth.AuthState

class AuthenticatedWebViewClient(
    val authState: AuthState
) : WebViewClient() {

    /**
     * Same-origin targets are loaded with the bearer header and true is returned; otherwise returns
     * false so the WebView loads the target itself.
     */
    override fun shouldOverrideUrlLoading(
        webView: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        webView?.apply {
            val target = request?.url
            val current = url?.let { Uri.parse(it) }
            // Nothing is intercepted when the WebView has no current url or the request has no
            // target.
            if (target != null && current != null && isSameOrigin(current, target)) {
                // The !! throws when authState holds no access token.
                loadUrl(
                    target.toString(),
                    mapOf("Authorization" to "Bearer ${authState.accessToken!!}")
                )
                return true
            }
        }
        return false
    }

    private fun isSameOrigin(current: Uri, target: Uri): Boolean {
        // A URI with no host, such as about:blank, is never same-origin.
        val currentHost = current.host ?: return false
        val targetHost = target.host ?: return false
        return current.scheme.equals(target.scheme, ignoreCase = true) &&
            currentHost.equals(targetHost, ignoreCase = true) &&
            current.port == target.port
    }
}

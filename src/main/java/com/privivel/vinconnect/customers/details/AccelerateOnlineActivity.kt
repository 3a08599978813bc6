/*
 * Shows the current user's task list in a web view. Dependencies are injected and the layout is
 * inflated before the content view is set. onCreate then reads the stored authorization state,
 * builds the orchestration tasks URL from the environment and settings, and loads it with a bearer
 * token. The back and home actions step back through the web history before they close the screen.
 */
package com.privivel.vinconnect.customers.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.impl.SecureCredentialStorage
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.core.view.AuthenticatedWebViewClient
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.databinding.AccelerateOnlineActivityBinding

import javax.inject.Inject

import net.openid.appauth.AuthState

class AccelerateOnlineActivity : BaseActivity() {
    companion object {
        const val KEY_LEAD_ID = "key:leadId"

        fun newIntent(context: Context, leadId: Long): Intent {
            return Intent(context, AccelerateOnlineActivity::class.java).apply {
                putExtra(KEY_LEAD_ID, leadId)
            }
        }
    }

    @Inject
    lateinit var networkRepo: NetworkRepository
    @Inject
    lateinit var secureCredentialStorage: SecureCredentialStorage
    @Inject
    lateinit var serverUrlRepo: ServerUrlRepo
    @Inject
    lateinit var settings: SharedPreferencesSettings

    private lateinit var binding: AccelerateOnlineActivityBinding

    override fun getFrameView(): View = binding.root

    /**
     * Injection and inflation must run here, before setContentView, because getFrameView reads
     * binding.root and onCreate uses the injected fields.
     */
    override fun preSetContentView() {
        super.preSetContentView()

        VinConnect.getInstance().networkComponent.inject(this)
        this.binding = AccelerateOnlineActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The stored auth state is parsed once, and its access token is reused for both the header
        // and the web view client.
        val state = AuthState.jsonDeserialize(secureCredentialStorage.authState)

        var token = state.accessToken
        // With no access token the method returns before anything is loaded, so the screen stays
        // blank.
        if (token.isNullOrEmpty()) {
            return
        }

        // An empty path yields just the environment's orchestration base URL.
        val baseUrl = serverUrlRepo.urlFromPath(serverUrlRepo.currentEnv.orchestrationUrl, "")
        val dealerId = settings.dealerId
        val userId = settings.getUserId()

        // With dealerId 12 and userId 7 this gives
        // ".../UserTasks?dealerId=12&userId=7&pageNumber=1&pageSize=100", a single page of up to
        // 100 tasks.
        val requestUrl = "$baseUrl/Vin.Api.Mobile.Orchestration/Tasks/UserTasks?" +
                "dealerId=$dealerId&" +
                "userId=$userId&" +
                "pageNumber=1&" +
                "pageSize=100"

        binding.accelerateWebView.webViewClient = AuthenticatedWebViewClient(state)
        // The Authorization header is attached only to this initial request.
        binding.accelerateWebView.loadUrl(requestUrl, mapOf(Pair("Authorization", "Bearer ${state.accessToken}")))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The back action goes through the pages visited in the web view before it falls back to
     * closing the activity.
     */
    override fun onBackPressed() {
        if (binding.accelerateWebView.canGoBack()) binding.accelerateWebView.goBack() else super.onBackPressed()
    }
}

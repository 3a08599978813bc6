package com.privivel.vinconnect.vinbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.privivel.vinconnect.core.DeepLinkPath
import com.privivel.vinconnect.databinding.ActivityVinboxBinding
import com.privivel.vinconnect.vinbox.model.PermissionOverrideRequestContext

/**
 * Hosts the VinBox flows in its navigation host: a salesperson's access request or a manager's
 * review, chosen by [VinBoxCoordinator] from the request context or from a push deep link
 * (extra `deeplink:key`).
 */
class VinBoxActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVinboxBinding
    private lateinit var navController: NavController
    private var coordinator: VinBoxCoordinator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVinboxBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        val navHostFragment =
            supportFragmentManager.findFragmentById(binding.vinboxNavContent.id) as NavHostFragment
        navController = navHostFragment.navController

        // After recreation the navigation host restores its own graph and back stack.
        if (savedInstanceState != null) return

        val deepLinkPath = intent.getParcelableExtra<Parcelable>(DeepLinkPath.DEEP_LINK_KEY) as? DeepLinkPath
        val requestContext =
            intent.getParcelableExtra<Parcelable>(KEY_REQUEST_CONTEXT) as? PermissionOverrideRequestContext
        coordinator = VinBoxCoordinator(navController, this, requestContext).also {
            if (deepLinkPath != null) it.start(deepLinkPath) else it.start()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        if (!navController.navigateUp()) finish()
        return true
    }

    companion object {
        private const val KEY_REQUEST_CONTEXT = "key:request_context"

        fun newIntent(context: Context, requestContext: PermissionOverrideRequestContext): Intent =
            Intent(context, VinBoxActivity::class.java).putExtra(KEY_REQUEST_CONTEXT, requestContext)
    }
}

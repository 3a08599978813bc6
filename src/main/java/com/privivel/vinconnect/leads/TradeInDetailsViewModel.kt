package com.privivel.vinconnect.leads

import androidx.lifecycle.ViewModel
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.PermissionManager
import javax.inject.Inject

/**
 * Reports whether the current user is a manager or admin, with the permission manager
 * field-injected from the app's network component.
 */
class TradeInDetailsViewModel @Inject constructor() : ViewModel() {

    @Inject
    lateinit var permissionManager: PermissionManager

    init {
        // Fills the lateinit permissionManager during construction, before isManagerOrAdmin can
        // read it.
        VinConnect.getInstance().networkComponent.inject(this)
    }

    fun isManagerOrAdmin(): Boolean {
        return permissionManager.isManagerOrAdmin
    }
}

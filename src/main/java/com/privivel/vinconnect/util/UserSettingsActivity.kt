/*
 * Shows a list of labels paired with boolean values taken from the stored settings and the
 * PermissionManager. Dependencies are injected in the constructor. The view binding is created in
 * preSetContentView and handed to BaseActivity through getFrameView. onCreate then reads every
 * flag once, wraps each in a SettingInfo and attaches a SettingsAdapter to the binding's
 * RecyclerView. The values are captured when the activity is created, so a change made while the
 * screen is open is not shown until the activity is recreated.
 */
package com.privivel.vinconnect.util

import android.os.Bundle
import android.view.View

import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.PermissionManager
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.databinding.UserSettingsActivityBinding

import javax.inject.Inject

class UserSettingsActivity : BaseActivity() {
    /**
     * Filled by the inject call in init, which runs during construction, so it is set before
     * onCreate reads it.
     */
    @Inject
    lateinit var permissionManager: PermissionManager
    @Inject
    lateinit var settings: SharedPreferencesSettings
    lateinit var adapter: SettingsAdapter
    /**
     * getFrameView reads this lateinit field, so calling it before preSetContentView assigns the
     * binding throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: UserSettingsActivityBinding

    init {
        VinConnect.getInstance().networkComponent.inject(this)
    }

    override fun preSetContentView() {
        super.preSetContentView()
        binding = UserSettingsActivityBinding.inflate(layoutInflater)
    }

    override fun getFrameView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logs the screen name User_Settings every time onCreate runs, including when the activity
        // is recreated.
        AnalyticsUtils.logScreenView(this, "User_Settings")
        // The two entries built with false and a third argument of true use the title strings as
        // labels. Every other entry pairs a label with one flag, read once at this point.
        val settingsList = listOf(
                SettingInfo(getString(R.string.settings_list_title_legacy), false, true),
                SettingInfo(getString(R.string.settings_list_flick_fusion), settings.isPellaVanEnabled),
                SettingInfo(getString(R.string.settings_list_manager_or_admin), permissionManager.isManagerOrAdmin),
                SettingInfo(getString(R.string.settings_list_manager), permissionManager.isManager),
                SettingInfo(getString(R.string.settings_list_admin), permissionManager.isAdmin),
                SettingInfo(getString(R.string.settings_list_vauto), permissionManager.isVAutoUser),
                SettingInfo(getString(R.string.settings_list_sms), permissionManager.isSmsEnabled),
                SettingInfo(getString(R.string.settings_list_mms), permissionManager.isMmsEnabled),
                SettingInfo(getString(R.string.settings_list_dl_scan), permissionManager.isDlScannerEnabled),
                SettingInfo(getString(R.string.settings_list_attachments), permissionManager.isAttachmentsEnabled),
                SettingInfo(getString(R.string.settings_list_prevent_reassign), permissionManager.isPreventTakingOwnership),
                SettingInfo(getString(R.string.settings_list_title_permissions), false, true),
                SettingInfo(getString(R.string.settings_list_edit_task), permissionManager.canEditTasks),
                SettingInfo(getString(R.string.settings_list_dismiss_task), permissionManager.canDismissTask),
                SettingInfo(getString(R.string.settings_list_reassign_salesperson), permissionManager.canReassignSalesperson),
                SettingInfo(getString(R.string.settings_list_view_all_customers), permissionManager.canViewAllCustomers),
                SettingInfo(getString(R.string.settings_list_view_vehicle_cost), permissionManager.canViewVehicleCost),
                SettingInfo(getString(R.string.settings_list_access_mobile), permissionManager.canAccessMobile),
                SettingInfo(getString(R.string.settings_list_employee_role), permissionManager.isEmployeeRole),
                SettingInfo(getString(R.string.settings_list_admin_role), permissionManager.isAdminRole),
                SettingInfo(getString(R.string.settings_list_manager_role), permissionManager.isManagerRole),
                SettingInfo(getString(R.string.settings_list_salesperson_role), permissionManager.isSalespersonRole)
        )
        adapter = SettingsAdapter(settingsList)
        binding.recyclerView.adapter = adapter
    }
}

/*
 * Hosts the add-customer search screen and opens a customer's details once one is picked. onCreate
 * attaches the search fragment only on first creation. When onCustomerSelected is invoked, a
 * lifecycle-bound coroutine looks up the customer's current sales rep. It then builds the details
 * intent from the customer and rep and starts it through BackStackFactory. A network failure
 * during the lookup is reported with showNetworkError instead.
 */
package com.privivel.vinconnect.customers

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.app.TaskStackBuilder
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope

import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.models.CrmUser
import com.privivel.vinconnect.core.network.models.NetworkException
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.core.view.utilities.BackStackFactory
import com.privivel.vinconnect.customers.details.CustomerDetailsCreateContext
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.leads.repository.DealerWorker
import com.privivel.vinconnect.util.showNetworkError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomerAddSearchActivity : BaseActivity(), CustomerListFragment.Callbacks {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, CustomerAddSearchActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VinConnect.instance.networkComponent.inject(this)

        // Set the action bar title and home-as-up indicator
        supportActionBar?.setHomeAsUpIndicator(ResourcesCompat.getDrawable(resources, R.drawable.ic_clear, theme))
        supportActionBar?.setTitle(R.string.add_customer)

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = CustomerAddSearchFragment.newInstance()
            supportFragmentManager.beginTransaction()
                    .add(R.id.base_fragment, fragment)
                    .commit()
        }
    }

    override fun onCustomerSelected(customer: CustomerListItem) {
        val worker = DealerWorker()
        lifecycleScope.launch {
            try {
                // await suspends until the rep lookup finishes; a null result skips the whole
                // block, so nothing opens and no error is shown.
                val crmUser = worker.getCrmUserByIdAsync(customer.dealerId, customer.currentSalesRepUserId).await()
                crmUser?.let {
                    withContext(Dispatchers.Main) {
                        createAndStartCustomerActivity(customer, it)
                    }
                }
            } catch (e: NetworkException) {
                withContext(Dispatchers.Main) {
                    showNetworkError("Customer_Add_Search_List", e.errorMessage, e.errorCode, e, e.networkUrl)
                }
            }
        }
    }

    fun createAndStartCustomerActivity(customer: CustomerListItem, salesRep: CrmUser) {
        // The create context pairs the customer id and name with the rep's user id and whether
        // that rep counts as an orphan salesperson.
        val context = CustomerDetailsCreateContext(customer.globalCustomerId, customer.fullName, salesRep.userId, salesRep.isOrphanSalesperson())
        val intent = CustomerDetailsTabActivity.newIntent(this, customer.globalCustomerId, customer.fullName, createContext = context)
        startCustomerActivity(intent)
    }

    private fun startCustomerActivity(intent: Intent) {
        val taskStackBuilder = TaskStackBuilder.create(applicationContext)
        // The details intent is the only entry handed to BackStackFactory, together with a fresh
        // TaskStackBuilder built from the application context.
        val intents = ArrayList<Intent>()
        intents.add(intent)

        BackStackFactory.setBackstack(applicationContext, intents, taskStackBuilder)
    }

    override fun getCustomLayoutId() = R.layout.basic_fragment_activity

}

package com.privivel.vinconnect.customers

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.model.Tabs
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.testing.SignIn
import org.robolectric.Shadows.shadowOf

/** Reads what a customer screen shows: every visible text once the window is laid out. */
object Screen {
    fun texts(activity: Activity): List<String> {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        return collect(root)
    }

    private fun collect(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { collect(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lets [ms] pass on both clocks (taps are throttled for a second after a screen opens). */
    fun pass(ms: Long = 1100) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))
        SignIn.settle(ms)
    }

    /** Waits until the screen shows a text containing [text]. */
    fun waitForText(activity: Activity, text: String, timeoutMs: Long = 20_000): String = try {
        SignIn.waitFor("\"$text\" on screen", timeoutMs) { texts(activity).firstOrNull { it.contains(text) } }
    } catch (e: IllegalStateException) {
        throw AssertionError("${e.message}; screen shows ${runCatching { texts(activity) }.getOrNull()}")
    }

    /** Taps [button] of [from], picks [customer] (named [first] [last]) and its [lead] in the picker it opens, hands the result back. */
    fun pickCustomer(from: Activity, button: Int, customer: Long, lead: Long, first: String, last: String) {
        from.findViewById<View>(button).performClick()
        val pick = shadowOf(from).nextStartedActivityForResult.intent
        val picker = SignIn.start(CustomerSelectActivity::class.java, pick).get()
        picker.onCustomerSelected(CustomerListItem().apply { globalCustomerId = customer; firstName = first; lastName = last },
            LeadListItem(contactId = customer, leadId = lead))
        shadowOf(from).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /** As a user goes: the drawer's Customers, a search for [search] (the last name), a tap on [name]'s row; the details it opens, printed. */
    fun openCustomer(nav: NavigationActivity, name: String, tab: Tabs? = null, search: String = name.substringAfterLast(' ')): CustomerDetailsTabActivity {
        nav.onNavigationItemSelected(nav.binding.navView.menu.findItem(R.id.nav_customers))
        val list = SignIn.waitFor("the customers list") { nav.supportFragmentManager.findFragmentById(R.id.contentFrame) as? CustomerListFragment }
        list.onQueryTextChange(search)
        val rows = list.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        com.privivel.vinconnect.leads.LeadScreens.row(rows, name)
        pass()
        com.privivel.vinconnect.leads.LeadScreens.row(rows, name).performClick()
        val intent = SignIn.waitFor("the details of $name") { shadowOf(nav).nextStartedActivity?.takeIf { it.component?.className == CustomerDetailsTabActivity::class.java.name } }
        val details = SignIn.start(CustomerDetailsTabActivity::class.java, intent).get()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600)) // the starting tab is selected after 500 ms
        waitForText(details, name.substringAfterLast(' '))
        if (tab != null) {
            val tabs = details.tabLayout
            SignIn.waitFor("the $tab tab") { (0 until tabs.tabCount).firstOrNull { tabs.getTabAt(it)!!.text.toString() == tab.toString() } }
                .let { tabs.getTabAt(it)!!.select() }
        }
        println("$name: ${texts(details)}")
        return details
    }

    /**
     * As a user adds a customer: the drawer's Add customer, a search for [last], the add button, manual entry of the
     * names, [mobile], [email] and [street], Next; returns the matches screen it opens (with its intent).
     */
    fun enterCustomer(nav: NavigationActivity, first: String, last: String, mobile: String, email: String? = null,
                      street: String? = null): Pair<android.content.Intent, CustomerMatchesActivity> {
        nav.onNavigationItemSelected(nav.binding.navView.menu.findItem(R.id.nav_add_customer))
        val (_, search) = com.privivel.vinconnect.leads.LeadScreens.started(nav, CustomerAddSearchActivity::class.java)
        (search.supportFragmentManager.findFragmentById(R.id.base_fragment) as CustomerAddSearchFragment).onQueryTextChange(last)
        SignIn.waitFor("the add button") { search.findViewById<View>(R.id.addFab).takeIf { it.isShown } }.performClick()
        val (_, add) = com.privivel.vinconnect.leads.LeadScreens.started(search, com.privivel.vinconnect.customers.addInformation.presentation.CustomerAddActivity::class.java)
        SignIn.waitFor("the entry choice") { org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog }
            .listView.performItemClick(null, 1, 1) // manual
        add.findViewById<android.widget.EditText>(R.id.firstName).setText(first)
        add.findViewById<android.widget.EditText>(R.id.lastName).setText(last)
        add.findViewById<android.widget.EditText>(R.id.mobilePhone).setText(mobile)
        if (email != null) add.findViewById<android.widget.EditText>(R.id.email).setText(email)
        if (street != null) add.findViewById<android.widget.EditText>(R.id.street).setText(street)
        pass()
        shadowOf(add).clickMenuItem(R.id.next)
        val started = com.privivel.vinconnect.leads.LeadScreens.started(add, CustomerMatchesActivity::class.java)
        pass()
        return started
    }

    /** [enterCustomer], then the matches' create, a phone walk-in lead and Save: the new customer's details it opens. */
    fun addCustomer(nav: NavigationActivity, first: String, last: String, mobile: String, email: String? = null,
                    street: String? = null): CustomerDetailsTabActivity {
        val (intent, matches) = enterCustomer(nav, first, last, mobile, email, street)
        matches.onCreateNew(intent.getParcelableExtra<CustomerListItem>("customer")!!) // the matches' "create" button
        val (_, leadAdd) = com.privivel.vinconnect.leads.LeadScreens.started(matches, com.privivel.vinconnect.leads.CustomerAddLeadActivity::class.java)
        val form = com.privivel.vinconnect.leads.LeadScreens.fragment<com.privivel.vinconnect.leads.presentation.LeadAddFragment>(leadAdd)
        com.privivel.vinconnect.leads.LeadScreens.pick(form, form.requireView().findViewById(R.id.leadTypeSelection), "Phone")
        com.privivel.vinconnect.leads.LeadScreens.pick(form, form.requireView().findViewById(R.id.leadSourceSelection), "Walk-in")
        SignIn.settle(1100) // the save ignores taps in the form's first second
        form.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.save))
        val details = com.privivel.vinconnect.leads.LeadScreens.started(leadAdd, CustomerDetailsTabActivity::class.java).second
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600)) // the starting tab is selected after 500 ms
        return details
    }
}

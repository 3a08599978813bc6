package com.privivel.vinconnect.leads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.Screen
import com.privivel.vinconnect.leads.leaddetail.LeadDetailsActivity
import com.privivel.vinconnect.leads.presentation.LeadsFragment
import com.privivel.vinconnect.testing.SignIn
import org.robolectric.Shadows.shadowOf

/** What the lead job tests share: the sign-in, the seeded leads and reading the screens. */
object LeadScreens {
    val server get() = SignIn.server
    const val signedInUser = 501L

    /** The home screen the sign-in reached. */
    lateinit var nav: com.privivel.vinconnect.NavigationActivity

    fun signIn() {
        nav = SignIn.intoApp().get()
    }

    /** As a user goes: the drawer's Leads, a tap on the row of [name]'s lead; the lead details it opens. */
    fun openLead(name: String): LeadDetailsActivity {
        nav.onNavigationItemSelected(nav.binding.navView.menu.findItem(R.id.nav_leads))
        val list = fragment<LeadsFragment>(nav).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        row(list, name)
        Screen.pass()
        row(list, name).performClick()
        return started(nav, LeadDetailsActivity::class.java).second
    }

    /** The screen [from] started (for a result or not), if of class [cls], started as the system would. */
    fun <A : Activity> started(from: Activity, cls: Class<A>): Pair<android.content.Intent, A> {
        val intent = SignIn.waitFor("${cls.simpleName} to be started") {
            (shadowOf(from).nextStartedActivityForResult?.intent ?: shadowOf(from).nextStartedActivity)?.takeIf { it.component?.className == cls.name }
        }
        return intent to SignIn.start(cls, intent).get()
    }

    /** A lead the stand-in seeds for the salesperson, by the buyer's first name. */
    fun seeded(first: String): Map<String, Any?> = server.collection("leads").first { it["first"] == first }
    fun leadId(first: String) = seeded(first)["leadId"] as Long
    fun buyerId(first: String) = seeded(first)["buyerId"] as Long

    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lays the view out on a tall screen and gives all the text it shows. */
    fun shown(v: View): String {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 4000)
        return texts(v).joinToString(" | ")
    }

    /** The rows a list shows, each as its texts joined. */
    fun rows(list: RecyclerView): List<String> {
        shown(list)
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" ") }
    }

    /** The first list inside a view. */
    fun recycler(v: View): RecyclerView? = when (v) {
        is RecyclerView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { recycler(v.getChildAt(it)) }
        else -> null
    }

    /** Waits for a list row showing [text] and gives the row's view. */
    fun row(list: RecyclerView, text: String): View = SignIn.waitFor("a row with $text") {
        rows(list).indexOfFirst { it.contains(text) }.takeIf { it >= 0 }?.let { list.getChildAt(it) }
    }

    /** Taps a picker field and then the row [text] of the searchable list it opens in [host]. */
    fun pick(host: Fragment, field: View, text: String) {
        field.performClick()
        val dialog = SignIn.waitFor("the list for $text") {
            host.childFragmentManager.fragments.filterIsInstance<com.privivel.vinconnect.view.SearchableListDialogFragment>()
                .lastOrNull { it.view != null }
        }
        row(dialog.requireView().findViewById(com.privivel.vinconnect.R.id.single_selection_list), text).performClick()
        SignIn.settle(100)
    }

    inline fun <reified F : Fragment> fragment(activity: FragmentActivity): F = SignIn.waitFor(F::class.java.simpleName) {
        all(activity.supportFragmentManager.fragments).filterIsInstance<F>().firstOrNull { it.view != null }
    }

    fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    fun <A : Activity> open(cls: Class<A>, intent: android.content.Intent): A = SignIn.start(cls, intent).get()
}

/*
 * Shows a searchable list of templates from the base list fragment, headed by a most-recently-used
 * section stored as JSON in shared preferences. setItemsOnAdapter builds filteredListItem once
 * from the stored recent entries and the fetched items, and onQueryTextChange filters that
 * in-memory list without fetching again. Selecting a row stamps it with the current time in the
 * recent map, writes the newest entries back, and passes it to the host, which onAttach requires
 * to implement Callbacks. The arguments set in newInstance choose the template types requested and
 * which preference key holds the recent list.
 */
package com.privivel.vinconnect.templates

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.interfaces.SectionItem
import com.privivel.vinconnect.core.list.BaseListAdapter
import com.privivel.vinconnect.core.list.BaseRetrofitListResultFragment
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.model.ListResult
import com.privivel.vinconnect.templates.models.TemplateCategory
import com.privivel.vinconnect.templates.models.TemplateListItem
import com.privivel.vinconnect.templates.models.TemplateTypes
import com.privivel.vinconnect.util.StringUtils
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class TemplateSelectFragment : BaseRetrofitListResultFragment<TemplateListItem, TemplateSelectAdapter>(), BaseListAdapter.OnRowSelectedListener<SectionItem<String>>, SearchView.OnQueryTextListener {
    @Inject lateinit var gson : Gson
    private lateinit var callbacks : Callbacks
    private var selectedTemplate : TemplateListItem? = null
    private val templateTypes by lazy {
        (arguments?.getSerializable(KEY_TEMPLATE_TYPES) as? Array<TemplateTypes>)
                ?: throw IllegalArgumentException("Must provide template types in arguments")
    }
    private val isEmail by lazy {
        arguments?.getBoolean(KEY_ORIGIN_IS_EMAIL)
                ?: throw IllegalArgumentException("Must provide origin in arguments")
    }
    /**
     * Each key is the template object itself, so a new selection replaces an old entry only when
     * the two are equal as HashMap keys. Each value is the selection time in epoch milliseconds.
     */
    private var mruList : HashMap<TemplateListItem, Long>? = null
    var mruKeyName = KEY_TEMPLATE_MRU_TEXT
    /**
     * Holds every header and template row in display order. Searches filter from it, and an empty
     * query puts it back.
     */
    private val filteredListItem = LinkedList<SectionItem<String>>()


    override fun getScreenName(): String = "Template_Select"

    override fun inject(component: NetworkComponent) = component.inject(this)

    override fun getScreenTitle(): String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callbacks = context as? Callbacks ?: throw ClassCastException("Activity must implement EmailTemplateFragment Callbacks")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        selectedTemplate = savedInstanceState?.getParcelable(KEY_SELECTED_TEMPLATE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView?.setPadding(0, 0, 0, 0) // Remove padding around the list
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_SELECTED_TEMPLATE, selectedTemplate)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.searchable_list_menu, menu)
        val searchMenuItem = menu.findItem(R.id.search)
        (searchMenuItem?.actionView as SearchView).setOnQueryTextListener(this)
    }

    override fun onQueryTextChange(newText: String): Boolean {
        if (newText.isEmpty()) {
            (currentAdapter as TemplateSelectAdapter?)?.setItems(filteredListItem)
            return false
        }
        val lower = newText.lowercase(Locale.getDefault())
        val filteredItems = LinkedList<SectionItem<String>>()
        filteredListItem.forEach {
            // Headers fail the type check, so results are a flat list. Recent copies carry the
            // most-recently-used label as their category and are skipped, so a template appears at
            // most once. For example, "ren" matches "Renewal Offer", while a null templateName
            // never matches.
            if (it is TemplateListItem && it.categoryName != getString(R.string.most_recently_used) &&
                    it.templateName?.lowercase(Locale.getDefault())?.contains(lower) == true)
                filteredItems.add(it)
        }
        (currentAdapter as TemplateSelectAdapter?)?.setItems(filteredItems)
        return false
    }

    /**
     * Returning true marks the submission as handled by this listener.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        // We are doing local search. Since we have the things in memory just ignore the submission.
        return true
    }

    /**
     * Each read builds a new adapter with this fragment as its row listener.
     */
    override val adapter: TemplateSelectAdapter get() =
            TemplateSelectAdapter().apply { setRowSelectedListener(this@TemplateSelectFragment) }

    override fun getLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(context)

    @Suppress("UNCHECKED_CAST")
    override suspend fun callApiAsync(page: Int, pageSize: Int) =
            networkRepository.templateListAsync(templateTypes) as RetrofitStatus<ListResult<TemplateListItem?>?>

    override fun onRowSelected(item: SectionItem<String>) {
        if (item is TemplateListItem) {
            selectedTemplate = item

            // This runs before the callback, and saveMRUList changes the item's categoryName to
            // the most-recently-used label. The host therefore receives the item with that label.
            saveMRUList()
            callbacks.onDoneSelected(selectedTemplate)
            activity?.run { if (!isFinishing) invalidateOptionsMenu() }
        }
    }

    /**
     * Builds the list: the most recently used templates first, then the templates grouped by category.
     */
    override fun setItemsOnAdapter(adapter: TemplateSelectAdapter, items: List<TemplateListItem?>) {
        if (!isActivityValid()) {
            // Logs only when a Timber tree is planted.
            Timber.takeUnless { Timber.treeCount == 0 }?.d("(TSF) Hopped out because activity is no longer valid")
            return
        }

        var lastTypeName: String? = null
        // The key is switched before it is read, so email and text origins keep separate recent
        // lists.
        if (isEmail) {
            mruKeyName = KEY_TEMPLATE_MRU_EMAIL
        }
        val mruSettings = settings.prefs().getString(mruKeyName, null)
        // The recent header appears only when a non-empty list is stored.
        if (mruSettings != null && mruSettings.isNotEmpty()) {
            val mruName = getString(R.string.most_recently_used)
            filteredListItem.add(TemplateCategory(mruName))

            // Complex map key serialization lets object keys be stored as key-value pairs. A plain
            // string key would not round-trip a TemplateListItem.
            mruList = GsonBuilder().enableComplexMapKeySerialization().create().fromJson(mruSettings, mruType)

            val map = mruList?.toList()?.sortedByDescending { (_, value) -> value }?.toMap()
            if (map != null) {
                for (entry in map) {
                    val key = entry.key
                    filteredListItem.add(key)

                    // The size includes the header and all earlier rows. The first pass therefore
                    // adds the header plus up to 8 recent items: after the 8th item the size is 9,
                    // which exceeds 8.
                    if (filteredListItem.size > 8)
                        break
                }
            }
        }

        // A header is added whenever the category differs from the previous item's. Ordered input
        // such as A,A,B gives headers A and B, but A,B,A gives headers A, B and A again.
        for (item in items.filterNotNull()) {
            // Fills in a null category on the item itself, so later reads see the uncategorized
            // label.
            if (item.categoryName == null) item.categoryName = getString(R.string.uncategorized)
            if (!StringUtils.equals(lastTypeName, item.categoryName)) {
                // We got a new set of items
                filteredListItem.add(TemplateCategory(item.categoryName!!))
                lastTypeName = item.categoryName
            }
            filteredListItem.add(item)
        }

        adapter.setItems(filteredListItem)
    }

    private fun saveMRUList() {
        if (mruList == null) {
            mruList = HashMap()
        }

        // The stored copy keeps this label, which is how onQueryTextChange recognizes recent
        // entries.
        selectedTemplate!!.categoryName = getString(R.string.most_recently_used)
        // Selecting a template already in the map only refreshes its timestamp.
        mruList?.set(selectedTemplate!!, Date().time)

        // Sorting newest first means the loop below keeps the most recent entries.
        val map = mruList?.toList()!!.sortedByDescending { (_, value) -> value }.toMap()

        val newMap = HashMap<TemplateListItem, Long>()
        for (entry in map) {
            val key = entry.key
            val value = entry.value
            newMap[key] = value
            // Stops after 8 entries, at which point the size is 8 and exceeds 7. Only the saved
            // copy is trimmed; mruList in memory keeps every entry.
            if (newMap.size > 7)
                break
        }

        // Any exception is dropped, and the preference keeps its previous value.
        try {
            val data = GsonBuilder().enableComplexMapKeySerialization().create().toJson(newMap, mruType)
            settings.prefs().edit().putString(mruKeyName, data).apply()
        } catch (ex: Exception) {
            // Keep the previously stored list if this one can't be saved
        }
    }

    /**
     * Only template rows are returned, with the category headers left out.
     */
    override fun getItemsFromAdapter(adapter: TemplateSelectAdapter): ArrayList<TemplateListItem> {
        val list = ArrayList<TemplateListItem>()
        for (item in adapter.items) {
            if (item is TemplateListItem) {
                list.add(item)
            }
        }

        return list
    }

    companion object {
        /**
         * Captures the full generic map type so Gson can read and write the map with the same
         * parameterized type.
         */
        private val mruType = object : TypeToken<HashMap<TemplateListItem?, Long?>?>() {}.type
        private const val KEY_TEMPLATE_TYPES = "key:template_types"
        private const val KEY_ORIGIN_IS_EMAIL = "key:origin_is_email"
        private const val KEY_SELECTED_TEMPLATE = "key:selected_template"
        private const val KEY_TEMPLATE_MRU_TEXT = "key:template_mru_text"
        private const val KEY_TEMPLATE_MRU_EMAIL = "key:template_mru_email"

        /**
         * This is the only code shown that sets KEY_TEMPLATE_TYPES. Without that argument, the
         * first read of templateTypes throws.
         */
        fun newInstance(
            templateTypes: Array<TemplateTypes>,
            isEmail: Boolean
        ): TemplateSelectFragment {
            val bundle = Bundle().apply {
                putSerializable(KEY_TEMPLATE_TYPES, templateTypes)
                putBoolean(KEY_ORIGIN_IS_EMAIL, isEmail)
            }
            return TemplateSelectFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * onAttach requires the host context to implement this. onDoneSelected receives the chosen
     * template after its recent entry has been saved.
     */
    interface Callbacks {
        fun onDoneSelected(template: TemplateListItem?)
    }

}

/*
 * Shows a full-screen dialog with a searchable, single-choice list of Parcelable items and reports
 * the pick back to its host. The title, request code and current selection come from the arguments
 * built by newInstance, or from the saved state. The items come later through setItems, and the
 * list shows a refresh spinner until they arrive. Typing in the toolbar search view filters the
 * adapter, and tapping a row calls onItemSelected. That call notifies the onSelected lambda and
 * the SearchableDialogListener, then dismisses the dialog, which in turn triggers onDismiss.
 */
package com.privivel.vinconnect.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.privivel.vinconnect.R

public class SearchableListDialogFragment : DialogFragment(), SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener, SearchableDialogAdapter.OnItemSelectedListener {
    /**
     * Called for every pick with the request code, even when the picked value is null. It is
     * separate from the listener, which only gets non-null picks.
     */
    public var onSelected: ((selection: Parcelable?, requestCode: Int) -> Unit)? = null
    private var items: Array<Parcelable>? = null
    private var adapter: SearchableDialogAdapter? = null
    /**
     * Read from the arguments or the saved state and passed back with every callback, so one host
     * can tell several of these dialogs apart.
     */
    public var requestCode: Int = 0
        private set

    public interface SearchableDialogListener {
        public fun onSelected(selected: Parcelable, requestCode: Int)

        public fun onDismiss(requestCode: Int)
    }

    public companion object {
        public const val KEY_TITLE: String = "title"
        public const val KEY_ITEMS: String = "items"
        public const val KEY_SELECTED: String = "selected"
        public const val REQUEST_CODE: String = "request_code"

        /**
         * The arguments carry no items, so a new dialog starts empty and refreshing until setItems
         * is called.
         */
        public fun newInstance(title: String?, requestCode: Int, selectedData: Parcelable? = null): SearchableListDialogFragment {
            return SearchableListDialogFragment().apply {
                arguments = bundleOf(
                    KEY_TITLE to title,
                    REQUEST_CODE to requestCode,
                    KEY_SELECTED to selectedData
                )
            }
        }
    }

    private var title: String? = null
    private var recyclerView: RecyclerView? = null
    private var toolbar: Toolbar? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var selected: Parcelable? = null
    private var listener: SearchableDialogListener? = null

    /**
     * Each assignment is pushed to the spinner through updateRefresh, which has no effect until
     * the view exists.
     */
    public var isRefreshing: Boolean = false
        set(value) {
            field = value

            updateRefresh()
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A parent fragment takes priority over the context; if the parent fragment does not
            // implement the interface, the context is not tried. A failed cast leaves listener as
            // it was, for example a value given earlier to setListener.
            listener = (parentFragment ?: context) as SearchableDialogListener
        } catch (_: ClassCastException) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is preferred because it also holds the items and any title or selection
        // changed after creation.
        if (savedInstanceState != null) {
            selected = savedInstanceState.getParcelable(KEY_SELECTED)
            items = savedInstanceState.getParcelableArray(KEY_ITEMS) as? Array<Parcelable>
            title = savedInstanceState.getString(KEY_TITLE)
            requestCode = savedInstanceState.getInt(REQUEST_CODE)
        } else {
            requireArguments().apply {
                title = getString(KEY_TITLE)
                requestCode = getInt(REQUEST_CODE)
                selected = getParcelable(KEY_SELECTED)
            }
        }
        // This is true unless items were restored here or arrived through setItems before
        // onCreate.
        isRefreshing = items == null
        // Until this point adapter is null, so setItems only stores the array, and onCreateView
        // hands it over later.
        adapter = SearchableDialogAdapter().apply {
            setOnItemSelectedListener(this@SearchableListDialogFragment)
            selectedData = selected
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable(KEY_SELECTED, selected)
        // Saving the items keeps a recreated dialog from showing the spinner again.
        outState.putParcelableArray(KEY_ITEMS, items)
        outState.putString(KEY_TITLE, title)
        outState.putInt(REQUEST_CODE, requestCode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.searchable_dialog, container, false)

        toolbar = view.findViewById(R.id.toolbar)
        swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swiperefresh)?.apply {
            // The swipe gesture is turned off; the layout is used only to show the progress
            // indicator.
            isEnabled = false
        }
        adapter?.setData(items)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById<RecyclerView>(R.id.single_selection_list).apply { setupRecyclerView(this) }
        setupToolbar(toolbar)
        setupStatusBarInsets(view)
        setupNavigationBarInsets(view)

        // The list scrolls to the current selection, which is matched by equals. The 150 ms delay
        // gives the list time to lay out first, and nothing happens if the selection is not in
        // items.
        selected?.let { selected ->
            items?.let { items ->
                items.indexOf(selected).takeIf { it >= 0 }?.let { position ->
                    recyclerView?.postDelayed({ recyclerView!!.scrollToPosition(position) }, 150)
                }
            }
        }

        // Earlier updateRefresh calls had no layout to post to, so the current state is applied
        // again now that the view exists.
        updateRefresh()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super creates the dialog so that the dialog uses this theme.
        setStyle(STYLE_NORMAL, R.style.Theme_VinMobile)

        return super.onCreateDialog(savedInstanceState)
    }

    private fun setupToolbar(toolbar: Toolbar?) {
        toolbar?.apply {
            setTitle(this@SearchableListDialogFragment.title)
            selected?.let { selected ->
                setSubtitle(getString(R.string.subtitle_current_format, selected.toString()))
            }
            inflateMenu(R.menu.searchable_list_menu)
            // The query listener on this item's SearchView drives the filtering in
            // onQueryTextChange.
            menu.findItem(R.id.search).apply {
                setOnActionExpandListener(this@SearchableListDialogFragment)
                (actionView as SearchView).setOnQueryTextListener(this@SearchableListDialogFragment)
            }

            setNavigationOnClickListener {
                // Closing this way calls only the listener's onDismiss, with no selection.
                dismiss()
            }
        }
    }

    private fun setupRecyclerView(view: RecyclerView) {
        view.apply {
            layoutManager = LinearLayoutManager(this@SearchableListDialogFragment.context)
            adapter = this@SearchableListDialogFragment.adapter
        }
    }

    private fun setupStatusBarInsets(root: View) {
        val statusBar = root.findViewById<View>(R.id.dialogStatusBarBackgroundView)

        ViewCompat.setOnApplyWindowInsetsListener(root) { rootView, insets ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            rootView.setPadding(rootView.paddingLeft, rootView.paddingTop, rootView.paddingRight, rootView.paddingBottom)
            // The status-bar background view is sized to the top status-bar inset so it covers
            // that strip.
            statusBar.layoutParams = statusBar.layoutParams.apply { height = statusBarInsets.top }
            insets
        }

        val window = dialog?.window ?: return
        // A value of false asks for light status-bar icons.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
    }

    private fun setupNavigationBarInsets(root: View) {
        val swipeRefreshLayout = root.findViewById<View>(R.id.swiperefresh)

        ViewCompat.setOnApplyWindowInsetsListener(swipeRefreshLayout) { view, insets ->
            val navigationInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Bottom padding equal to the navigation-bar inset keeps the last rows clear of that
            // bar.
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, navigationInsets.bottom)
            insets
        }
    }

    public fun setItems(newItems: Array<*>?) {
        // Null is ignored, so the spinner keeps running. Otherwise the full new list is shown even
        // if a search query is active.
        newItems ?: return

        items = newItems as Array<Parcelable>
        adapter?.setData(items)
        isRefreshing = false
    }

    /**
     * A null selection clears the field but leaves the subtitle and the adapter highlight as they
     * were. The highlight and the scroll change only when the selection is found in items.
     */
    public fun setSelected(newSelection: Parcelable?) {
        selected = newSelection
        newSelection?.let {
            toolbar?.setSubtitle(getString(R.string.subtitle_current_format, newSelection.toString()))
        }
        selected?.let { selection ->
            items?.let { items ->
                items.indexOf(selection).takeIf { it >= 0 }?.let { position ->
                    adapter?.selectedData = selection
                    recyclerView?.postDelayed({ recyclerView!!.scrollToPosition(position) }, 150)
                }
            }
        }
    }

    public fun setTitle(title: String?) {
        this.title = title

        toolbar?.title = title
    }

    private fun updateRefresh() {
        // Posting defers the change until the layout's message queue runs it, and it does nothing
        // while the view is absent.
        swipeRefreshLayout?.post {
            swipeRefreshLayout?.isRefreshing = isRefreshing
        }
    }

    public fun setListener(listener: SearchableDialogListener?) {
        this.listener = listener
    }

    override fun onItemSelected(selected: Parcelable?) {
        // The lambda runs first, then the listener, then dismiss, so the listener sees onSelected
        // before onDismiss.
        onSelected?.invoke(selected, requestCode)
        selected?.let {
            listener?.onSelected(selected, requestCode)
        }

        dismiss()
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Submitting is consumed because filtering already happens on every change.
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // The full item list is always filtered, not the previous result. For example, "f" keeps
        // "Ford" and "Fiat" but drops "Audi", and an empty query keeps everything.
        adapter?.let { adapter ->
            items?.let { items ->
                adapter.setData(items.filter { it.toString().contains(newText, true) }.toTypedArray())
            }

        }
        return true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // This runs for every dismissal, including the one after a selection.
        listener?.onDismiss(requestCode)
    }

    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        // Returning true lets the search item expand.
        return true
    }

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        // Returning true lets the search item collapse.
        return true
    }
}

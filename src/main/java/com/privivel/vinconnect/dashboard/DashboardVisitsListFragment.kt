/*
 * Shows a dashboard list of showroom visits for the interval and list type passed in the
 * arguments, loading them through an activity-scoped view model whose view state is collected for
 * the view's lifecycle. Each successful load sorts the visits newest first and keeps them as the
 * full list. The adapter then gets either all of them or only those whose status type name matches
 * the states picked in the options menu. Before every setItems call, setItemHeadersAndFooters
 * marks the day boundaries. View creation, swipe refresh and a network retry event each refetch,
 * while picking or cancelling a filter only rebuilds the rows from the full list.
 */
package com.privivel.vinconnect.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import com.privivel.crm_workflows.showroom.model.ShowroomVisitContext
import com.privivel.design_system.glide.GlideApp
import com.privivel.design_system.glide.GlideOptions
import com.privivel.vinconnect.R
import com.privivel.vinconnect.appointment.AppointmentLayoutManager
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.dashboard.models.DashboardIntervals
import com.privivel.vinconnect.dashboard.models.DashboardListType
import com.privivel.vinconnect.dashboard.models.DashboardVisitsListItem
import com.privivel.vinconnect.dashboard.showroom.ShowroomVisitActivity
import com.privivel.vinconnect.databinding.RecyclerListFragmentBinding
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.NetworkConnectivityRetryEvent
import com.privivel.vinconnect.util.colorForStatus
import com.privivel.vinconnect.util.showNetworkError
import com.privivel.vinconnect.util.viewsVisibility
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class DashboardVisitsListFragment : BaseFragment() {
  override fun getScreenName(): String = "Dashboard_Visit_List"

  override fun getScreenTitle(): String? = null

  override fun inject(component: NetworkComponent) {
    component.inject(this)
  }

  @Inject
  lateinit var viewModelFactory: ViewModelFactory

  private lateinit var binding: RecyclerListFragmentBinding
  var adapter: BaseMonthListAdapter<DashboardVisitsListItem>? = null
  /**
   * Scoped to the activity, so fragments under the same activity share one instance and its view
   * state. It is built on first use, which needs viewModelFactory to be injected by then.
   */
  private val viewModel by lazy {
    ViewModelProvider(requireActivity(), viewModelFactory).get(DashboardVisitsListViewModel::class.java)
  }
  /**
   * Holds every fetched item, sorted newest first. Filters derive their rows from it, so changing
   * the filter never refetches.
   */
  private var fullList: MutableList<DashboardVisitsListItem> = ArrayList()
  var type: DashboardListType? = null
  /**
   * Empty means no filter; otherwise it holds the title of the chosen menu item, which is matched
   * against string resources.
   */
  var filter = ""
  // The status type names the filter picked in the menu stands for; a reload filters by them too.
  private var states = mutableListOf<String>()
  var interval = DashboardIntervals.TODAY

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View { // inflate view
    binding = RecyclerListFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Both values must be in the arguments, as newInstance puts them; if either is missing, the
    // non-null cast throws.
    interval = arguments?.getSerializable(KEY_INTERVAL) as DashboardIntervals
    type = arguments?.getSerializable(KEY_TYPE) as DashboardListType
    setHasOptionsMenu(true)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.showroom_visit_filter_menu, menu)
  }

  /**
   * Needs the adapter to exist, since dates come from adapter.getItemDate. The flags live on the
   * item objects, which the full and filtered lists share, so they are recomputed before each
   * setItems. Example with dates Mon, Mon, Sun: headers become true, false, true and footers
   * false, true, true.
   */
  fun setItemHeadersAndFooters(list: List<DashboardVisitsListItem>) {
    for ((index, item) in list.withIndex()) {
      val newDay = if (index != 0) {
        val date = adapter!!.getItemDate(list[index - 1])
        val compareTo = adapter!!.getItemDate(item)
        !DateUtils.isSameDay(date, compareTo)
      } else true
      item.isHeader = newDay
      // A new day closes the previous day, so the item before it becomes that day's footer.
      if (item.isHeader && index > 0) list[index - 1].isFooter = true
      // The last item always ends its day.
      item.isFooter = index == list.size - 1
    }
  }


  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {

      R.id.none -> {
        filter = ""
        viewsVisibility(View.GONE, binding.filterInfo, binding.cancelFilter)
        // A filtered pass may have changed the flags on the shared items, so they are recomputed
        // for the full list.
        setItemHeadersAndFooters(fullList)
        adapter?.clearItems()
        adapter?.setItems(fullList)
      }

      R.id.active_or_sold, R.id.active_or_lost, R.id.active_or_bad,
      R.id.active, R.id.sold, R.id.lost, R.id.bad -> {
        // The title is both shown and matched against the string resources below, so each menu
        // title must equal one of those strings.
        filter = item.title.toString() // store selected filter
        viewsVisibility(View.VISIBLE, binding.filterInfo, binding.cancelFilter)
        binding.filterInfo.text = item.title
        if (filter.isNotEmpty()) {
          val data = mutableListOf<DashboardVisitsListItem>()
          states = mutableListOf() // Status.Type values passed into filter
          if (filter == getString(R.string.active_or_sold)) {
            states.add(getString(R.string.active))
            states.add(getString(R.string.sold))
          } else if (filter == getString(R.string.active_or_lost)) {
            states.add(getString(R.string.active))
            states.add(getString(R.string.lost))
          } else if (filter == getString(R.string.active_or_bad)) {
            states.add(getString(R.string.active))
            states.add(getString(R.string.bad))
          } else if (filter == getString(R.string.active)) {
            states.add(getString(R.string.active))
          } else if (filter == getString(R.string.sold)) {
            states.add(getString(R.string.sold))
          } else if (filter == getString(R.string.lost)) {
            states.add(getString(R.string.lost))
          } else if (filter == getString(R.string.bad)) {
            states.add(getString(R.string.bad))
          }
          // Example: the active or sold filter gives states [active, sold]. Items with any other
          // status type name are dropped, and the rest keep their order from fullList.
          fullList.forEach { if (states.contains(it.leadStatusTypeName)) data += it }
          setItemHeadersAndFooters(data)
          adapter?.clearItems()
          adapter?.setItems(data)
        }
      }
    }
    // item states changed, refresh the menu
    requireActivity().invalidateOptionsMenu()
    // The invalidate above makes onPrepareOptionsMenu run again, which checks the item matching
    // the new filter.
    return super.onOptionsItemSelected(item)
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    super.onPrepareOptionsMenu(menu)
    // Expects the first menu item to hold a submenu ordered as none, the three "or" pairs, then
    // the four single states, since the indexes below depend on that order.
    val subMenu = menu.getItem(0).subMenu
    // track which menu filter item is selected
    if (filter == getString(R.string.history_filter_none)) {
      subMenu?.getItem(0)?.isChecked = true
    } else if (filter == getString(R.string.active_or_sold)) {
      subMenu?.getItem(1)?.isChecked = true
    } else if (filter == getString(R.string.active_or_lost)) {
      subMenu?.getItem(2)?.isChecked = true
    } else if (filter == getString(R.string.active_or_bad)) {
      subMenu?.getItem(3)?.isChecked = true
    } else if (filter == getString(R.string.active)) {
      subMenu?.getItem(4)?.isChecked = true
    } else if (filter == getString(R.string.sold)) {
      subMenu?.getItem(5)?.isChecked = true
    } else if (filter == getString(R.string.lost)) {
      subMenu?.getItem(6)?.isChecked = true
    } else if (filter == getString(R.string.bad)) {
      subMenu?.getItem(7)?.isChecked = true
    } else {
      // Restore to default "All"
      subMenu?.getItem(0)?.isChecked = true
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // remove the blinking behavior on item change
    (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false


    // create adapter listing showroom visits
    adapter = createAdapter()
    // Each time the top of the list changes, the sticky date header shows the date of the top
    // item; -1 means there is no top item.
    val viewManager = AppointmentLayoutManager(requireContext()).apply {

      listener = object : AppointmentLayoutManager.OnScrolledListener {
        override fun onFirstView(topPosition: Int, topVisiblePosition: Int) {
          if (topPosition != -1) {
            adapter?.getItemDate(topPosition)?.let {
              binding.dateHeader.text = DateUtils.formatScheduledDate(it)
            }
          }
        }
      }
    }
    binding.recyclerView.layoutManager = viewManager
    binding.recyclerView.adapter = adapter
    binding.recyclerView.setEmpty(binding.empty)

    // Does the same as the none menu item, then refreshes the menu so "All" is checked again.
    binding.cancelFilter.setOnClickListener {
      viewsVisibility(View.GONE, binding.filterInfo, binding.cancelFilter)
      setItemHeadersAndFooters(fullList)
      adapter?.clearItems()
      adapter?.setItems(fullList)
      filter = "" //reset filter
      requireActivity().invalidateOptionsMenu()
    }

    // Refetches with the same interval and type; the result comes back through the view state
    // collected in setupViewState.
    binding.swipeRefresh.setOnRefreshListener { viewModel.getVisitList(interval, type) }
    setupViewState()
    viewModel.getVisitList(interval, type)
  }


  override fun onStart() {
    super.onStart()
    // Registered only between onStart and onStop, so retry events sent while the fragment is
    // stopped are not received.
    EventBus.getDefault().register(this)
  }

  override fun onStop() {
    super.onStop()
    EventBus.getDefault().unregister(this)
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onNetworkRetryEvent(event: NetworkConnectivityRetryEvent) {
    viewModel.getVisitList(interval, type)
  }


  private fun createAdapter(): BaseMonthListAdapter<DashboardVisitsListItem> {
    return object : BaseMonthListAdapter<DashboardVisitsListItem>() {
      /**
       * Fills one row and loads the customer portrait with Glide from the authenticated URL,
       * falling back to the avatar drawable while loading or on error. It uses view!!, so binding
       * relies on the fragment having a view.
       */
      override fun setViews(holder: ViewHolder, item: DashboardVisitsListItem) {
        holder.title.text = item.customerFullName
        holder.subTitle.text = item.salespersonName
        holder.mainTextOne.text = holder.mainTextOne.context.getString(
          R.string.lead_status_format,
          item.leadStatusTypeName,
          item.leadStatusName
        )
        // The text colour follows the status type name, through colorForStatus.
        holder.mainTextOne.setTextColor(
            ContextCompat.getColor(
                holder.mainTextOne.context,
                colorForStatus(item.leadStatusTypeName)
            )
        )
        holder.mainTextTwo.text = item.lead?.getVehicle()
        holder.sideTextOne.text = DateUtils.formatStandardTime(item.activityDate)
        GlideApp.with(this@DashboardVisitsListFragment.view!!).load(networkRepository.getAuthenticatedPortraitGlideUrl(item.globalCustomerID))
            .apply(GlideOptions.circleCropTransform()).placeholder(R.drawable.ic_avatar_person)
            .error(R.drawable.ic_avatar_person).into(holder.imageView)
      }

      override fun getItemDate(item: DashboardVisitsListItem): Date? {
        return item.activityDate
      }
    }.apply {
      // Tapping a row opens the visit screen; a missing visit ID or lead is passed as 0.
      setRowSelectedListener {
        startActivity(
          ShowroomVisitActivity.newInstance(
            requireActivity(),
            ShowroomVisitContext(
              it.globalCustomerID,
              settings.dealerId,
              it.autoLeadVisitID ?: 0L,
              it.lead?.leadId ?: 0L
            )
          )
        )
      }
    }
  }

  private fun setupViewState() {
    // Collects for the view's lifecycle, so it stops at onDestroyView and each created view has
    // one collector of its own.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.viewState.collect { state ->
        when (state) {
          is DashboardVisitsListViewModel.ViewState.Loading -> {
            binding.swipeRefresh.isRefreshing = true
            setEmptyState(true)
          }

          is DashboardVisitsListViewModel.ViewState.Success -> {

            binding.swipeRefresh.isRefreshing = false
            // An empty success shows the empty state but still goes on to set fullList and the
            // rows.
            setEmptyState(state.dashboardDataList.isEmpty())
            val items = state.dashboardDataList
              .sortedByDescending { adapter?.getItemDate(it) }
            // Kept even while a filter is active, so clearing the filter shows the freshly fetched
            // items.
            fullList = items.toMutableList()
            when {
              // Keeps the sorted items whose status type is one of the states the menu picked, and
              // replaces the rows with them.
              filter.isNotEmpty() -> {
                val data = items.filter { states.contains(it.leadStatusTypeName) }
                setItemHeadersAndFooters(data)
                adapter?.clearItems()
                adapter?.setItems(data)
              }
              // Reloads only when the fetched items differ from the rows shown, so a refresh that
              // only removes items drops their rows too.
              adapter?.items != items -> {
                setItemHeadersAndFooters(items)
                adapter?.clearItems()
                adapter?.setItems(items)
              }

            }
          }

          is DashboardVisitsListViewModel.ViewState.Error -> {
            binding.swipeRefresh.isRefreshing = false
            setEmptyState(true)
            // Logs only when a Timber tree is planted.
            if (Timber.treeCount > 0) Timber.e("Dashboard Visits request failed ${state.message}")
            requireContext().showNetworkError(
              getScreenName(), state.message, state.errorCode, null, state.requestedUrl
            )
          }

          is DashboardVisitsListViewModel.ViewState.Empty -> {
            binding.swipeRefresh.isRefreshing = false
            // Clears fullList as well as the rows, so a later filter choice or cancel cannot bring
            // back rows from an earlier load.
            fullList.clear()
            adapter?.clearItems()
            setEmptyState(true)
          }
        }
      }
    }

  }

  /**
   * @param empty - if "True" set empty icon as visible
   */
  private fun setEmptyState(empty: Boolean = true) {
    // The empty view's texts and image are set each time it is shown.
    if (empty) {
      binding.empty.visibility = View.VISIBLE
      binding.emptyText.setText(R.string.showroom_visits_main_dashboard_empty_message)
      binding.emptyTextDescription.setText(R.string.showroom_visits_sub_dashboard_empty_message)
      binding.emptyImage.setImageResource(R.drawable.ic_showroom_large)
    } else {
      binding.empty.visibility = View.GONE
    }
  }

  companion object {
    private const val KEY_INTERVAL = "dashboard_interval"
    private const val KEY_TYPE = "key:dashboard_type"

    /**
     * Puts both values in the arguments that onCreate reads. Both are serializable enums of the
     * dashboard models.
     */
    fun newInstance(dashboardInterval: DashboardIntervals, dashboardListType: DashboardListType) =
      DashboardVisitsListFragment().apply {
        arguments = Bundle().apply {
          putSerializable(KEY_INTERVAL, dashboardInterval)
          putSerializable(KEY_TYPE, dashboardListType)
        }
      }
  }
}

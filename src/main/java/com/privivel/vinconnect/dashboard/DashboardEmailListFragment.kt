/*
 * Shows a dashboard list of emails for one interval and one list type, grouped into day sections
 * under a sticky date header. The factory puts the interval and type into the arguments, and
 * onCreate reads them back before any load runs. onViewCreated builds the adapter and layout
 * manager, then starts the first load. Pull-to-refresh and retry events received while started run
 * the same load. Each load clears the list and fetches on the IO dispatcher. Back on the main
 * thread it sorts items newest first, marks day header and footer rows, and shows either the
 * items, the empty view or an error.
 */
package com.privivel.vinconnect.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.privivel.design_system.glide.GlideApp
import com.privivel.vinconnect.R
import com.privivel.vinconnect.appointment.AppointmentLayoutManager
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.dashboard.models.DashboardEmailPhoneListItem
import com.privivel.vinconnect.dashboard.models.DashboardIntervals
import com.privivel.vinconnect.dashboard.models.DashboardListType
import com.privivel.vinconnect.databinding.RecyclerListFragmentBinding
import com.privivel.vinconnect.emails.EmailDetailsActivity
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.NetworkConnectivityEvent
import com.privivel.vinconnect.util.NetworkConnectivityRetryEvent
import com.privivel.vinconnect.util.showNetworkError

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class DashboardEmailListFragment : BaseFragment() {

	override fun getScreenName(): String = "Dashboard_Email_List"
	override fun getScreenTitle(): String? = null

	/**
	 * Replaced in onCreate by the argument value; its period is sent with every request.
	 */
	var interval: DashboardIntervals = DashboardIntervals.TODAY
	/**
	 * Dereferenced with !! in each load; EMAIL_OUT also flips the last flag passed to the details
	 * screen.
	 */
	var type: DashboardListType? = null
	var adapter: BaseMonthListAdapter<DashboardEmailPhoneListItem>? = null

	private lateinit var binding: RecyclerListFragmentBinding

	override fun inject(component: NetworkComponent) = component.inject(this)

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = RecyclerListFragmentBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		adapter = createAdapter()

		binding.recyclerView.apply {
			val layoutManager = AppointmentLayoutManager(this@DashboardEmailListFragment.requireContext())
			layoutManager.listener = (object :
				AppointmentLayoutManager.OnScrolledListener {
				// Keeps dateHeader in step with scrolling by formatting the reported top item's
				// date; NO_POSITION leaves the header text unchanged.
				override fun onFirstView(topPosition: Int, topVisiblePosition: Int) {
					if (topPosition != RecyclerView.NO_POSITION) {
						this@DashboardEmailListFragment.adapter?.getItemDate(topPosition)?.let { date ->
							binding.dateHeader.text = (DateUtils.formatScheduledDate(date))
						}
					}
				}
			})
			setLayoutManager(layoutManager)
			setAdapter(this@DashboardEmailListFragment.adapter)
			setEmpty(binding.empty)
		}

		// Refresh reuses the full load, so the current rows are cleared before new ones arrive.
		binding.swipeRefresh.setOnRefreshListener { loadEmails() }
		loadEmails()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		interval = arguments?.getSerializable(KEY_INTERVAL) as DashboardIntervals
		type = arguments?.getSerializable(KEY_TYPE) as DashboardListType
	}

	override fun onStart() {
		super.onStart()
		// Registered only between onStart and onStop, so retry events sent while stopped trigger
		// no reload.
		EventBus.getDefault().register(this)
	}

	override fun onStop() {
		super.onStop()
		EventBus.getDefault().unregister(this)
	}

	/**
	 * Delivered on the main thread because loadEmails touches views right away.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onNetworkRetryEvent(event: NetworkConnectivityRetryEvent) {
		loadEmails()
	}

	private fun createAdapter(): BaseMonthListAdapter<DashboardEmailPhoneListItem> {

		return object : BaseMonthListAdapter<DashboardEmailPhoneListItem>() {
			/**
			 * Binds one row: the preview is capped at two lines and every row gets the same email
			 * outline icon.
			 */
			override fun setViews(holder: ViewHolder, item: DashboardEmailPhoneListItem) {
				holder.title.text = item.customerFullName
				holder.subTitle.text = item.messageField1
				holder.mainTextOne.text = item.messageContentFirst300
				holder.mainTextOne.maxLines = 2
				holder.mainTextTwo.text = item.salesPersonFullName
				holder.sideTextOne.text = DateUtils.formatStandardTime(item.messageTimeUTC)

				GlideApp.with(view!!)
					.load(R.drawable.ic_email_outline)
					.into(holder.imageView)
			}

			/**
			 * messageTimeUTC serves as the sort key, the day-grouping key and the sticky header
			 * date.
			 */
			override fun getItemDate(item: DashboardEmailPhoneListItem) = item.messageTimeUTC

		}.also {
			// Rows without an autoLeadID do nothing on tap; others open details with a last flag
			// that is true unless the type is EMAIL_OUT.
			it.setRowSelectedListener { item ->
				val isEmailOut = type == DashboardListType.EMAIL_OUT
				if (item.autoLeadID != null) {
					startActivity(EmailDetailsActivity.newIntent(
						requireContext(),
						item.autoLeadMessageID,
						item.autoLeadID!!.toLong(),
						0,
						!isEmailOut))
				}
			}
		}
	}

	private fun loadEmails() {
		// The spinner starts and old rows are dropped before the request, so a failed load leaves
		// no stale rows.
		binding.swipeRefresh.isRefreshing = true
		adapter?.clearItems()

		lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {

			val networkStatus = networkRepository.emailsDashboardAsync(type!!, interval.period)

			withContext(Dispatchers.Main) {
				if (networkStatus.isSuccess) {

					val dashboardEmails = networkStatus.response?.items

					if (!dashboardEmails.isNullOrEmpty()) {
						setEmptyState(false)

						// Copied into a mutable list so it can be sorted in place; a single item
						// needs no sort.
						val emailList = dashboardEmails.toMutableList()
						if (emailList.size > 1) {
							emailList.sortByDescending { emailItem ->
								adapter!!.getItemDate(emailItem)
							}
						}
						// Example: Mon 10:00, Mon 08:00, Sun 17:00 gives headers at 0 and 2; index
						// 1 becomes a footer when index 2 opens a new day, and index 2 is a footer
						// as the last item. Each item first clears its own footer flag, and the
						// next item may set it again afterwards, so this order must stay.
						emailList.forEachIndexed { index, emailItem ->
							emailItem.isHeader = index == 0 || !DateUtils.isSameDay(adapter!!.getItemDate(emailList[index - 1]),
								adapter!!.getItemDate(emailItem))

							if (emailItem.isHeader && index > 0) {
								emailList[index - 1].isFooter = true
							}
							emailItem.isFooter = index == emailList.size - 1
						}

						adapter?.setItems(emailList)
					} else {
						setEmptyState(true)
					}

				} else if (isActivityValid()) {
					// The default argument shows the empty view on failure.
					setEmptyState()
					Timber.e("Dashboard Email request failed ${networkStatus.errorMessage}")

					// Exceptions go out as a connectivity event; other failures show an error with
					// code and URL.
					if (networkStatus.exception != null) {
						EventBus.getDefault().post(NetworkConnectivityEvent(networkStatus.exception))
					} else {
						requireContext().showNetworkError(
							getScreenName(),
							networkStatus.errorMessage,
							networkStatus.errorCode,
							requestUrl = networkStatus.requestUrl)
					}
				}

				// Runs after every outcome inside the main-thread block, so the spinner always
				// stops.
				binding.swipeRefresh.isRefreshing = false
			}
		}
	}

	/**
	 * Defaults to showing; false only hides the empty view and leaves its texts as they were.
	 */
	private fun setEmptyState(showEmpty: Boolean = true) {
		if (showEmpty) {
			binding.apply {
				binding.empty.visibility = View.VISIBLE
				emptyText.setText(R.string.activity_main_dashboard_empty_message)
				emptyTextDescription.setText(R.string.activity_main_dashboard_empty_message)
				emptyImage.setImageResource(R.drawable.ic_email_large)
			}
		} else {
			binding.empty.visibility = View.GONE
		}
	}

	companion object {
		private const val KEY_INTERVAL = "dashboard_interval"
		private const val KEY_TYPE = "key:dashboard_type"

		/**
		 * The interval and type are stored as Serializable arguments so they come back when the
		 * fragment is recreated.
		 */
		fun newInstance(dashboardInterval: DashboardIntervals, dashboardListType: DashboardListType) = DashboardEmailListFragment().apply {
			arguments = Bundle().also {
				it.putSerializable(KEY_INTERVAL, dashboardInterval)
				it.putSerializable(KEY_TYPE, dashboardListType)
			}
		}
	}
}

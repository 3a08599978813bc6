/*
 * Shows a customer's buying-signal summary. The customer id comes from the fragment arguments, and
 * the insights are fetched on an IO coroutine. On success the labels and an interests list are
 * filled on the main thread; on failure the list is set empty and an error dialog appears. A
 * toggle arrow expands or collapses a help panel by animating its height while rotating itself,
 * and another button opens an online-activity screen for the same customer. The binding is created
 * in onCreateView, and both onViewCreated and the network result depend on it.
 */
package com.privivel.vinconnect.customers.details

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.databinding.CustomerBuyingSignalsFragmentBinding
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.networkErrorToDialogMessage
import com.privivel.vinconnect.view.SmartDividerItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomerBuyingSignalsFragment : BaseFragment() {
    lateinit var binding : CustomerBuyingSignalsFragmentBinding

    companion object {
        private const val KEY_CUSTOMER_ID = "key:customer_id"
        private const val animationDuration = 300L

        /**
         * Puts the id into the arguments so that onCreate can read it back, including after the
         * system recreates the fragment.
         */
        fun newInstance(customerId: Long): CustomerBuyingSignalsFragment {
            val frag = CustomerBuyingSignalsFragment()
            val bundle = buildArguments(customerId)
            frag.arguments = bundle

            return frag
        }

        fun buildArguments(customerId: Long): Bundle {
            val bundle = Bundle()
            bundle.putLong(KEY_CUSTOMER_ID, customerId)

            return bundle
        }
    }

    /**
     * Holds 0 until onCreate runs. requireArguments throws when no arguments were set, and getLong
     * yields 0 when the key is absent.
     */
    private var customerId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        customerId = requireArguments().getLong(KEY_CUSTOMER_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CustomerBuyingSignalsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getScreenName(): String = "Buying_Signals_Fragment"
    override fun getScreenTitle(): String = getString(R.string.buying_signals)

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.expandCollapse.setOnClickListener {
            // The panel's visibility picks the direction. Collapse sets GONE only on its last
            // frame, so a tap during a collapse starts another collapse.
            if (binding.buyingSignalsStatusHelp.visibility == View.VISIBLE) {
                animateCollapse(binding.expandCollapse)
            } else {
                animateExpand(binding.expandCollapse)
            }
        }
        binding.interestsRecyclerView.layoutManager = LinearLayoutManager(context)

        binding.onlineActivity.setOnClickListener() {
            AnalyticsUtils.logButtonEvent(requireContext(), "Buying_Signals_Online_Activity")
            val intent: Intent = Intent(requireContext(), BuyingSignalsOnlineActivity::class.java)
            // Sent under this literal key rather than KEY_CUSTOMER_ID, so the receiving activity
            // has to read this exact string.
            intent.putExtra("key:customerId", customerId)
            startActivity(intent)
        }

        requestBuyingSignalsSummary()
    }

    private fun requestBuyingSignalsSummary(){
        // Runs in lifecycleScope, so it is cancelled with the fragment's lifecycle. The request
        // runs on IO, and views are touched only inside withContext(Main).
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val response = NetworkRepository.networkRepository.getBuyingSignalsInsightsAsync(customerId)
            // Needs both a success flag and non-null data. A successful response with null data
            // takes the error branch and shows the dialog.
            if (response.isSuccess && response.response?.data != null) {
                val data = response.response?.data!!

                withContext(Dispatchers.Main) {


                    data.let {
                        binding.timeStamp.text = DateUtils.convertISODateStringToLocalDateString(it.lastActivityUtc)

                        // Set summary label
                        binding.signalLabel.text = it.summary

                        // Set summary value
                        if (it.buyingSignals.activelyShopping) {
                            // Only the first true flag in this order is shown. For example, if
                            // browsing and readyToBuy are both true, "browsing" is displayed. If
                            // no flag is true, the label keeps its layout text.
                            binding.buyingSignalValue.text = getString(R.string.actively_shopping)
                        } else if (it.buyingSignals.browsing) {
                            binding.buyingSignalValue.text = getString(R.string.browsing)
                        } else if (it.buyingSignals.notInMarket) {
                            binding.buyingSignalValue.text = getString(R.string.not_in_market)
                        } else if (it.buyingSignals.notShopping) {
                            binding.buyingSignalValue.text = getString(R.string.not_shopping)
                        } else if (it.buyingSignals.readyToBuy) {
                            binding.buyingSignalValue.text = getString(R.string.ready_to_buy)
                        }


                        binding.statusValue.text = it.buyingSignals.confidence

                        val adapter: BuyingSignalInterestAdapter = BuyingSignalInterestAdapter(it.interests)
                        binding.interestsRecyclerView.adapter = adapter

                        // Runs once per successful load started from onViewCreated. The !! throws
                        // if the divider drawable cannot be loaded.
                        binding.interestsRecyclerView.addItemDecoration(SmartDividerItemDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!, 72.0f, 16.0f))
                    }
                }

            } else {
                withContext(Dispatchers.Main) {
                    // The empty adapter gives the list a defined, empty state before the error
                    // dialog is shown.
                    val adapter : BuyingSignalInterestAdapter = BuyingSignalInterestAdapter(emptyList())
                    binding.interestsRecyclerView.adapter = adapter

                    showAlertError(response.errorCode, networkErrorToDialogMessage(response.errorMessage))
                }
            }
        }
    }

    private fun animateExpand(arrow: ImageView) {
        // Turns the arrow from 360 to 180 degrees around its centre. fillAfter holds the final
        // angle after the animation ends, and collapse runs the reverse turn.
        val rotate: RotateAnimation = RotateAnimation(360f, 180f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = animationDuration
        rotate.fillAfter = true
        arrow.animation = rotate
        expand(binding.buyingSignalsStatusHelp)
    }

    private fun animateCollapse(arrow: ImageView) {
        val rotate: RotateAnimation = RotateAnimation(180f, 360f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = animationDuration
        rotate.fillAfter = true
        arrow.animation = rotate
        collapse(binding.buyingSignalsStatusHelp)
    }

    private fun expand(v: View) {
        // Measure the full height first, then grow from 1px up to it
        val widthSpec = View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY)
        // The EXACTLY width makes wrapped text measure at the parent's real width. The UNSPECIFIED
        // height lets the view report its full natural height as the target.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        v.measure(widthSpec, heightSpec)
        val targetHeight: Int = v.measuredHeight
        // The panel starts at 1 px, so it becomes visible without popping in at full size before
        // the animation grows it.
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // With a target of 200 px, time 0.5 gives a height of 100 px. On the final frame
                // the height switches to WRAP_CONTENT, so later content changes can still resize
                // the panel.
                v.layoutParams.height = if (interpolatedTime == 1f) LinearLayout.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            // Returning true tells the animation framework that this animation changes the view's
            // bounds and not just how it is drawn.
            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        animation.duration = animationDuration
        v.startAnimation(animation)
    }

    private fun collapse(v: View) {
        // Starts from the last measured height. With 200 px at time 0.25, the height becomes 200 -
        // 50 = 150 px.
        val initialHeight: Int = v.measuredHeight
        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    // Setting GONE on the last frame is what makes the click listener treat the
                    // panel as collapsed. The partial height left in layoutParams is reset to 1 by
                    // the next expand.
                    v.visibility = View.GONE
                } else {
                    v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        animation.duration = animationDuration
        v.startAnimation(animation)
    }


}

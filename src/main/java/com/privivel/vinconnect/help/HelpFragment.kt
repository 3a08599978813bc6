/*
 * Shows the help screen with two actions: dialing the support line and opening the knowledge-base
 * page. Each tap first logs an analytics button event, then starts an implicit intent. The view
 * binding is created in onCreateView, which must run before onViewCreated attaches the click
 * listeners.
 */
package com.privivel.vinconnect.help

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.databinding.HelpFragmentBinding
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.StringUtils

class HelpFragment : BaseFragment() {
  
  private lateinit var binding: HelpFragmentBinding
  
  override fun getScreenName(): String {
    return "Help"
  }
  
  override fun getScreenTitle(): String {
    return StringUtils.s(R.string.help)
  }
  
  /**
   * The screen needs no dependencies, so injection does nothing.
   */
  override fun inject(component: NetworkComponent) {
  }
  
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = HelpFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.phoneNumber.setOnClickListener { makePhoneCall() }
    binding.faqButton.setOnClickListener { showFAQ() }
  }
  
  private fun makePhoneCall() {
    AnalyticsUtils.logButtonEvent(requireActivity(), "Help_Call_Support")
    // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
    // required. The Long constant is placed into a tel: URI as digits.
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$SUPPORT_PHONE_NUMBER")))
  }
  
  private
  fun showFAQ() {
    // Any exception here, such as ActivityNotFoundException when no app can open the link, is
    // swallowed, so the tap does nothing visible.
    try {
      AnalyticsUtils.logButtonEvent(requireActivity(), "Help_Knowledgebase")
      startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(FAQ_URL)))
    } catch (ignored: Exception) {
    }
  }

  companion object {
    private const val SUPPORT_PHONE_NUMBER = 18005550100L
    private const val FAQ_URL = "https://helpcenter.example/dealer/s/"
    fun newInstance(): HelpFragment {
      return HelpFragment()
    }
  }
}

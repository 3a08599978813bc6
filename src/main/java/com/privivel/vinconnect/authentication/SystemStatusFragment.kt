/*
 * Shows a LoginMessage image and lets the user dismiss it for a while or for good. The message
 * comes in as a Parcelable argument set by newInstance, and onViewCreated throws
 * MissingArgumentException if it is absent. A refresh indicator runs while Glide loads the image.
 * Each button writes a LoginMessageCache to settings and then notifies the host, which onAttach
 * requires to implement Callbacks.
 */
package com.privivel.vinconnect.authentication

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.privivel.vinconnect.authentication.model.LoginMessage
import com.privivel.vinconnect.authentication.model.LoginMessageCache
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.databinding.SystemStatusFragmentBinding
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.DateUtils

import javax.inject.Inject

/**
 * This is a fragment that controls displaying Login Messages. To start
 * this fragment you need to add an extra bundle under the [KEY_LOGIN_MESSAGE] value.
 *
 * To handle what happens after we display the login message you need to implement the [Callbacks]
 * interface
 */
class SystemStatusFragment : BaseFragment() {

  override fun getScreenName(): String = "Login_Message"

  override fun getScreenTitle(): String? = null

  private lateinit var binding: SystemStatusFragmentBinding
  private lateinit var callbacks: Callbacks

  @Inject
  lateinit var viewModelFactory: ViewModelFactory

  override fun inject(component: NetworkComponent) {
    component.inject(this)
  }

  /**
   * Attaching to a host without Callbacks fails at once, so callbacks is set before any button can
   * be clicked.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is Callbacks) {
      callbacks = context
    } else {
      throw ClassCastException("Must implement " + this::class.java.name + "'s Callbacks")
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = SystemStatusFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val loginMessage = arguments?.getParcelable<LoginMessage?>(KEY_LOGIN_MESSAGE)

    if (loginMessage != null) {
      setRefreshing(true)

      // Both listener methods stop the indicator and return false, so Glide still applies the
      // loaded image, or its own failure handling, to the target.
      Glide.with(requireContext())
        .load(loginMessage.imageUrl)
        .listener(
          object : RequestListener<Drawable> {
            override fun onLoadFailed(
              e: GlideException?,
              model: Any?,
              target: Target<Drawable>,
              isFirstResource: Boolean
            ): Boolean {
              setRefreshing(false)
              return false
            }

            override fun onResourceReady(
              resource: Drawable,
              model: Any,
              target: Target<Drawable>?,
              dataSource: DataSource,
              isFirstResource: Boolean
            ): Boolean {
              setRefreshing(false)
              return false
            }
          }
        )
        .into(binding.messageContainer)

      binding.dismissButton.setOnClickListener {
        dismiss(loginMessage, settings, false)
      }

      // Don't-show-again needs allowDismiss as well as allowDontShow. With allowDontShow alone,
      // both buttons stay hidden.
      if (loginMessage.allowDismiss) {
        binding.dismissButton.visibility = View.VISIBLE
      } else {
        binding.dismissButton.visibility = View.GONE
      }

      binding.dontShowAgain.setOnClickListener {
        dismiss(loginMessage, settings, true)
      }

      if (loginMessage.allowDismiss && loginMessage.allowDontShow) {
        binding.dontShowAgain.visibility = View.VISIBLE
      } else {
        binding.dontShowAgain.visibility = View.GONE
      }
    } else {
      throw MissingArgumentException("Must have a login Message")
    }
  }

  /**
   * expirationTimeout is in minutes, so 30 becomes 1,800,000 ms, which DateUtils turns into the
   * don't-show-until timestamp. forever is true only from the don't-show-again button. The cache
   * stores the message id with both values.
   */
  private fun dismiss(loginMessage: LoginMessage, settings: SharedPreferencesSettings, forever: Boolean) {
    val expirationTimeoutMillis = loginMessage.expirationTimeout * 60000L
    val dontShowUntilTimestamp = DateUtils.calculateExpirationDate(expirationTimeoutMillis)
    val cache = LoginMessageCache(loginMessage.messageId, dontShowUntilTimestamp, forever)
    settings.loginMessageCache = cache

    callbacks.onLoginMessageDismissed()
  }

  /**
   * The enabled flag follows the loading state, so the view is active only while the image loads.
   */
  private fun setRefreshing(isRefreshing: Boolean) {
    binding.swiperefresh.apply {
      isEnabled = isRefreshing
      this.isRefreshing = isRefreshing
    }
  }

  /**
   * Called after the dismissal cache has been saved.
   */
  interface Callbacks {
    fun onLoginMessageDismissed()
  }

  companion object {
    private const val KEY_LOGIN_MESSAGE = "key:login_message"

    /**
     * Stores the message under the private argument key that onViewCreated reads back.
     */
    fun newInstance(loginMessage: LoginMessage) =
      SystemStatusFragment().apply {
        arguments = Bundle().apply {
          putParcelable(KEY_LOGIN_MESSAGE, loginMessage)
        }
      }
  }

  class MissingArgumentException(str: String) : Exception(str)
}

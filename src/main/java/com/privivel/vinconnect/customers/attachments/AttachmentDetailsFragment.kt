/*
 * Shows one attachment's type, description, upload date and image. The attachment comes from the
 * fragment arguments on first creation and from saved state after that, and onSaveInstanceState
 * writes it back. loadImage looks up a bitmap cache keyed by resource id and content key. On a hit
 * it shows the cached bitmap. On a miss it fetches on the IO dispatcher, using one of two
 * repository calls chosen by a flag. Back on the main thread it decodes the Base64 image, caches
 * it and shows it, or reports the failure.
 */
package com.privivel.vinconnect.customers.attachments

import android.os.Bundle
import android.util.Base64
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.privivel.design_system.glide.GlideApp
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.usecase.GroundControlFlagEnabledUseCase
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.attachments.model.AttachmentListItem
import com.privivel.vinconnect.databinding.AttachmentDetailsFragmentBinding
import com.privivel.vinconnect.net.LruBitmapCache
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.NetworkConnectivityEvent
import com.privivel.vinconnect.util.showNetworkError

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

class AttachmentDetailsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var imageCache: LruBitmapCache

    @Inject
    lateinit var groundControlFlagEnabledUseCase: GroundControlFlagEnabledUseCase

    private lateinit var binding: AttachmentDetailsFragmentBinding
    private var attachmentItem: AttachmentListItem? = null
    internal var isRefreshing: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Saved state takes priority over the arguments, so the item kept in onSaveInstanceState
        // is the one used after recreation.
        attachmentItem = if (savedInstanceState != null) {
            savedInstanceState.getParcelable(KEY_ATTACHMENT)
        } else {
            requireArguments().getParcelable(KEY_ATTACHMENT)
        }
    }

    override fun getScreenName(): String = "Attachment_Details"

    override fun getScreenTitle(): String? = null

    override fun inject(component: NetworkComponent) = component.inject(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AttachmentDetailsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on onCreate having set attachmentItem, and throws if neither the saved state nor
        // the arguments held one.
        binding.type.text = attachmentItem!!.type.toString()
        binding.description.text = attachmentItem!!.description
        binding.date.text = DateUtils.formatStandardDateTime(attachmentItem!!.uploadedDate)
        loadImage(binding.attachmentImage)
    }

    private fun loadImage(imageView: ImageView) {
        if (!isActivityValid) {
            return
        }
        // For example, resource id 42 and content key "abc" give the cache key "42/abc".
        val imageKey = attachmentItem!!.attachmentResourceId.toString() + "/" + attachmentItem!!.contentKey
        val imageBitmap = imageCache.getBitmap(imageKey)
        if (imageBitmap == null) {
            lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                // The flag picks the endpoint. Both calls take the same arguments and return a
                // status carrying isSuccess, response, exception and the error details used below.
                val status = if (groundControlFlagEnabledUseCase()) {
                    // Stops the load quietly if the item is null by now. A null content key is
                    // sent as an empty string.
                    networkRepository.attachmentResourceAsync(attachmentItem?.attachmentResourceId ?: return@launch, attachmentItem?.contentKey ?: "")
                } else {
                    networkRepository.attachmentRecordAsync(attachmentItem?.attachmentResourceId ?: return@launch, attachmentItem?.contentKey ?: "")
                }
                // View updates and Glide must run on the main thread.
                withContext(Dispatchers.Main) {
                    when {
                        status.isSuccess -> {
                            // A success with no response body leaves the placeholder visible and
                            // caches nothing.
                            val imageResponse = status.response ?: return@withContext
                            removePlaceholder()
                            // Turns the Base64 text into bytes and then a Bitmap, and caches it,
                            // so later loads and refreshes skip the network.
                            val decodedImage = Base64.decode(imageResponse.image, Base64.DEFAULT)
                            val bitmap = BitmapFactory.decodeByteArray(decodedImage, 0, decodedImage.size)
                            imageCache.putBitmap(imageKey, bitmap)
                            GlideApp.with(requireContext())
                                    .load(bitmap)
                                    .placeholder(R.drawable.ic_image_grey_600_48dp)
                                    .into(imageView)
                        }
                        // Failures are handled only while the activity is still valid. If the
                        // status has an exception, a connectivity event is posted. Otherwise a
                        // network error is shown with the message, code and request URL.
                        isActivityValid -> {
                            removePlaceholder()
                            status.exception?.let {
                                EventBus.getDefault().post(NetworkConnectivityEvent(it))
                            } ?: requireContext().showNetworkError(getScreenName(), status.errorMessage, status.errorCode, requestUrl = status.requestUrl)
                        }
                    }
                }
            }
        } else {
            // Cache hit, so no request is made.
            removePlaceholder()
            GlideApp.with(requireContext())
                    .load(imageBitmap)
                    .placeholder(R.drawable.ic_image_grey_600_48dp)
                    .into(imageView)
        }
    }

    /**
     * Hides the capture prompt views and reveals the image view. Every path that shows an image
     * calls this first.
     */
    fun removePlaceholder() {
        binding.captureText.visibility = View.GONE
        binding.captureImage.visibility = View.GONE
        binding.attachmentImage.visibility = View.VISIBLE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_ATTACHMENT, attachmentItem)
    }

    /**
     * Swipe-to-refresh reruns loadImage, and a cached bitmap is shown again without a new request.
     */
    override fun onRefresh() = loadImage(binding.attachmentImage)

    companion object {
        const val KEY_ATTACHMENT = "key_attachment"
        // The arguments bundle uses the same key that onCreate reads.
        fun newInstance(item: AttachmentListItem): AttachmentDetailsFragment = AttachmentDetailsFragment().apply {
            arguments = bundleOf(KEY_ATTACHMENT to item)
        }
    }
}

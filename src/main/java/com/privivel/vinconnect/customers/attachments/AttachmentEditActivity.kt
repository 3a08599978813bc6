/*
 * Gets an image file onto local storage for the attachment being edited. AttachmentEditFragment
 * asks through Callbacks for a camera shot or a gallery pick, and the matching ActivityResult
 * contract runs. Both paths end by passing an absolute path to the fragment's setPath, with the
 * fragment looked up by TAG_EDIT_FRAG. Both contracts are registered as property initializers, so
 * they exist before the activity starts, as that API requires.
 */
package com.privivel.vinconnect.customers.attachments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.customers.attachments.model.AttachmentListItem
import com.privivel.vinconnect.util.GeneralUtils
import com.privivel.vinconnect.util.ImageUtils
import com.privivel.vinconnect.util.showAlertWithClose
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hosts AttachmentEditFragment: takes the photo with the camera or copies the one picked from the
 * gallery into a local file, hands its path to the fragment, and returns RESULT_OK once it saved.
 */
class AttachmentEditActivity : BaseActivity(), AttachmentEditFragment.Callbacks {

    // The camera writes into this file; kept across recreation so the result can still find it.
    private var photoFile: File? = null

    /**
     * TakePicture reports only whether the camera saved into the URI. The path comes from
     * photoFile, which may have been restored from saved state if the activity was recreated while
     * the camera was open.
     */
    private val takePhotoResult = registerForActivityResult(TakePicture()) { saved ->
        val file = photoFile
        if (saved && file != null) fragment()?.setPath(file.absolutePath)
    }

    /**
     * A null Uri, as when the picker is closed without a choice, is ignored.
     */
    private val selectGalleryResult = registerForActivityResult(GetContent()) { uri: Uri? ->
        uri?.let { copyToLocalFile(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setTitle(R.string.edit_attachment)
        photoFile = savedInstanceState?.getString(KEY_PHOTO_FILE)?.let { File(it) }
        // Only on first creation: after recreation the FragmentManager restores the fragment under
        // TAG_EDIT_FRAG itself, and adding it again would put a second copy on screen.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.base_fragment,
                    AttachmentEditFragment.newInstance(
                        intent.getParcelableExtra(KEY_ATTACHMENT),
                        intent.getStringExtra(KEY_ACTION) ?: "action:none"
                    ),
                    TAG_EDIT_FRAG
                )
                .commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_PHOTO_FILE, photoFile?.absolutePath)
    }

    override fun getCustomLayoutId(): Int = R.layout.fragment_only_activity

    private fun fragment() = supportFragmentManager.findFragmentByTag(TAG_EDIT_FRAG) as? AttachmentEditFragment

    override fun onSave(attachment: AttachmentListItem?) {
        setResult(Activity.RESULT_OK, Intent().putExtra(KEY_ATTACHMENT, attachment))
        finish()
    }

    override fun onSelectGallery() {
        selectGalleryResult.launch("image/*")
    }

    /**
     * If createImageFile returns null, the camera is not launched and no message is shown. Any
     * exception from creating the file, building the content URI or launching shows the no-camera
     * alert.
     */
    override fun onTakePhoto() {
        try {
            ImageUtils.createImageFile(this)?.let {
                // Set before launching so that the result callback and onSaveInstanceState can see
                // the target file.
                photoFile = it
                takePhotoResult.launch(FileProvider.getUriForFile(this, FILE_PROVIDER, it))
            }
        } catch (ex: Exception) {
            showAlertWithClose(R.string.edit_attachment, getString(R.string.error_no_camera))
        }
    }

    /**
     * Runs on the IO dispatcher inside lifecycleScope, so the job is cancelled when the activity
     * is destroyed.
     */
    private fun copyToLocalFile(uri: Uri) {
        lifecycleScope.launch(Dispatchers.IO) {
            val file = try {
                ImageUtils.createImageFile(this@AttachmentEditActivity)
            } catch (ex: Exception) {
                null
            }
            // Counts as copied only when a file was created and copyStream returned more than 0. A
            // result of 0 or any exception while opening or copying leads to the loading-image
            // error instead.
            val copied = file != null && try {
                GeneralUtils.copyStream(contentResolver.openInputStream(uri), FileOutputStream(file)) > 0L
            } catch (ex: Exception) {
                false
            }
            // Switches back to the main thread before touching the fragment or showing a dialog;
            // file is non-null whenever copied is true.
            withContext(Dispatchers.Main) {
                if (copied) fragment()?.setPath(file!!.absolutePath)
                else showAlertWithClose(R.string.edit_attachment, getString(R.string.error_loading_image))
            }
        }
    }

    companion object {
        private const val KEY_ATTACHMENT = "key:attachment"
        private const val KEY_ACTION = "key:action"
        private const val KEY_PHOTO_FILE = "key:photo_file"
        private const val TAG_EDIT_FRAG = "tag:attachment_edit_frag"
        /**
         * Must equal the authority of the app's FileProvider, or getUriForFile throws and
         * onTakePhoto shows its alert.
         */
        private const val FILE_PROVIDER = "com.privivel.vinconnect.fileprovider"

        /**
         * action is "action:camera" or "action:gallery" to open that source at once, or
         * "action:none".
         */
        fun newIntent(context: Context, attachment: AttachmentListItem?, action: String): Intent =
            Intent(context, AttachmentEditActivity::class.java).apply {
                putExtra(KEY_ATTACHMENT, attachment)
                putExtra(KEY_ACTION, action)
            }
    }
}

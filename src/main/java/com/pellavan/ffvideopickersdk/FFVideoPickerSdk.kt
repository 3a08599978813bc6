/*
 * Builds the intent that opens VideosListActivity from a fragment, carrying an
 * FFVideoPickerOptions object as an extra. getActivity returns a fresh ActivityBuilder each time,
 * so options set on one builder never reach another. setRooftopAuthorizationKey fills the options
 * and returns the builder for chaining. getFFVideosList should come last, because getIntent puts
 * the options into the intent at that moment.
 */
package com.pellavan.ffvideopickersdk

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.pellavan.ffvideopickersdk.model.FFVideoPickerOptions
import java.io.Serializable

object FFVideoPickerSdk {
    /**
     * Same key that SelectedVideosListActivity writes as a literal when returning videos.
     */
    const val RESULT_DATA = "ResultData"
    const val VIDEO_PICKER_OPTIONS_ITEM = "VideoPickerOptionsItem"

    fun getActivity(): ActivityBuilder {
        return ActivityBuilder()
    }

    class ActivityBuilder {
        private val mOptions: FFVideoPickerOptions = FFVideoPickerOptions()
        fun setRooftopAuthorizationKey(rooftopAuthorizationKey: String?): ActivityBuilder {
            mOptions.rooftopAuthorizationKey = rooftopAuthorizationKey
            return this
        }
        /**
         * Throws if the fragment has no context, because of the forced non-null. The result is
         * delivered to the fragment's onActivityResult under cameraActivityRequestCode.
         */
        fun getFFVideosList(fragment: Fragment, cameraActivityRequestCode: Int) {
            fragment.startActivityForResult(
                getVideos(fragment.context!!),
                cameraActivityRequestCode
            )
        }

        private fun getVideos(context: Context): Intent {
            return getIntent(context, VideosListActivity::class.java)
        }

        private fun getIntent(context: Context, cls: Class<*>?): Intent {
            val intent = Intent()
            intent.setClass(context, cls!!)
            // The cast throws ClassCastException unless FFVideoPickerOptions implements
            // Serializable.
            intent.putExtra(VIDEO_PICKER_OPTIONS_ITEM, mOptions as Serializable)
            return intent
        }
    }
}

package com.pellavan.ffcapturesdk

import android.app.Activity
import android.content.Intent
import com.pellavan.ffcapturesdk.ffmpegrecorder.FFmpegRecordActivity

/**
 * Entry point of the capture SDK: `FFCaptureSdk.getActivity().setRooftopKey(key).getCaptureVideo(activity, code)`
 * records a new video for the dealer (rooftop); the recorded video comes back to the caller's
 * onActivityResult under [VIDEO_ITEM] (an FFVideoItem).
 */
object FFCaptureSdk {
    const val ROOFTOP_KEY = "rooftop_key"
    const val VIDEO_ITEM = "videoItem"
    const val VIDEO_PATH = "video_path"

    fun getActivity(): CaptureRequest = CaptureRequest()

    class CaptureRequest internal constructor() {
        private var rooftopKey: String? = null

        fun setRooftopKey(rooftopKey: String?): CaptureRequest {
            this.rooftopKey = rooftopKey
            return this
        }

        /** Records a new video with the camera. */
        fun getCaptureVideo(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, FFmpegRecordActivity::class.java).putExtra(ROOFTOP_KEY, rooftopKey), requestCode)
        }

        /** Takes a video from the device's gallery instead of recording one. */
        fun getGalleryVideo(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, VideosFromGalleryActivity::class.java).putExtra(ROOFTOP_KEY, rooftopKey), requestCode)
        }
    }
}

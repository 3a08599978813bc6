package com.oblato.vinwrapper

import android.hardware.Camera
import org.robolectric.Shadows.shadowOf
import java.io.File
import javax.imageio.ImageIO

/**
 * The camera of the tests: turns an image file into the NV21 preview frames a device camera
 * delivers (luminance plane first, neutral chroma) and hands them to the open camera's preview
 * callback.
 */
object CameraFrames {
    fun nv21(imageFile: File): Triple<ByteArray, Int, Int> {
        val image = ImageIO.read(imageFile)
        val width = image.width
        val height = image.height
        val frame = ByteArray(width * height * 3 / 2) { 128.toByte() }
        for (y in 0 until height) for (x in 0 until width) {
            val rgb = image.getRGB(x, y)
            val luma = (0.299 * (rgb shr 16 and 0xFF) + 0.587 * (rgb shr 8 and 0xFF) + 0.114 * (rgb and 0xFF)).toInt()
            frame[y * width + x] = luma.toByte()
        }
        return Triple(frame, width, height)
    }

    /** Test resource path, e.g. "scanning/vin_code39.png". */
    fun resource(path: String): File = File(CameraFrames::class.java.classLoader!!.getResource(path)!!.toURI())

    fun deliver(camera: Camera, imageFile: File) = shadowOf(camera).invokePreviewCallback(nv21(imageFile).first)
}

package com.oblato.vinwrapper

import android.hardware.Camera
import com.google.firebase.components.ComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.oblato.vinwrapper.direct.ReaderType
import com.oblato.vinwrapper.direct.Scanner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import javax.imageio.ImageIO

/**
 * The camera of the tests: turns an image file into the NV21 preview frames a device camera
 * delivers (luminance plane first, neutral chroma) and hands them to the open camera's preview
 * callback.
 */
object CameraFrames {
    /**
     * The device's ML Kit components (an app gets them from the merged manifest); its text and
     * barcode models are not on the test device, so the native readers do the decoding.
     */
    fun useNativeReaders() {
        val registrars = listOf(
            "com.google.mlkit.common.internal.CommonComponentRegistrar",
            "com.google.mlkit.vision.common.internal.VisionCommonRegistrar",
            "com.google.mlkit.vision.barcode.internal.BarcodeRegistrar",
            "com.google.mlkit.vision.text.internal.TextRegistrar",
        ).map { Class.forName(it).getDeclaredConstructor().newInstance() as ComponentRegistrar }
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication(), registrars)
        Scanner.enableReader(ReaderType.FB_ML_READER, false)
    }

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

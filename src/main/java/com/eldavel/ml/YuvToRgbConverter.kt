/*
 * Converts a YUV_420_888 Image to RGB bytes by flattening it to NV21 with ImageConverter and
 * passing that to the RenderScript Toolkit. The NV21 buffer is sized once, from the first image's
 * crop, and reused for every later image; @Synchronized keeps concurrent calls from writing it at
 * the same time.
 */
package com.eldavel.ml

import android.graphics.ImageFormat
import android.media.Image
import com.google.android.renderscript.Toolkit
import com.google.android.renderscript.YuvFormat

class YuvToRgbConverter {
    private val imageConverter = ImageConverter()
    private lateinit var byteArray: ByteArray

    @Synchronized
    fun yuvToRgb(image: Image): ByteArray {
        if (!::byteArray.isInitialized) {
            val bits = ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888)
            val pixelCount = image.cropRect.width() * image.cropRect.height()
            // YUV_420_888 reports 12 bits per pixel, so a 640x480 crop needs 460800 bytes.
            byteArray = ByteArray((pixelCount * bits) / 8)

            imageConverter.setPixelCount(pixelCount)
        }

        imageConverter.imageToByteArray(image, byteArray)


        return Toolkit.yuvToRgb(
            byteArray,
            image.cropRect.width(),
            image.cropRect.height(),
            YuvFormat.NV21
        )
    }
}

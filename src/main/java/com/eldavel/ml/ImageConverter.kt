/*
 * Flattens a YUV_420_888 Image into one caller-supplied byte array in NV21 layout: the cropped
 * luma plane first, then the chroma samples interleaved with V before U. Each plane is walked row
 * by row inside its crop rectangle. Rows are copied in bulk when both the plane and the output are
 * packed, and otherwise byte by byte through a scratch row. setPixelCount must be called before
 * imageToByteArray, since the chroma offsets are derived from it.
 */
package com.eldavel.ml

import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image

class ImageConverter {

    /**
     * Luma byte count, which fixes where the chroma block begins in the output.
     */
    private var pixelCount: Int = -1

    fun imageToByteArray(image: Image, outputBuffer: ByteArray) {
        assert(image.format == ImageFormat.YUV_420_888)

        val imageCrop = image.cropRect
        val imagePlanes = image.planes

        imagePlanes.forEachIndexed { planeIndex, plane ->
            val outputStride: Int

            var outputOffset: Int

            when (planeIndex) {
                0 -> {
                    outputStride = 1
                    outputOffset = 0
                }
                1 -> {
                    outputStride = 2
                    // U fills the odd slots after the luma block and V fills the even ones; with
                    // pixelCount 8, V lands at 8 and 10 and U at 9 and 11.
                    outputOffset = pixelCount + 1
                }
                2 -> {
                    outputStride = 2
                    outputOffset = pixelCount
                }
                else -> {
                    return@forEachIndexed
                }
            }

            val planeBuffer = plane.buffer
            val rowStride = plane.rowStride
            val pixelStride = plane.pixelStride

            val planeCrop = if (planeIndex == 0) {
                imageCrop
            } else {
                // Chroma planes are half size in each direction, so a 640x480 crop becomes a
                // 320x240 crop here.
                Rect(
                    imageCrop.left / 2,
                    imageCrop.top / 2,
                    imageCrop.right / 2,
                    imageCrop.bottom / 2
                )
            }

            val planeWidth = planeCrop.width()
            val planeHeight = planeCrop.height()

            val rowBuffer = ByteArray(plane.rowStride)

            // With pixelStride 2 and width 320, this reads 639 bytes, ending on the last sample
            // rather than at the row's end.
            val rowLength = if (pixelStride == 1 && outputStride == 1) {
                planeWidth
            } else {
                // When there is a single stride value for pixel and output, we can just copy
                // the entire row in a single step.
                // When either the pixel or output has a stride > 1 we must copy pixel by pixel.
                (planeWidth - 1) * pixelStride + 1
            }

            for (row in 0 until planeHeight) {
                planeBuffer.position(
                    (row + planeCrop.top) * rowStride + planeCrop.left * pixelStride
                )

                if (pixelStride == 1 && outputStride == 1) {
                    planeBuffer.get(outputBuffer, outputOffset, rowLength)
                    outputOffset += rowLength
                } else {
                    planeBuffer.get(rowBuffer, 0, rowLength)
                    for (col in 0 until planeWidth) {
                        outputBuffer[outputOffset] = rowBuffer[col * pixelStride]
                        outputOffset += outputStride
                    }
                }
            }
        }
    }

    fun setPixelCount(pixelCount: Int) {
        this.pixelCount = pixelCount
    }
}

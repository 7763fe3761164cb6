// Stand-in for the RenderScript intrinsics replacement toolkit (Toolkit.yuvToRgb), which was never published.
package com.google.android.renderscript

enum class YuvFormat { NV21 }

object Toolkit {
    /**
     * Converts an NV21 frame (full-size Y plane, then interleaved V and U at half resolution) of [sizeX] x [sizeY]
     * pixels to RGBA bytes, four a pixel, with the BT.601 video-range coefficients.
     */
    fun yuvToRgb(inputArray: ByteArray, sizeX: Int, sizeY: Int, format: YuvFormat): ByteArray {
        require(format == YuvFormat.NV21)
        val out = ByteArray(sizeX * sizeY * 4)
        val chromaStart = sizeX * sizeY
        val chromaRow = (sizeX + 1) / 2 * 2
        for (y in 0 until sizeY) {
            for (x in 0 until sizeX) {
                val c = (inputArray[y * sizeX + x].toInt() and 0xff) - 16
                val uv = chromaStart + (y / 2) * chromaRow + (x / 2) * 2
                val e = (inputArray[uv].toInt() and 0xff) - 128
                val d = (inputArray[uv + 1].toInt() and 0xff) - 128
                val o = (y * sizeX + x) * 4
                out[o] = clamp((298 * c + 409 * e + 128) shr 8)
                out[o + 1] = clamp((298 * c - 100 * d - 208 * e + 128) shr 8)
                out[o + 2] = clamp((298 * c + 516 * d + 128) shr 8)
                out[o + 3] = 0xff.toByte()
            }
        }
        return out
    }

    private fun clamp(v: Int): Byte = v.coerceIn(0, 255).toByte()
}

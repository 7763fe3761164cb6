package com.eldavel.svg

import com.caverock.androidsvg.SVG

import android.graphics.Bitmap

/**
 * There is no definitive way of knowing if an input stream contains an SVG or a bitmap image without parsing it.
 *
 * The solution is to try to decode the input stream as a SVG, if not (throws SVGParseException) then try to decode as bitmap.
 */
data class SvgImageDecodeResource(
    val svg: SVG? = null,
    val bitmap: Bitmap? = null,
)

package com.eldavel.svg

import Q4.g_2

import android.graphics.Bitmap

/**
 * There is no definitive way of knowing if an input stream contains an SVG or a bitmap image without parsing it.
 *
 * The solution is to try to decode the input stream as a SVG, if not (throws SVGParseException) then try to decode as bitmap.
 */
data class SvgImageDecodeResource(
    val svg: g_2? = null,
    val bitmap: Bitmap? = null,
)

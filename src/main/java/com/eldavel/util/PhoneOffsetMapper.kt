/*
 * Maps cursor positions between the raw digits and the masked phone text, skipping the literal
 * mask characters.
 */
package com.eldavel.util

import androidx.compose.ui.text.input.OffsetMapping

internal class PhoneOffsetMapper(
    private val mask: String,
    private val numberChar: Char
) : OffsetMapping {

    override fun originalToTransformed(offset: Int): Int {
        var noneDigitCount = 0
        var i = 0
        // Mask "(###) ###" with offset 5 counts 3 literals before the fifth digit slot, giving 8.
        while (i < (offset + noneDigitCount) && i < mask.length) {
            if (mask[i++] != numberChar) noneDigitCount++
        }
        return minOf(offset + noneDigitCount, mask.length)
    }

    override fun transformedToOriginal(offset: Int): Int =
        offset - mask.take(offset).count { it != numberChar }

}

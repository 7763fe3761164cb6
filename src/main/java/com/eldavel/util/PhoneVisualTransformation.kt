/*
 * Formats raw phone digits into a mask as the user types, placing literal characters before each
 * digit slot. Input beyond the mask's slot count is not shown.
 */
package com.eldavel.util

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PhoneVisualTransformation(
    private val mask: String,
    private val maskNumber: Char
) : VisualTransformation {

    /**
     * Number of digit slots, which is the most characters shown.
     */
    private val maxLength = mask.count { it == maskNumber }

    override fun filter(text: AnnotatedString): TransformedText {
        val trimmed = if (text.length > maxLength) text.take(maxLength) else text
        var maskIndex = 0
        var j = 0
        return TransformedText(buildAnnotatedString {
            if (trimmed.isNotEmpty()) {
                // Mask "(###) ###" with "12345" gives "(123) 45"; literals after the last typed
                // digit are not appended.
                while (j < trimmed.length && maskIndex < mask.length) {
                    if (mask[maskIndex] != maskNumber) {
                        // There is always a later slot here, because input is cut to the slot
                        // count.
                        val next = mask.indexOf(maskNumber, maskIndex)
                        append(mask.substring(maskIndex, next))
                        maskIndex = next
                    }
                    append(trimmed[j++])
                    maskIndex++
                }
            }
        }, PhoneOffsetMapper(mask, maskNumber))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneVisualTransformation) return false
        if (mask != other.mask) return false
        if (maskNumber != other.maskNumber) return false
        return true
    }

    /**
     * Uses only the mask, which stays consistent with equals because equal objects must share
     * their mask.
     */
    override fun hashCode(): Int {
        return mask.hashCode()
    }

}

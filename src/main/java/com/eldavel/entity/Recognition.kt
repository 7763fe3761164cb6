package com.eldavel.entity

import android.graphics.Bitmap
import android.graphics.RectF

/**
 * Equality and hashCode cover all five fields, so two results match only when label, confidence,
 * box, bitmap and rotation all match.
 */
class Recognition (
    /** Label of the recognized object. */
    private val label: String,

    /** Confidence score of the recognition. */
    private val confidence: Float,

    /** Optional location within the source image for the location of the recognized object. */
    val box: RectF?,

    val processedBitmap: Bitmap?,

    val rotationDegree: Int
) {

    /**
     * Confidence as a whole percentage.
     */
    private val probabilityString: Int = (confidence * 100).toInt()

    override fun toString(): String {
        // The percentage is truncated, not rounded. A confidence of 0.876 prints as "label (87%)".
        return  "$label ($probabilityString%)"
    }


    override fun hashCode(): Int {
        var result = 31 * label.hashCode() + confidence.hashCode()
        result = 31 * result + (box?.hashCode() ?: 0)
        result = 31 * result + (processedBitmap?.hashCode() ?: 0)
        result = 31 * result + rotationDegree
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Recognition) return false

        if (label != other.label) return false
        // compareTo treats NaN as equal to NaN and keeps 0.0 apart from -0.0, which agrees with
        // Float.hashCode.
        if (confidence.compareTo(other.confidence) != 0) return false
        if (box != other.box) return false
        if (processedBitmap != other.processedBitmap) return false
        if (rotationDegree != other.rotationDegree) return false

        return true
    }
}

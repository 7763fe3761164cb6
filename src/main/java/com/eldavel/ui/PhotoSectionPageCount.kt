/*
 * Supplies the page count as an Int by passing the MutableIntState holder to
 * DetailPeriodicActivity.photoSectionLambda10.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableIntState

class PhotoSectionPageCount(
    private val pageCount: MutableIntState
) : kotlin.jvm.functions.Function0<Int> {
    override fun invoke(): Int {
        return DetailPeriodicActivity.photoSectionLambda10(pageCount)
    }
}

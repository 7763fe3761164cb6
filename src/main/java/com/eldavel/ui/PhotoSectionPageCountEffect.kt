/*
 * Suspending helper that passes the holder and the photo count to photoSectionLambda11; an empty
 * photo list passes 0.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableIntState
import com.eldavel.entity.DetailPeriodic

suspend fun photoSectionPageCountEffect(
    detailPeriodic: DetailPeriodic,
    pageCount: MutableIntState
) {
    DetailPeriodicActivity.photoSectionLambda11(pageCount, detailPeriodic.photos.size)
}

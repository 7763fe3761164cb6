/*
 * Builds the detail screen's lazy list: invoked with a LazyListScope, it adds ten items in a fixed
 * order, each delegating to a DetailPeriodicActivity helper that receives the State holder itself,
 * then possibly an eleventh location item.
 */
package com.eldavel.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.eldavel.entity.DetailPeriodic

/**
 * Implementing Function1 lets an instance be passed directly where list content of type
 * LazyListScope.() -> Unit is expected.
 */
class DetailPeriodicLazyColumnContent(
    private val detailPeriodicState: State<DetailPeriodic?>,
    private val activity: DetailPeriodicActivity,
    private val onMoreClicked: () -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        // Items appear in the order they are added here, and each item lambda runs only when
        // LazyColumn composes that item, not when it is added.
        listScope.item {
            DetailPeriodicActivity.detailPeriodicLazyColumnLambda1(
                detailPeriodicState = detailPeriodicState,
                activity = activity,
                onMoreClicked = onMoreClicked
            )
        }
        listScope.item {
            DetailPeriodicActivity.detailPeriodicLazyColumnLambda2(activity = activity, detailPeriodicState = detailPeriodicState)
        }
        listScope.item {
            DetailPeriodicActivity.detailPeriodicLazyColumnLambda3(detailPeriodicState = detailPeriodicState)
        }
        listScope.item {
            DetailPeriodicActivity.detailPeriodicLazyColumnLambda4(detailPeriodicState = detailPeriodicState)
        }
        listScope.item {
            DetailPeriodicActivity.detailPeriodicLazyColumnLambda5(detailPeriodicState)
        }
        listScope.item {
            DetailPeriodicActivity.detailPeriodicLazyColumnLambda6(detailPeriodicState)
        }
        listScope.item {
            DetailPeriodicActivity.detailPeriodicLazyColumnLambda7(detailPeriodicState)
        }
        listScope.item {
            DetailPeriodicActivity.detailPeriodicLazyColumnLambda8(activity = activity, detailPeriodicState = detailPeriodicState)
        }
        listScope.item {
            DetailPeriodicActivity.detailPeriodicLazyColumnLambda9(detailPeriodicState = detailPeriodicState)
        }
        listScope.item {
            DetailPeriodicActivity.detailPeriodicLazyColumnLambda10(
                detailPeriodicState = detailPeriodicState,
                activity = activity
            )
        }
        // The location item is only added when neither coordinate is exactly 0.0
        val detailPeriodic = DetailPeriodicActivity.detailPeriodicContainerLambda2(detailPeriodicState)
        // A null DetailPeriodic passes both checks because null != 0.0 is true, so the item is
        // still added; latitude 0.0 with longitude 12.5 fails the first check and skips it. The
        // second check reads the state again through the helper instead of using the local.
        if (detailPeriodic?.latitude != 0.0 && DetailPeriodicActivity.detailPeriodicContainerLambda2(detailPeriodicState)?.longitude != 0.0) {
            listScope.item {
                DetailPeriodicActivity.detailPeriodicLazyColumnLambda11(
                    activity = activity,
                    detailPeriodicState = detailPeriodicState
                )
            }
        }
    }
}

/*
 * Holds three composable lambdas built when the object initializes, each from
 * composableLambdaInstance with a fixed key, the tracked flag set to false and a numbered
 * ComposableSingletonsWorkProgramActivityKt body object.
 */
package com.eldavel.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambdas used by WorkProgramActivity.
internal object ComposableSingletonsWorkProgramActivityKt {

    internal var lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(
        -1375512162,
        false,
        ComposableSingletonsWorkProgramActivityKt1
    )

    internal var lambda_2: Function2<Composer, Int, Any?> = composableLambdaInstance(
        -1893330150,
        false,
        ComposableSingletonsWorkProgramActivityKt2
    )

    /**
     * Function3 puts one extra leading argument ahead of the Composer and the change bits.
     */
    internal var lambda_3: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(
        153194728,
        false,
        ComposableSingletonsWorkProgramActivityKt3
    )
}

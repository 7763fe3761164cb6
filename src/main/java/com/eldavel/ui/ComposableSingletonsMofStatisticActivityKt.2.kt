/*
 * Keeps three composable lambdas in fields of a single object, each wrapped by
 * composableLambdaInstance with its own fixed integer key, and the getters return whatever the
 * fields currently hold.
 */
package com.eldavel.ui

import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$MofStatisticActivityKt` {
    /**
     * The first argument is the key that identifies this lambda to the Compose runtime, and false
     * creates the wrapper untracked.
     */
    @JvmField
    internal var lambda_1: Function3<*, *, *, *> =
        composableLambdaInstance(-2104032915, false, `ComposableSingletons$MofStatisticActivityKt$1`.INSTANCE)

    @JvmField
    internal var lambda_2: Function3<*, *, *, *> =
        composableLambdaInstance(-1044088859, false, `ComposableSingletons$MofStatisticActivityKt$2`.INSTANCE)

    /**
     * This one is typed as Function2, so it takes one fewer argument than the other two.
     */
    @JvmField
    internal var lambda_3: Function2<*, *, *> =
        composableLambdaInstance(-1227815723, false, `ComposableSingletons$MofStatisticActivityKt$3`.INSTANCE)

    internal fun getLambda_1(): Function3<*, *, *, *> = lambda_1

    internal fun getLambda_2(): Function3<*, *, *, *> = lambda_2

    internal fun getLambda_3(): Function2<*, *, *> = lambda_3
}

/*
 * Singleton constraint lambda with a single F_2.a link, from e() to constrainAs.d().d(), and no
 * captured references.
 */
package com.eldavel.ui

import P1.F_2
import P1.e_2
import kotlin.jvm.internal.Lambda

internal object TrackingScreenStartConstraint : Lambda<Unit>(1), (e_2) -> Unit {
    override fun invoke(constrainAs: e_2) {
        F_2.a(constrainAs.e(), constrainAs.d().d(), 0.0f, 0.0f, 6, null)
    }
}

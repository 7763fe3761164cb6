/*
 * Holds a SystemUiController. Each call repeats one fixed b_2.b call with that controller, the
 * Color.b.f() color and true.
 */
package com.eldavel.ui

import Db.Function0
import Y4.SystemUiController
import Y4.b_2
import b1.Color

class SetSystemBarsAction(
    private val systemUiControl: SystemUiController
) : Function0<Unit> {
    override fun invoke() {
        b_2.b(
            systemUiControl,
            Color.b.f(),
            true,
            null,
            4,
            null
        )
    }
}

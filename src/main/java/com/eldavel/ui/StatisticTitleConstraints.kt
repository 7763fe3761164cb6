/*
 * Constrains an element to the parent's top and bottom and starts it at the title's end, so it
 * sits just after the title.
 */
package com.eldavel.ui

import Db.Function1
import P1.ConstrainScope
import P1.ConstrainedLayoutReference

class StatisticTitleConstraints(val title: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            bottom.linkTo(parent.bottom)
            start.linkTo(title.end)
            top.linkTo(parent.top)
        }
    }
}

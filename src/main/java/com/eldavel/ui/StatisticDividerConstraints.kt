/*
 * Pins an element to the parent's top and start and ends it at the divider's start, so it sits
 * before the divider.
 */
package com.eldavel.ui

import Db.Function1
import P1.ConstrainScope
import P1.ConstrainedLayoutReference

class StatisticDividerConstraints(val divider: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(divider.start)
        }
    }
}

/*
 * Constrains only an element's bottom, linking it to the parent's bottom edge.
 */
package com.eldavel.ui

import Db.Function1
import P1.ConstrainScope

object StatisticTopConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            bottom.linkTo(parent.bottom)
        }
    }
}

/*
 * Constrains an element to span its parent horizontally, with its top 2 dp below the parent's top.
 */
package com.eldavel.ui

import Db.Function1
import P1.ConstrainScope
import androidx.compose.ui.unit.dp

object SelectedBarViewAnchors : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top, 2.dp)
        }
    }
}

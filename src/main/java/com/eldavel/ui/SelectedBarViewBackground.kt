package com.eldavel.ui

import Db.Function1
import b1.Color
import d1.DrawScope

/**
 * Draws the background circle of the selected bar view.
 */
class SelectedBarViewBackground(val hasIconBg: Boolean) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // Radius is 20% of the width, e.g. 20 px for a 100 px-wide canvas.
            drawCircle(
                color =  if (hasIconBg) Color.b.a() else Color.b.f(),
                radius = size.width *0.2f
            )
        }
    }
}

/*
 * Fills a circle whose radius is 28% of the draw area's width, so a 100 px wide area gets a 28 px
 * radius.
 */
package com.eldavel.ui

import Db.Function1
import b1.Color
import d1.DrawScope

/**
 * Draws a background circle.
 */
object StatisticCircleBackground : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            drawCircle(
                color = Color.b.a(),
                radius = size.width * 0.28f
            )
        }
    }
}

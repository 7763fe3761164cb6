package com.eldavel.ui

import kotlin.jvm.internal.Lambda

/** Click handler of the type label in the top bar. */
internal class WarningStatisticActivityTopBarTypeClick(
    private val onTypeClicked: Function0<Unit>
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Forwards the click unchanged and holds no state of its own.
     */
    override fun invoke() {
        onTypeClicked()
    }
}

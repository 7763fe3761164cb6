/*
 * Callback that asks the fragment to show its filter when invoked.
 */
package com.eldavel.ui.fragment

import kotlin.jvm.functions.Function0

private class ShowFilterAction(private val fragment: WarningFragment): Function0<Unit> {
    override fun invoke() {
        fragment.showFilter()
    }
}

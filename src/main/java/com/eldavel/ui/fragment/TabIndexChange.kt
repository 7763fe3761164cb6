/*
 * Callback that stores each index it receives as the fragment's current tab.
 */
package com.eldavel.ui.fragment

import kotlin.jvm.functions.Function1

private class TabIndexChange(private val fragment: WarningFragment): Function1<Int, Unit> {
    override fun invoke(newIndex: Int) {
        fragment.tabIndex = newIndex
    }
}

/*
 * Refresh callback that asks the fragment to reload its warning site data.
 */
package com.eldavel.ui.fragment

import kotlin.jvm.functions.Function0

internal class WarningSiteAction(private val fragment: WarningFragment): Function0<Unit> {
    override fun invoke() {
        fragment.getWarningSite()
    }
}

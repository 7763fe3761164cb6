/*
 * Forwards a click to the activity's showMenu, adding no logic of its own.
 */
package com.eldavel.ui

class OnCreateShowMenuClick(
    private val activity: DetailPeriodicActivity
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        activity.showMenu()
    }
}

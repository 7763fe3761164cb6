/*
 * Callback that sets the status bar colour through the given SystemUiController, passing true as
 * the second argument.
 */
package com.eldavel.ui

import Db.Function0
import Y4.SystemUiController
import b1.Color
import kotlin.jvm.internal.Lambda

private class StatusBarColorAction(private val systemUiControl: SystemUiController) : Lambda<Unit>(0), Function0<Unit> {
	override fun invoke() {
		val newStatusBarColor = Color.b.f()
		systemUiControl.setStatusBarColor(newStatusBarColor, true)
	}
}

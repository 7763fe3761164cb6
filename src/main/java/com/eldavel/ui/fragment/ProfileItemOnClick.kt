/*
 * Wraps a required click handler and runs it once per invocation.
 */
package com.eldavel.ui.fragment

import kotlin.jvm.internal.Lambda

class ProfileItemOnClick(private val onClick: () -> Unit) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}

/*
 * Forwards a click to the optional handler; when the handler is null the click does nothing.
 */
package com.eldavel.ui.fragment

import kotlin.jvm.internal.Lambda

class OtherProfileItemOnClick(private val onClick: (() -> Unit)?) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        if (onClick != null) {
            onClick.invoke()
        }
    }
}

/*
 * GONE removes the view from layout, and show brings it back.
 */
package com.eldavel.camera.helpers

import android.view.View

internal fun View.hide() {
    this.visibility = View.GONE
}

internal fun View.show() {
    this.visibility = View.VISIBLE
}

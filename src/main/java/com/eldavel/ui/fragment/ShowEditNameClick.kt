/*
 * On click, hands off to the fragment's name-editing dialog without passing any data.
 */
package com.eldavel.ui.fragment

import kotlin.jvm.internal.Lambda

class ShowEditNameClick(private val fragment: ProfileFragment) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.showEditNameDialog()
    }
}

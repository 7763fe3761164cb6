/*
 * Forwards a click to the fragment's onInstructionMenuClicked.
 */
package com.eldavel.ui.fragment

internal class HomeFragmentHomeScreen3311(
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.onInstructionMenuClicked()
    }
}

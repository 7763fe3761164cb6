/*
 * Forwards a click to the fragment's openProgramView.
 */
package com.eldavel.ui.fragment

internal class HomeFragmentHomeScreen3321(
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.openProgramView()
    }
}

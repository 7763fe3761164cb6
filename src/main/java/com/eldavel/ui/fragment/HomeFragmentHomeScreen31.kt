/*
 * Click handler that marks the fragment as loading more, then requests the daily report.
 */
package com.eldavel.ui.fragment

internal class HomeFragmentHomeScreen31(
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.setLoadingMore(true)
        fragment.getDailyReport()
    }
}

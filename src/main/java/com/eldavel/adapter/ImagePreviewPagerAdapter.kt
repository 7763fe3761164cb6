/*
 * Builds one ImagePreviewFragment per ViewPager2 page, with the page count taken from titles and
 * reportId and extraType passed unchanged to every page.
 */
package com.eldavel.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.eldavel.ui.fragment.ImagePreviewFragment

class ImagePreviewPagerAdapter(
    context: FragmentActivity,
    private val reportId: String?,
    private val titles:Array<String>,
    private val extraType:Int
) : FragmentStateAdapter(context) {
    override fun getItemCount(): Int = titles.size

    override fun createFragment(position: Int): Fragment {
        // Positions 0 and 1 get their own tab keys, and every position from 2 upward gets the
        // third, so position 4 also yields "selepas".
        val tab = when (position) {
            0 -> "sebelum"
            1 -> "semasa"
            else -> "selepas"
        }
        return ImagePreviewFragment.newInstance(position, reportId, tab, extraType)
    }
}

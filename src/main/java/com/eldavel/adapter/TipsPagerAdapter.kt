/*
 * Supplies TipsFragment pages to a ViewPager2, choosing both the page count and each page's tab
 * argument from tipsType.
 */
package com.eldavel.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.eldavel.ui.fragment.TipsFragment

class TipsPagerAdapter(private val tipsType:Int,context: FragmentActivity) : FragmentStateAdapter(context) {
    companion object {}

    /**
     * Only tipsType 2 yields three pages; every other value yields one. For a type such as 3, only
     * position 0 exists, and it gets ARG_TYPE_SAFETY.
     */
    override fun getItemCount(): Int = if(tipsType == 2) 3 else 1

    override fun createFragment(position: Int): Fragment {
        // Tips types 0 and 1 show a single tab; other types pick the tab by page position
        val tab = when(tipsType){
            0, 1 -> TipsFragment.ARG_TYPE_PHOTO_POSITION
            else ->  when (position){
                0 -> TipsFragment.ARG_TYPE_SAFETY
                1 -> TipsFragment.ARG_TYPE_WEATHER
                else -> TipsFragment.ARG_TYPE_TRAFFIC_MANAGEMENT_PLAN
            }
        }
        return TipsFragment.newInstance(position,tab)
    }
}

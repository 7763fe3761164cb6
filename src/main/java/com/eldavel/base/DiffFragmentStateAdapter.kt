/*
 * Drives a ViewPager2 fragment adapter from an AsyncListDiffer, which diffs submitted lists in the
 * background and notifies this adapter of the changes.
 */
package com.eldavel.base

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class DiffFragmentStateAdapter<T>(
    fragmentActivity: FragmentActivity,
    diffCallback: DiffUtil.ItemCallback<T>
) :
    FragmentStateAdapter(fragmentActivity) {
    /**
     * Given this adapter as its update target.
     */
    private val differ = AsyncListDiffer<T>(this, diffCallback)

    protected fun getItem(position: Int): T {
        return differ.currentList[position]
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    fun submitList(
        list: List<T>?,
        commitCallback: Runnable? = null
    ) {
        // A null list clears all pages, and commitCallback runs once the new list becomes current.
        differ.submitList(list, commitCallback)
    }
}

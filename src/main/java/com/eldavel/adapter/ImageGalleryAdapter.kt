/*
 * Supplies one ImageGalleryFragment per BasePhoto, built from the photo's imageUrl, and hands
 * DiffFragmentStateAdapter a PhotoDiffUtil for comparing old and new lists.
 */
package com.eldavel.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil

import com.eldavel.base.DiffFragmentStateAdapter
import com.eldavel.entity.BasePhoto
import com.eldavel.ui.fragment.ImageGalleryFragment

class ImageGalleryAdapter(
    context: FragmentActivity
) : DiffFragmentStateAdapter<BasePhoto>(context, PhotoDiffUtil()) {

    override fun createFragment(position: Int): Fragment {
        val photo = getItem(position)
        return ImageGalleryFragment.create(photo.imageUrl)
    }

    /**
     * Both checks compare only imageUrl, so photos with the same URL count as the same unchanged
     * item, and a change to any other field is not seen as a change.
     */
    class PhotoDiffUtil : DiffUtil.ItemCallback<BasePhoto>() {
        override fun areItemsTheSame(oldItem: BasePhoto, newItem: BasePhoto): Boolean {
            return oldItem.imageUrl == newItem.imageUrl
        }

        override fun areContentsTheSame(oldItem: BasePhoto, newItem: BasePhoto): Boolean {
            return oldItem.imageUrl == newItem.imageUrl
        }
    }
}

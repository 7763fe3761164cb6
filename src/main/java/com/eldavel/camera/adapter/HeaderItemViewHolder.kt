/*
 * Shows one date header row, upper-casing the label by the device locale's rules.
 */
package com.eldavel.camera.adapter

import androidx.recyclerview.widget.RecyclerView

import com.eldavel.databinding.CameraHeaderItemBinding

import java.util.Locale

internal class HeaderItemViewHolder(private val binding: CameraHeaderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
    fun bind(header: String) {
        binding.headerTextView.text = header.uppercase(Locale.getDefault())
    }
}

/*
 * Plain RecyclerView holder for a header row; bind writes the text, and null shows an empty title.
 */
package com.eldavel.epoxy.model

import androidx.recyclerview.widget.RecyclerView
import com.eldavel.databinding.ModelHeaderBinding

class HeaderViewHolder(private val binding: ModelHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

  fun bind(text: String?) {
    binding.title.setText(text)
  }
}

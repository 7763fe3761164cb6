/*
 * Plain RecyclerView holder that binds a CompanyRoute to a checkbox, showing its name and checked
 * state.
 */
package com.eldavel.epoxy.model

import androidx.recyclerview.widget.RecyclerView
import com.eldavel.databinding.ModelMultiSelectionBinding
import com.eldavel.entity.CompanyRoute

class CompanyRouteViewHolder(private val binding: ModelMultiSelectionBinding,
                             private val itemListener: (CompanyRoute) -> Unit)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(route: CompanyRoute?) {
        route?.run {
            binding.checkbox.run {
                isChecked = route.isChecked
                text = route.routeName
                setOnClickListener {
                    // The route object itself is toggled before the callback. The listener
                    // therefore receives the new state, and the change stays in whatever list
                    // holds the route.
                    route.isChecked = !route.isChecked
                    itemListener(route)
                }
            }
        }
    }
}

/*
 * A plain RecyclerView adapter that shows district headers and selectable routes held together in
 * one mutable list of wrappers. getItemViewType reads each wrapper's type, onCreateViewHolder
 * inflates and binds the header or route layout for that type, and onBindViewHolder passes the
 * district name or the route to the matching holder. setNewData compares the current list with a
 * replacement, copies the new entries into the adapter's own list, and then sends the change
 * notifications.
 */
package com.eldavel.epoxy.controller

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.eldavel.R
import com.eldavel.databinding.ModelHeaderBinding
import com.eldavel.databinding.ModelMultiSelectionBinding
import com.eldavel.entity.CompanyRoute
import com.eldavel.entity.CompanyRouteWrapper
import com.eldavel.epoxy.model.CompanyRouteViewHolder
import com.eldavel.epoxy.model.HeaderViewHolder

// View type 100 marks a district header row; every other type is a route row.
class CompanyRouteAdapter(
    private val listRoute: MutableList<CompanyRouteWrapper>,
    private val itemListener: (item: CompanyRoute) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val resId = if (viewType == 100) {
            R.layout.model_header
        } else {
            R.layout.model_multi_selection
        }
        val root = LayoutInflater.from(parent.context).inflate(resId, parent, false)
        return if (viewType == 100) {
            val binding = ModelHeaderBinding.bind(root)
            HeaderViewHolder(binding)
        } else {
            val binding = ModelMultiSelectionBinding.bind(root)
            CompanyRouteViewHolder(binding, itemListener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listRoute[position]
        // The holder's class, not the view type, picks the branch, and any holder that is not a
        // header is cast to CompanyRouteViewHolder.
        if (holder is HeaderViewHolder) {
            holder.bind(item.district?.districtName)
        } else {
            (holder as CompanyRouteViewHolder).bind(item.route)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return listRoute[position].type
    }

    override fun getItemCount(): Int {
        return listRoute.size
    }

    fun setNewData(newList: MutableList<CompanyRouteWrapper>) {
        // The diff has to run before the list is changed, because the callback's oldList is the
        // same object as listRoute. Clearing it first would make the old list look empty.
        val diff = DiffUtil.calculateDiff(CompanyRouteDiffUtil(listRoute, newList))
        listRoute.clear()
        listRoute.addAll(newList)
        diff.dispatchUpdatesTo(this)
    }
    class CompanyRouteDiffUtil(
        private val oldList: List<CompanyRouteWrapper>,
        private val newList: List<CompanyRouteWrapper>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Any two items of the same type count as the same item, wherever they are. Two route rows
         * therefore match by position alone, and their real difference is judged by
         * areContentsTheSame.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].type == newList[newItemPosition].type
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Headers are compared by district name and other rows by routeId. DiffUtil asks about
            // contents only after areItemsTheSame has returned true, so the two types here are
            // always equal.
            return if (oldItem.type == 100 && newItem.type == 100) {
                return oldItem.district?.districtName == newItem.district?.districtName
            } else {
                return oldItem.route?.routeId == newItem.route?.routeId
            }
        }
    }

}

/*
 * Callback for one menu entry that sets the view model's selected menu to this category's id.
 */
package com.eldavel.ui

import com.eldavel.entity.DisasterCategory

class MenuItemSelected(
    private val activity: DisasterActivity,
    private val item: DisasterCategory,
) : (() -> Unit) {
    override fun invoke() {
        activity.viewModel.setSelectedMenu(item.categoryId)
    }
}

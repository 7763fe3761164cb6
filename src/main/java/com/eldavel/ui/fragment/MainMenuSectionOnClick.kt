/*
 * Click handler bound to one card item; invoking it passes that item to the fragment's
 * onCardMenuClicked.
 */
package com.eldavel.ui.fragment

import com.eldavel.entity.CardMenuItem

    class MainMenuSectionOnClick(
        private val fragment: HomeFragment,
        private val item: CardMenuItem
    ) : () -> Unit {
        override fun invoke() {
            fragment.onCardMenuClicked(item)
        }
    }

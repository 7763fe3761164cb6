package com.eldavel.entity

/**
 * Identity is menuId alone, so items sharing an id count as one in sets and maps, whatever their
 * badge or visibility state.
 */
class CardMenuItem(
    val menuId: Int,
    val name: String,
    val menuIcon: Int,
    var badgeCount: Int = 0,
    var showBadge: Boolean = false,
    var visible: Boolean = false
) {
    /**
     * Only menuId is compared, so badgeCount, showBadge and visible changes never affect equality.
     */
    override fun equals(other: Any?): Boolean {
        return menuId == (other as CardMenuItem).menuId
    }

    override fun hashCode(): Int {
        return menuId
    }

    override fun toString(): String {
        return "CardMenuItem(menuId=$menuId, name=$name, menuIcon=$menuIcon, badgeCount=$badgeCount, showBadge=$showBadge, visible=$visible)"
    }
}

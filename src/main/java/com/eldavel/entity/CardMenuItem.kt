package com.eldavel.entity

/**
 * Identity is menuId and visible, so items sharing an id count as one in sets and maps, whatever
 * their badge state, once their visibility matches.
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
     * Only menuId and visible are compared, so badgeCount and showBadge changes never affect
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        return other is CardMenuItem && menuId == other.menuId && visible == other.visible
    }

    override fun hashCode(): Int {
        return menuId
    }

    override fun toString(): String {
        return "CardMenuItem(menuId=$menuId, name=$name, menuIcon=$menuIcon, badgeCount=$badgeCount, showBadge=$showBadge, visible=$visible)"
    }
}

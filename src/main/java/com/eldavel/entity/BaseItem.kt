package com.eldavel.entity

/**
 * An item a list bottom sheet hands back as selected.
 */
interface BaseItem

package com.eldavel.ui.fragment

// Default content type for lazy list items: none.
internal object WarningReportNullContentType : (Any?) -> Nothing? {
    /**
     * Ignores the item, so every item shares one null content type.
     */
    override fun invoke(p1: Any?): Nothing? = null
}

package com.eldavel.ui.fragment

// Default content type for lazy list items: none.
internal object WarningSiteNullContentType : (Any?) -> Nothing? {
    /**
     * Returns null for any item, so all items share one type.
     */
    override fun invoke(p1: Any?): Nothing? = null
}

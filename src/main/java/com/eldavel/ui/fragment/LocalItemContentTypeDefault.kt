package com.eldavel.ui.fragment

// Default content type for local report items: none.
internal object LocalItemContentTypeDefault : (Any?) -> Nothing? {
    /**
     * Returning null puts every local item under one shared content type.
     */
    override fun invoke(it: Any?): Nothing? = null
}

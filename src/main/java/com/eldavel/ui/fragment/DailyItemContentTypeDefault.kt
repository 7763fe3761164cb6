package com.eldavel.ui.fragment

// Default content type for daily report items: none.
internal object DailyItemContentTypeDefault : (Any?) -> Nothing? {
    /**
     * Returning null puts every daily item under one shared content type.
     */
    override fun invoke(it: Any?): Nothing? = null
}

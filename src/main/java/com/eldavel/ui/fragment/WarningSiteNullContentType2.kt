package com.eldavel.ui.fragment

// Default content type for lazy list items: none.
internal object WarningSiteNullContentType2 : (Any?) -> Nothing? {
    /**
     * Same as the other null content type: every item gets null.
     */
    override fun invoke(p1: Any?): Nothing? = null
}

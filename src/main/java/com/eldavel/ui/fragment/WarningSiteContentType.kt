/*
 * Maps a list index to the content type of the item at that index.
 */
package com.eldavel.ui.fragment

private class WarningSiteContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
): (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        return contentType(items[i])
    }
}

/*
 * Content-type function that returns null for any item.
 */
package com.eldavel.ui

private object DefaultContentType : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = null
}

/*
 * Content type function that returns null for every input.
 */
package com.eldavel.ui

internal object StatisticItemNullContentType : (Any?) -> Any? {
    override fun invoke(index: Any?): Nothing? = null
}

/*
 * Maps a list index to the key of the item there.
 */
package com.eldavel.ui

import Db.Function1

class IndexedItemKey(val key: Function1<Any?, Any?>, val items: List<*>) : Function1<Int, Any?>{
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}

/*
 * Uses an order's hashCode as its list key, so orders with equal hashes share a key.
 */
package com.eldavel.ui

import com.eldavel.entity.MaterialOrder

object MOFListViewItemKey : (MaterialOrder)->Any {
    override fun invoke(order: MaterialOrder): Any {
        return order.hashCode()
    }
}

// Stand-in for com.ncapdevi:frag-nav (FragNavSwitchController), which no registry here serves.
package com.ncapdevi.fragnav

/** What a tab-history strategy calls to switch tabs. */
interface FragNavSwitchController {
    fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions?)
}

// Stand-in for com.ncapdevi:frag-nav (FragNavController), which no registry here serves.
package com.ncapdevi.fragnav

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy

/**
 * Keeps one stack of fragments a tab in [containerId], showing the top of the current tab's stack through
 * [fragmentManager]; the fragment left behind is detached, hidden or removed as [fragmentHideStrategy] says
 * ([DETACH_ON_NAVIGATE_HIDE_ON_SWITCH]: detached under a pushed fragment, hidden on a tab switch).
 */
class FragNavController(private val fragmentManager: FragmentManager, @IdRes private val containerId: Int) {

    enum class TransactionType { PUSH }

    interface TransactionListener {
        fun onTabTransaction(fragment: Fragment?, index: Int)
        fun onFragmentTransaction(fragment: Fragment?, transactionType: TransactionType)
    }

    var transactionListener: TransactionListener? = null
    var fragmentHideStrategy: Int = DETACH
    var rootFragments: List<Fragment>? = null
    var defaultTransactionOptions: FragNavTransactionOptions? = null
    /**
     * The strategy is only stored: nothing here calls it, and this stub has no pop, so back
     * navigation across tabs never goes through it as it does in the library.
     */
    var navigationStrategy: UniqueTabHistoryStrategy? = null

    var currentStackIndex: Int = -1
        private set

    private val stacks = ArrayList<ArrayList<Fragment>>()
    private var tagCount = 0

    /** Sets up a stack a root fragment and shows [index]; after recreation it takes back the saved stacks. */
    fun initialize(index: Int, savedInstanceState: Bundle?) {
        // The library can also build roots through a root-fragment listener; this stub accepts
        // only rootFragments and throws IllegalStateException when it is null.
        val roots = checkNotNull(rootFragments) { "rootFragments must be set before initialize" }
        val saved = savedInstanceState?.getBundle(KEY_STATE)
        tagCount = saved?.getInt(KEY_TAG_COUNT) ?: 0
        stacks.clear()
        roots.forEachIndexed { tab, root ->
            val restored = saved?.getStringArrayList(KEY_STACK + tab).orEmpty()
                .mapNotNull { fragmentManager.findFragmentByTag(it) }
            stacks.add(ArrayList(restored.ifEmpty { listOf(root) }))
        }
        val savedIndex = saved?.getInt(KEY_INDEX, -1) ?: -1
        if (savedIndex in stacks.indices && stacks[savedIndex].last().isAdded) {
            currentStackIndex = savedIndex
            transactionListener?.onTabTransaction(stacks[savedIndex].last(), savedIndex)
        } else {
            currentStackIndex = -1
            switchTab(index)
        }
    }

    fun switchTab(index: Int) {
        require(index in stacks.indices) { "No tab $index" }
        if (index == currentStackIndex) return
        val tx = transaction()
        if (currentStackIndex >= 0) leave(tx, stacks[currentStackIndex].last(), switching = true)
        currentStackIndex = index
        val fragment = stacks[index].last()
        enter(tx, fragment)
        tx.commitNowAllowingStateLoss()
        transactionListener?.onTabTransaction(fragment, index)
    }

    fun pushFragment(fragment: Fragment?) {
        if (fragment == null || currentStackIndex < 0) return
        val stack = stacks[currentStackIndex]
        val tx = transaction()
        leave(tx, stack.last(), switching = false)
        enter(tx, fragment)
        tx.commitNowAllowingStateLoss()
        stack.add(fragment)
        transactionListener?.onFragmentTransaction(fragment, TransactionType.PUSH)
    }

    fun onSaveInstanceState(outState: Bundle) {
        val state = Bundle()
        state.putInt(KEY_INDEX, currentStackIndex)
        state.putInt(KEY_TAG_COUNT, tagCount)
        stacks.forEachIndexed { tab, stack ->
            state.putStringArrayList(KEY_STACK + tab, ArrayList(stack.mapNotNull { it.tag }))
        }
        outState.putBundle(KEY_STATE, state)
    }

    private fun transaction(): FragmentTransaction {
        val tx = fragmentManager.beginTransaction()
        defaultTransactionOptions?.let {
            tx.setCustomAnimations(it.enterAnimation, it.exitAnimation, it.popEnterAnimation, it.popExitAnimation)
        }
        return tx
    }

    private fun enter(tx: FragmentTransaction, fragment: Fragment) {
        when {
            fragment.isDetached -> tx.attach(fragment)
            fragment.isAdded -> tx.show(fragment)
            else -> tx.add(containerId, fragment, fragment.tag ?: "fragnav:${tagCount++}")
        }
    }

    private fun leave(tx: FragmentTransaction, fragment: Fragment, switching: Boolean) {
        when (fragmentHideStrategy) {
            HIDE -> tx.hide(fragment)
            DETACH_ON_NAVIGATE_HIDE_ON_SWITCH -> if (switching) tx.hide(fragment) else tx.detach(fragment)
            REMOVE -> tx.remove(fragment)
            else -> tx.detach(fragment)
        }
    }

    companion object {
        const val TAB1 = 0
        const val DETACH = 0
        const val HIDE = 1
        const val DETACH_ON_NAVIGATE_HIDE_ON_SWITCH = 2
        const val REMOVE = 3

        private const val KEY_STATE = "fragnav:state"
        private const val KEY_INDEX = "index"
        private const val KEY_TAG_COUNT = "tags"
        private const val KEY_STACK = "stack"
    }
}

/*
 * Adds an Up arrow to the action bar and finishes the activity when it is tapped; activities
 * without an action bar get no arrow.
 */
package com.eldavel.base

import android.os.Bundle
import android.view.MenuItem
import androidx.viewbinding.ViewBinding

abstract class BaseBackActivity<VB : ViewBinding> : BaseActivity<VB>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var isBack = false
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                isBack = true
            }
        }
        // Consumes the home item; every other item falls through to the default handling.
        return isBack || super.onOptionsItemSelected(item)
    }
}

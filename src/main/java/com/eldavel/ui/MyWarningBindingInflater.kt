/*
 * A stateless function object that inflates the warning activity's view binding from a
 * LayoutInflater.
 */
package com.eldavel.ui

import android.view.LayoutInflater
import com.eldavel.databinding.ActivityMyWarningBinding

object MyWarningBindingInflater: (LayoutInflater) -> ActivityMyWarningBinding {
    override fun invoke(inflater: LayoutInflater): ActivityMyWarningBinding {
        return ActivityMyWarningBinding.inflate(inflater)
    }
}

/*
 * A stateless function object that inflates the notification activity's view binding from a
 * LayoutInflater.
 */
package com.eldavel.ui

import android.view.LayoutInflater
import com.eldavel.databinding.ActivityNotificationBinding

object NotificationBindingInflater : (LayoutInflater) -> ActivityNotificationBinding {
    override fun invoke(inflater: LayoutInflater): ActivityNotificationBinding {
        return ActivityNotificationBinding.inflate(inflater)
    }
}

/*
 * Singleton click handler that posts an ActiveTabEvent carrying 2 to the default EventBus.
 */
package com.eldavel.ui.fragment

import com.eldavel.entity.ActiveTabEvent
import org.greenrobot.eventbus.EventBus

internal object HomeFragmentHomeScreen3322 : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(ActiveTabEvent(2))
    }
}

/*
 * Records switch toggles from the notification sheet into the SubscribeBody passed in, and hands
 * that body to the activity on submit.
 */
package com.eldavel.ui

import com.eldavel.bottomsheet.NotificationOptionBottomSheet
import com.eldavel.rest.body.SubscribeBody

class NotificationOptionHandler(
    private val subscribeBody: SubscribeBody,
    private val activity: DetailReportActivity
): NotificationOptionBottomSheet.NotificationOptionListener {

    override fun onSwitchCheckChanged(switchId: Int, checked: Boolean) {
        // 1 is the company switch; any other value is the district switch
        if (switchId == 1) {
            subscribeBody.companySubscribe = checked
        } else {
            subscribeBody.districtSubscribe = checked
        }
    }

    /**
     * Sends the body as last toggled; a switch that was never touched keeps the value the body
     * already held.
     */
    override fun onSubmitButtonClicked() {
        activity.sendSubscription(subscribeBody)
    }
}

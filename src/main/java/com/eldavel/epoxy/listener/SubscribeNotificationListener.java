package com.eldavel.epoxy.listener;

import com.eldavel.rest.response.SubscribeItem;

/**
 * Notification subscriptions: delete tap on a company or district, and the empty view's action.
 */
public interface SubscribeNotificationListener {
    void onDeleteClicked(SubscribeItem item);
    void onEmptyViewActionClicked();
}

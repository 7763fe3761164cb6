package com.eldavel.epoxy.listener;

import com.eldavel.entity.Notification;

/**
 * Notification list: tap and long press on a row (position across all loaded pages), and the empty view's action.
 */
public interface NotificationListener {
    void onNotificationClicked(int position, Notification notification);
    void onNotificationLongClicked(int position, Notification notification);
    void onEmptyViewActionClicked();
}

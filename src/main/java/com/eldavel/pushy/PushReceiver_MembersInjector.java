/*
 * Static helpers that write an IntentFactory and a NotificationRepository straight into a
 * PushReceiver's fields. Each sets one field and nothing else, so they can run in any order.
 */
package com.eldavel.pushy;

import injector.MembersInjector;

import com.eldavel.repository.NotificationRepository;
import com.eldavel.util.IntentFactory;

public abstract class PushReceiver_MembersInjector implements MembersInjector {
    public static void injectIntentFactory(PushReceiver instance, IntentFactory intentFactory) {
        instance.intentFactory = intentFactory;
    }

    public static void injectNotificationRepository(PushReceiver instance, NotificationRepository notificationRepository) {
        instance.notificationRepository = notificationRepository;
    }
}

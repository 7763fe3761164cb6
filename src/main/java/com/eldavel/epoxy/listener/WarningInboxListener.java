package com.eldavel.epoxy.listener;

import com.eldavel.entity.WarningInbox;

/**
 * Warning inbox list: a tapped entry, and the loading row's retry.
 */
public interface WarningInboxListener {
    void onItemClicked(WarningInbox warningInbox);
    void onLoadMoreClicked();
}

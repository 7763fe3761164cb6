package com.eldavel.epoxy.listener;

/**
 * Taps on a detail screen's header rows: a view by its type code, and the contact dial and message icons.
 */
public interface ActionListener {
    void onViewClicked(int type);
    void onDialClicked(String phone);
    void onMessageClicked(String message);
}

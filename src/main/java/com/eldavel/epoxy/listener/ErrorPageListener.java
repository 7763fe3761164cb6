package com.eldavel.epoxy.listener;

/**
 * The action button of an error page; gets the page's error type.
 */
public interface ErrorPageListener {
    void onActionButtonClicked(int actionId);
}

package com.eldavel.epoxy.listener;

/**
 * Declares nothing itself and only combines ActionListener and ErrorPageListener.
 */
public interface DetailWarningInboxListener extends ActionListener, ErrorPageListener {}

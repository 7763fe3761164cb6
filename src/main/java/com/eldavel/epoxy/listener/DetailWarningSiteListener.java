package com.eldavel.epoxy.listener;

/**
 * Declares nothing itself and only combines ActionListener and ErrorPageListener.
 */
public interface DetailWarningSiteListener extends ActionListener, ErrorPageListener{
}

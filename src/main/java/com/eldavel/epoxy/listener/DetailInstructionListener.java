package com.eldavel.epoxy.listener;

/**
 * Declares nothing itself and only combines ErrorPageListener and ActionListener.
 */
public interface DetailInstructionListener extends ErrorPageListener, ActionListener {
}

package com.eldavel.epoxy.listener;

/**
 * Declares nothing itself, so implementers need only ErrorPageListener's methods.
 */
public interface DetailPeriodicListener extends ErrorPageListener {}

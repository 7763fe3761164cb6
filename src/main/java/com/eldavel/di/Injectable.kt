package com.eldavel.di

/**
 * Marks a fragment that AppInjector injects when it attaches.
 */
interface Injectable

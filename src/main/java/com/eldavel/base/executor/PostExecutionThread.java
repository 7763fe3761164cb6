package com.eldavel.base.executor;

import scheduling.Scheduler;

/**
 * Supplies the Scheduler that implementations choose for work run after execution.
 */
public interface PostExecutionThread {
    Scheduler getScheduler();
}

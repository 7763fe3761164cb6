/*
 * Interface exposing one RxJava Scheduler; each implementation decides where work scheduled on it
 * runs.
 */
package com.eldavel.base.executor;

import io.reactivex.Scheduler;

public interface PostExecutionThread {
    Scheduler getScheduler();
}

package com.eldavel.base.executor

import java.util.concurrent.Executor

/**
 * Executor the use cases subscribe on (see [ThreadPoolExecutor]).
 */
interface ThreadExecutor : Executor

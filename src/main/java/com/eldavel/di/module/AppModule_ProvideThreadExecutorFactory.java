/*
 * Offers only a static helper: AppModule.provideThreadExecutor turns a ThreadPoolExecutor into a
 * ThreadExecutor, returned through e_2.e; the class is abstract.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import com.eldavel.base.executor.ThreadExecutor;
import com.eldavel.base.executor.ThreadPoolExecutor;

public abstract class AppModule_ProvideThreadExecutorFactory implements c_2 {
  public static ThreadExecutor provideThreadExecutor(AppModule instance,
      ThreadPoolExecutor executor) {
    return e_2.e(instance.provideThreadExecutor(executor));
  }
}

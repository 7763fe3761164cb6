/*
 * Static helper only: hands a UIThread to AppModule.providePostExecutionThread and casts the e_2.e
 * result to PostExecutionThread.
 */
package com.eldavel.di.module;

import Pa.c_2;
import Pa.e_2;

import com.eldavel.base.executor.PostExecutionThread;
import com.eldavel.base.executor.UIThread;

public abstract class AppModule_ProvidePostExecutionThreadFactory implements c_2 {
  public static PostExecutionThread providePostExecutionThread(AppModule instance,
      UIThread thread) {
    return (PostExecutionThread) e_2.e(instance.providePostExecutionThread(thread));
  }
}

/*
 * Field-injection helper whose static method writes an IntentFactory straight into the
 * intentFactory field of an existing BaseActivity, storing whatever it receives, null included.
 */
package com.eldavel.base;

import com.eldavel.util.IntentFactory;

import viewbinding.ViewBinding;

import injection.MembersInjector;

public abstract class BaseActivity_MembersInjector<VB extends ViewBinding> implements MembersInjector {
  public static <VB extends ViewBinding> void injectIntentFactory(BaseActivity<VB> instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }
}

/*
 * Static helper that stores the given IntentFactory, as passed, in an existing
 * BaseComposeActivity's intentFactory field.
 */
package com.eldavel.base;

import injection.MembersInjector;

import com.eldavel.util.IntentFactory;

public abstract class BaseComposeActivity_MembersInjector implements MembersInjector {
  public static void injectIntentFactory(BaseComposeActivity instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }
}

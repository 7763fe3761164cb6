/*
 * Static setters that each write one dependency straight into a field of the given
 * TrackingService; the class is abstract and has no other members, so callers use these methods
 * directly, in any order.
 */
package com.eldavel.tracking;

import dagger.MembersInjector;

import com.eldavel.repository.TrackingRepository;
import com.eldavel.util.IntentFactory;
import com.eldavel.util.LiveSharedPreferences;

public abstract class TrackingService_MembersInjector implements MembersInjector<TrackingService> {
  public static void injectRepository(TrackingService s, TrackingRepository repository) {
    s.repository = repository;
  }

  public static void injectIntentFactory(TrackingService s, IntentFactory intentFactory) {
    s.intentFactory = intentFactory;
  }

  public static void injectTrackingPreferences(TrackingService s,
      LiveSharedPreferences trackingPreferences) {
    s.trackingPreferences = trackingPreferences;
  }
}

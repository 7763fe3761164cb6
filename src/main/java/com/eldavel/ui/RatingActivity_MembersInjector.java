/*
 * Gives a RatingActivity an intent factory and a BadRatingViewModel from two stored providers.
 * injectMembers calls get() on each one. It passes the factory to the BaseActivity helper and then
 * assigns the view model with this class's static setter.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.BadRatingViewModel;
import com.eldavel.util.IntentFactory;

public final class RatingActivity_MembersInjector implements MembersInjector<RatingActivity> {
    private final ob.Provider<IntentFactory> intentFactoryProvider;

    /**
     * Source of the value for the activity's badRatingViewModel field. It is resolved once per
     * injectMembers call.
     */
    private final ob.Provider<BadRatingViewModel> badRatingViewModelProvider;

    public RatingActivity_MembersInjector(ob.Provider<IntentFactory> intentFactoryProvider,
            ob.Provider<BadRatingViewModel> badRatingViewModelProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.badRatingViewModelProvider = badRatingViewModelProvider;
    }

    public static MembersInjector<RatingActivity> create(
            ob.Provider<IntentFactory> intentFactoryProvider,
            ob.Provider<BadRatingViewModel> badRatingViewModelProvider) {
        // Same result as the constructor, returned as the interface type.
        return new RatingActivity_MembersInjector(intentFactoryProvider, badRatingViewModelProvider);
    }

    public static void injectBadRatingViewModel(RatingActivity instance,
            BadRatingViewModel badRatingViewModel) {
        // Direct field write, so the field cannot be private. A null view model is stored without
        // complaint.
        instance.badRatingViewModel = badRatingViewModel;
    }

    @Override
    public void injectMembers(RatingActivity instance) {
        // Runs in a fixed order. An exception from the first get() means the bad-rating view model
        // is never set.
        BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
        injectBadRatingViewModel(instance, badRatingViewModelProvider.get());
    }
}

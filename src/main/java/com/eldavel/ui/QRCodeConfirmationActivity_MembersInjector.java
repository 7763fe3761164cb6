/*
 * Gives a QRCodeConfirmationActivity its intent factory and UserViewModel. Both are pulled from
 * providers only when injectMembers runs. The factory is passed to the BaseActivity helper and the
 * view model is assigned by this class's own static setter.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.UserViewModel;
import com.eldavel.util.IntentFactory;

public final class QRCodeConfirmationActivity_MembersInjector implements MembersInjector<QRCodeConfirmationActivity> {
    private final ob.Provider<IntentFactory> intentFactoryProvider;

    /**
     * Its value is written to the activity's userViewModel field. Nothing here checks that get()
     * returns non-null.
     */
    private final ob.Provider<UserViewModel> userViewModelProvider;

    public QRCodeConfirmationActivity_MembersInjector(
            ob.Provider<IntentFactory> intentFactoryProvider,
            ob.Provider<UserViewModel> userViewModelProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.userViewModelProvider = userViewModelProvider;
    }

    public static MembersInjector<QRCodeConfirmationActivity> create(
            ob.Provider<IntentFactory> intentFactoryProvider,
            ob.Provider<UserViewModel> userViewModelProvider) {
        return new QRCodeConfirmationActivity_MembersInjector(intentFactoryProvider, userViewModelProvider);
    }

    public static void injectUserViewModel(QRCodeConfirmationActivity instance,
            UserViewModel userViewModel) {
        // Usable on its own to set just the user view model. The field must be visible within this
        // package.
        instance.userViewModel = userViewModel;
    }

    @Override
    public void injectMembers(QRCodeConfirmationActivity instance) {
        // The base-class dependency comes first. If the intent factory provider throws, the user
        // view model is never requested.
        BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
        injectUserViewModel(instance, userViewModelProvider.get());
    }
}

package com.eldavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.eldavel.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the composable screen Profile
 */
public final class FragmentProfileBinding implements ViewBinding {

    /**
     * The composable being bound
     */
    @NonNull
    private final ComposeView rootView;

    /**
     * The composable being bound
     */
    @NonNull
    public final ComposeView contentContainer;

    /**
     * bind always passes the same ComposeView for both arguments, so rootView and contentContainer
     * are one object.
     */
    private FragmentProfileBinding(
            @NonNull ComposeView rootView,
            @NonNull ComposeView contentContainer) {

        this.rootView = rootView;
        this.contentContainer = contentContainer;
    }

    /**
     * Inflates the layout of this View Binding class and binds its root view.
     *
     * @param inflater  the LayoutInflater used to inflate the View's layout
     * @param parent    the parent layout of the View
     * @param emitViews whether the inflated View is added to the parent
     * @return {@link FragmentProfileBinding} for a composable
     */
    @NonNull
    public static FragmentProfileBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean emitViews
    ) {
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        // A true flag requires a non-null parent, or addView throws NullPointerException.
        if (emitViews) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in a composable to generate a {@link FragmentProfileBinding}
     *
     * @param rootView the root view of the composable
     * @return a {@link FragmentProfileBinding} for the provided composable
     */
    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // The annotation is not checked at runtime. This check makes a null argument fail with a
        // message naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the container itself and no child lookup happens. A root of any other class
        // throws ClassCastException.
        ComposeView contentContainer = (ComposeView) rootView;

        return new FragmentProfileBinding(
                contentContainer,
                contentContainer);
    }

    /**
     * @return The root view
     */
    @NonNull
    @Override
    public ComposeView getRoot() {
        return rootView;
    }
}

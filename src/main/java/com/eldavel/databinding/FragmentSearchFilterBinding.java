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
 * A view binding class for the composable screen SearchFilter
 */
public final class FragmentSearchFilterBinding implements ViewBinding {

    /**
     * The composable being bound
     */
    @NonNull
    private final ComposeView rootView;

    /**
     * The composable being bound
     */
    @NonNull
    public final ComposeView composeContainer;

    /**
     * bind passes the same ComposeView twice, so rootView and composeContainer always refer to one
     * object.
     */
    private FragmentSearchFilterBinding(
            @NonNull ComposeView rootView,
            @NonNull ComposeView composeContainer) {

        this.rootView = rootView;
        this.composeContainer = composeContainer;
    }

    /**
     * Inflates the layout of this View Binding class and binds its root view.
     *
     * @param inflater  the LayoutInflater used to inflate the View's layout
     * @param parent    the parent layout of the View
     * @param emitViews whether the inflated View is added to the parent
     * @return {@link FragmentSearchFilterBinding} for a composable
     */
    @NonNull
    public static FragmentSearchFilterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean emitViews
    ) {
        View root = inflater.inflate(
                R.layout.fragment_search_filter,
                parent,
                false
        );
        // Setting this with a null parent makes addView throw NullPointerException.
        if (emitViews) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in a composable to generate a {@link FragmentSearchFilterBinding}
     *
     * @param rootView the root view of the composable
     * @return a {@link FragmentSearchFilterBinding} for the provided composable
     */
    @NonNull
    public static FragmentSearchFilterBinding bind(@NonNull View rootView) {
        // The annotation does not stop a null at runtime. This check makes it fail with a message
        // naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the compose container itself, so no child lookup or missing-view error
        // exists here. A root of another class throws ClassCastException.
        ComposeView composeContainer = (ComposeView) rootView;

        return new FragmentSearchFilterBinding(
                composeContainer,
                composeContainer);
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

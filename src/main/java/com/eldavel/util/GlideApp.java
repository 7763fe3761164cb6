/*
 * Static shortcuts to Glide that cast each request manager to GlideRequests, so calls begin a
 * GlideRequest chain. get returns the Glide singleton unchanged.
 */
package com.eldavel.util;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public abstract class GlideApp {

    public static GlideRequests with(Context context) {
        // A ClassCastException results if Glide hands back a manager of another class.
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests with(FragmentActivity fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    public static GlideRequests with(Fragment activity) {
        return (GlideRequests) Glide.with(activity);
    }

    public static Glide get(Context context) {
        return Glide.get(context);
    }

}

package com.eldavel.util;

import android.content.Context;

import androidx.fragment.app.f_2;
import androidx.fragment.app.k_2;

import com.bumptech.glide.Glide;

public abstract class GlideApp {

    /**
     * Each cast succeeds only if Glide returns a GlideRequests. Any other RequestManager throws
     * ClassCastException here.
     */
    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests with(k_2 fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    public static GlideRequests with(f_2 activity) {
        return (GlideRequests) Glide.with(activity);
    }

    public static Glide get(Context context) {
        return Glide.get(context);
    }

}

/*
 * Builds a Glide scroll preloader from the adapter's models and fixed cell size, fetching up to 30
 * items ahead.
 */
package com.eldavel.camera.helpers

import android.content.Context

import com.eldavel.camera.adapter.GalleryImageAdapter
import com.eldavel.entity.GalleryItem
import com.eldavel.util.GlideApp

import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader

internal fun Context.preLoader(
        adapter: GalleryImageAdapter
): RecyclerViewPreloader<GalleryItem> {
    return RecyclerViewPreloader(GlideApp.with(this), adapter, adapter.sizeProvider, 30)
}

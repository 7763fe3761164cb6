/*
 * Sets up the app's Glide instance: the disk cache is kept in the app's internal cache directory,
 * and SVG input streams are decoded and then transcoded to PictureDrawable so they load like other
 * images.
 */
package com.eldavel.util

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import com.eldavel.svg.SvgImageDecodeResource
import com.eldavel.svg.SvgImageDecoder
import com.eldavel.svg.SvgImageTranscoder
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import java.io.InputStream

@GlideModule
class EldaVelGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        builder.setDiskCache(InternalCacheDiskCacheFactory(context))
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        // append puts the SVG decoder after Glide's own InputStream decoders, so those are tried
        // first; register adds the step from the decoded SVG to a drawable.
        registry
            .register(SvgImageDecodeResource::class.java, PictureDrawable::class.java, SvgImageTranscoder())
            .append(InputStream::class.java, SvgImageDecodeResource::class.java, SvgImageDecoder())
    }

    /**
     * Turned off, so Glide modules declared in the manifest are not read.
     */
    override fun isManifestParsingEnabled(): Boolean = false

}

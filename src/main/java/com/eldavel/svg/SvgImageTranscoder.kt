/*
 * Converts a decoded SvgImageDecodeResource into a PictureDrawable. An SVG is rendered through its
 * own renderToPicture. A Bitmap is instead recorded onto a Picture with the same pixel size. When
 * the resource holds neither, the result is null.
 */
package com.eldavel.svg

import com.bumptech.glide.load.resource.SimpleResource

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import android.graphics.RectF
import android.graphics.drawable.PictureDrawable

import com.bumptech.glide.load.Options

import com.bumptech.glide.load.engine.Resource

class SvgImageTranscoder : ResourceTranscoder<SvgImageDecodeResource, PictureDrawable> {
    
    /**
     * Records a single drawBitmap call at the bitmap's own pixel size. For example, a 64×32 bitmap
     * gives a 64×32 picture.
     */
    private fun renderToPicture(bitmap: Bitmap): Picture {
        
        val picture = Picture()
        
        val canvas = picture.beginRecording(bitmap.width, bitmap.height)
        
        // A null source rect draws the whole bitmap, and a null paint uses default drawing.
        canvas.drawBitmap(bitmap, null, RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), null)
        
        picture.endRecording()
        
        return picture
    }
    
    override fun transcode(toTranscode: Resource<SvgImageDecodeResource>, options: Options): Resource<PictureDrawable>? {
        
        val resource = toTranscode.get()
        
        var pictureDrawable: SimpleResource<PictureDrawable>? = null
        
        // An SVG takes precedence if both fields are set.
        if (resource.svg != null) {
            val picture = resource.svg.renderToPicture()
            val drawable = PictureDrawable(picture)
            pictureDrawable = SimpleResource(drawable)
        }
        else if (resource.bitmap != null) {
            pictureDrawable = SimpleResource(PictureDrawable(renderToPicture(resource.bitmap)))
        }
        
        // Stays null when the resource holds neither an svg nor a bitmap.
        return pictureDrawable
    }
}

package com.eldavel.svg

import A4.j_2

import G4.e_2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import android.graphics.RectF
import android.graphics.drawable.PictureDrawable

import s4.i_2

import u4.v_2

class SvgImageTranscoder : e_2<SvgImageDecodeResource, PictureDrawable> {
    
    /**
     * Wraps a raster result at its own pixel size, so SVG and bitmap inputs both come out as
     * PictureDrawable.
     */
    private fun renderToPicture(bitmap: Bitmap): Picture {
        
        val picture = Picture()
        
        val canvas = picture.beginRecording(bitmap.width, bitmap.height)
        
        // A null source rect takes the whole bitmap, and the destination matches its size, so it
        // is drawn unscaled.
        canvas.drawBitmap(bitmap, null, RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), null)
        
        picture.endRecording()
        
        return picture
    }
    
    override fun transcode(toTranscode: v_2<SvgImageDecodeResource>, options: i_2): v_2<PictureDrawable>? {
        
        val resource = toTranscode.get() as SvgImageDecodeResource
        
        var pictureDrawable: j_2<PictureDrawable>? = null
        
        if (resource.svg != null) {
            val picture = resource.svg.p()
            val drawable = PictureDrawable(picture)
            pictureDrawable = j_2(drawable)
        }
        else if (resource.bitmap != null) {
            pictureDrawable = j_2(PictureDrawable(renderToPicture(resource.bitmap)))
        }
        
        // Null when the resource holds neither svg nor bitmap.
        return pictureDrawable
    }
}

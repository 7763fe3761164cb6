/*
 * Decodes an arbitrary image stream into an SvgImageDecodeResource for Glide. The whole stream is
 * read into memory once, so the same bytes can be parsed as SVG first and then, if that parse
 * fails, handed to BitmapFactory. An SVG result is sized to the requested width and height.
 * Otherwise the result carries a Bitmap. If neither decoder succeeds, an IOException is thrown.
 */
package com.eldavel.svg

import com.bumptech.glide.load.resource.SimpleResource

import com.caverock.androidsvg.PreserveAspectRatio
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException

import android.graphics.BitmapFactory

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder

import com.bumptech.glide.load.engine.Resource

class SvgImageDecoder : ResourceDecoder<InputStream, SvgImageDecodeResource> {
    
    /**
     * Always claims the source, so Glide sends every InputStream through decode and any failure
     * there is reported as an IOException.
     */
    override fun handles(source: InputStream, options: Options): Boolean {
        return true
    }
    
    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SvgImageDecodeResource>? {
        var svgOrCompatibleImage: SvgImageDecodeResource
        
        // Two copies of the bytes: one for the SVG parse, one for the bitmap fallback
        val arrayInput = source.readBytes()
        val inputStreamCopySvg = ByteArrayInputStream(arrayInput.copyOf())
        val inputStreamCopyPng = ByteArrayInputStream(arrayInput.copyOf())                
        
        try {
            // Throws SVGParseException for content that is not SVG, which moves control to the
            // bitmap fallback.
            val svg = SVG.getFromInputStream(inputStreamCopySvg)
            try {
                source.close()
                inputStreamCopyPng.close()
            } catch (e: IOException) {}
            // Sizes the document to the requested size, so a later renderToPicture call produces a
            // picture of those dimensions.
            svg.setDocumentWidth(width.toFloat())
            svg.setDocumentHeight(height.toFloat())
            // LETTERBOX keeps the SVG's aspect ratio inside that box and does not stretch it.
            svg.setDocumentPreserveAspectRatio(PreserveAspectRatio.LETTERBOX)
            svgOrCompatibleImage = SvgImageDecodeResource(svg = svg)
            
        } catch (ex: SVGParseException) {
    
            // This fallback reads the second copy of the bytes, because the first copy was already
            // consumed by the SVG parser.
            try {
                // decodeStream returns null for data it cannot decode, which is treated as a
                // failed decode.
                val bitmap = BitmapFactory.decodeStream(inputStreamCopyPng)
                    ?: throw IOException("Cannot decode bitmap from stream")
                svgOrCompatibleImage = SvgImageDecodeResource(bitmap = bitmap)
            } catch (bitmapEx: Exception) {
                try {
                    source.close()
                    inputStreamCopyPng.close()
                } catch (e: IOException) { }
    
                // The cause attached here is the SVG parse error, not the bitmap error.
                throw IOException("Cannot load SVG or Image from stream", ex)
            }            
        }
        
        return SimpleResource(svgOrCompatibleImage)
    }
}

package com.eldavel.svg

import A4.j_2

import Ab.b_2

import Q4.e_2
import Q4.g_2

import android.graphics.BitmapFactory

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream

import s4.i_2
import s4.k_2

import u4.v_2

class SvgImageDecoder : k_2<InputStream, SvgImageDecodeResource> {
    
    /**
     * Accepts every stream, so non-SVG input also reaches this decoder and falls back to the
     * bitmap path.
     */
    override fun handles(source: InputStream, options: i_2): Boolean {
        return true
    }
    
    override fun decode(source: InputStream, width: Int, height: Int, options: i_2): v_2<SvgImageDecodeResource>? {
        var svgOrCompatibleImage: SvgImageDecodeResource
        
        // Two copies of the bytes: one for the SVG parse, one for the bitmap fallback
        val arrayInput = b_2.c(source)
        // Each parse gets its own stream starting at the first byte, so a failed SVG attempt
        // leaves the fallback input intact.
        val inputStreamCopySvg = ByteArrayInputStream(arrayInput.copyOf())
        val inputStreamCopyPng = ByteArrayInputStream(arrayInput.copyOf())                
        
        try {
            val svg = g_2.l(inputStreamCopySvg)
            try {
                // Once the SVG parse succeeds, the bitmap copy is no longer needed.
                source.close()
                inputStreamCopyPng.close()
            } catch (e: IOException) {}
            svg.y(width)
            svg.u(height)
            svg.w(e_2.j)
            svgOrCompatibleImage = SvgImageDecodeResource(svg = svg)
            
        } catch (ex: Q4.j_2) {
    
            try {
                // decodeStream returns null for data it cannot decode, which leaves the resource
                // holding neither svg nor bitmap.
                val bitmap = BitmapFactory.decodeStream(inputStreamCopyPng)
                svgOrCompatibleImage = SvgImageDecodeResource(bitmap = bitmap)
            } catch (bitmapEx: Exception) {
                try {
                    source.close()
                    inputStreamCopyPng.close()
                } catch (e: IOException) { }
    
                // The cause is the SVG parse exception, not the bitmap one.
                throw IOException("Cannot load SVG or Image from stream", ex)
            }            
        }
        
        return j_2(svgOrCompatibleImage)
    }
}

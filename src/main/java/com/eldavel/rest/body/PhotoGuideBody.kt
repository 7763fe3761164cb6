/*
 * Request body pairing a category id with a section name.
 */
package com.eldavel.rest.body

data class PhotoGuideBody(val categoryId: Int, val section: String)

// Stand-in for the Bouquet PDF reader (ResourceType), which no registry here serves.
package com.rizzi.bouquet

/** Where the PDF comes from. */
sealed class ResourceType {
    /** A file fetched from [url], sending [headers] with the request. */
    data class Remote(val url: String, val headers: HashMap<String, String> = hashMapOf()) : ResourceType()
}

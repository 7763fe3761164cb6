/*
 * Shows a remote quantity's data entries as key/value rows and skips any entry whose value is
 * empty. Entries of type section_start or section_end get localized labels; all others use their
 * name without the suffix.
 */
package com.eldavel.epoxy.controller

import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.R
import com.eldavel.entity.RemoteQuantity
import com.eldavel.epoxy.model.KeyValueView_
import java.util.UUID

class RemoteQuantityItemController(val context: Context) : TypedEpoxyController<RemoteQuantity>() {

    override fun buildModels(quantity: RemoteQuantity) {
        // Index of the last non-empty value, or -1 when there is none; for values ["a", "", "b",
        // ""] it is 2, so only rows 0 and 2 are built, and only row 0 shows a divider.
        val lastShownIndex = quantity.data.indexOfLast { it.value.isNotEmpty() }
        quantity.data.forEachIndexed { index, value ->

            if (value.value.isNotEmpty()){
                val name =
                    if (value.typeName.equals("section_start", true))
                        context.getString(R.string.str_section_start)
                    else if (value.typeName.equals("section_end", true))
                        context.getString(R.string.str_section_End)
                    else value.nameWithoutSuffix

                // The divider hides only for the last shown entry.
                KeyValueView_(false, false)
                    .id(" id-$index ${UUID.randomUUID()}")
                    .key(name)
                    .value(value.valueWithSuffix)
                    .showDivider(index < lastShownIndex)
                    .addTo(this)
            }
        }
    }
}

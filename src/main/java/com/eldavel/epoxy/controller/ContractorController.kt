/*
 * Lists companies of any BaseCompany subtype as contractor rows and passes the tapped item back to
 * the constructor callback.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.entity.BaseCompany
import com.eldavel.epoxy.model.ContractorView_
import java.util.UUID

class ContractorController<T : BaseCompany>(
    val itemListener: (item: T) -> Unit
) :
    TypedEpoxyController<List<T>>() {
    override fun buildModels(list: List<T>) {
        list.forEach {
            // A new random id is made on every build, so Epoxy never matches old rows to new ones,
            // and each setData replaces every row.
            ContractorView_<T>()
                .id(UUID.randomUUID().toString())
                .contractor(it)
                .itemListener {
                    itemListener.invoke(it)
                }.addTo(this)
        }
    }
}

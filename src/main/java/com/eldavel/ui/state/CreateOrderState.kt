/*
 * Holds the inputs of a material order form and turns them into request bodies. toMOFBody builds a
 * new order, and toEditMOFBody builds a change to the one aspect chosen by editType. validated()
 * checks every field for a new order, but only the chosen aspect's fields when editMode is set.
 */
package com.eldavel.ui.state

import com.eldavel.entity.CommonIdNameItem
import com.eldavel.entity.MaterialOrderDate
import com.eldavel.rest.body.EditMOFBody
import com.eldavel.rest.body.MOFBody
import com.eldavel.ui.MaterialOrderActivity

data class CreateOrderState(
        val date: MaterialOrderDate? = null,
        val platNumber: String? = null,
        val quantity: String? = null,
        val quantityType: String? = null,
        val material: CommonIdNameItem? = null,
        val branch: CommonIdNameItem? = null,
        val quarry: CommonIdNameItem? = null,
        val worker: CommonIdNameItem? = null,
        val editMode: Boolean = false,
        val editType: MaterialOrderActivity.EditType = MaterialOrderActivity.EditType.QUARRY
){


    /**
     * Unset fields are sent as null, except the date. With no date chosen, the date id falls back
     * to System.currentTimeMillis().
     */
    fun toMOFBody(): MOFBody{
        return MOFBody(
                date?.dateId ?: System.currentTimeMillis(),
                platNumber,
                quantity,
                quantityType,
                worker?.itemId,
                branch?.itemId,
                material?.itemId,
                quarry?.itemId
        )
    }

    fun toEditMOFBody(id: Int?) : EditMOFBody{
        return when(editType){
            // Each branch sends only its own fields under a fixed type string. Any editType other
            // than QUARRY or QUANTITY becomes an assign change that carries only the worker id.
            MaterialOrderActivity.EditType.QUARRY -> EditMOFBody(id, "quarry", quarryId = quarry?.itemId)
            MaterialOrderActivity.EditType.QUANTITY -> EditMOFBody(
                    id,
                    "quantity",
                    quantity = quantity,
                    unit = quantityType,
                    materialId = material?.itemId
            )
            else -> EditMOFBody(
                    id,
                    "assign",
                    assignUserId = worker?.itemId
            )
        }
    }

    fun validated(): Boolean{
        if(!editMode){
            // Date and plate number are checked first; the remaining fields only when both are set.
            return !(date == null || platNumber == null).apply {
                if(!this){
                    // quantity must be non-empty, so an empty string fails. This return false
                    // exits validated() directly, skipping the negation above.
                    if(quantity.isNullOrEmpty() || quantityType == null
                            || material == null || worker == null || quarry == null || branch == null){
                        return false
                    }
                }
            }
        } else {
            // Date and plate number are ignored here. Each edit type requires just the fields that
            // its toEditMOFBody branch sends.
            return (when (editType) {
                MaterialOrderActivity.EditType.QUARRY -> quarry != null
                MaterialOrderActivity.EditType.QUANTITY -> !quantity.isNullOrEmpty() && quantityType != null && material != null
                else -> worker != null
            })
        }

    }
}

/*
 * Epoxy row model for one R02QuantityItem whose layout depends on the viewMode passed to the
 * constructor. The range name is underlined. Width and a second value are coloured dark green when
 * the item is validated and in the error color when it is not. Taps on the row call itemListener.
 */
package com.eldavel.epoxy.model

import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelR02QuantityItemBinding
import com.eldavel.entity.R02QuantityItem
import com.eldavel.util.applyUnderline

@EpoxyModelClass
abstract class R02QuantityView(private val viewMode:Int) : ViewBindingEpoxyModelWithHolder<ModelR02QuantityItemBinding>() {

    @EpoxyAttribute
    var quantityItem: R02QuantityItem?=null

    @EpoxyAttribute
    var itemListener: () -> Unit = {}

    override fun ModelR02QuantityItemBinding.bind() {
        quantityItem?.let { item->
            val context=root.context
            // One color serves both value texts, so they always agree on the validation state.
            val color=if(item.validated)ContextCompat.getColor(context, R.color.dark_green)else
                ContextCompat.getColor(context,R.color.error)

            // For example, rangeName "0-5" shows as "0-5 Meter".
            rangeName.applyUnderline(String.format("%s Meter",item.rangeName))

            value1.run {
                text=String.format("%s meter",item.width)
                setTextColor(color)
            }
            // View modes 8 and 34 show the thickness; all others show the guard rail state
            value2.run {
                val value = if (viewMode == 8 || viewMode == 34) {
                    String.format("%s millimeter", item.thickness)
                } else {
                    // A guardRail of 0 shows "no". Any other number, such as 1 or 2, shows "yes".
                    if (item.guardRail == 0) context.getString(R.string.no) else
                        context.getString(R.string.yes)
                }
                text =value
                setTextColor(color)
            }
            // This uses the same mode test as value2 so that the label matches the value. For
            // example, mode 8 gives the thickness title over "5 millimeter", and mode 3 gives the
            // safety barrier title over yes or no.
            title2.text=when(viewMode){
                8, 34-> context.getString(R.string.thickness)
                else->context.getString(R.string.safety_barrier)
            }
            quantityContainer.setOnClickListener { itemListener() }
        }
    }


    override fun getDefaultLayout(): Int = R.layout.model_r_02_quantity_item
}

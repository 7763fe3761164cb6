/*
 * Binds a vehicle's vehicleType, vehicleBrand, vehiclePlat and vehicleExpired text into a row.
 * When canTerminate is set, both the delete label and the whole row call buttonAction.
 */
package com.eldavel.epoxy.model

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelVehicleItemBinding
import com.eldavel.entity.Vehicle

@EpoxyModelClass
abstract class VehicleView : ViewBindingEpoxyModelWithHolder<ModelVehicleItemBinding>() {
    @EpoxyAttribute
    var vehicle: Vehicle? = null

    @EpoxyAttribute
    var canTerminate: Boolean = false

    @EpoxyAttribute
    var buttonAction: () -> Unit = {}

    override fun ModelVehicleItemBinding.bind() {
        val binding = this
        vehicle?.let {
            if (canTerminate) {
                binding.deleteTextView.visibility = View.VISIBLE
                binding.deleteTextView.setOnClickListener {
                    buttonAction()
                }
                binding.vehicleContainer.setOnClickListener {
                    buttonAction()
                }
            } else {
                // The row's listener is cleared because the view may be reused from a row that
                // allowed termination. The hidden delete label keeps its old listener but cannot
                // be tapped.
                binding.deleteTextView.visibility = View.GONE
                binding.vehicleContainer.setOnClickListener(null)
            }
            binding.vehicleType.text = it.vehicleType
            binding.brand.text = it.vehicleBrand
            binding.plat.text = it.vehiclePlat
            binding.vehicleDate.text = it.vehicleExpired
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_vehicle_item
}

/*
 * Epoxy row model that shows one Package's name, contract number and category name, and forwards
 * taps on its container to viewAction.
 */
package com.eldavel.epoxy.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelPackageItemBinding
import com.eldavel.entity.Package

@EpoxyModelClass
abstract class PackageView : ViewBindingEpoxyModelWithHolder<ModelPackageItemBinding>() {

    @EpoxyAttribute
    var packageObj: Package? = null

    @EpoxyAttribute
    var viewAction: () -> Unit = {}

    override fun ModelPackageItemBinding.bind() {
        // With no package, nothing is bound, including the click listener.
        if (packageObj == null) return
        apply {
            packageContainer.setOnClickListener { viewAction() }
            packageNumber.text = packageObj?.packageName
            contractNumber.text = packageObj?.contractNumber
            routeNameView.text = packageObj?.categoryName
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_package_item

}

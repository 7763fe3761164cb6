/*
 * Shows one row per package in the order given, and a row's click forwards that package to
 * itemListener. After the rows comes an empty-state row with a title, subtitle and icon, and it is
 * added only when the list passed to this build is empty. Nothing is kept between builds.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.AutoModel
import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.R
import com.eldavel.entity.Package
import com.eldavel.epoxy.listener.PackageListener
import com.eldavel.epoxy.model.EmptyView_
import com.eldavel.epoxy.model.PackageView_

class PackageController(
    private val context: Context,
    private val itemListener: PackageListener
) : TypedEpoxyController<List<Package>>() {

    /**
     * Set by epoxy (@AutoModel) before each build (a new instance every build).
     */
    @AutoModel lateinit var emptyView: EmptyView_

    override fun buildModels(packages: List<Package>) {
        // Row ids come from packageId, which lets Epoxy match rows between builds.
        packages.forEach {
            PackageView_()
                .id(it.packageId)
                .packageObj(it)
                .viewAction { itemListener.onPackageClicked(it) }
                .addTo(this)
        }

        // Empty state, shown only when there are no packages
        emptyView.title(context.getString(R.string.package_empty_title))
            .subTitle(context.getString(R.string.package_empty_subtitle))
            .withIcon(true)
            .icon(R.drawable.ic_empty_package)
            .addIf(packages.isEmpty(), this)
    }
}

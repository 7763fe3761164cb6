/*
 * Lays out a program's detail list in three sections, routes, quantities and notes, each built as
 * a title, an optional button and item rows. The numeric report status and the two permission
 * flags decide which titles and buttons appear. isEditMode is state held outside the six build
 * inputs: it changes the quantity button's label and visibility and hides the notes title and
 * button. Each button or row click calls ProgramRouteListener with the clicked item or the current
 * notes.
 */
package com.eldavel.epoxy.controller

import android.content.Context
import com.eldavel.R
import com.eldavel.entity.ProgramQuantity
import com.eldavel.entity.ProgramRoute
import com.eldavel.epoxy.listener.ProgramRouteListener
import com.eldavel.epoxy.model.DetailNotesView_
import com.eldavel.epoxy.model.ProgramQuantityView_
import com.eldavel.epoxy.model.ProgramRouteView_
import com.eldavel.epoxy.model.ProgramTitleView_
import com.eldavel.epoxy.model.ReportAspectButtonView_

class ProgramRouteController(val context: Context, val listener: ProgramRouteListener) :
    Typed6EpoxyController<Int, List<ProgramRoute>, List<ProgramQuantity>, String?, Boolean, Boolean>() {
    /**
     * Read only while models are built, so a change shows up after the next build.
     */
    var isEditMode = false

    override fun buildModels(
        reportStatus: Int,
        routes: List<ProgramRoute>,
        quantities: List<ProgramQuantity>,
        notes: String?,
        canModifyRoute: Boolean,
        canModifyQuantity: Boolean
    ) {
        // && binds tighter than ||, so status 7 always qualifies, while 6, 9 and 10 qualify only
        // when there are no routes; for example, status 9 with two routes gives false.
        val showObservation = reportStatus == 7 || routes.isEmpty() && (reportStatus == 9
                || reportStatus == 10
                || reportStatus == 6)

        // The title shows whenever routes exist, or when the add-route button below is shown, so
        // that button never appears without a heading.
        ProgramTitleView_()
            .id("route-title")
            .title(context.getString(R.string.route))
            .addIf(showObservation && canModifyRoute || routes.isNotEmpty(), this)

        ReportAspectButtonView_()
            .id("add-route-button")
            .textButton(context.getString(R.string.str_new_route))
            .textColor(R.color.bg_blue_bright)
            .buttonAction { listener.onAddKilometers() }
            .addIf(showObservation && canModifyRoute, this)

        routes.forEach {
            ProgramRouteView_()
                .id(it.routeId)
                .programRoute(it)
                .itemListener { listener.onEditKilometers(it) }
                .addTo(this)
        }

        //start quantity
        val showQuantityObservation = routes.isNotEmpty()
                && (reportStatus == 9
                || reportStatus == 10
                || reportStatus == 6)

        // Quantities may be added only once at least one route exists and the status is 6, 9 or
        // 10; the title also shows whenever there are quantities.
        ProgramTitleView_()
            .id("quantity-title")
            .title(context.getString(R.string.quantity))
            .addIf(showQuantityObservation && canModifyQuantity || quantities.isNotEmpty(), this)

        // In edit mode the button shows whatever the status or permission, and its label switches
        // to the edit text.
        ReportAspectButtonView_()
            .id("add-quantity-button")
            .textButton(
                context.getString(
                    if (isEditMode) R.string.str_edit_quantity
                    else R.string.str_new_quantity
                )
            )
            .textColor(R.color.bg_blue_bright)
            .buttonAction { listener.onQuantityButtonClick() }
            .addIf(showQuantityObservation && canModifyQuantity || isEditMode, this)

        quantities.forEach {
            ProgramQuantityView_()
                .id(it.quantityId)
                .programQuantity(it)
                .itemListener { listener.onQuantityInfoClick(it) }
                .addTo(this)
        }

        //start program notes
        ProgramTitleView_()
            .id("notes-title")
            .title(context.getString(R.string.notes))
            .addIf(reportStatus != 7 && !isEditMode, this)

        // A null note adds no view, and an empty note is built but not added, so only non-empty
        // text is shown.
        notes?.let {
            DetailNotesView_()
                .id("program-notes")
                .notes(it)
                .addIf(it.isNotEmpty(), this)
        }

        // Null and empty notes both get the add label; any other text gets the edit label.
        val notesTextButton = context.getString(
            if (notes.isNullOrEmpty()) R.string.str_add_program_note
            else R.string.str_edit_program_note
        )

        // The callback passes the notes as they were at build time, and this button is hidden
        // under the same rule as the notes title.
        ReportAspectButtonView_()
            .id("add-notes-button")
            .textButton(notesTextButton)
            .textColor(R.color.bg_blue_bright)
            .buttonAction { listener.onNotesButtonClick(notes) }
            .addIf(reportStatus != 7 && !isEditMode, this)
    }
}

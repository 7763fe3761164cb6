/*
 * Shows the quantities recorded on an inspection report as a list and lets the user add or delete
 * them. The report first arrives as a Parcelable intent extra. The view model's LiveData for its
 * UUID then replaces it with the stored copy on every change, rebuilding the list rows and showing
 * or hiding the add button. Adding opens the quantity form for the current report. Deleting
 * removes the item from the in-memory list and saves the whole report through the view model. The
 * add-button click subscription is held in a CompositeDisposable that is cleared in onDestroy.
 */
package com.eldavel.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.databinding.ActivityInspectionReportQunatityListBinding
import com.eldavel.entity.FormData
import com.eldavel.entity.InspectionQuantity
import com.eldavel.entity.InspectionReport
import com.eldavel.entity.Quantity
import com.eldavel.epoxy.controller.InspectionQuantityController
import com.eldavel.epoxy.listener.InspectionQuantityListener
import com.eldavel.epoxy.listener.QuantityListener
import com.eldavel.presentation.InspectionReportViewModel
import com.eldavel.util.DialogUtil
import com.eldavel.util.Util
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class InspectionReportQuantityListActivity : BaseBackActivity<ActivityInspectionReportQunatityListBinding>() , InspectionQuantityListener, QuantityListener {

    /**
     * Set from the intent extra and then replaced by each stored report; if the extra is missing,
     * reading reportUuid below throws because the lateinit is still unset.
     */
    private lateinit var report: InspectionReport
    @Inject
    lateinit var reportViewModel: InspectionReportViewModel
    private val compositeDisposable = CompositeDisposable()
    private val quantityController = InspectionQuantityController(this, this)

    override val bindingInflater: (LayoutInflater) -> ActivityInspectionReportQunatityListBinding = ActivityInspectionReportQunatityListBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        // API 33 and above use the typed getParcelableExtra; older versions fetch an untyped
        // Parcelable and cast it, which yields null if the type differs.
        val reportExtra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
            "extra-report",
            InspectionReport::class.java
        )else @Suppress("DEPRECATION") (intent.getParcelableExtra<Parcelable>("extra-report") as? InspectionReport)

        reportExtra?.let {
            report = it
        }

        binding.quantityRecyclerView.apply {
            setController(quantityController)
            setLayoutManager(LinearLayoutManager(this@InspectionReportQuantityListActivity))
            setItemSpacingDp(2)
        }

        // Each emission replaces the local copy, so later add and delete actions work on the
        // latest stored data; a null emission changes nothing.
        reportViewModel.getReport(report.reportUuid).observe(this) {
            it?.let { storedReport->
                report = storedReport
                bindQuantity(storedReport.quantityList)
                // The button hides only when the maximum is exactly 10, while the click handler
                // below opens the form only for values under 10.
                if (storedReport.categoryItem.maximumQuantity == 10) {
                    binding.addQuantity.hide()
                } else {
                    binding.addQuantity.show()
                }
            }
        }

        compositeDisposable.add(binding.addQuantity.clicks()
            .subscribe {
                if (report.categoryItem.maximumQuantity < 10) {
                    startActivity(intentFactory.createIntentInspectionReportQuantityFormActivity(
                        this, report
                    ))
                } else {
                    Util.showMessage(this, getString(R.string.you_can_report_upto_10_quantities))
                }

            })

    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    private fun bindQuantity(list: List<InspectionQuantity>) {
        val result = arrayListOf<Quantity>()
        // Rows are numbered from one by list position, so numbers shift after a deletion, e.g.
        // deleting the first of three leaves the others labelled #1 and #2.
        list.forEachIndexed { index, inspectionQuantity ->
            val number = index + 1
            val quantity = Quantity(inspectionQuantity.uuid, number, "Quantity #$number")
            quantity.data.apply {
                add(
                    FormData(
                        title = getString(R.string.direction),
                        value = if(inspectionQuantity.direction.contains("-"))
                            inspectionQuantity.direction.split("-")[0]
                        else inspectionQuantity.direction
                    )
                )
                add(
                    FormData(
                        title = getString(R.string.measurement),
                        value = "${inspectionQuantity.measurement} ${inspectionQuantity.unit}"
                    )
                )
                // Defect and notes rows are added only when present, so each row shows two to four
                // fields.
                if (inspectionQuantity.defect != null) {
                    add(FormData(title = getString(R.string.defect), value = inspectionQuantity.defect?.defectName))
                }
                if (inspectionQuantity.notes != null) {
                    add(FormData(title = getString(R.string.notes), value = inspectionQuantity.notes))
                }
            }
            result.add(quantity)
        }

        // The controller receives both the raw entities and their display rows, which share the
        // same order.
        quantityController.setData(list, result)
    }

    fun onQuantityClicked(quantity: InspectionQuantity) {
        // Clicking a quantity has no action
    }

    override fun onDeleteQuantityClicked(quantity: InspectionQuantity) {
        DialogUtil.showConfirmationDialog(this, getString(R.string.delete_this_quantity)) {
            // Runs only after the user confirms, and passes the whole report, without this item,
            // to updateUserReport.
            report.quantityList.remove(quantity)
            reportViewModel.updateUserReport(report)
        }
    }

    override fun onDeleteQuantityClicked(quantity: Quantity) {
        TODO("Not yet implemented")
    }
}

/*
 * Shows one report's quantities in a list and lets the user add or delete them. The report in the
 * intent supplies the category id and its type list. The view model's report for that uuid then
 * replaces the held report on each emission, fills the Epoxy controller and sets the add button's
 * shape. The add button opens a type bottom sheet, and picking a type starts the quantity form.
 * Deleting removes the quantity from the held report and passes it to updateUserReport.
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
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.databinding.ActivityReportQunatityListBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.Quantity
import com.eldavel.entity.Report
import com.eldavel.entity.Type
import com.eldavel.epoxy.controller.LocalQuantityController
import com.eldavel.epoxy.listener.QuantityListener
import com.eldavel.presentation.ReportViewModel
import com.eldavel.util.DialogUtil
import com.eldavel.util.Util
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class ReportQuantityListActivity : BaseBackActivity<ActivityReportQunatityListBinding>(), QuantityListener {
    override val bindingInflater: (LayoutInflater) -> ActivityReportQunatityListBinding =
        ActivityReportQunatityListBinding::inflate
    private val compositeDisposable = CompositeDisposable()
    /**
     * Starts as the intent's report and is replaced by each loaded report, so the click handler
     * and delete dialog act on the latest copy.
     */
    private lateinit var report: Report
    private val typeList = ArrayList<Type>()
    /**
     * Stays -1 until onCreate copies the category id, which is then compared with the
     * ReportViewActivity category constants.
     */
    private var categoryId = -1

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    @Inject
    lateinit var reportViewModel: ReportViewModel
    private val localQuantityController = LocalQuantityController(this, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)

        // API 33 and up use the typed overload; older versions use a safe cast. If the extra is
        // missing or not a Report, report stays unset and reading report.category below throws
        // UninitializedPropertyAccessException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extra-report", Report::class.java)?.also {
                report = it
            }
        } else {
            (intent.getParcelableExtra<Parcelable>("extra-report") as? Report)?.also {
                report = it
            }
        }

        binding.quantityRecyclerView.setController(localQuantityController)
        binding.quantityRecyclerView.layoutManager = LinearLayoutManager(this)
        val category = report.category

        categoryId = category.categoryId

        typeList.addAll(category.types)
        reportViewModel.getReport(report.reportUuid).observe(this) { loadedReport ->
            loadedReport?.also { report ->
                this.report = report
                localQuantityController.setData(report.quantities)
                // Shrink the add button once no further quantity may be added for this category
                if ((report.quantities.size == 10 || (categoryId == ReportViewActivity.REPORT_CATEGORY_R01 && !preferenceProvider.allowMultipleQuantity && !report.quantities.isEmpty())) ||
                    (categoryId == ReportViewActivity.REPORT_CATEGORY_R03 && report.quantities.size == 3)
                ) {
                    // For example, an R03 report with three quantities shrinks the button. An R01
                    // report shrinks it after its first quantity unless the preference allows
                    // multiple quantities.
                    binding.addQuantity.shrink()
                } else {
                    binding.addQuantity.extend()
                }
            }
        }

        compositeDisposable.add(binding.addQuantity.clicks().subscribe {
            // The only limit checked here is ten quantities. The R01 and R03 limits above change
            // only the button's shape.
            if (typeList.isNotEmpty() && report.quantities.size < 10) {
                val existingIds = ArrayList<Int>()
                // The type ids already in the report let the sheet mark them before it opens.
                existingIds.addAll(report.quantities.mapTo(ArrayList<Int>()) { it.typeId })
                showTypeBottomSheet(typeList, existingIds)
            } else {
                Util.showMessage(this, getString(R.string.message_041))
            }
        })
    }

    override fun onDestroy() {
        // Clearing disposes the button click subscription.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onDeleteQuantityClicked(quantity: Quantity) {
        DialogUtil.commonAlertDialog(this
        , getString(R.string.dialog_title_delete_report)
        , getString(R.string.dialog_message_delete_quantity)) {
            // For R01 the report's typeId is reset to 0 before the quantity is removed.
            if (categoryId == ReportViewActivity.REPORT_CATEGORY_R01) {
                report.typeId = 0
            }
            report.quantities.remove(quantity)
            reportViewModel.updateUserReport(report)
        }
    }

    private fun showTypeBottomSheet(list: List<Type>, existingIds: List<Int>) {
        if (existingIds.isNotEmpty()) {
            // The flags are set on the same Type objects held in typeList, so they carry over to
            // later openings. With ids [2] and types 1, 2 and 3, selected becomes true, false,
            // true.
            if (categoryId == ReportViewActivity.REPORT_CATEGORY_R03) {
                // Types already added are shown as not selected
                list.forEach { type ->
                    type.selected = !existingIds.contains(type.typeId)
                }
            }
        }
        ListBottomSheet.newInstance(list, getString(R.string.text_select_a_quantity)).also {
            it.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<Type> {
                override fun onBottomSheetItemClicked(data: Type) {
                    // These categories allow each type only once
                    if ((categoryId == ReportViewActivity.REPORT_CATEGORY_R05 || categoryId == ReportViewActivity.REPORT_CATEGORY_R07)
                            && report.quantities.firstOrNull { it.typeId == data.typeId } != null) {
                        Util.showMessage(this@ReportQuantityListActivity, getString(R.string.message_052))
                        return
                    }
                    // Other categories may pick a type again. The form receives the chosen type
                    // and the current report.
                    startActivity(intentFactory.createIntentReportQuantityFormActivity(this@ReportQuantityListActivity, data, report))
                }
            }
        }.show(supportFragmentManager, "bottom-sheet-type")
    }
}

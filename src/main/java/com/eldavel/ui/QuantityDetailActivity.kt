/*
 * Shows the guardrail quantity items of one report and lets the user fill each one in, in one of
 * two modes chosen by the launch parameter. In edit mode the items come from EditQuantityMetaData
 * held in memory. Each save revalidates the list, and the edit button stays disabled until every
 * item is validated; the button then sends one edit request and closes on success. Otherwise the
 * items come from a Report whose LiveData refreshes the list, and each saved item is written back
 * at once through updateUserReport. Taps go from R02QuantityController to a bottom sheet whose
 * save callback replaces the item at its position.
 */
package com.eldavel.ui

import javax.inject.Inject
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.jakewharton.rxbinding4.view.clicks
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.bottomsheet.QuantityInputBottomSheet
import com.eldavel.databinding.ActivityQuantityDetailBinding
import com.eldavel.entity.CreateQuantityParam
import com.eldavel.entity.EditQuantityMetaData
import com.eldavel.entity.R02QuantityItem
import com.eldavel.entity.Report
import com.eldavel.epoxy.controller.R02QuantityController
import com.eldavel.epoxy.listener.R02QuantityListener
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.EditReportBody
import com.eldavel.util.DialogUtil
import com.eldavel.util.applyUnderline
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber
import org.greenrobot.eventbus.EventBus

class QuantityDetailActivity : BaseBackActivity<ActivityQuantityDetailBinding>(), R02QuantityListener {

    /**
     * Holds the edit button click subscription; it is disposed in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    override val bindingInflater: (LayoutInflater) -> ActivityQuantityDetailBinding =
        { ActivityQuantityDetailBinding.inflate(it) }

    @Inject
    lateinit var reportViewModel: ReportViewModel
    private lateinit var quantityController: R02QuantityController
    /**
     * Guardrail type id. bindHeader overwrites it from the launch data, and it is passed to the
     * bottom sheet on each tap.
     */
    var procedure = 8
    private var isEditMode = false
    /**
     * Assigned only in edit mode, so only edit-mode paths may read it.
     */
    private lateinit var metaData: EditQuantityMetaData
    /**
     * Assigned only outside edit mode; delete and non-edit saves read it, and the delete menu item
     * is hidden in edit mode.
     */
    private lateinit var report: Report

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)

        // API 33 and up use the typed getParcelableExtra; older versions cast, and a wrong type
        // yields null.
        intent.let {
            val param =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelableExtra(
                    "extra-param",
                    CreateQuantityParam::class.java
                )
                else it.getParcelableExtra<Parcelable>("extra-param") as? CreateQuantityParam

            if (param != null) {
                this.isEditMode = param.editMode
                binding.editButton.isVisible = isEditMode
                val typeId: Int
                val direction: Int
                val totalLength: Int
                // bindHeader must run before setData in both branches, because it creates
                // quantityController.
                if (isEditMode) {
                    this.metaData = param.data as EditQuantityMetaData
                    typeId = metaData.typeId
                    direction = metaData.direction
                    totalLength = metaData.totalLength
                    bindHeader(
                        typeId,
                        direction,
                        totalLength
                    )
                    quantityController.setData(metaData.quantityDetail)
                    // The button starts disabled, and only validateItem can enable it after a
                    // save.
                    enableButton(false)
                } else {
                    this.report = param.data as Report
                    typeId = report.typeId
                    direction = report.direction
                    totalLength = report.totalLength
                    bindHeader(
                        typeId,
                        direction,
                        totalLength
                    )
                    val reportLiveData = reportViewModel.getReport(report.reportUuid)
                    // Each non-null emission replaces report, so later saves and delete change the
                    // latest copy; null emissions are ignored.
                    reportLiveData.observe(this) { updatedReport ->
                        if (updatedReport != null) {
                            this.report = updatedReport
                            quantityController.setData(updatedReport.quantityDetail)
                        }
                    }
                }
            }
        }
        // Relies on quantityController already being built by bindHeader.
        binding.quantityRecyclerView.setController(quantityController)
        compositeDisposable.add(
            binding.editButton
                .clicks()
                .subscribe { editQuantity() }
        )
    }

    /**
     * Rebuilds the controller for the given type and writes the title and total length. For
     * example, category 7 with direction 1 gives the bdd title followed by "-RHS".
     */
    private fun bindHeader(category: Int, direction: Int, totalLength: Int) {
        procedure = category
        quantityController = R02QuantityController(procedure, this)
        // Only 7 and 8 have their own titles; any other id falls back to the dupa title.
        val title = when (category) {
            7 -> getString(R.string.R_02_guardrail_type_bdd)
            8 -> getString(R.string.R_02_guardrail_type_bds)
            else -> getString(R.string.R_02_guardrail_type_dupa)
        }
        // Only 1 means RHS; any other value, including 0, shows LHS.
        val directionLabel = if (direction == 1) "RHS" else "LHS"
        binding.titleTextView.applyUnderline("$title-$directionLabel")
        // The length is formatted into the string resource first, then parsed as compact HTML so
        // the resource can carry markup.
        binding.subtitleTextView.text = HtmlCompat.fromHtml(
            String.format(getString(R.string.R_02_total_length), totalLength),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
    }


    /**
     * valid stays true for an empty list, so an empty list enables the button. Any single
     * unvalidated item disables it. The list is then re-rendered either way.
     */
    internal fun validateItem() {
        var valid = true
        if (metaData.quantityDetail.isNotEmpty()) {
            for (q in metaData.quantityDetail) {
                if (!q.validated) {
                    valid = false
                    break
                }
            }
        }
        enableButton(valid)
        quantityController.setData(metaData.quantityDetail)
    }

    private fun editQuantity() {
        val reportId = metaData.reportId
        val guardrailType = metaData.typeId
        // Same 1-to-RHS mapping as the header, sent as text in the request.
        val direction = if (metaData.direction == 1) "RHS" else "LHS"
        val totalLength = metaData.totalLength
        val quantity = metaData.quantityDetail
        val body =
            EditReportBody(
                type = "other_quantity",
                report_id = reportId,
                type_id = guardrailType,
                total_length = totalLength,
                direction = direction,
                other_quantity = quantity
            )

        // LOADING shows progress and locks the button. SUCCESS tells DetailReportActivity through
        // the default EventBus and closes. Every other status unlocks the button and shows the
        // error message if there is one.
        reportViewModel.editReport(body)
            .observe(this@QuantityDetailActivity) { result ->
                when (result.status) {
                    ResourceState.LOADING -> {
                        showProgress(true)
                        enableButton(false)
                    }
                    ResourceState.SUCCESS -> {
                        showProgress(false)
                        EventBus.getDefault().post(DetailReportActivity.DetailEvent(true))
                        finish()
                    }
                    else -> {
                        showProgress(false)
                        enableButton(true)
                        result.errorMessage?.show(this@QuantityDetailActivity)
                    }
                }
            }
    }

    private fun enableButton(isEnable: Boolean) {
        val button = binding.editButton
        button.isEnabled = isEnable
        // The tint follows the enabled state: green when enabled, grey when disabled.
        button.backgroundTintList = if (button.isEnabled) {
            ContextCompat.getColorStateList(this, R.color.green_600)
        } else {
            ContextCompat.getColorStateList(this, R.color.grey_300)
        }
    }

    private fun showDeleteConfirmation() {
        val text = getString(R.string.R_02_delete_confirmation)
        DialogUtil.showConfirmationDialog(
            context = this,
            message = text
        ) {
            // Clears the items and resets type, direction and length to 0, persists the report,
            // and only then closes.
            report.quantityDetail.clear()
            report.typeId = 0
            report.direction = 0
            report.totalLength = 0
            reportViewModel.updateUserReport(report)
            finish()
        }
    }

    /**
     * In edit mode, changes live only in metaData until sent, so leaving asks for confirmation
     * first. In the other mode each save is already persisted, so it finishes directly.
     */
    override fun handleOnBackPressed() {
        if (isEditMode) {
            val title = getString(R.string.exit_confirmation_title)
            DialogUtil.showDeleteConfirmationDialog(
                context = this,
                title = title,
                message = "",
                yesButtonText = R.string.title_exit,
                noButtonText = R.string.form_cancel,
                imageHeaderRes = 0
            ) {
                finish()
            }
        } else finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.overflow_detail_dupa_menu, menu)
        // Delete works on report, which is only set outside edit mode.
        menu.findItem(R.id.action_delete)?.apply { isVisible = !isEditMode }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_delete) {
            showDeleteConfirmation()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showProgress(isShow: Boolean = false) {
        binding.updateProgressBar.isVisible = isShow
    }

    private fun showInputDialog(item: R02QuantityItem, procedure: Int, position: Int) {
        val bottomSheet = QuantityInputBottomSheet.newInstance(item, procedure).apply {
            buttonAction = object : QuantityInputBottomSheet.InputListener {
                override fun onSaveClicked(width: String, thickness: Any) {
                    Timber.d("width : $width thickness : $thickness")
                    item.width = width.toDouble()
                    // The type is read from the current data rather than from the procedure
                    // argument given to the sheet.
                    val procedure = if (isEditMode) metaData.typeId else report.typeId
                    if (procedure == 7) {
                        item.guardRail = if (thickness.toString().toInt() == R.id.guard_rail_tidak_ada) {
                            0
                        } else {
                            1
                        }
                        item.validated = true
                        if (isEditMode) {
                            // Removing and re-adding at the same index replaces the item in place
                            // and keeps the list order.
                            metaData.quantityDetail.removeAt(position)
                            metaData.quantityDetail.add(position, item)
                            validateItem()
                        } else {
                            report.quantityDetail.removeAt(position)
                            report.quantityDetail.add(position, item)
                            // Persisting triggers the report LiveData, whose observer re-renders
                            // the list.
                            reportViewModel.updateUserReport(report)
                        }
                    } else {
                        item.thickness = thickness.toString().toDouble()
                        item.validated = true
                        if (isEditMode) {
                            metaData.quantityDetail.removeAt(position)
                            metaData.quantityDetail.add(position, item)
                            validateItem()
                        } else {
                            report.quantityDetail.removeAt(position)
                            report.quantityDetail.add(position, item)
                            reportViewModel.updateUserReport(report)
                        }
                    }
                }
            }
        }

        // Each tap shows a new sheet under this tag.
        bottomSheet.show(supportFragmentManager, "quantity-item-bs")
    }

    override fun onDestroy() {
        // Disposing stops the click stream before the activity is torn down.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Callback from R02QuantityController; it passes the tapped item and its list index to the
     * input sheet.
     */
    override fun onQuantityClicked(quantity: R02QuantityItem, position: Int) {
        showInputDialog(quantity, procedure, position)
    }

}

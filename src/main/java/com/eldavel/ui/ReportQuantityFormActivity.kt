package com.eldavel.ui

import javax.inject.Inject
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.bottomsheet.DrainDetailBottomSheet
import com.eldavel.bottomsheet.HeavyPatchingTipsBottomSheet
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.databinding.ActivityReportQunatityFormBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.BottomSheetMenu
import com.eldavel.entity.Form
import com.eldavel.entity.FormData
import com.eldavel.entity.Quantity
import com.eldavel.entity.Report
import com.eldavel.entity.Type
import com.eldavel.presentation.ReportViewModel
import com.eldavel.util.DialogUtil
import com.eldavel.util.Util
import java.util.Calendar
import java.util.UUID

/**
 * Screen that builds one input per entry of quantityType.forms, checks them when Save is tapped,
 * then appends a new Quantity holding the entered values to the report, hands the report to
 * reportViewModel.updateUserReport and closes. Both intent extras must be present: quantityType
 * and report are lateinit and are read straight away in onCreate. The editTexts, editTextLayouts
 * and defaultHelperTextColors lists are filled in the same order as the forms, so index i in any
 * of them refers to quantityType.forms[i].
 */
class ReportQuantityFormActivity : BaseBackActivity<ActivityReportQunatityFormBinding>() {

    /**
     * Form keys compared with Form.key; the section keys get the route range as helper text and
     * their own bounds checks.
     */
    companion object {
        const val KEY_SECTION_START = "section_start"
        const val KEY_SECTION_END = "section_end"
        const val KEY_LENGTH = "panjang"
        const val KEY_WIDTH = "lebar"

        /**
         * Values matched against Form.type: text gets a text keyboard, select and date get none,
         * and every other value, including decimal and number, gets a decimal number keyboard.
         */
        const val INPUT_TYPE_DATE = "date"
        const val INPUT_TYPE_DECIMAL = "decimal"
        const val INPUT_TYPE_NUMBER = "number"
        const val INPUT_TYPE_TEXT = "text"
        const val INPUT_TYPE_SELECT = "select"

        const val EXTRA_QUANTITY_TYPE = "extra-quantity-type"

        /**
         * Compared with quantityType.typeId: hot and cold mix trigger the area limit on save, and
         * heavy patching shows a tips sheet on open.
         */
        private const val HOT_MIX_TYPE_ID = 1
        private const val HEAVY_PATCHING_TYPE_ID = 37
        private const val COLD_MIX_TYPE_ID = 31
    }

    @Inject
    lateinit var reportViewModel: ReportViewModel

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    /**
     * Copied from the report's category; the R01, R05 and R07 checks below branch on it.
     */
    internal var categoryId = 0

    private lateinit var quantityType: Type

    private lateinit var report: Report

    /**
     * Written while the section start field is validated and read when the section end field is
     * validated, so the end check relies on the start field coming earlier in the forms list.
     */
    private var startSection = 0.0

    /**
     * Kept in the same order as quantityType.forms; validation looks up the layout, form and
     * default color by the edit text's index.
     */
    private val editTexts = arrayListOf<TextInputEditText>()
    private val editTextLayouts = arrayListOf<TextInputLayout>()
    private val defaultHelperTextColors = arrayListOf<Int>()

    private val compositeDisposable = CompositeDisposable()

    override val bindingInflater: (LayoutInflater) -> ActivityReportQunatityFormBinding =
        { ActivityReportQunatityFormBinding.inflate(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)

        // API 33 and later use the typed getParcelableExtra; older versions cast the untyped
        // result, giving null if it is not a Type.
        val quantityTypeExtra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra(EXTRA_QUANTITY_TYPE, Type::class.java)
        else
            intent.getParcelableExtra<Parcelable>(EXTRA_QUANTITY_TYPE) as? Type
        if (quantityTypeExtra != null) {
            quantityType = quantityTypeExtra
        }

        val reportExtra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra("extra-report", Report::class.java)
        else
            intent.getParcelableExtra<Parcelable>("extra-report") as? Report
        if (reportExtra != null) {
            report = reportExtra
        }

        // Reading report here throws UninitializedPropertyAccessException if the report extra was
        // absent.
        categoryId = report.category.categoryId

        binding.toolbar.apply {
            title = quantityType.typeName
        }

        // One LayoutParams instance is given to every field, so they all share the same start, end
        // and bottom margins.
        val layoutParams = LinearLayoutCompat.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            resources.getDimensionPixelSize(R.dimen.formSpaceMarginsStartEnd),
            0,
            resources.getDimensionPixelSize(R.dimen.formSpaceMarginsStartEnd),
            resources.getDimensionPixelSize(R.dimen.formSpaceMarginsStartEnd)
        )
        quantityType.forms.forEach { form ->
            val createdInput = createInputField(form)
            editTextLayouts.add(createdInput)
            // Stored so validation can bring back the normal helper color after it has been turned
            // red.
            defaultHelperTextColors.add(createdInput.helperTextCurrentTextColor)
            createdInput.layoutParams = layoutParams
            binding.formContainer.addView(createdInput)
        }

        compositeDisposable.add(
            binding.saveButton.clicks().subscribe {
                if (validateInputField()) {
                    val formDataList = arrayListOf<FormData>()
                    for (editText in editTexts) {
                        val form = editText.tag as Form

                        // For R07 "jenis", the stored value is the code kept in contentDescription
                        // by openDrainDetailInput, and the shown text becomes valueName; every
                        // other field stores its text and a null valueName.
                        val value =
                            if (categoryId == ReportViewActivity.REPORT_CATEGORY_R07 && form.key == "jenis") editText.contentDescription.toString()
                            else editText.text.toString()

                        val valueName =
                            if (categoryId == ReportViewActivity.REPORT_CATEGORY_R07 && form.key == "jenis") editText.text.toString() else null

                        formDataList.add(FormData(form.required, form.key, value, valueName))
                    }

                    // The area limit applies only to R01 reports with hot mix or cold mix types.
                    if (categoryId == ReportViewActivity.REPORT_CATEGORY_R01 && (quantityType.typeId == HOT_MIX_TYPE_ID ||
                                quantityType.typeId == COLD_MIX_TYPE_ID)
                    ) {
                        val hotColdMixValue = preferenceProvider.hotColdMixValue
                        // A preference value of 0 turns the limit off.
                        if (hotColdMixValue != 0) {
                            // A missing or empty length or width counts as "0". For example,
                            // length "3" and width "2.5" give an area of 7.5, so a limit of 5
                            // shows the dialog and a limit of 8 lets the save go on.
                            val result = formDataList.firstOrNull { it.key == KEY_LENGTH }?.value?.ifEmpty { "0" } ?: "0"
                            val length = result.toFloat()
                            val width = formDataList.firstOrNull { it.key == KEY_WIDTH }?.value?.ifEmpty { "0" } ?: "0"

                            // The patched area (length x width) may not exceed the configured limit
                            val area = length * width.toFloat()
                            // An area equal to the limit is allowed.
                            if (!(area <= hotColdMixValue)) {
                                val message = String.format(
                                    getString(R.string.hot_cold_mix_over_limit_message),
                                    preferenceProvider.hotColdMixValue
                                )
                                DialogUtil.commonAlertDialog(
                                    this,
                                    getString(R.string.hot_cold_mix_limit),
                                    message, isShowNegativeBtn = false,
                                    positiveButtonText = R.string.ok
                                ) { }
                                // Leaves the click handler without saving, so the screen stays
                                // open and the user can fix the values.
                                return@subscribe
                            }
                        }
                    }

                    // Every save creates a quantity with a fresh random id, so saving twice would
                    // add two separate entries.
                    val quantity = Quantity(
                        UUID.randomUUID().toString(),
                        quantityType.typeId,
                        quantityType.typeName
                    )
                    quantity.data.addAll(formDataList)
                    // The report takes this quantity's type id, the quantity is appended to its
                    // list, and the whole report is passed on before the screen closes.
                    report.typeId = quantityType.typeId
                    report.quantities.add(quantity)
                    reportViewModel.updateUserReport(report)
                    finish()
                } else {
                    Util.showMessage(this, getString(R.string.form_invalid))
                }
            }
        )

        // Heavy patching shows its tips sheet once each time the screen is created.
        if (quantityType.typeId == HEAVY_PATCHING_TYPE_ID) {
            showTipsBottomSheet()
        }
    }

    override fun onDestroy() {
        // Disposes the save-button subscription so the click stream does not outlive the activity.
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Builds the edit text, attaches a picker where one is needed, records the edit text in
     * editTexts, and wraps it in a TextInputLayout whose hint is the form label.
     */
    private fun createInputField(form: Form): TextInputLayout {
        val editText = TextInputEditText(this)
        editText.inputType = when (form.type) {
            INPUT_TYPE_TEXT -> InputType.TYPE_CLASS_TEXT
            INPUT_TYPE_SELECT, INPUT_TYPE_DATE -> InputType.TYPE_NULL
            else -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
        // The save handler reads the Form back from this tag.
        editText.tag = form
        // Select and date fields cannot take focus on touch, so a tap goes straight to the click
        // listener that opens the picker.
        editText.isFocusableInTouchMode = !(form.type == INPUT_TYPE_SELECT || form.type == INPUT_TYPE_DATE)
        form.placeholder?.run { editText.hint = this }
        editTexts.add(editText)
        if (form.type == INPUT_TYPE_SELECT) {
            editText.setOnClickListener {
                // Menu codes are numbered from 1 in the order of form.values, so a list of three
                // values gets codes 1, 2 and 3.
                var index = 0
                val bottomSheetMenu = arrayListOf<BottomSheetMenu>()
                form.values.forEach {
                    bottomSheetMenu.add(
                        BottomSheetMenu(
                            code = ++index,
                            name = it
                        )
                    )
                }
                // Search is turned on for every select in R05 and only for the "jenis" select in
                // R07.
                ListBottomSheet.newInstance(
                    bottomSheetMenu,
                    String.format(getString(R.string.tips_goto_menu), form.label),
                    enableSearch = categoryId == ReportViewActivity.REPORT_CATEGORY_R05 || (categoryId == ReportViewActivity.REPORT_CATEGORY_R07 && form.key == "jenis")
                ).apply {
                    bottomSheetListener = object : ListBottomSheet.BottomSheetListener<BottomSheetMenu> {
                        override fun onBottomSheetItemClicked(data: BottomSheetMenu) {
                            // For R07 "jenis", picking a value opens a detail sheet instead, and
                            // the text is filled only after that sheet is saved.
                            if (categoryId == ReportViewActivity.REPORT_CATEGORY_R07 && form.key == "jenis") {
                                openDrainDetailInput(data.name, editText)
                            } else {
                                editText.setText(data.name)
                            }
                        }
                    }
                    setExtraAction {
                        // The help page receives 1 for R05 and 2 for every other category.
                        openHelpChoicePage(if (categoryId == ReportViewActivity.REPORT_CATEGORY_R05) 1 else 2)
                    }
                }.show(supportFragmentManager, "quantity-type")
            }
        } else if (form.type == INPUT_TYPE_DATE) {
            editText.setOnClickListener {
                // The picker starts on today unless the field already holds text that
                // Util.fullFormattedMonthParser can parse.
                val selectedDate = Calendar.getInstance()
                val existingDateValue = editText.text.toString()
                if (existingDateValue.isNotEmpty()) {
                    val parsedDate = Util.fullFormattedMonthParser(existingDateValue)
                    if (parsedDate != null) {
                        selectedDate.time = parsedDate
                    }
                }

                val datePicker = MaterialDialog(this)
                // Date picker limited to today at the latest, preselecting the current value
                datePicker.datePicker(
                    null,
                    Calendar.getInstance(),
                    selectedDate,
                    false,
                    { _: MaterialDialog, datetime: Calendar ->
                        editText.setText(Util.fullFormattedMonth(datetime.time))
                    }
                )
                datePicker.show()
            }
        }
        val inputLayout = TextInputLayout(
            this,
            null,
            0
        )
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        inputLayout.addView(editText, layoutParams)
        inputLayout.hint = form.label
        val route = report.route
        // Section fields show the range from report.section to route.toSection instead of
        // form.helperText, while the range check in validateInputField still reads
        // form.helperText.
        val sectionRange = String.format(
            getString(R.string.section_start_end_info),
            report.section, route.toSection
        )
        inputLayout.helperText = if (form.key == KEY_SECTION_START || form.key == KEY_SECTION_END) sectionRange else form.helperText
        return inputLayout
    }

    internal fun openDrainDetailInput(drainName: String, editText: TextInputEditText) {
        // Only the first character is title-cased before the name is passed on as the detail
        // sheet's type.
        val type = drainName.replaceFirstChar { it.titlecase() }
        DrainDetailBottomSheet.newInstance(type).apply {
            onSaveClicked = { id, name ->
                editText.setText("$drainName $name")
                // Text shows "$drainName $name" while contentDescription holds "$drainName" followed by the id.
                // For example, drainName "x", id 5 and name "y" give text "x y" and code "x5".
                editText.contentDescription = "$drainName" + id
            }
        }.show(supportFragmentManager, "detail-input")
    }

    internal fun openHelpChoicePage(roadCategoryId: Int) {
        // Opens the quantity help screen for the given road category id; this activity stays on
        // the back stack.
        startActivity(intentFactory.createIntentQuantityHelperActivity(this, roadCategoryId))
    }

    private fun showTipsBottomSheet() {
        HeavyPatchingTipsBottomSheet.newInstance().show(supportFragmentManager, "tips-fragment")
    }

    /**
     * Stops at the first failing field. An empty required field, or a number field with a dot, gets
     * an error message. A
     * section or range failure instead turns the helper text red. Fields after the failure are not
     * checked. Non-required fields are never checked.
     */
    private fun validateInputField(): Boolean {
        var valid = true
        for ((i, editText) in editTexts.withIndex()) {
            val inputValue = editText.text.toString()
            // Relies on editTexts being in the same order as quantityType.forms.
            val form = quantityType.forms[i]
            if (form.required) {
                // When the if yields a value, that value is assigned to valid; a return or break
                // leaves before the assignment.
                valid = if (inputValue.isEmpty()) {
                    editTextLayouts[i].setError(getString(R.string.cant_be_empty))
                    return false
                } else if (form.type == INPUT_TYPE_NUMBER && inputValue.contains(".")
                ) {
                    editTextLayouts[i].setError(getString(R.string.no_dots))
                    return false
                } else {
                    // Clears any earlier error and red helper color before the section and range
                    // checks run.
                    editTextLayouts[i].setError(null)
                    editTextLayouts[i].setHelperTextColor(ColorStateList.valueOf(defaultHelperTextColors[i]))
                    val route = report.route
                    valid = true
                    if (form.key == KEY_SECTION_START) {
                        // The start must be at least report.section and below route.toSection. For
                        // example, with section 10 and toSection 15, 10 passes and 15 fails.
                        val sectionStart = inputValue.toDouble()
                        valid = sectionStart >= report.section.toDouble()
                                && sectionStart < route.toSection.toDouble()
                        // Stored even when the start fails, though the loop stops straight after
                        // in that case.
                        startSection = sectionStart
                        if (!valid) {
                            editTextLayouts[i].setHelperTextColor(
                                ContextCompat.getColorStateList(
                                    this,
                                    R.color.red500
                                )
                            )
                            break
                        }
                    } else if (form.key == KEY_SECTION_END) {
                        val sectionEnd = inputValue.toDouble()
                        // The end must be above the start entered earlier and at most
                        // route.toSection. For example, with start 12 and toSection 15, 12 fails
                        // and 15 passes.
                        valid = sectionEnd > startSection
                                && sectionEnd <= route.toSection.toDouble()
                        if (!valid) {
                            editTextLayouts[i].setHelperTextColor(
                                ContextCompat.getColorStateList(
                                    this,
                                    R.color.red500
                                )
                            )
                            break
                        }
                    } else if (form.hasRange) {
                        // The bounds are the first two numbers found in the helper text, both
                        // inclusive. For example, numbers 5 and 20 accept 5 through 20. A null
                        // helper text, or one with fewer than two numbers, leaves the field valid.
                        form.helperText?.let {
                            val rangeList = Util.findNumberFromString(it)
                            if (rangeList.size >= 2) {
                                val value = inputValue.toDouble()
                                // Logs the two parsed bounds through Timber.
                                timber.log.Timber.d("Range from ${rangeList[0].toDouble()}")
                                timber.log.Timber.d("Range to ${rangeList[1].toDouble()}")
                                valid = value >= rangeList[0].toDouble() && value <= rangeList[1].toDouble()
                            }
                        }
                        if (!valid) {
                            editTextLayouts[i].setHelperTextColor(
                                ContextCompat.getColorStateList(
                                    this,
                                    R.color.red500
                                )
                            )
                            break
                        }
                    }
                    // This block's result is assigned to valid, so a required field that passes
                    // every check leaves valid true.
                    true
                }
            }
        }
        // True only when no required field failed. A failed empty or dot check has already
        // returned false, and a failed section or range check breaks out with valid still false.
        return valid
    }
}

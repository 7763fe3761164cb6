/*
 * Builds a data-entry screen for a Report passed in the launching Intent. It creates one Material
 * text field per entry in the report category's programField list and prefills each from the
 * report's first quantity. createInputField makes each field, generateForm collects them into
 * parallel lists whose positions match programField, and validateInputField checks them when the
 * save button is clicked. A successful save replaces every quantity of the report with one new
 * Quantity holding all field values, hands the report to the view model and closes the screen. The
 * report must be read in onCreate before generateForm runs, since building the fields reads it.
 */
package com.eldavel.ui

import com.afollestad.materialdialogs.MaterialDialog
import io.reactivex.disposables.CompositeDisposable
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.databinding.ActivityProgramWorkSelectionBinding
import com.eldavel.entity.Form
import com.eldavel.entity.FormData
import com.eldavel.entity.Quantity
import com.eldavel.entity.Report
import com.eldavel.presentation.ReportViewModel
import com.eldavel.util.Util
import com.afollestad.materialdialogs.list.listItems
import com.jakewharton.rxbinding3.view.clicks
import java.util.UUID
import javax.inject.Inject

class ProgramWorkSelectionActivity :
    BaseBackActivity<ActivityProgramWorkSelectionBinding>() {

    @Inject
    lateinit var reportViewModel: ReportViewModel
    /**
     * Set only from the Intent extra in onCreate. If the extra is absent, the property stays
     * uninitialized and the first read, in generateForm, throws.
     */
    private lateinit var report: Report
    private val compositeDisposable = CompositeDisposable()

    /**
     * Holds the start value from the last check of the KEY_SECTION_START field, and the end-field
     * check compares against it. It reflects the current pass only when the start field comes
     * before the end field in programField. Before any check it is 0.0.
     */
    private var startSection: Double = 0.0

    /**
     * These three lists are filled together, one entry per programField item in the same order.
     * One index therefore reaches a field's edit text, its layout, its original helper colour and
     * its Form.
     */
    private val editTexts = mutableListOf<TextInputEditText>()
    private val editTextLayouts = mutableListOf<TextInputLayout>()
    private val defaultHelperTextColors = mutableListOf<Int>()

    companion object {
        const val KEY_SECTION_START = "section_start"
        const val KEY_SECTION_END = "section_end"

        // Matched against Form.type; any other type value falls through to the decimal keyboard in
        // createInputField.
        private const val INPUT_TYPE_SELECT = "select"
        private const val INPUT_TYPE_TEXT = "text"
        private const val INPUT_TYPE_NUMBER = "number"
        private const val INPUT_TYPE_DECIMAL = "decimal"
    }

    override val bindingInflater: (LayoutInflater) -> ActivityProgramWorkSelectionBinding
    get() = ActivityProgramWorkSelectionBinding::inflate



    // ---------------- INPUT FIELD FACTORY ----------------

    private fun createInputField(form: Form): TextInputLayout {

        val editText = TextInputEditText(this).apply {

            // Number and decimal get the same keyboard, which allows a dot. Number fields are held
            // to whole values by the dot check in validateInputField instead.
            inputType = when (form.type) {
                INPUT_TYPE_TEXT -> InputType.TYPE_CLASS_TEXT
                INPUT_TYPE_NUMBER,
                INPUT_TYPE_DECIMAL -> InputType.TYPE_CLASS_NUMBER or
                        InputType.TYPE_NUMBER_FLAG_DECIMAL
                // TYPE_NULL with no touch focus keeps the soft keyboard away, so a select field is
                // filled only through the dialog opened by a click.
                INPUT_TYPE_SELECT -> InputType.TYPE_NULL
                else -> InputType.TYPE_CLASS_NUMBER or
                        InputType.TYPE_NUMBER_FLAG_DECIMAL
            }

            // The Form is kept on the view so the save handler can rebuild FormData from the edit
            // texts alone.
            tag = form
            isFocusableInTouchMode = form.type != INPUT_TYPE_SELECT

            // restore existing input values
            val existingQuantity = report.quantities.firstOrNull()
            // Only the first quantity is read, which matches the save handler: it always leaves
            // exactly one quantity. If several data entries share the key, the last one's value
            // wins.
            existingQuantity?.data?.forEach { data ->
                if (data?.key == form.key) {
                    setText(data.value)
                }
            }

            form.placeholder?.let { hint = it }

            editTexts.add(this)

            if (form.type == INPUT_TYPE_SELECT) {
                setOnClickListener {
                    MaterialDialog(this@ProgramWorkSelectionActivity).apply {
                        title(
                            null,
                            String.format(getString(R.string.select_title_form), form.label)
                        )
                        // Choosing an item writes its text straight into the field; the current
                        // value is not checked first.
                        listItems(
                            null,
                            form.values
                        ) { _, _, selected ->
                            setText(selected)
                        }
                        show()
                    }
                }
            }
        }

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        return TextInputLayout(this).apply {
            addView(editText, layoutParams)
            hint = form.label


            // Both section fields show the same range text, built from report.section and
            // report.route.toSection. It replaces any helperText the Form defines.
            val section = String.format(
                getString(R.string.info_range),
                report.section,
                report.route.toSection
            )

            helperText = when (form.key) {
                KEY_SECTION_START,
                KEY_SECTION_END -> section
                else -> form.helperText
            }
        }
    }

    // ---------------- FORM BUILDER ----------------

    private fun generateForm() {
        val params = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        ).apply {
            // Sets side and bottom margins only; the one params object is shared by every field.
            setMargins(
                resources.getDimensionPixelSize(R.dimen.default_margin),
                0,
                resources.getDimensionPixelSize(R.dimen.default_margin),
                resources.getDimensionPixelSize(R.dimen.default_margin)
            )
        }

        report.category.programField.forEach { form ->
            val inputField = createInputField(form)
            editTextLayouts.add(inputField)
            // Captured right after creation, before validation can turn it red, so it can be
            // restored later.
            defaultHelperTextColors.add(inputField.helperTextCurrentTextColor)
            inputField.layoutParams = params
            binding.formContainer.addView(inputField)
        }
    }

    // ---------------- VALIDATION ----------------

    // Stops at the first failing required field; optional fields are skipped.
    private fun validateInputField(): Boolean {
        // A form with no required fields is valid.
        var isValid = true

        editTexts.forEachIndexed { index, editText ->
            val text = editText.text.toString()
            // Relies on editTexts having been built in programField order by generateForm.
            val formField = report.category.programField[index]

            // The labelled return only moves on to the next field. The return false statements
            // below leave validateInputField itself, because forEachIndexed is inline.
            if (!formField.required) return@forEachIndexed

            when {
                text.isEmpty() -> {
                    editTextLayouts[index].error =
                        getString(R.string.invalid_quantity)
                    return false
                }

                // Applies only to the number type; decimal fields may contain a dot.
                formField.type == INPUT_TYPE_NUMBER
                        && text.contains(".") -> {
                    editTextLayouts[index].error =
                        getString(R.string.invalid_quantity_number)
                    return false
                }

                else -> {
                    // Clears any error or red helper text left by an earlier failed save before
                    // the range checks run.
                    editTextLayouts[index].error = null
                    editTextLayouts[index].setHelperTextColor(
                        ColorStateList.valueOf(defaultHelperTextColors[index])
                    )
                    isValid = true

                    if (formField.key == KEY_SECTION_START) {
                        val sectionVal = text.toDouble()
                        // Start must lie in the half-open range from report.section up to
                        // route.toSection. For example, with 10 and 20, a start of 10 passes and
                        // 20 fails.
                        val inRange =
                            sectionVal >= report.section.toDouble() &&
                                    sectionVal < report.route.toSection.toDouble()

                        // Stored before the range test, so even an out-of-range start is the value
                        // the end check later uses.
                        startSection = sectionVal
                        if (!inRange) {
                            editTextLayouts[index]
                                .setHelperTextColor(
                                    ContextCompat.getColorStateList(
                                        this,
                                        R.color.red_error
                                    )
                                )
                            return false
                        }

                    } else if (formField.key == KEY_SECTION_END) {
                        val sectionVal = text.toDouble()
                        // End must be above the start and no higher than toSection. With start 12
                        // and toSection 20, an end of 12 fails and 20 passes.
                        val validRange =
                            sectionVal > startSection &&
                                    sectionVal <= report.route.toSection.toDouble()


                        if (!validRange) {
                            // A range failure only colours the helper text red and sets no error
                            // message. The message shown by the save handler is the only other
                            // signal.
                            editTextLayouts[index]
                                .setHelperTextColor(
                                    ContextCompat.getColorStateList(
                                        this,
                                        R.color.red_error
                                    )
                                )
                            return false
                        }

                    } else if (formField.hasRange) {
                        val hint = formField.helperText
                        if (hint != null) {
                            // Only the first two entries of the result are used, as inclusive
                            // bounds. For example, bounds 1 and 5 accept 5 and reject 5.5. With
                            // fewer than two entries, no range check is made.
                            val range = Util.findNumberFromString(hint)
                            if (range.size >= 2) {
                                val value = text.toDouble()
                                timber.log.Timber.d("Range from ${range[0].toDouble()}")
                                timber.log.Timber.d("Range to ${range[1].toDouble()}")

                                val inRange =
                                    value >= range[0].toDouble() &&
                                            value <= range[1].toDouble()
                                if (!inRange) {
                                    editTextLayouts[index]
                                        .setHelperTextColor(
                                            ContextCompat.getColorStateList(
                                                this,
                                                R.color.red_error
                                            )
                                        )
                                    return false
                                }
                            }
                        }
                    }
                }
            }
        }

        return isValid
    }

    // ---------------- LIFECYCLE ----------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)


        // From Android 13 the typed getParcelableExtra overload is used. Older versions use the
        // untyped one with a safe cast, so a missing or wrong-typed extra gives null on both
        // paths.
        val extraReport = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extra-report", Report::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("extra-report") as? Report
        }
        extraReport?.let {
            report = it
        }



        // Must follow the report assignment, since building the fields reads report.
        generateForm()

        val saveDisposable = binding.saveButton
            .clicks()
            .subscribe {
                if (validateInputField()) {

                    // Values are collected in editTexts order from every field, required or not,
                    // so blank optional fields are kept as empty strings.
                    val formResult = mutableListOf<FormData>()

                    editTexts.forEach { editText ->
                        val form = editText.tag as Form
                        formResult.add(
                            FormData(
                                form.required,
                                form.key,
                                editText.text.toString()
                            )
                        )
                    }


                     val id = UUID.randomUUID().toString()
                    val quantity = Quantity(id, 2, "program")
                    quantity.data.addAll(formResult)
                    // All earlier quantities are dropped, so the report holds just this one, which
                    // createInputField reads back on the next visit.
                    report.quantities.clear()
                    report.quantities.add(quantity)



                    // The screen closes directly after this call; the handler does not observe any
                    // outcome of the update.
                    reportViewModel.updateUserReport(report)

                    finish()

                } else {
                    // The same message is shown for every failure; which field failed is marked
                    // only on its own layout.
                    Util.showMessage(
                        this,
                        getString(R.string.invalid_input_data)
                    )
                }
            }

        compositeDisposable.add(saveDisposable)
    }

    override fun onDestroy() {
        // Disposing the click subscription here stops the save handler from running against a
        // destroyed activity.
        compositeDisposable.clear()
        super.onDestroy()
    }
}

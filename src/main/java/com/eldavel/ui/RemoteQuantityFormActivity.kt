/*
 * Builds an editable form from the FormWrapper list passed in the intent, with one text input per
 * wrapper, and on save checks the entries and sends them as a quantity edit of the report named by
 * EXTRA_REPORT_ID. onCreate fills formWrappers and, through createInputField, the editTexts,
 * editTextLayouts and defaultHelperTextColors lists in the same order, so one index refers to the
 * same field in all four. A save click runs validateInputField, collects every field into a single
 * QuantityWrapperBody and hands it to updateQuantity. When the edit succeeds, the returned
 * quantities are kept and finish passes them back as the activity result.
 */
package com.eldavel.ui

import com.eldavel.rest.response.BaseDataResponse
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.afollestad.materialdialogs.list.listItems
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.databinding.ActivityRemoteQuantityFormBinding
import com.eldavel.entity.Form
import com.eldavel.entity.FormWrapper
import com.eldavel.entity.RemoteQuantity
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.EditReportBody
import com.eldavel.rest.body.QuantityBody
import com.eldavel.rest.body.QuantityWrapperBody
import com.eldavel.util.Util
import java.util.Calendar
import org.greenrobot.eventbus.EventBus

class RemoteQuantityFormActivity :
    BaseBackActivity<ActivityRemoteQuantityFormBinding>() {
    override val bindingInflater: (LayoutInflater) -> ActivityRemoteQuantityFormBinding =
        ActivityRemoteQuantityFormBinding::inflate

    @Inject
    lateinit var reportViewModel: ReportViewModel

    /**
     * Falls back to 0 when the intent carries no EXTRA_REPORT_ID; it is sent with every edit
     * request.
     */
    private var reportId = 0

    private var startSection = 0.0

    /**
     * Index i here matches formWrappers[i]; validateInputField and the save handler both read the
     * two lists by the same index.
     */
    private val editTexts = mutableListOf<TextInputEditText>()
    private val editTextLayouts: MutableList<TextInputLayout> = mutableListOf()
    /**
     * Helper text colour of each layout, taken when the field is created, so validation can
     * restore it after a failed range check turns it red.
     */
    private val defaultHelperTextColors: MutableList<Int> = mutableListOf()

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private val formWrappers = mutableListOf<FormWrapper>()
    /**
     * Filled from a successful edit response and read by finish to build the result intent.
     */
    private val remoteQuantities = mutableListOf<RemoteQuantity>()

    /**
     * The input type follows form.type: "date" and "select" get TYPE_NULL and cannot take focus
     * from a touch, so tapping opens a dialog instead of the keyboard; "text" takes free text, and
     * any other type, "number" included, gets a decimal number keyboard. That is why validation
     * rejects "." for "number" fields.
     */
    private fun createInputField(model: FormWrapper) : TextInputLayout {
        val type = model.form.type

        val formField = TextInputEditText(this).apply {
            inputType = when(type) {
                "date", "select" -> InputType.TYPE_NULL
                "text" -> InputType.TYPE_CLASS_TEXT
                else -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            }
            // The save handler reads the Form back from this tag to get the field key.
            tag = model.form
            // Prefills the saved value; a null formContent leaves the field empty.
            setText(model.formContent?.value)
            isFocusableInTouchMode = !(model.form.type == "select" || model.form.type == "date")
            model.form.placeholder?.let {
                hint = it
            }
        }

        // Only the edit text is registered here; the caller adds the returned layout to
        // editTextLayouts, keeping both lists the same length.
        editTexts.add(formField)


        if (model.form.type == "select") {
            formField.setOnClickListener {
                MaterialDialog(this).show {
                    listItems(items = model.form.values) { _, _, value ->
                        formField.setText(value)
                    }

                    title(text = getString(R.string.hint_choose).format(model.form.label))
                }
            }
        } else if (model.form.type == "date") {
            formField.setOnClickListener {
                val calendar = Calendar.getInstance()
                // The picker opens on the date already in the field when
                // Util.fullFormattedMonthParser can read it, and on today otherwise.
                if (formField.text.toString().isNotEmpty()) {
                    Util.fullFormattedMonthParser(formField.text.toString())?.let {
                        calendar.time = it
                    }
                }


                MaterialDialog(this).show {
                    // Dates after today cannot be picked; the chosen date is written back in the
                    // format the parser above reads.
                    datePicker(maxDate = Calendar.getInstance(), currentDate = calendar) { _, datetime ->
                        val formattedDate = Util.fullFormattedMonth(datetime.time)
                        formField.setText(formattedDate)
                    }
                }
            }
        }

        val layout = LinearLayout.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
        // The hint and helper text go on the wrapping layout, and validation sets its error and
        // helper colour.
        val layoutContainer = TextInputLayout(this, null, 0).apply {
            addView(formField, layout)
        }

        layoutContainer.apply {
            hint = model.form.label
            helperText = model.form.helperText
        }

        return layoutContainer
    }


    /**
     * Called with no argument, it hides the progress bar.
     */
    private fun showProgress(show: Boolean = false) {
        binding.updateReportProgressBar.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    private fun updateQuantity(body: QuantityWrapperBody) {
        val editReportBody = EditReportBody("quantity", reportId, quantity = body)
        // LOADING shows the progress bar; SUCCESS hides it, shows the server message, posts
        // DetailEvent(true), stores the returned quantities and closes the screen; any other state
        // hides it and shows the error.
        reportViewModel.editReport(editReportBody).observe(this) {
            when (it.status) {
                ResourceState.LOADING -> {
                    showProgress(true)
                }
                ResourceState.SUCCESS -> {
                    showProgress()
                    @Suppress("UNCHECKED_CAST")
                    val response = it.data as? BaseDataResponse<RemoteQuantity>
                    Util.showMessage(this, response?.msg)
                    EventBus.getDefault().post(DetailReportActivity.DetailEvent(true))
                    if (response != null) {
                        remoteQuantities.addAll(response.data)
                    }
                    // Goes through the overridden finish, which puts remoteQuantities into the
                    // result.
                    finish()
                }
                else -> {
                    showProgress()
                    it.errorMessage?.show(this)
                }
            }
        }
    }

    /**
     * Fields that are not required are never checked. The first empty required field, or a number
     * value containing ".", shows an error and stops the check.
     */
    private fun validateInputField(): Boolean {
        // Stays true only while every required field checked so far is non-empty and within its
        // range.
        var isValid = true
        for (input in editTexts.withIndex()) {
            val value = input.value.text.toString()
            val model = formWrappers[input.index]

            if (model.form.required) {
                if (value.isNotEmpty()) {

                    // a number field takes whole numbers only; a decimal field may hold a fraction
                    if (model.form.type == "number") {
                        if (value.contains(".")) {
                            editTextLayouts[input.index].error = getString(R.string.error_input_non_decimal)
                            return false
                        }
                    }
                    // Clears an error or red helper text left by an earlier save, so a corrected
                    // field shows as normal again.
                    editTextLayouts[input.index].error = null
                    editTextLayouts[input.index].setHelperTextColor(ColorStateList.valueOf(defaultHelperTextColors[input.index]))
                    isValid = true

                    // The bounds come from the numbers in the helper text: if
                    // Util.findNumberFromString finds at least two, the first is the lower and the
                    // second the upper bound, both inclusive; with bounds 10 and 20, a value of 15
                    // passes and 25 fails.
                    if (model.form.hasRange) {
                        model.form.helperText?.let {
                            val range = Util.findNumberFromString(it)
                            if (range.size >= 2) {
                                val valueAsDouble = value.toDouble()
                                Timber.d("Range from ${range[0].toDouble()}")
                                Timber.d("Range to ${range[1].toDouble()}")
                                isValid = (valueAsDouble >= range[0].toDouble()) && (valueAsDouble <= range[1].toDouble())
                            }
                        } ?: kotlin.run {
                            isValid = true

                        }

                        if (!isValid) {
                            editTextLayouts[input.index].setHelperTextColor(
                                ContextCompat.getColorStateList(
                                    this,
                                    R.color.red
                                )
                            )
                            // A range failure marks the helper text red instead of setting an
                            // error and stops the loop, so later fields are not checked.
                            break
                        }
                    } else {
                        isValid = true
                    }
                } else {
                    editTextLayouts[input.index].error = getString(R.string.error_input_text)
                    return false
                }
            } else {
                // if wasn't required just skip the condition
                continue
            }
        }

        // False only when a required field failed its range check; a form with no required fields
        // is valid.
        return isValid
    }

    /**
     * The result is set only when the server returned quantities; otherwise the caller gets the
     * default cancelled result.
     */
    override fun finish() {
        if (remoteQuantities.isNotEmpty()) {
            val intent = Intent()
            // mutableListOf creates an ArrayList on the JVM, so this cast holds.
            intent.putParcelableArrayListExtra("extra-remote-quantity", remoteQuantities as ArrayList<out Parcelable>)
            setResult(Activity.RESULT_OK, intent)
        }
        super.finish()
    }

    companion object {
        const val EXTRA_FORM_WRAPPER = "extra-form-wrapper"
        const val EXTRA_REPORT_ID = "extra-report-id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)

        // From Android 13 the typed overload is used; older versions use the untyped one.
        val formWrapperArrayList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(EXTRA_FORM_WRAPPER, FormWrapper::class.java)
        } else {
            intent.getParcelableArrayListExtra(EXTRA_FORM_WRAPPER)
        }

        reportId = intent.getIntExtra(EXTRA_REPORT_ID, 0)

        // One LayoutParams object is shared by all fields: default_margin on the left, right and
        // bottom, none on top.
        val inputLayoutParams =
            LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
                .apply {
                    setMargins(
                        resources.getDimensionPixelSize(R.dimen.default_margin),
                        0,
                        resources.getDimensionPixelSize(R.dimen.default_margin),
                        resources.getDimensionPixelSize(R.dimen.default_margin)
                    )
                }


        if (formWrapperArrayList != null) {
            formWrappers.addAll(formWrapperArrayList)
            for (model in formWrapperArrayList) {
                val inputField = createInputField(model)
                editTextLayouts.add(inputField)
                // Read right after creation, before validation can recolour it.
                defaultHelperTextColors.add(inputField.helperTextCurrentTextColor)
                inputField.layoutParams = inputLayoutParams
                binding.formContainer.addView(inputField)
            }
        }

        compositeDisposable.add(
            binding.saveButton.clicks().subscribe {
                if (validateInputField()) {
                    // Every field goes into one wrapper carrying the uuid of the first wrapper's
                    // remote quantity. Each body holds that field's existing content id (null when
                    // none), the form key, the raw text and the type id of its own wrapper.
                    val quantityWrapper = QuantityWrapperBody(formWrappers[0].remoteQuantity.uuid)
                    val quantityBodies = arrayListOf<QuantityBody>()
                    for (texts in editTexts.withIndex()) {
                        val form = texts.value.tag as Form
                        val body = QuantityBody(
                            formWrappers[texts.index].formContent?.id,
                            form.key,
                            texts.value.text.toString(),
                            formWrappers[texts.index].remoteQuantity.typeId
                        )

                        quantityBodies.add(body)
                    }

                    quantityWrapper.data.addAll(quantityBodies)
                    updateQuantity(quantityWrapper)
                } else {
                    Util.showMessage(this, getString(R.string.error_form))
                }
            }
        )
    }

    override fun onDestroy() {
        // Disposes the save-button click subscription before the views go away.
        compositeDisposable.clear()
        super.onDestroy()
    }

}

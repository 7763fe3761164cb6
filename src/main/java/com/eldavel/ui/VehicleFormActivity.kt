/*
 * Collects four fields (type, brand, plat and a date kept in customEditText) and posts them as a
 * vehicle for the company id passed in the intent. Every text change and date pick reruns
 * validateForm, which enables the save button only when all four fields are non-empty. Saving
 * observes the view model's result: loading shows the progress bar, success with data posts a
 * VehicleEvent on EventBus and closes the screen, and any other status hides progress and shows
 * the error. All RxBinding subscriptions share one CompositeDisposable that is cleared in
 * onDestroy.
 */
package com.eldavel.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.databinding.ActivityVehicleFormBinding
import com.eldavel.presentation.CompanyViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.AddVehicleBody
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class VehicleFormActivity : BaseBackActivity<ActivityVehicleFormBinding>() {

    @Inject
    lateinit var viewModel: CompanyViewModel

    private val compositeDisposable = CompositeDisposable()
    /**
     * -1 is also what remains when the intent lacks the extra, and it is sent unchanged in the
     * body.
     */
    private var companyId = -1

    override val bindingInflater: (LayoutInflater) -> ActivityVehicleFormBinding =
        ActivityVehicleFormBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        companyId = intent.getIntExtra("extra-company-id", -1)
        compositeDisposable.add(binding.saveButton.clicks().subscribe {
            // Fields are read at tap time, so the body holds what is on screen then; the date goes
            // in as the yyyy-MM-dd text written by the picker.
            val body = AddVehicleBody(companyId, binding.typeEditText.text.toString(), binding.brandEditText.text.toString(), binding.platEditText.text.toString(), binding.customEditText.text.toString())
            addVehicle(body)
        })
        // Starts disabled because every field is empty until the user fills it.
        enableSaveButton(false)

        // The date field is filled only through the date picker
        binding.customEditText.inputType = InputType.TYPE_NULL
        // With TYPE_NULL and no touch focus no keyboard opens, and the tap goes to the clicks()
        // stream that opens the picker.
        binding.customEditText.isFocusableInTouchMode = false
        compositeDisposable.add(binding.customEditText.clicks().subscribe {
            showDateDialog()
        })
        compositeDisposable.add(binding.typeEditText.textChanges().subscribe {
            validateForm()
        })
        compositeDisposable.add(binding.brandEditText.textChanges().subscribe {
            validateForm()
        })
        compositeDisposable.add(binding.platEditText.textChanges().subscribe {
            validateForm()
        })
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    private fun addVehicle(body: AddVehicleBody) {
        // The observer is bound to this activity's lifecycle, so updates stop once it is
        // destroyed.
        viewModel.addVehicle(body).observe(this) {
            when (it.status) {
                ResourceState.LOADING -> showProgress()
                ResourceState.SUCCESS -> {
                    hideProgress()
                    // A success with null data only hides the progress bar; the event and finish
                    // need data to be present.
                    it.data?.also {_ ->
                        EventBus.getDefault().post(VehicleListActivity.VehicleEvent(true))
                        finish()
                    }
                }
                else -> {
                    hideProgress()
                    // A null errorMessage leaves only the hidden progress bar as feedback.
                    it.errorMessage?.show(this)
                }
            }
        }
    }

    private fun showProgress() {
        binding.vehicleProgressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.vehicleProgressBar.visibility = View.GONE
    }

    private fun enableSaveButton(enable: Boolean) {
        binding.saveButton.isEnabled  = enable
        // The tint follows the state: colorAccent when enabled, cocoa_brown when disabled.
        val color = if(enable) ContextCompat.getColorStateList(this, R.color.colorAccent) else ContextCompat.getColorStateList(this, R.color.cocoa_brown)

        binding.saveButton.backgroundTintList = color
    }

    private fun showDateDialog() {
        // Earliest selectable date is tomorrow
        val calendar: Calendar = Calendar.getInstance()
        // Adding one day rolls over month and year ends, e.g. the 31st of a 31-day month becomes
        // the 1st of the next.
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(this, DatePickerDialog.OnDateSetListener {
                view, year, monthOfYear, dayOfMonth ->
            val month = monthOfYear + 1
            binding.customEditText.setText("$year-${numberFormat(month)}-${numberFormat(dayOfMonth)}")
            validateForm()
        }, year, month, day)

        // minDate keeps today and earlier days out of the picker, matching the tomorrow start.
        datePickerDialog.datePicker.minDate = calendar.timeInMillis

        datePickerDialog.show()
    }

    private fun numberFormat(input: Int) : String {
        // Pads single digits to two characters: 7 becomes "07", while 12 stays "12".
        return if (input < 10) {
            "0$input"
        } else {
            input.toString()
        }
    }

    private fun validateForm() {
        val typeFilled = binding.typeEditText.text.toString().isNotEmpty()
        val brandFilled = binding.brandEditText.text.toString().isNotEmpty()
        val platFilled = binding.platEditText.text.toString().isNotEmpty()
        // The date counts as filled once the picker has written any text into it.
        val dateFilled = binding.customEditText.text.toString().isNotEmpty()
        // One empty field, e.g. a blank brand, keeps the button disabled.
        enableSaveButton(typeFilled && brandFilled && platFilled && dateFilled)
    }

}

/*
 * Shows a Compose form for a company's name, registry number, phone, owner and address, prefilled
 * from the company info loaded for the id passed in the intent, and submits it as an AddressBody.
 * Each field edit writes into CompanyViewModel's companyStampState and then re-runs validateForm,
 * which sets the base form's enableButton flag. initData reads the company id and starts getInfo,
 * whose result replaces the form state. A successful save opens a web preview, posts a
 * ProfileEvent on EventBus and closes the screen.
 */
package com.eldavel.ui

import javax.inject.Inject
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.intents.IntentNavigationKt

import com.eldavel.R
import com.eldavel.base.BaseCommonFormActivity
import com.eldavel.presentation.CompanyViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.AddressBody
import com.eldavel.ui.compose.TextInputFormItem
import com.eldavel.ui.fragment.ProfileFragment

import org.greenrobot.eventbus.EventBus

class AddressFormActivity : BaseCommonFormActivity() {

    @Inject
    lateinit var companyViewModel: CompanyViewModel

    /**
     * Stays -1 until initData reads the intent extra, and stays -1 if the extra is absent; the
     * value is sent unchanged in AddressBody.
     */
    private var companyId = -1

    /**
     * Read on first use. It is shown as a label in front of the phone field and is also prepended
     * to the typed digits when saving.
     */
    private val prefix by lazy { getString(R.string.prefix) }

    override fun showButton(): Boolean = true

    @Composable
    override fun FormContent() {
        // Collecting the flow makes every field recompose with the values that getInfo loads, not
        // only with what the user types.
        val state by companyViewModel.companyStampState.collectAsState()
        TextInputFormItem(
            title = stringResource(R.string.company_name),
            defaultValue = state.companyName,
            keyboardType = KeyboardType.Text,
            onTextFilled = {
                companyViewModel.updateCompanyName(it)
                validateForm()
            })
        Spacer(modifier = Modifier.height(16.dp))
        TextInputFormItem(
            title = stringResource(R.string.registry_number),
            defaultValue = state.registerNo,
            keyboardType = KeyboardType.Text,
            onTextFilled = {
                companyViewModel.updateRegNumber(it)
                validateForm()
            })
        Spacer(modifier = Modifier.height(16.dp))
        // The field holds only the typed digits, because the prefix is just a visual label here;
        // onSaveClicked joins them, e.g. prefix + "812345678".
        TextInputFormItem(
            title = stringResource(R.string.phone_number),
            defaultValue = state.phoneNumber,
            keyboardType = KeyboardType.Number,
            leadingIcon = {
                Text(
                    text = prefix,
                    color = colorResource(id = R.color.text_input_prefix),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .padding(
                            PaddingValues(
                                start = 0.dp
                            )
                        )
                )
            },
            onTextFilled = {
                companyViewModel.updatePhoneNumber(it)
                validateForm()
            })
        Spacer(modifier = Modifier.height(16.dp))
        TextInputFormItem(
            title = stringResource(R.string.company_owner),
            defaultValue = state.companyOwner,
            keyboardType = KeyboardType.Text,
            onTextFilled = {
                companyViewModel.updateOwnerName(it)
                validateForm()
            })
        Spacer(modifier = Modifier.height(16.dp))
        TextInputFormItem(
            title = stringResource(R.string.company_address),
            defaultValue = state.fullAddress,
            keyboardType = KeyboardType.Text,
            onTextFilled = {
                companyViewModel.updateAddress(it)
                validateForm()
            })
    }

    override fun formTitle(): String {
        return getString(R.string.add_address)
    }

    override fun formSubtitle(): String {
        return getString(R.string.address_body)
    }

    override fun textButton(): String {
        return getString(R.string.save)
    }

    override fun onSaveClicked() {
        // Outside composition, so the flow's current value is read directly. Null text fields
        // become empty strings through orEmpty.
        val state = companyViewModel.companyStampState.value
        addAddress(
            AddressBody(
                companyId = companyId,
                address = state.fullAddress.orEmpty(),
                ownerName = state.companyOwner.orEmpty(),
                phone = prefix + state.phoneNumber,
                companyName = state.companyName.orEmpty(),
                registrationNumber = state.registerNo.orEmpty()
            )
        )
    }

    override fun initData() {
        // Falls back to -1 when the intent carries no "extra-company-id".
        companyId = intent.getIntExtra("extra-company-id", -1)
        getInfo()
    }

    private fun showProgress(show: Boolean = false) {
        showProgress.value = show
    }

    private fun addAddress(body: AddressBody) {
        // The LiveData is observed with the activity as lifecycle owner. LOADING disables the
        // button so the form cannot be submitted twice while the request runs.
        companyViewModel.addAddress(body).observe(this) { resource ->
            when (resource.status) {
                ResourceState.LOADING -> {
                    showProgress(true)
                    enableButton.value = false
                }

                ResourceState.SUCCESS -> {
                    showProgress()
                    // If SUCCESS carries no data, only the progress is hidden; the button stays
                    // disabled from LOADING and the screen stays open.
                    resource.data?.let {
                        startActivity(
                            IntentNavigationKt.createIntentWebActivity(
                                intentFactory, this,
                                WebActivity.WebViewParam(getString(R.string.add_address), it.previewUrl), 0, null, null, null, false, false, 0, null
                            )
                        )
                        // Notifies subscribers of ProfileFragment.ProfileEvent before this
                        // activity finishes.
                        EventBus.getDefault().post(ProfileFragment.ProfileEvent(true))
                        finish()
                    }
                }

                else -> {
                    showProgress()
                    // Re-enables the button after a failed request so the user can submit again,
                    // and shows the error if one was given.
                    enableButton.value = true
                    resource.errorMessage?.show(this)
                }
            }
        }
    }

    private fun getInfo() {
        companyViewModel.getInfo(companyId).observe(this) { resource ->
            when (resource.status) {
                ResourceState.LOADING -> {
                    showProgress(true)
                }

                ResourceState.SUCCESS -> {
                    showProgress()
                    resource.data?.let {
                        // The loaded info overwrites the form state. No field callback fires for
                        // this fill, so validation is run here to enable the button for complete
                        // data.
                        companyViewModel.updateCompanyStampInfo(it.companyInfo)
                        validateForm()
                    }
                }

                else -> {
                    resource.errorMessage?.show(this)
                    showProgress()
                }
            }
        }
    }

    /**
     * matches needs the whole string to fit the pattern, so only 9 to 13 digits pass. The lazy ?
     * does not change which strings fully match. For example, "812345678" (9 digits) passes,
     * "12345678" fails, and null is checked as "" and fails.
     */
    private fun isValidInput(input: String?) = "\\d{9,13}?$".toRegex().matches(input.orEmpty())

    /**
     * The button is enabled only when address, owner, company name and registry number are all
     * non-empty and the phone digits pass isValidInput.
     */
    private fun validateForm() {
        val state = companyViewModel.companyStampState.value
        enableButton.value = state.fullAddress.isNullOrEmpty().not()
                && state.companyOwner.isNullOrEmpty().not()
                && state.companyName.isNullOrEmpty().not()
                && state.registerNo.isNullOrEmpty().not()
                && isValidInput(state.phoneNumber)
    }
}

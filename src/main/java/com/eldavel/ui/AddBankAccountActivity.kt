/*
 * Shows a form for setting a company's bank account and saving it through `CompanyViewModel`.
 * `initData` reads a `BankAccountParam` from the intent and seeds the company id, bank id, bank
 * list and view-model selection. `FormContent` draws the form from `addBankState`. The bank bottom
 * sheet and the account-number input both write into that state, then call `validateForm`, which
 * toggles the save button. `onSaveClicked` sends an `AddBankBody` and reacts to each
 * `ResourceState` the request emits.
 */
package com.eldavel.ui

import android.os.Build
import android.os.Parcelable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.eldavel.R
import com.eldavel.base.BaseCommonFormActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.entity.Bank
import com.eldavel.presentation.CompanyViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.AddBankBody
import com.eldavel.ui.compose.FormFieldItem
import com.eldavel.ui.compose.TextInputFormItem
import com.eldavel.ui.fragment.ProfileFragment
import com.eldavel.ui.state.AddBankState
import com.eldavel.util.Util
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import org.greenrobot.eventbus.EventBus

class AddBankAccountActivity : BaseCommonFormActivity() {

    @Inject
    lateinit var companyViewModel: CompanyViewModel

    /**
     * Filled once in `initData` from the param's bank list and handed as-is to the bottom sheet;
     * it stays empty when no param arrives.
     */
    private val banks = mutableListOf<Bank>()
    /**
     * -1 means no param was received; `validateForm` keeps Save disabled while it stays -1.
     */
    private var companyId = -1
    /**
     * 0 means no bank chosen; it is set either from the param or from a bottom-sheet pick.
     */
    private var bankId = 0
    private var accountParam: BankAccountParam? = null

    companion object {
        const val EXTRA_BANK_ACCOUNT_PARAM = "extra-bank-account-param"
    }

    private fun formState(state: State<AddBankState>) = state.value
    private fun enableButton(value: Boolean) {
        enableButton.value = value
    }

    private fun openBankSelection() {
        val emptyMessage = getString(R.string.empty_item_selection)
        val bankSheet = ListBottomSheet.newInstance(banks, emptyMessage)
        bankSheet.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<Bank> {
            // The id is kept locally for the request body, and the name goes to the view model for
            // display. Revalidating here makes the button reflect the new choice immediately.
            override fun onBottomSheetItemClicked(data: Bank) {
                bankId = data.bankId
                companyViewModel.setSelectedBank(data.bankName, "")
                validateForm()
            }
        }
        bankSheet.show(supportFragmentManager, "bottom-sheet-bank")
    }

    private fun showProgress(value: Boolean = false) {
        showProgress.value = value
    }

    private fun updateBankAccount() {
        val state = companyViewModel.addBankState.value
        val body = AddBankBody(
            companyId = companyId,
            bankId = bankId,
            bankAccountNumber = state.bankAccount
        )

        // Observed with the activity as lifecycle owner. `LOADING` disables Save and shows
        // progress, so the form cannot be submitted again mid-request.
        companyViewModel.updateCompanyBankAccount(body).observe(this) {
            when (it.status) {
                ResourceState.LOADING -> {
                    showProgress(true)
                    enableButton(false)
                }

                ResourceState.SUCCESS -> {
                    // Notifies subscribers of `CompanyEvent` and `ProfileEvent`, shows the
                    // server's message, then closes the screen.
                    EventBus.getDefault().post(CompanyListActivity.CompanyEvent(true))
                    EventBus.getDefault().post(ProfileFragment.ProfileEvent(true))
                    Util.showMessage(this, it.data?.msg)
                    finish()
                }

                else -> {
                    // Any other status re-enables Save, shows the error if present, and hides
                    // progress through the default false argument.
                    enableButton(true)
                    it.errorMessage?.show(this)
                    showProgress()
                }
            }
        }
    }

    private fun validateForm() {
        // Save is enabled only when a company id was passed in, a bank is chosen (non-zero id) and
        // the account number has text.
        val isAccountNumberEmpty = companyViewModel.addBankState.value.bankAccount.isNullOrEmpty()
        enableButton(companyId != -1 && bankId != 0 && !isAccountNumberEmpty)
    }

    override fun formTitle(): String {
        return getString(R.string.set_account)
    }

    override fun formSubtitle(): String {
        return getString(R.string.add_your_payment_method)
    }

    override fun initData() {
        // From API 33, the typed lookup is used. Older versions use the untyped call with a safe
        // cast, so an extra of the wrong type yields null.
        accountParam = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                EXTRA_BANK_ACCOUNT_PARAM,
                BankAccountParam::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(EXTRA_BANK_ACCOUNT_PARAM) as? BankAccountParam
        }

        // With no param, nothing is seeded: `companyId` stays -1 and Save remains disabled.
        accountParam?.let { param ->
            companyId = param.companyId
            bankId = param.bankId
            banks.addAll(param.bankList)
            // Both values must be non-null before they are pushed to the view model. The declared
            // defaults are non-null, so they pass this check.
            if (param.bankName != null && param.accountNumber != null) {
                companyViewModel.setSelectedBank(param.bankName, param.accountNumber)
            }
            // Runs once after seeding so the initial button state matches the passed-in values.
            validateForm()
        }
    }

    @Composable
    override fun FormContent() {
        // `collectAsState` makes this composable recompose whenever the view model's form state
        // changes.
        val addBankState = companyViewModel.addBankState.collectAsState()

        FormFieldItem(
            icon = Icons.Filled.AccountBalance,
            title = stringResource(id = R.string.bank),
            subtitle = formState(addBankState).bankName?.takeIf { it.isNotEmpty() } ?: stringResource(id = R.string.empty_item_selection),
            textColor = if (!formState(addBankState).bankName.isNullOrEmpty()) {
                colorResource(id = R.color.brand_main)
            } else {
                colorResource(id = R.color.delete_red)
            }
        ) { openBankSelection() }
        Spacer(modifier = Modifier.padding(16.dp))
        TextInputFormItem(
            title = stringResource(R.string.bank_account_number),
            defaultValue = formState(addBankState).bankAccount,
            keyboardType = KeyboardType.Number,
            placeHolder = { Text(text = stringResource(id = R.string.bank_account_number)) }
        ) {
            // Every edit is stored in the view model first, then revalidated, so Save tracks
            // whether the field has text.
            companyViewModel.updateBankNumber(it)
            validateForm()
        }
    }

    override fun onSaveClicked() {
        updateBankAccount()
    }

    override fun textButton(): String {
        return getString(R.string.save)
    }

    override fun showButton(): Boolean {
        return true
    }

    /**
     * Intent payload for this screen. `bankId` defaults to 0, which the form treats as "no bank
     * chosen".
     */
    @Parcelize
    data class BankAccountParam(
        val companyId: Int,
        val bankId: Int = 0,
        val bankName: String? = "",
        val accountNumber: String? = "",
        val bankList: List<Bank>
    ) : Parcelable
}

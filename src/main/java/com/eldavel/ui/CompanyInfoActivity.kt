/*
 * Edits a company's name and registration number. initData copies the intent extras into
 * CompanyViewModel's companyStampState. Both form fields display that state and write each edit
 * back to it. Save builds an UpdateCompanyInfoBody from the latest state and submits it. The
 * bottom bar watches apiCompanyInfoState to drive a loading indicator and the Save button's
 * enabled flag, and on success closes the screen after posting an EventBus event.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.eldavel.R
import com.eldavel.base.BaseCommonFormActivity
import com.eldavel.presentation.CompanyViewModel
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.UpdateCompanyInfoBody
import com.eldavel.ui.compose.DotsPulsing
import com.eldavel.ui.compose.TextInputFormItem
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * Edit page for a company's name and registration number.
 */
class CompanyInfoActivity : BaseCommonFormActivity() {
    override fun formSubtitle() = getString(R.string.company_name_subtitle)

    override fun formTitle() = getString(R.string.company_info_name)

    @Inject
    lateinit var companyViewModel: CompanyViewModel

    @Inject
    lateinit var reportViewModel: ReportViewModel

    /**
     * Falls back to 0 when the launching intent carries no EXTRA_COMPANY_ID, and is sent unchanged
     * in the update request.
     */
    private var companyId: Int = 0

    override fun initData() {
        companyId = intent.getIntExtra(EXTRA_COMPANY_ID, 0)
        // A missing name or registration extra is stored as an empty string rather than null.
        val companyName = intent.getStringExtra(EXTRA_COMPANY_NAME)
        val regNumber = intent.getStringExtra(EXTRA_REG_NUMBER)
        companyViewModel.updateCompanyName(companyName ?: "")
        companyViewModel.updateRegNumber(regNumber ?: "")
    }

    @Composable
    override fun FormContent() {
        // Each field takes its initial text from the shared view-model state, and onTextFilled
        // writes every edit back, so onSaveClicked always reads the latest input.
        val companyStampState by companyViewModel.companyStampState.collectAsState()
        TextInputFormItem(
            title = getString(R.string.stamp_company),
            defaultValue = companyStampState.companyName,
            keyboardType = KeyboardType.Text,
            placeHolder = { Text(getString(R.string.company_info_title)) },
            singleLine = true,
            onTextFilled = { companyViewModel.updateCompanyName(it) }
        )
        Spacer(modifier = Modifier.height(16.dp))
        TextInputFormItem(
            title = getString(R.string.stamp_reg_no_hint),
            defaultValue = companyStampState.registerNo,
            keyboardType = KeyboardType.Text,
            placeHolder = { Text(getString(R.string.company_info_subtitle)) },
            singleLine = true,
            onTextFilled = { companyViewModel.updateRegNumber(it) }
        )
    }

    @Composable
    override fun BottomBarContent() {
        // These flags are remembered locally, so they are rebuilt from their false defaults
        // whenever this composable re-enters composition.
        var buttonEnable by remember { mutableStateOf(false) }
        var loading by remember { mutableStateOf(false) }
        val companyStampState by companyViewModel.companyStampState.collectAsState()
        // Runs again on every state change and only checks the name against null, so an empty name
        // still enables Save. Both effects write buttonEnable, and whichever ran last wins.
        LaunchedEffect(companyStampState) {
            buttonEnable = companyStampState.companyName != null
        }
        val apiSubmitState by companyViewModel.apiCompanyInfoState.collectAsState()
        // Keyed on the request state alone. LOADING sets loading to true and disables Save.
        // SUCCESS notifies and closes the screen. ERROR shows the message and re-enables Save.
        LaunchedEffect(key1 = apiSubmitState.state) {
            loading = apiSubmitState.state == ResourceState.LOADING
            buttonEnable = apiSubmitState.state != ResourceState.LOADING
            if (apiSubmitState.state == ResourceState.SUCCESS) {
                // Posts the event before finish so that EventBus subscribers to CompanyEvent learn
                // the update succeeded.
                EventBus.getDefault().post(CompanyListActivity.CompanyEvent(true))
                finish()
            }
            if (apiSubmitState.state == ResourceState.ERROR) {
                // When errorMessage is null, nothing is shown, but the button is still re-enabled
                // below.
                apiSubmitState.errorMessage?.show(this@CompanyInfoActivity)
                buttonEnable = true
            }
        }

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            OutlinedButton(
                onClick = { finish() },
                modifier = Modifier.padding(start = 10.dp),
                shape = RoundedCornerShape(30.dp),
                content = {
                    Text(getString(R.string.form_cancel), color = Color.Black, textDecoration = TextDecoration.Underline)
                }
            )
            // The weighted spacer takes up the free width, pushing Cancel to the start and Save to
            // the end.
            Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
            Button(
                onClick = { onSaveClicked() },
                enabled = buttonEnable,
                modifier = Modifier.padding(end = 20.dp),
                shape = RoundedCornerShape(30.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Black,
                    contentColor = Color.White,
                    disabledContainerColor = colorResource(R.color.button_disabled)
                ),
                content = {
                    if (loading) {
                        // The pulsing dots replace the Save label while the request is loading.
                        DotsPulsing()
                    } else {
                        Text(getString(R.string.save))
                    }
                }
            )
        }
    }

    override fun textButton() = getString(R.string.sign_page_title)

    override fun onSaveClicked() {
        // Reads the state's current value at click time rather than a composed snapshot, so the
        // request carries whatever the fields last wrote.
        val model = companyViewModel.companyStampState.value
        UpdateCompanyInfoBody(
            companyId = companyId,
            companyName = model.companyName,
            registerNumber = model.registerNo,
        ).let {
            companyViewModel.updateCompanyInfo(it)
        }
    }

    /**
     * Actions come from BottomBarContent rather than the base form's own button.
     */
    override fun showButton() = false
    override fun hasBottomBar() = true

    companion object {
        /**
         * Intent keys that the launching screen must use when passing the company's id, name and
         * registration number.
         */
        const val EXTRA_COMPANY_ID = "extra-company-id"
        const val EXTRA_COMPANY_NAME = "extra-company-name"
        const val EXTRA_REG_NUMBER = "extra-reg-number"
    }
}

/*
 * Bottom sheet for editing one profile value: a phone number, an email address or an identity
 * number (MyKad or passport). newInstance packs the type ordinal, the current value and an
 * auto-dismiss flag into the arguments, and onViewCreated reads them back, normalises the value
 * and hosts a Compose screen. The screen revalidates on every input change to enable the confirm
 * button. On confirm it either hands the raw value to inputListener, or sends a code request
 * through validationViewModel and reacts to its apiState by opening ValidationActivity, reporting
 * the value, or re-enabling after an error. selectedType is Compose state that the fragment's
 * helpers and the screen share.
 */
package com.eldavel.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.intents.IntentNavigationKt
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.CommonComposeBottomSheetLayoutBinding
import com.eldavel.di.Injectable
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.ValidationViewModel
import com.eldavel.rest.body.CodeRequestBody
import com.eldavel.ui.ValidationActivity
import com.eldavel.ui.compose.CommonBottomActionView2
import com.eldavel.ui.compose.CommonBottomSheetHeader
import com.eldavel.ui.compose.SegmentedControl
import com.eldavel.ui.compose.TextInputFormItem
import com.eldavel.util.IntentFactory
import com.eldavel.util.MaskVisualTransformation
import com.eldavel.util.PhoneVisualTransformation
import com.eldavel.util.Util
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * The screen reads validationViewModel on its first composition, so both injected lateinit fields
 * must be filled before onViewCreated runs.
 */
class ProfileInputBottomSheet : BaseBottomSheetDialogFragment<CommonComposeBottomSheetLayoutBinding>(),
    Injectable {

    /**
     * The ordinal is what newInstance stores in the arguments, so reordering entries would map
     * existing arguments to a different type. The string is sent as the request type in
     * CodeRequestBody.
     */
    enum class ProfileInputType(val type: String) { TypePhone("phone"), TypeEmail("email"), TypePassport("Passport"), TypeMyCard("MyKad"), TypeCidb("cidb") }

    /**
     * Receives the value without the "60" country prefix that formatInputValue adds. A phone entry
     * arrives as "123456789", not "60123456789".
     */
    interface InputListener {
        fun onInputChanged(type: ProfileInputType, value: String)
    }

    /**
     * Set by the caller after newInstance. If it is null, both report paths simply close the
     * sheet.
     */
    var inputListener: InputListener? = null

    @Inject
    lateinit var intentFactory: IntentFactory
    @Inject
    lateinit var validationViewModel: ValidationViewModel

    /**
     * Compose state, so changing it from the segmented control recomposes the labels, keyboard,
     * mask and button text.
     */
    private var selectedType by mutableStateOf(ProfileInputType.TypePhone)
    private var autoDismiss = true
    companion object {
        fun newInstance(type: ProfileInputType, currentValue: String?, autoDismiss: Boolean): ProfileInputBottomSheet {
            val dialog = ProfileInputBottomSheet()
            val args = Bundle().apply {
                putInt("extra-type", type.ordinal)
                putString("extra-current-value", currentValue)
                putBoolean("extra-auto-dismiss", autoDismiss)
            }
            dialog.arguments = args
            return dialog
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CommonComposeBottomSheetLayoutBinding =
        CommonComposeBottomSheetLayoutBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt returns 0 both when the key is missing and when arguments are null, so either
        // case opens the phone type.
        val typeInt = arguments?.getInt("extra-type") ?: 0
        selectedType = ProfileInputType.values()[typeInt]
        var currentValue = arguments?.getString("extra-current-value")
        if (selectedType == ProfileInputType.TypePhone && currentValue != null) {
            // Removes every "+60" occurrence, e.g. "+60123456789" becomes "123456789". The prefix
            // is shown as a fixed leading icon and added back by formatInputValue.
            currentValue = currentValue.replace("+60", "")
        } else if (selectedType == ProfileInputType.TypeMyCard && currentValue != null) {
            // Stores MyKad digits only, e.g. "900101-01-1234" becomes "900101011234". The mask
            // redraws the dashes and applyValidation expects exactly 12 characters.
            currentValue = currentValue.replace("-","")
        }
        autoDismiss = arguments?.getBoolean("extra-auto-dismiss")?:true

        binding.composeContainer.setContent {
            ProfileInputScreen(currentValue)
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun ProfileInputScreen(currentValue: String?) {
        // remember has no key, so currentValue seeds the field only on the first composition.
        var inputValue by remember {
            mutableStateOf(currentValue?:"")
        }
        var enabled by remember { mutableStateOf(false) }
        var loading by remember { mutableStateOf(false) }

        val validationState = validationViewModel.apiState.collectAsState()

        // Keyed on the state enum, so this reruns only when the request state changes, not on
        // every emission. On success with requireVerify, the verification screen gets the
        // "60"-prefixed phone or the plain value. On error, a toast with a fallback text is shown
        // and the button is re-enabled so the user can retry.
        LaunchedEffect(validationState.value.state) {
            loading = validationState.value.state == ResourceState.LOADING
            if (validationState.value.state == ResourceState.SUCCESS) {
                Util.showMessage(requireActivity(),validationState.value.dataResponse?.msg)
                validationViewModel.resetApiState()
                if (validationState.value.dataResponse?.requireVerify == true) {
                    openValidationCode(selectedType,formatInputValue(selectedType,inputValue))
                    dismiss()
                } else {
                    inputListener?.onInputChanged(selectedType, inputValue)
                    dismiss()
                }
            }
            if (validationState.value.state == ResourceState.ERROR) {
                Util.showToastMessage(
                    requireActivity(),
                    validationState.value.errorMessage?.errorMessage() ?: "Request error"
                )
                validationViewModel.resetApiState()
                enabled = true
            }
        }

        // Runs on the first composition and after each edit. The button therefore starts enabled
        // when the prefilled value already passes validation.
        LaunchedEffect(inputValue) {
            enabled = applyValidation(inputValue)
        }
        // Focus is requested by the final LaunchedEffect, so the field is focused when the sheet
        // opens.
        val focusRequester = remember { FocusRequester() }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The passport, MyKad and cidb types all share the identification title.
            val typeDisplay = when (selectedType) {
                ProfileInputType.TypePhone -> {
                    stringResource(R.string.phone_number)
                }
                ProfileInputType.TypeEmail -> {
                    stringResource(R.string.email)
                }
                else -> {
                    stringResource(R.string.identification)
                }
            }
            CommonBottomSheetHeader(title = stringResource(R.string.update_placeholder,typeDisplay)) {
                dismiss()
            }

            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = setMessage(selectedType),
                modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
            )
            // Shown only for identity types. Index 0 selects MyKad and any other index selects
            // passport. The input is cleared because the two formats and length rules differ.
            if (selectedType == ProfileInputType.TypePassport || selectedType == ProfileInputType.TypeMyCard) {
                SegmentedControl(
                    items = listOf(stringResource(R.string.my_card), stringResource(R.string.passport)),
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                ) {
                    inputValue = ""
                    selectedType = if (it == 0) { ProfileInputType.TypeMyCard } else { ProfileInputType.TypePassport }
                }
            }

            TextInputFormItem(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .focusRequester(focusRequester),
                title = when (selectedType) {
                    // The else branch covers both passport and cidb.
                    ProfileInputType.TypePhone -> { stringResource(R.string.phone_number) }
                    ProfileInputType.TypeEmail -> { stringResource(R.string.email) }
                    ProfileInputType.TypeMyCard -> { stringResource(R.string.my_card) }
                    else -> {stringResource(R.string.passport) }
                },
                defaultValue = inputValue,
                keyboardType = when (selectedType) {
                    // Phone and MyKad take digits only, matching their masks and length checks.
                    ProfileInputType.TypePhone,ProfileInputType.TypeMyCard -> {
                        KeyboardType.Number
                    }
                    ProfileInputType.TypeEmail -> {
                        KeyboardType.Email
                    }
                    else -> {
                        KeyboardType.Text
                    }
                },
                singleLine = true,
                onTextFilled = {
                    inputValue = if (selectedType == ProfileInputType.TypePhone && it.isNotEmpty()) {
                        // Drops one leading zero, e.g. "0123456789" becomes "123456789". This lets
                        // a local trunk prefix be typed while validPhoneNumber rejects numbers
                        // starting with 0.
                        if (it.first() == '0') it.substring(1, it.length) else it
                    } else {
                        it
                    }
                },
                visualTransformation = when(selectedType) {
                    // Masks only change what is displayed; inputValue keeps the bare digits that
                    // validation and the request use.
                    ProfileInputType.TypePhone -> {PhoneVisualTransformation("### ### ### #####",'#')}
                    ProfileInputType.TypeMyCard -> {MaskVisualTransformation("######-##-####")}
                    else -> {
                        VisualTransformation.None
                    }
                },
                leadingIcon = if(selectedType == ProfileInputType.TypePhone) {{
                        // Shows the fixed +60 prefix in the emoji font, because the prefix is
                        // never part of inputValue.
                        Text(
                            "\uD83C\uDDF2\uD83C\uDDFE +60",
                            color = Color.Black.copy(alpha = 0.7F),
                            fontFamily = FontFamily(
                                Font(R.font.noto_color_emoji)
                            )
                        )
                }} else null,
                helperText = {
                    if(selectedType == ProfileInputType.TypeEmail || selectedType == ProfileInputType.TypePhone) {
                        // Hints appear only for email and phone, the types that normally go
                        // through a verification code.
                        Text(modifier = Modifier.padding(top = 10.dp), text = if(selectedType == ProfileInputType.TypeEmail) stringResource(R.string.change_email_hint) else stringResource(R.string.change_phone_hint),fontSize = 10.sp)
                    }
                }
            )

            Spacer(modifier = Modifier.height(28.dp))
            // The label depends only on the type, while the actual behaviour depends on
            // autoDismiss. With autoDismiss true, even "send verification code" reports directly
            // without a server call.
            CommonBottomActionView2(
                okTextButton = if(selectedType == ProfileInputType.TypeEmail || selectedType == ProfileInputType.TypePhone) stringResource(R.string.send_verification_code) else stringResource(R.string.save),
                enable = enabled,
                buttonColors = ButtonDefaults.buttonColors(Color.Black, Color.Magenta),
                onOkayClicked = {
                    if(autoDismiss) {
                        // With autoDismiss set, the value goes to the listener unchecked by the
                        // server and the sheet closes immediately.
                        inputListener?.onInputChanged(selectedType,inputValue)
                        dismiss()
                    } else {
                        // Disabled to block repeat taps. It is re-enabled by the error branch, and
                        // the success branch dismisses the sheet instead.
                        enabled = false
                        validationViewModel.codeRequest(CodeRequestBody(selectedType.type,formatInputValue(selectedType,inputValue)))
                    }
                },
                loading = loading,
                onCancelClicked = { dismiss() }
            )
        }
        // Keyed on Unit, so focus is requested once, after the first composition has attached
        // focusRequester.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }

    private fun formatInputValue(type: ProfileInputType, value: String): String {
        // Phone values get the country code without a plus, e.g. "123456789" becomes
        // "60123456789". Every other type passes through unchanged.
        return if (type == ProfileInputType.TypePhone) ("60$value") else value
    }

    private fun openValidationCode(type: ProfileInputType,value: String) {
        val context = requireContext()
        // Every type other than phone, including identity types submitted with autoDismiss false,
        // opens email validation mode.
        val mode = when (type) {
            ProfileInputType.TypePhone -> {ValidationActivity.ValidationMode.PhoneValidation}
            else -> {ValidationActivity.ValidationMode.EmailValidation}
        }
        startActivity(IntentNavigationKt.createIntentValidationActivity(
            intentFactory,
            context,
            mode,
            value,
            false, null, false, 0, null
        ))
    }

    /**
     * Uses the fragment's getString and reads the type passed on each recomposition. Cidb falls
     * under the passport description.
     */
    private fun setMessage(type: ProfileInputType): String {
        return when (type) {
            ProfileInputType.TypePhone -> {
                getString(R.string.change_phone_description)
            }
            ProfileInputType.TypeEmail -> {
                getString(R.string.change_email_description)
            }
            ProfileInputType.TypeMyCard -> {
                getString(R.string.change_my_card_description)
            }
            else -> {
                getString(R.string.change_passport_description)
            }
        }
    }

    private fun validEmail(target: String): Boolean {
        // The pattern is case-insensitive and matches() requires the whole string to fit, so
        // trailing spaces fail. It is recompiled on every call, which means on every edit.
        val emailPtn =
            "[a-z0-9!#\$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#\$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?"
        val pattern = Pattern.compile(emailPtn, Pattern.CASE_INSENSITIVE)
        return pattern.matcher(target).matches()
    }

    @Suppress("SameParameterValue")
    private fun validPhoneNumber(target: String): Boolean {
        // Accepts 9 to 14 digits not starting with 0. For example, "123456789" passes, while
        // "0123456789" and "12345678" fail.
        val phonePtn = "(?!0)\\d{9,14}"
        val pattern = Pattern.compile(phonePtn)
        return pattern.matcher(target).matches()
    }

    /**
     * Reads selectedType at call time, not the type the value was typed under. After a segment
     * switch, the cleared empty input returns false through the first check.
     */
    private fun applyValidation(value: CharSequence): Boolean {
        if (value.isEmpty()) return false
        return when (selectedType) {
            ProfileInputType.TypeEmail -> validEmail(value.toString())
            ProfileInputType.TypePhone -> validPhoneNumber(value.toString())
            ProfileInputType.TypePassport -> value.length >= 5
            // Exact length because the MyKad input holds digits only after the dash stripping in
            // onViewCreated. The else branch applies a minimum of 12 to cidb.
            ProfileInputType.TypeMyCard -> value.length == 12
            else -> value.length >= 12
        }
    }
}

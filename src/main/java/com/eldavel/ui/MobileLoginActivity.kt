/*
 * Login screen that takes a phone number or an email address, checks it as the user types and asks
 * userViewModel for a one-time code. initData picks the mode, and formMode then decides the
 * field's prefix, placeholder, keyboard and which validator runs. FormContent keeps textInput and
 * the inherited enableButton in step with the field. onSaveClicked builds the login id, stores it
 * in requestedLoginId and requests the code. An effect that watches the request state shows
 * progress, reports errors or opens the validation screen with the stored id.
 */
package com.eldavel.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp


import com.google.firebase.auth.FirebaseAuth
import com.eldavel.R
import com.eldavel.base.BaseCommonFormActivity
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.UserViewModel
import com.eldavel.util.Util

import java.util.regex.Pattern
import javax.inject.Inject

class MobileLoginActivity : BaseCommonFormActivity() {

    /**
     * The view-mode extra holds an ordinal of this enum: 0 selects phone and 1 selects email.
     */
    enum class FormMode(val type: String) {
        PhoneNumberFormMode("phone"),
        EmailFormMode("email")
    }

    private var formMode by mutableStateOf(FormMode.PhoneNumberFormMode)
    private var deepLink: String? = null
    private var deviceId: String? = null
    private lateinit var auth: FirebaseAuth
    @Inject
    lateinit var userViewModel: UserViewModel
    private var textInput = ""
    private var requestedLoginId = ""

    override fun initData() {
        // A missing extra defaults to 0, so the screen starts in phone mode.
        formMode = FormMode.values()[intent.getIntExtra(EXTRA_VIEW_MODE, 0)]
        deepLink = intent.getStringExtra("extra-deep-link")
        deviceId = Util.getDeviceUniqueID(this)
        auth = FirebaseAuth.getInstance()
    }

    private fun validEmail(email: String): Boolean {
        val EMAIL_PATTERN = ("[a-z0-9!#$%&'*+/=?^_`{|}~-]+"
                + "(?:\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*" + "@"
                + "(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?")
        val pattern = Pattern.compile(EMAIL_PATTERN, Pattern.CASE_INSENSITIVE)
        return pattern.matcher(email)
            .matches()
    }

    override fun formSubtitle(): String {
        return if (formMode == FormMode.PhoneNumberFormMode)
            getString(R.string.text_field_header_mobile_no) else
            getString(R.string.text_field_header_email)
    }

    override fun formTitle(): String {
        return getString(R.string.title_login)
    }

    @Composable
    override fun FormContent() {

        // Holds the raw field text for this composition; the effect below copies it into
        // textInput, which is what onSaveClicked reads.
        val textInputState = remember {
            mutableStateOf("")
        }

        val focusRequester = remember { FocusRequester() }


        // Reruns on every text change, so the submit button is enabled only while the current text
        // passes applyValidation.
        LaunchedEffect(key1 = textInputState.value) {
            enableButton.value = applyValidation(textInputState.value)
            textInput = textInputState.value

        }

        val apiRequestOtpState by userViewModel.apiRequestOtpState.collectAsState()

        // Keyed on the state alone, so it reruns only when the state changes. An ERROR repeated
        // with no change in between would not rerun it.
        LaunchedEffect(key1 = apiRequestOtpState.state) {
            // The progress indicator follows LOADING and clears on any other state.
            submitProgress.value = apiRequestOtpState.state == ResourceState.LOADING
            if (apiRequestOtpState.state == ResourceState.SUCCESS) {
                // A success with no message shows an empty toast rather than skipping it.
                Util.showToastMessage(this@MobileLoginActivity, apiRequestOtpState.dataResponse?.msg?:"")
                navigateToNextPage()
            }
            if (apiRequestOtpState.state == ResourceState.ERROR) {
                apiRequestOtpState.errorMessage?.show(this@MobileLoginActivity)
                // Only the error path resets the request state and turns the button back on;
                // success leaves the button off, as onSaveClicked set it, and leaves the screen.
                userViewModel.resetRequestApiState()
                enableButton.value = true
            }

        }

        val textFieldColors =
            TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                cursorColor = Color.Black,
                focusedIndicatorColor = Color.Black,
                unfocusedIndicatorColor = Color.Gray,
                focusedLabelColor = Color.Black,
                unfocusedLabelColor = Color.Black
            )
        NoPaddingTextField(
            value = textInputState.value,
            onValueChange = {

                var newValue = it
                // Drop a leading zero from phone numbers, the dial code is prefixed separately
                if (newValue.isNotEmpty() && formMode == FormMode.PhoneNumberFormMode && newValue.first() == '0') {
                    // Removes only the first character, so typing or pasting "0912345678" gives
                    // "912345678", but "00912" gives "0912", which validPhoneNumber still rejects.
                    newValue = newValue.substring(1, newValue.length)
                }
                textInputState.value = newValue

            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    end = 0.dp
                )

                .focusRequester(focusRequester),
            textStyle = TextStyle(
                color = Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal
            ),
            prefix = if (formMode == FormMode.PhoneNumberFormMode)
                {
                    { Text(text = getString(R.string.text_plus_dial_code)) }
                } else null,
            placeholder = if (formMode == FormMode.EmailFormMode) {
                { Text(text = getString(R.string.text_hint_email)) }
            } else null,
            keyboardOptions = KeyboardOptions(keyboardType = if (formMode == FormMode.PhoneNumberFormMode)
                KeyboardType.Number
            else
                KeyboardType.Email),
            singleLine = true,
            colors = textFieldColors
        )


        // Hint text shown below the input field
        val errorText = if (formMode == FormMode.PhoneNumberFormMode) {
            stringResource(R.string.text_entered_mobile_invalid)
        } else {
            stringResource(R.string.text_entered_email_invalid)
        }

        Text(
            text = errorText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            fontSize = 14.sp
        )

        // The Unit key makes this run once, on the first composition, so the keyboard opens on the
        // field without later recompositions stealing focus.
        LaunchedEffect(key1 = Unit) {
            focusRequester.requestFocus()
        }

    }

    /**
     * A Material-styled field built from BasicTextField so that the decoration's content padding
     * can be set to zero.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun NoPaddingTextField(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        readOnly: Boolean = false,
        textStyle: TextStyle = LocalTextStyle.current,
        prefix: @Composable (() -> Unit)? = null,
        placeholder: @Composable (() -> Unit)? = null,
        visualTransformation: VisualTransformation = VisualTransformation.None,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        singleLine: Boolean = false,
        isError: Boolean = false,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        colors: TextFieldColors = TextFieldDefaults.colors()
    ) {
        // The same interactionSource goes to the text field and to the decoration, so the
        // decoration sees focus changes and switches between focused and unfocused colours. The
        // same value lets it decide whether to show the placeholder.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier
                .defaultMinSize(
                    minWidth = TextFieldDefaults.MinWidth,
                    minHeight = TextFieldDefaults.MinHeight
                ),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                TextFieldDefaults.DecorationBox(
                    value = value,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = singleLine,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    isError = isError,
                    placeholder = placeholder,
                    prefix = prefix,
                    colors = colors,
                    contentPadding = PaddingValues(0.dp) // Here we set the padding to 0.dp
                )
            }
        )

    }


    override fun textButton(): String {
        // Upper-cased here rather than in the string resource.
        return getString(R.string.btn_text_generate_otp).uppercase()
    }

    override fun showButton(): Boolean {
        return true
    }

    private fun validPhoneNumber(number: String): Boolean {
        // Nine to fourteen digits, and the lookahead forbids a leading zero: "912345678" passes,
        // "12345678" is too short and "0912345678" fails.
        val PHONE_PATTERN = "(?!0)\\d{9,14}"
        val pattern = Pattern.compile(PHONE_PATTERN)

        return pattern.matcher(number).matches()
    }

    /**
     * Empty input is invalid in both modes before any pattern runs.
     */
    private fun applyValidation(input: CharSequence): Boolean {

        return if (input.isNotEmpty())
            // Any mode other than phone is checked as email.
            when (formMode) {
                FormMode.PhoneNumberFormMode -> {
                    validPhoneNumber(input.toString())
                }
                else -> {
                    validEmail(input.toString())
                }
            }
        else false
    }

    override fun onSaveClicked() {
        // The phone login id is the dial-code resource followed by the digits, for example dial
        // code plus "912345678". The id sent is kept for navigateToNextPage, so the validation
        // screen gets the same id.
        val mobileNumber = "${getString(R.string.text_plus_dial_code)}$textInput"
        val loginId =
            if (formMode == FormMode.PhoneNumberFormMode) mobileNumber
            else textInput
        requestedLoginId = loginId
        // The button stays disabled while the request is pending, which blocks a second request;
        // only an ERROR state turns it back on.
        enableButton.value = false
        userViewModel.requestOtp(formMode, loginId)
    }

    private fun navigateToNextPage() {
        // The id that onSaveClicked sent, so it matches the code request even if the field has
        // changed since.
        val loginId = requestedLoginId
        startActivity(
            intentFactory.createIntentValidationActivity(
                this, if (formMode == FormMode.PhoneNumberFormMode)
                    ValidationActivity.ValidationMode.PhoneValidation
                else
                    ValidationActivity.ValidationMode.EmailValidation, loginId, true, null, false
            )
        )
    }

    companion object {
        /**
         * Intent key that initData reads as the FormMode ordinal.
         */
        const val EXTRA_VIEW_MODE = "extra-view-mode"
    }

}

/*
 * Shows a screen that asks for a first and last name, sends them as a profile edit and moves on to
 * the main screen once the edit succeeds. onCreate composes OnboardingScreen and passes it a
 * callback that wraps the two names in an EditProfileBody and hands it to
 * userViewModel.editProfileFlow. The screen collects userViewModel.editProfileState: loading
 * disables the button and swaps its label for pulsing dots, success calls openNextPage, and error
 * shows the state's message. Because the composable reads the lateinit userViewModel, it has to be
 * injected by the time setContent composes.
 */
package com.eldavel.ui

import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.UserViewModel
import com.eldavel.rest.body.EditProfileBody
import com.eldavel.ui.compose.DotsPulsing
import com.eldavel.ui.compose.TextInputFormItem
import android.os.Bundle
import javax.inject.Inject

class OnboardingActivity : BaseComposeActivity() {
    @Inject
    lateinit var userViewModel: UserViewModel

    /**
     * Calling finish after startActivity takes onboarding off the back stack, so pressing back on
     * the main screen does not come back here.
     */
    private fun openNextPage() {
        val intent = intentFactory.createIntentMainActivity(this)
        startActivity(intent)
        finish()
    }

    @Composable
    fun OnboardingScreen(onUpdate: (String, String) -> Unit) {
        // Loading is driven only by the view model's state, never set directly by the click.
        var loading by remember { mutableStateOf(false) }
        // Enable only tracks whether both names are non-empty; the button also needs loading to be
        // false.
        var enable by remember { mutableStateOf(false) }
        // The names hold whatever TextInputFormItem reports through onTextFilled and are not
        // trimmed, so a single space counts as filled.
        var firstName by remember { mutableStateOf("") }
        var lastName by remember { mutableStateOf("") }
        val editState by userViewModel.editProfileState.collectAsState()

        // Reruns on every change to either name, e.g. "Ana" with "" gives false, then typing "B"
        // as the last name gives true.
        LaunchedEffect(key1 = firstName, key2 = lastName) {
            enable = firstName.isNotEmpty() && lastName.isNotEmpty()
        }

        // Runs once per change of editState.state; loading is reassigned each time, so it drops
        // back to false after SUCCESS or ERROR.
        LaunchedEffect(key1 = editState.state) {
            loading = editState.state == ResourceState.LOADING
            if (editState.state == ResourceState.SUCCESS) {
                openNextPage()
            }
            if (editState.state == ResourceState.ERROR) {
                // A null errorMessage shows nothing.
                editState.errorMessage?.show(this@OnboardingActivity)
            }
        }

        // The Box lets the button sit at the bottom while the Column stacks its content from the
        // top.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, top = 24.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.saluation),
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(3.dp))
                Text(
                    text = stringResource(id = R.string.onboarding_message),
                    fontSize = 14.sp
                )
                TextInputFormItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    title = stringResource(id = R.string.first_name),
                    keyboardType = KeyboardType.Text,
                    onTextFilled = { firstName = it }
                )
                TextInputFormItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    title = stringResource(id = R.string.last_name),
                    keyboardType = KeyboardType.Text,
                    onTextFilled = { lastName = it }
                )
            }

            // Enabled only when both names are filled and no request is in flight, which blocks
            // resubmitting while loading.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(20.dp)
                    .height(45.dp),
                enabled = enable && !loading,
                shape = RoundedCornerShape(30.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Black),
                onClick = { onUpdate(firstName, lastName) }
            ) {
                // While loading, the dots replace the label inside the same button rather than
                // hiding it.
                if (loading) {
                    DotsPulsing(
                        modifier = Modifier.padding(
                            start = 30.dp,
                            end = 30.dp,
                            top = 5.dp,
                            bottom = 5.dp
                        )
                    )
                } else {
                    Text(
                        text = stringResource(id = R.string.continuing).uppercase(),
                        color = colorResource(id = R.color.white),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 2.sp
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // This lambda is the onUpdate callback, so every click builds a fresh EditProfileBody
            // marked with type "name".
            OnboardingScreen { first, last ->
                val param = EditProfileBody(
                    type = "name",
                    firstName = first,
                    lastName = last
                )
                // The result arrives through editProfileState, which OnboardingScreen observes to
                // show loading, errors or move on.
                userViewModel.editProfileFlow(param)
            }
        }
    }

    /**
     * Left empty; this screen needs no data prepared beyond what onCreate sets up.
     */
    override fun setupData() {}
}

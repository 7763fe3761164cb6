/*
 * Shows the account-deletion screen: a column of explanatory texts plus a bottom bar with Decline
 * and Confirm actions. Confirm calls the view model's removal request, and the bottom bar watches
 * the view model's apiState. On LOADING it disables the button and shows pulsing dots. On SUCCESS
 * it opens the validation screen for the logged-in user, and on ERROR it shows the returned
 * message. Both injected properties must be set before BottomBar composes, or reading them throws
 * for an uninitialized lateinit property.
 */
package com.eldavel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseScaffoldComposeActivity
import com.eldavel.db.PreferenceProvider
import com.eldavel.presentation.RemoveAccountViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.ui.compose.DotsPulsing
import com.eldavel.util.Util
import javax.inject.Inject

class RemoveAccountActivity : BaseScaffoldComposeActivity() {
    /**
     * Read in BottomBar both for its apiState flow and for sending the removal request.
     */
    lateinit var viewModel: RemoveAccountViewModel
        @Inject set
    /**
     * Supplies the logged-in user whose identifier is passed to the validation screen after a
     * successful removal.
     */
    lateinit var preferenceProvider : PreferenceProvider
        @Inject set

    private fun openAuthPage(){
        // If no user is logged in, nothing happens, so a SUCCESS state then leaves the user on
        // this screen.
        preferenceProvider.loggedUser?.let {user->
            val mode= if(user.loginType == "phone")
                ValidationActivity.ValidationMode.PhoneValidation
            else
                ValidationActivity.ValidationMode.EmailValidation

            // The identifier that matches the mode is used, falling back to the other one. The
            // value is null only when both fields are null.
            val value= if(user.loginType == "phone") (user.phoneNumber ?: user.email) else (user.email ?: user.phoneNumber)

            startActivity(
                intentFactory.createIntentValidationActivity(
                    this,
                    mode,
                    value,
                    false,
                    null,
                    true
                )
            )
        }
    }
    @Composable
    override fun BottomBar() {
        var loading by remember { mutableStateOf(false) }
        val response by viewModel.apiState.collectAsState()

        // Keyed on the state value alone, so the block reruns only when the state changes. If the
        // state stays ERROR while errorMessage changes, no new message is shown, and a SUCCESS
        // that repeats does not reopen the validation screen.
        LaunchedEffect(response.state) {
            // Derived from the state on every change. For example, LOADING gives true, while
            // SUCCESS or ERROR gives false and re-enables Confirm.
            loading = response.state == ResourceState.LOADING

            if(response.state== ResourceState.SUCCESS){
                openAuthPage()
            }
            if(response.state== ResourceState.ERROR) {
                // A null errorMessage shows nothing, though the loading flag is still cleared.
                response.errorMessage?.show(this@RemoveAccountActivity)
            }
        }
        BottomAppBar(
            containerColor = Color.White,
            modifier=Modifier.height(59.dp).shadow(5.dp)
        ) {
            // Declining closes the screen without sending any request.
            TextButton(
                onClick = {this@RemoveAccountActivity.finish()},
                content={Text(stringResource(R.string.decline).uppercase(), color = colorResource(R.color.backGround))},
                modifier= Modifier.padding(start = 25.dp, top = 8.dp, end = 15.dp, bottom = 8.dp)
            )

            // Taking all the remaining row width pushes the Confirm button to the right edge.
            Spacer(modifier = Modifier.fillMaxWidth().weight(1f))

            // Without a connection, only a no-internet message is shown and the view model is not
            // called.
            Button(
                onClick = {
                    if(hasConnection)
                        viewModel.removeAccountRequest()
                    else Util.showMessage(this@RemoveAccountActivity,getString(R.string.no_internet_connection)) },
                enabled = !loading,
                colors = if(loading) ButtonDefaults.buttonColors(
                    colorResource(R.color.vinous)
                ) else ButtonDefaults.buttonColors(
                    Color.Black
                ),
                shape = RoundedCornerShape(30.dp),
                modifier = Modifier.padding(top = 8.dp,bottom = 8.dp,end = 25.dp)
            ) {
                // Replaces the label with the dots animation while the request is in flight,
                // keeping the button's shape and padding.
                if (loading) {
                    DotsPulsing(modifier = Modifier.padding(
                        start = 30.dp,top = 5.dp
                        ,bottom = 5.dp,end = 30.dp))
                } else{
                    Text(stringResource(R.string.confirm),color = Color.White)
                }
            }
        }
    }

    @Composable
    fun MainContent(modifier : Modifier = Modifier){
        Column(
            modifier = modifier.background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(30.dp))
            Text(
                stringResource(R.string.rules_role),
                fontWeight=FontWeight.Bold,
                fontSize =  20.sp
            )

            Spacer(Modifier.height(30.dp))
            Text(
                stringResource(R.string.manner_of_movement)
                ,modifier=Modifier.padding(start = 8.dp),fontSize = 14.sp
            )

            // Separates the two explanatory paragraphs, indented by the same 8dp as the texts.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top=10.dp,bottom=10.dp),
                thickness = 1.dp,
                color = colorResource(R.color.hold_line) // Set the color of the line
            )

            Text(
                stringResource(R.string.move_to_trash)
                ,modifier=Modifier.padding(start = 8.dp),fontSize = 14.sp,
            )

            Spacer(Modifier.height(45.dp))

            Text(
                stringResource(R.string.within_30_days)
                ,fontWeight= FontWeight.Bold,fontSize =  20.sp
            )

            Spacer(Modifier.height(15.dp))

            // Builds an annotated string holding a single plain append, so the result matches
            // passing the string directly.
            Text(
                buildAnnotatedString {
                    append(stringResource(R.string.allow_all_usage_authorities))
                },
                fontSize = 14.sp
            )
        }
    }

    @Composable
    override fun ScaffoldContent(padding: PaddingValues) {
        // The fixed 20dp side margins are applied first, and the scaffold's padding is then added
        // inside them. This keeps the content clear of the top bar and the bottom bar.
        MainContent(
            Modifier.fillMaxSize()
                .padding(start = 20.dp,end=20.dp).padding(padding)
        )
    }

    override fun hasBottomBar(): Boolean = true

    /**
     * Resolved from resources on each call, so it follows the current locale.
     */
    override fun title(): String = getString(R.string.delete_account)

    override fun setupData() {}
    enum class SheetType{
        Confirmation,
        VerifyCode
    }
}

/*
 * Shows an authentication code and its expiry text, both read from the launching intent. onCreate
 * reads the code and the expiry time in milliseconds, turns the time into a date string through
 * Util.formattedDate and the auth_code_expires_info template, and hands both to the AuthCodeScreen
 * composable inside the view-based layout. A toolbar and a back button that closes the screen
 * surround the composable.
 */
package com.eldavel.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseActivity
import com.eldavel.databinding.ActivityAuthCodeViewerBinding
import com.eldavel.util.Util
import java.util.Date

class AuthCodeViewerActivity : BaseActivity<ActivityAuthCodeViewerBinding>() {

    companion object {
        /**
         * Senders must put an Int under EXTRA_CODE and a Long under EXTRA_EXPIRE_TIME; onCreate
         * reads them with those types and falls back to 0 when they are absent.
         */
        const val EXTRA_CODE = "extra-view-mode"
        const val EXTRA_EXPIRE_TIME = "extra-phone-number"
    }

    override val bindingInflater: (LayoutInflater) -> ActivityAuthCodeViewerBinding =
        { ActivityAuthCodeViewerBinding.inflate(it) }

    /**
     * Renders the screen with its defaults, so the code shows as 0 and the expiry line is empty.
     */
    @Preview(showBackground = true, device = Devices.DEFAULT)
    @Composable
    fun Preview() {
        AuthCodeScreen()
    }

    @Composable
    fun AuthCodeScreen(code: Int? = null, expireDate: String = "") {
        // remember keeps the first value across recompositions, so a different argument passed
        // later does not change what is shown; a null code becomes 0 and is displayed as "0".
        val code = remember { mutableStateOf(code ?: 0) }
        val expireDate = remember { mutableStateOf(if (expireDate.isNotEmpty()) expireDate else "") }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.authentication_code_message),
                modifier = Modifier.padding(start = 40.dp, top = 70.dp, end = 40.dp)
                    .fillMaxWidth(),
                style = TextStyle(
                    colorResource(id = R.color.style_default),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            )

            // The large font and 15.sp letter spacing spread the digits apart, for example 4821 is
            // drawn as four widely spaced characters.
            Text(
                text = "${code.value}",
                modifier = Modifier.padding(start = 40.dp, top = 30.dp, end = 40.dp)
                    .fillMaxWidth(),
                style = TextStyle(
                    color = colorResource(id = R.color.style_default),
                    fontSize = 40.sp,
                    letterSpacing = 15.sp,
                    textAlign = TextAlign.Center
                )
            )

            Text(
                text = expireDate.value,
                modifier = Modifier.padding(start = 40.dp, top = 30.dp, end = 40.dp)
                    .fillMaxWidth(),
                style = TextStyle(
                    colorResource(id = R.color.style_default),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.authCodeToolbar)
        val code = intent.getIntExtra(EXTRA_CODE, 0)
        // A missing extra gives 0, which becomes Date(0), so a date is still formatted and shown.
        val expireTime = intent.getLongExtra(EXTRA_EXPIRE_TIME, 0)
        val expireDate = Util.formattedDate(Date(expireTime))
        binding.composeContainer.setContent {
            AuthCodeScreen(
                code,
                String.format(getString(R.string.auth_code_expires_info), expireDate)
            )
        }
        binding.backButton.setOnClickListener {
            finish()
        }
    }
}

package com.eldavel.ui.fragment

import A0.r_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.ui.compose.EmptyList
import w0.a_2
import z0.A_2
import z0.b_2

internal object ProgramFragmentComposables {

    /**
     * Sized in sp, so the title scales with the user's font size setting.
     */
    val lambda1: @Composable (() -> Unit) = {
        Text(
            text = stringResource(R.string.program),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * Icon-only actions; screen readers announce these content descriptions.
     */
    val lambda2: @Composable (() -> Unit) = {
        Icon(
            imageVector = b_2.a(a_2.a.a()),
            contentDescription = "add program"
        )
    }


    val lambda3: @Composable (() -> Unit) = {
        Icon(
            imageVector = r_2.a(a_2.c_2.a),
            contentDescription = "delete program",
        )
    }

    val lambda4: @Composable (() -> Unit) = {
        Icon(A_2.a(a_2.a.a()), "search program")
    }

    /**
     * Passes no errorSubTitle, so EmptyList's default is used; the 50dp top padding sets its
     * distance from the top of the list.
     */
    val lambda5: @Composable LazyItemScope.() -> Unit = {
        EmptyList(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 50.dp),
            logo = R.drawable.program_icon,
            errorTitle = stringResource(id = R.string.empty_program_list),
        )
    }
}

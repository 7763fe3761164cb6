/*
 * Fixed Compose slot contents for a program list screen: a bold title, add, delete and search
 * icons, and an empty-list placeholder. The title and icons take no receiver, so they fit plain
 * slots such as an app bar title or an icon button's content. The placeholder takes LazyItemScope
 * so it can serve as a lazy list item. Each lambda is created once in the object and reused by
 * every caller.
 */
package com.eldavel.ui.fragment

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.Delete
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

internal object ProgramFragmentComposables {

    /**
     * The size and weight are fixed here rather than taken from theme typography. Only the text
     * itself follows the locale.
     */
    val titleText: @Composable (() -> Unit) = {
        Text(
            text = stringResource(R.string.program),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * The icons carry no modifier, so their size and tint come from the enclosing slot and the
     * current content color.
     */
    val addIcon: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = "add program"
        )
    }


    /**
     * The trailing comma in the argument list is allowed by Kotlin and has no effect.
     */
    val deleteIcon: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Outlined.Delete,
            contentDescription = "delete program",
        )
    }

    /**
     * The positional arguments map to imageVector and contentDescription, in that order.
     */
    val searchIcon: @Composable (() -> Unit) = {
        Icon(Icons.Filled.Search, "search program")
    }

    /**
     * Passes no subtitle, so EmptyList's default is used; the 50dp top padding sets its
     * distance from the top of the list.
     */
    val emptyProgramList: @Composable LazyItemScope.() -> Unit = {
        EmptyList(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 50.dp),
            iconIdRes = R.drawable.program_icon,
            message = stringResource(id = R.string.empty_program_list),
        )
    }
}

/*
 * Compose slot contents for a warning screen, built the same way as the program screen's: a bold
 * 20sp title, add, search and filter icons, and two empty-list placeholders. The receiverless
 * lambdas fit app bar and icon button slots. The LazyItemScope ones can be passed straight to a
 * lazy list item. All values live in one object, so each lambda instance is created once and
 * shared by every caller.
 */
package com.eldavel.ui.fragment

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.FilterList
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

internal object WarningFragmentComposables {

    /**
     * The title is read from the warning string resource on each composition and follows the
     * locale. Its size and weight are fixed here.
     */
    val titleText: @Composable (() -> Unit) = {
        Text(
            text = stringResource(R.string.warning),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * The contentDescription literals here are shorter than the program screen's and are read
     * aloud untranslated.
     */
    val addIcon: @Composable (() -> Unit) = {
        Icon(imageVector = Icons.Filled.Add, contentDescription = "add")
    }

    /**
     * The positional arguments map to imageVector and then contentDescription.
     */
    val searchIcon: @Composable (() -> Unit) = {
        Icon(Icons.Filled.Search, "search")
    }

    /**
     * The filter icon uses the outlined FilterList vector from the extended Material icon set.
     */
    val filterIcon: @Composable (() -> Unit) = {
        Icon(imageVector = Icons.Outlined.FilterList, contentDescription = "filter")
    }

    /**
     * The 50dp top padding places the placeholder below the list's top edge. The warning drawable
     * appears with both the empty-list message and a guide subtitle.
     */
    val emptyWarningReports: @Composable LazyItemScope.() -> Unit = {
        EmptyList(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 50.dp),
            iconIdRes = R.drawable.warning,
            message = stringResource(id = R.string.empty_warning_list),
            subtitle = stringResource(id = R.string.empty_warning_list_guide)
        )
    }

    /**
     * Identical to emptyWarningReports but a separate value; edits to one do not reach the other.
     */
    val emptyWarningSites: @Composable LazyItemScope.() -> Unit = {
        EmptyList(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 50.dp),
            iconIdRes = R.drawable.warning,
            message = stringResource(id = R.string.empty_warning_list),
            subtitle = stringResource(id = R.string.empty_warning_list_guide)
        )
    }
}

/*
 * Builds a row of up to three filter buttons for company, category and status. ProgramFilterView
 * shows a button only for each dimension whose option list in ProgramFilter is non-empty. It
 * labels that button with the chosen item's name, or with an "any" placeholder when nothing is
 * chosen, and reports the tapped FilterMode to the caller. The caller picks the new value and
 * passes the current selections back in as company, category and status.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.rest.response.ProgramFilter
import com.eldavel.ui.fragment.ProgramFragment

/**
 * Draws one button that turns black with bold white text when selected, and grey with normal black
 * text otherwise.
 */
@Composable
fun ProgramFilterItem(
    modifier: Modifier = Modifier,
    text: String, selected: Boolean = false,
    onClick: () -> Unit
) {
    Button(onClick = { onClick.invoke() },
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = if (selected) {
                Color.Black
            } else {
                colorResource(id = R.color.grey_3)
            },
            contentColor = if (selected) {
                Color.White
            } else {
                Color.Black
            }
        )) {
        // A single line with ellipsis keeps long names from making the button taller.
        Text(text = text, fontSize = 12.sp,
             fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
             overflow = TextOverflow.Ellipsis,
             maxLines = 1)
    }
}

/**
 * A null filter hides every button, because filter?.company and the other lists then evaluate to
 * null and isNullOrEmpty is true.
 */
@Composable
fun ProgramFilterView(
    modifier: Modifier = Modifier,
    filter: ProgramFilter?,
    company: CommonIdNameItem?,
    category: CommonIdNameItem?,
    status: CommonIdNameItem?,
    onClick: (ProgramFragment.FilterMode) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Only this button is weighted, so the row measures the category and status buttons at
        // their own width first and gives all remaining width to company.
        if (!filter?.company.isNullOrEmpty()) {
            // A button counts as selected whenever an item is passed in, whatever the option list
            // holds.
            ProgramFilterItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                text = company?.name ?: stringResource(R.string.any_company),
                selected = company != null
            ) {
                // The FilterMode tells the caller which of the three buttons was tapped.
                onClick.invoke(ProgramFragment.FilterMode.Company)
            }
        }
        if (!filter?.category.isNullOrEmpty()) {
            // With the default modifier this button wraps its label instead of stretching.
            ProgramFilterItem(
                text = category?.name ?: stringResource(R.string.any_category),
                selected = category != null
            ) {
                onClick.invoke(ProgramFragment.FilterMode.Category)
            }
        }
        if (!filter?.status.isNullOrEmpty()) {
            // Same rules as category: shown only when status options exist, and selected when
            // status is non-null.
            ProgramFilterItem(
                text = status?.name ?: stringResource(R.string.any_status),
                selected = status != null
            ) {
                onClick.invoke(ProgramFragment.FilterMode.Status)
            }
        }
    }
}

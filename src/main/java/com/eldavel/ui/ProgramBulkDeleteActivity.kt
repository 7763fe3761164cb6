/*
 * Runs a screen where the user picks a company, then one of that company's bulk-delete categories,
 * then one or more months, and sends a bulk delete request for that selection. Data leaves the
 * view model through three flows: apiContractorState carries the company fetch, formState carries
 * the current selection, and apiDeleteState carries the delete request. Each tap goes back to the
 * view model through a bind call, and the new formState redraws the screen. The order is built
 * into the layout: with no company the category grid is empty, with no category the month grid is
 * empty, and the delete button stays disabled until at least one month is selected. A confirmed
 * delete builds its request body from formState, and a successful response with a body shows its
 * message and closes the activity.
 */
package com.eldavel.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.entity.BulkDeleteCategory
import com.eldavel.entity.BulkDeleteCompany
import com.eldavel.presentation.ErrorMessage
import com.eldavel.presentation.ProgramBulkDeleteViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.ui.compose.DeleteConfirmation
import com.eldavel.ui.dialog.ContractorFragment
import com.eldavel.util.Util
import java.util.Date
import javax.inject.Inject

/**
 * The composables are member functions, so each one reads programViewModel and calls activity
 * methods such as finish and showErrorMessage directly.
 */
class ProgramBulkDeleteActivity : BaseComposeActivity() {

    /**
     * Declared lateinit, so it must be injected before setupData or any composable reads it; an
     * earlier read throws.
     */
    @Inject
    lateinit var programViewModel: ProgramBulkDeleteViewModel

    /**
     * Starts the company fetch. Its result arrives later through apiContractorState, which
     * ProgramBulkDeleteScreen collects.
     */
    override fun setupData() {
        programViewModel.fetchProgramBulkDeleteProperties()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ProgramBulkDeleteScreen(
                modifier = Modifier.fillMaxSize()
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ProgramBulkDeleteScreen(modifier: Modifier = Modifier) {

        // collectAsState redraws the screen on each new emission, so the spinner and bound data
        // follow the view model without manual refreshes.
        val apiState by programViewModel.apiContractorState.collectAsState()
        val formState by programViewModel.formState.collectAsState()

        var loading by remember {
            mutableStateOf(false)
        }

        // Keyed on the state value alone, so the block reruns only when the state changes. A new
        // response that arrives while the state stays SUCCESS does not run it again.
        LaunchedEffect(key1 = apiState.state) {
            // True only while the state is LOADING. It shows the top-bar spinner and disables the
            // company button.
            loading =
                apiState.state == ResourceState.LOADING
            if (apiState.state == ResourceState.SUCCESS) {
                // If the state is SUCCESS but there is no response body, nothing is bound and the
                // form stays as it was.
                apiState.dataResponse?.let {
                    programViewModel.bindCompanyData(it.data)
                }
            }
            if (apiState.state == ResourceState.ERROR) {
                showErrorMessage(apiState.errorMessage)
            }

        }

        Scaffold(
            modifier = modifier,
            containerColor = Color.White,
            topBar = {
                Column {
                    TopAppBar(
                        title = {
                            Text(text = stringResource(R.string.program_bulk_delete_title_text))
                        },
                        navigationIcon = {
                            IconButton(
                                onClick = {
                                    this@ProgramBulkDeleteActivity.finish()
                                }
                            ) {
                                Icon(
                                    painterResource(R.drawable.more_vert_24px),
                                    contentDescription = null
                                )
                            }

                        },
                        actions = {
                            if (loading) CircularProgressIndicator(
                                modifier = Modifier.size(20.dp),
                                strokeWidth = 5.dp,
                                color = Color.LightGray
                            )
                        },
                        colors = TopAppBarDefaults.topAppBarColors(
                            containerColor = Color.White
                        )
                    )

                    // Sits in the topBar slot, so the warning stays above the scrolling content
                    // and does not move with it.
                    Text(
                        text = stringResource(R.string.program_bulk_delete_warning_text),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, top = 20.dp, end = 20.dp),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            },

            bottomBar = {
                BottomAppBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .shadow(elevation = 4.dp, spotColor = colorResource(id = R.color.thin_divider)),
                    containerColor = Color.White
                ) {
                    // Collects its own copies of the state flows, so delete progress redraws only
                    // the bottom bar.
                    BottomBarContent()
                }
            },
            content = { paddingValues ->
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Text(text = stringResource(R.string.home_tab_company), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    // Disabled while the company fetch is loading, so the picker cannot open on a
                    // half-loaded list.
                    OutlinedButton(
                        enabled = !loading,
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            showCompanySelectionDialog()
                        }
                    ) {
                        // A company not set yet, or one with no name, reads as unspecified.
                        Text(text = formState.company?.companyName ?: stringResource(R.string.common_unspecified))
                    }
                    Text(text = stringResource(R.string.program_setting_category_title), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    // Categories come from the chosen company. With no company, orEmpty gives an
                    // empty list and the grid draws no cells.
                    CategoryView(
                        selectedCategory = formState.deleteCategory,
                        list = formState.company?.bulkCategories.orEmpty()
                    )
                    // The month label appears only once a category is chosen. Before that, the
                    // grid below is empty anyway, because monthList falls back to an empty list.
                    if (formState.deleteCategory != null) Text(text = stringResource(R.string.date_selection_all_label), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    // Cells are the chosen category's month timestamps, and selectedMonth holds
                    // the ones toggled on. For example, a category with 12 months fills 3 rows of
                    // 4.
                    CalendarView(
                        selectedDate = formState.selectedMonth,
                        list = formState.deleteCategory?.monthList.orEmpty()
                    )
                }
            }
        )
    }

    @Composable
    fun BottomBarContent() {


        // Reads the same formState flow as the main screen, so month toggles above change whether
        // the delete button is enabled here.
        val formState by programViewModel.formState.collectAsState()
        val apiDeleteState by programViewModel.apiDeleteState.collectAsState()

        var deleteLoading by remember {
            mutableStateOf(false)
        }

        var showWarning by remember {
            mutableStateOf(false)
        }

        // On SUCCESS with a body, shows the server's msg and finishes the activity. On SUCCESS
        // without a body, the screen stays open.
        LaunchedEffect(key1 = apiDeleteState.state) {
            // While true, the delete button is disabled and shows a spinner instead of its label,
            // so the same request cannot be sent twice from here.
            deleteLoading =
                apiDeleteState.state == ResourceState.LOADING
            if (apiDeleteState.state == ResourceState.SUCCESS) {
                apiDeleteState.dataResponse?.let {
                    Util.showMessage(this@ProgramBulkDeleteActivity, it.msg)
                    finish()
                }
            }
            if (apiDeleteState.state == ResourceState.ERROR) {
                showErrorMessage(apiDeleteState.errorMessage)
            }

        }

        // The weighted spacer pushes the delete button to the far end. That button is enabled only
        // when selectedMonth is non-empty and no delete is loading.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            content = {
                OutlinedButton(
                    modifier = Modifier.padding(start = 10.dp),
                    shape = RoundedCornerShape(30.dp),
                    content = { Text(stringResource(R.string.general_back_text)) },
                    onClick = {
                        finish()
                    }
                )
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )

                Button(
                    enabled = formState.selectedMonth.isNotEmpty() && !deleteLoading,
                    modifier = Modifier.padding(end = 20.dp),
                    shape = RoundedCornerShape(30.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Black,
                        contentColor = Color.White,
                        disabledContainerColor = colorResource(id = R.color.thin_divider)
                    ),
                    content = {
                        if (deleteLoading) CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = Color.White
                        ) else Text(stringResource(R.string.program_bulk_delete_text))
                    },
                    onClick = {
                        showWarning = true
                    }
                )


            }
        )
        // The delete button only sets showWarning, and only onOkay calls onSaveClicked, so no
        // request is sent without confirmation. Both callbacks clear the flag first so the dialog
        // closes.
        if (showWarning) {
            DeleteConfirmation(
                title = stringResource(R.string.program_bulk_delete_text),
                message = stringResource(R.string.program_bulk_delete_msg_text),
                onDismiss = {
                    showWarning = false
                },
                onOkay = {
                    showWarning = false
                    onSaveClicked()
                }
            )
        }

    }

    /**
     * Each cell is checked against selectedDate with contains, and a tap passes the negated
     * selection to bindSelectedMonth, so the view model decides whether to add or remove the
     * month.
     */
    @Composable
    fun CalendarView(
        modifier: Modifier = Modifier,
        selectedDate: List<Long>,
        list: List<Long>
    ) {

        LazyVerticalGrid(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            columns = GridCells.Fixed(4),
            content = {
                items(list) { item ->
                    ProgramDateView(
                        item = item,
                        selected = selectedDate.contains(item),
                        onItemClick = { isSelected ->
                            programViewModel.bindSelectedMonth(isSelected, item)
                        }
                    )
                }
            }
        )

    }

    /**
     * A two-column grid of category buttons. A tap hands the whole category to
     * bindSelectedCategory, and the new formState then supplies both the highlight and the month
     * list.
     */
    @Composable
    fun CategoryView(
        modifier: Modifier = Modifier,
        selectedCategory: BulkDeleteCategory?,
        list: List<BulkDeleteCategory>
    ) {

        LazyVerticalGrid(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            columns = GridCells.Fixed(2),
            content = {
                items(list) { item ->
                    OutlinedButton(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp),
                        onClick = {
                            programViewModel.bindSelectedCategory(item)
                        }
                    ) {
                        // The selected category is found by == against formState.deleteCategory
                        // and shown in black. All others are gray.
                        Text(
                            text = item.categoryName,
                            color = if (item == selectedCategory) Color.Black else Color.Gray
                        )
                    }
                }
            }
        )
    }

    /**
     * Opens the company picker as a dialog fragment. The listener supplies the list and receives
     * the choice, so the fragment itself holds no view model reference.
     */
    private fun showCompanySelectionDialog() {
        val contractorFragment = ContractorFragment.create<BulkDeleteCompany>()
        contractorFragment.contractorListener = object : ContractorFragment.ContractorListener<BulkDeleteCompany> {
            // toMutableList builds a new list, so changes the fragment makes to its list do not
            // reach bulkDeleteCompanies.
            override fun initialData(): MutableList<BulkDeleteCompany> = programViewModel.bulkDeleteCompanies.toMutableList()
            override fun onContractorSelected(contractor: BulkDeleteCompany) {
            // Binding before dismissing means the new company is already in formState when the
            // dialog closes, and the screen redraws with its categories.
            programViewModel.bindSelectedCompany(contractor)
            contractorFragment.dismiss()
        } }

        contractorFragment.show(supportFragmentManager, "company-fragment")
    }

    /**
     * A tappable month card. It only reports the toggled value through onItemClick, and its
     * selected look comes entirely from the caller.
     */
    @Composable
    fun ProgramDateView(
        modifier: Modifier = Modifier,
        item: Long,
        selected: Boolean = false,
        onItemClick: (Boolean) -> Unit
    ) {
        // Text and background colors swap when selected: white text on black, otherwise black text
        // on white.
        val textColor = if (selected) colorResource(id = R.color.white) else colorResource(
            id = R.color.black
        )
        val bgColor = if (selected) colorResource(id = R.color.black) else colorResource(
            id = R.color.white
        )

        Card(
            modifier = modifier,
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = bgColor,
                contentColor = textColor
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
            border = BorderStroke(
                1.dp,
                if (selected) Color.Black else colorResource(id = R.color.divider_light)
            ),
            content = {
                // item is a timestamp of the month shown in this cell: its month in bold above the smaller year
                Column(Modifier.fillMaxWidth().padding(5.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    // Date(item) reads item as milliseconds since the epoch, and Util formats the
                    // month and year from that same instant.
                    Text(text = Util.formattedDateMonthOnly(Date(item)), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    Text(text = Util.formattedDateYearOnly(Date(item)), fontSize = 12.sp)
                }
            },
            onClick = {
                onItemClick(!selected)
            }
        )
    }

    /**
     * A null error is skipped by the safe call, so an ERROR state without a message shows nothing.
     */
    private fun showErrorMessage(error: ErrorMessage?) {
        error?.show(this@ProgramBulkDeleteActivity)
    }

    private fun onSaveClicked() {
        // Reads formState.value directly rather than a collected snapshot, so the body reflects
        // the selection at the moment the user confirms.
        val action = programViewModel.formState.value.toBulkBody()
        // The outcome comes back through apiDeleteState, which BottomBarContent handles by showing
        // the message and finishing, or by showing an error.
        programViewModel.sendProgramBulkDelete(action)
    }
}

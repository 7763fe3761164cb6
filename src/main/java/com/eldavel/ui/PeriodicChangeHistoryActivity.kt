/*
 * Shows the change history for one periodic item, whose id comes from an int intent extra.
 * setupData stores that id and asks the injected view model to fetch the history.
 * ChangeHistoryView collects the view model's API state, shows a spinner while loading, passes a
 * successful response to bindHistoryData and shows any error message. The list itself reads
 * viewModel.listHistoryState, under a header bar that sits on top of it.
 */
package com.eldavel.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.presentation.PeriodicChangeHistoryViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.ui.compose.EmptyList
import com.eldavel.ui.compose.HistoryItemView
import javax.inject.Inject

class PeriodicChangeHistoryActivity : BaseComposeActivity() {
    /**
     * lateinit, so it must be injected before setupData or the composable first reads it, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: PeriodicChangeHistoryViewModel

    /**
     * Stays 0 until setupData runs, and getIntExtra also returns 0 when the "extra-periodic-id"
     * extra is missing, so a fetch then asks for id 0.
     */
    private var periodicId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ChangeHistoryView()
        }
    }

    override fun setupData() {
        periodicId = intent.getIntExtra("extra-periodic-id", 0)
        fetchData()
    }

    private fun fetchData() {
        viewModel.fetchPeriodicChangeHistory(periodicId)
    }

    @Composable
    fun ChangeHistoryView() {

        val apiState by viewModel.apiHistoryState.collectAsState()

        var loading by remember {
            mutableStateOf(false)
        }

        // Keyed on the state alone, so this block runs again only when the state value changes. A
        // new response that arrives while the state stays SUCCESS does not run it.
        LaunchedEffect(
            key1 = apiState.state
        ) {
            // Only LOADING turns the spinner on. SUCCESS, ERROR or any other state turns it off.
            loading = apiState.state == ResourceState.LOADING
            if (apiState.state == ResourceState.SUCCESS) {
                // A SUCCESS with a null dataResponse binds nothing, so the list keeps whatever it
                // already held.
                apiState.dataResponse?.let {
                    viewModel.bindHistoryData(it.data)
                }
            }

            if (apiState.state == ResourceState.ERROR) {
                apiState.errorMessage?.show(this@PeriodicChangeHistoryActivity)
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {

            // The 85dp top padding lets the first item start below the header Row, which is drawn
            // later in the same Box and so covers the top of the list.
            LazyColumn(
                modifier = Modifier.matchParentSize(),
                contentPadding = PaddingValues(top = 85.dp)
            ) {
                // Items come from the view model's list state, which bindHistoryData fills. They
                // do not come straight from apiState.
                items(viewModel.listHistoryState) {
                    HistoryItemView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp, bottom = 15.dp),
                        history = it
                    )
                }
            }

            // Placed after the list so the spinner is drawn on top of the items.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.Black,
                )
            }

            // Header bar drawn over the top of the list
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .background(Color.White)
                    .padding(top = 16.dp, bottom = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Closes the activity with finish(). statusBarsPadding pushes the button below the
                // status bar.
                FloatingActionButton(
                    onClick = {
                        finish()
                    },
                    modifier = Modifier
                        .padding(start = 20.dp)
                        .statusBarsPadding()
                        .size(40.dp),
                    shape = CircleShape,
                    containerColor = Color.White,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.icon_arrow_left),
                        contentDescription = "Back",
                    )
                }

                Text(
                    text = stringResource(id = R.string.history),
                    modifier = Modifier
                        .padding(start = 20.dp),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
            }

            // This checks only the list, not the loading flag. So the empty placeholder also shows
            // while the first fetch is still loading, or after an error.
            if (viewModel.listHistoryState.isEmpty()) {
                EmptyList(
                    modifier = Modifier.align(Alignment.Center),
                    iconIdRes = R.drawable.empty_box,
                    message = stringResource(
                        id = R.string.empty_history
                    ),
                )
            }
        }
    }
}

/*
 * Shows a scrollable history list for one disaster, either its activity history or its notes
 * history, chosen by an int intent extra. setupData reads the extras and starts the matching fetch
 * on the injected view model, and onCreate sets the Compose content with the stored title.
 * ActivityContent observes both fetch state flows, passes successful response data to the view
 * model's bindDisasterHistory and renders its listHistory. Loading, error messages and an empty
 * placeholder are derived from the same states and list, beneath a header row with a back button.
 */
package com.eldavel.ui

import javax.inject.Inject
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
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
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
import com.eldavel.presentation.DisasterHistoryViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.ui.compose.EmptyList
import com.eldavel.ui.compose.HistoryItemView

class DisasterHistoryActivity : BaseComposeActivity() {

    @Inject
    lateinit var historyViewModel: DisasterHistoryViewModel

    private var title = ""
    private var disasterId = 0

    override fun setupData() {
        // A missing extra falls back to TYPE_ACTIVITY; any other value, such as TYPE_NOTES (1) or
        // an unexpected 5, takes the notes branch below.
        val historyType = intent.getIntExtra(EXTRA_HISTORY_TYPE, TYPE_ACTIVITY)
        title = if (historyType == TYPE_ACTIVITY) getString(R.string.disaster_history) else getString(R.string.notes_history)
        // Defaults to 0 when the caller sends no disaster id, and that 0 is passed to the fetch
        // unchanged.
        disasterId = intent.getIntExtra(EXTRA_DISASTER_ID, 0)

        if (historyType == TYPE_ACTIVITY) {
            historyViewModel.fetchDisasterHistory(disasterId)
        } else {
            historyViewModel.fetchNotesHistory(disasterId)
        }
    }

    @Composable
    fun ActivityContent(title: String) {
        // The spinner flag is kept as local Compose state and only updated inside the effect
        // below.
        var loading by remember { mutableStateOf(false) }
        val apiState by historyViewModel.apiFetchState.collectAsState()
        val apiNotesState by historyViewModel.apiNotesState.collectAsState()
        // Keyed on the two state values, so the block reruns only when either state changes. For
        // example, activity LOADING with notes in any other state gives loading = true.
        LaunchedEffect(apiState.state, apiNotesState.state) {
            loading = apiState.state == ResourceState.LOADING || apiNotesState.state == ResourceState.LOADING
            if (apiState.state == ResourceState.SUCCESS) {
                // Inside apply, data refers to the response's own field, which is handed to the
                // view model to fill listHistory.
                apiState.dataResponse?.apply { historyViewModel.bindDisasterHistory(data) }
            }

            if (apiNotesState.state == ResourceState.SUCCESS) {
                // Notes results go through the same bind call, so either screen type ends up in
                // the one shared listHistory.
                apiNotesState.dataResponse?.apply { historyViewModel.bindDisasterHistory(data) }
            }

            if (apiState.state == ResourceState.ERROR) {
                // The error message object displays itself, using this activity as its context.
                apiState.errorMessage?.show(this@DisasterHistoryActivity)
            }

            if (apiNotesState.state == ResourceState.ERROR) {
                apiNotesState.errorMessage?.show(this@DisasterHistoryActivity)
            }
        }
        Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
            // Top padding leaves room for the header row drawn over the list
            LazyColumn(modifier = Modifier.matchParentSize(), contentPadding = PaddingValues(top = 85.dp)) {
                val listHistory = historyViewModel.listHistory
                items(listHistory) { history ->
                    HistoryItemView(
                        Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 15.dp),
                        history
                    )
                }
            }

            // Drawn after the list inside the Box, so the spinner sits centred on top of any
            // items.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.align(alignment = Alignment.Center),
                    color = Color.Black
                )
            }

            // Declared after the list so it draws above it; its white background hides items
            // scrolling under the header.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(alignment = Alignment.TopCenter)
                    .background(Color.White)
                    .padding(top = 16.dp, bottom = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The back button only closes this activity, with no result set.
                FloatingActionButton(
                    onClick = { finish() },
                    modifier = Modifier.padding(start = 20.dp).statusBarsPadding().size(40.dp),
                    shape = CircleShape,
                    backgroundColor = Color.White
                ) {
                    Icon(painter = painterResource(id = R.drawable.ic_arrow_back
                    ), contentDescription = "back button")
                }

                Text(
                    text = title,
                    modifier = Modifier.padding(start = 20.dp),
                    fontWeight = FontWeight.Bold,
                    fontSize = 20.sp
                )
            }

            // Checked on every composition, so the placeholder also shows while the first fetch is
            // still loading and the list is empty.
            if (historyViewModel.listHistory.isEmpty()) {
                EmptyList(
                    Modifier.align(alignment = Alignment.Center),
                    R.drawable.ic_arrow_back,
                    stringResource(id = R.string.no_notes)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { ActivityContent(title) }
    }

    /**
     * Intent extra keys and history-type values that callers use to open this screen; TYPE_NOTES
     * is never compared directly here.
     */
    companion object {
        const val EXTRA_DISASTER_ID = "extra-disaster-id"
        const val EXTRA_HISTORY_TYPE = "extra-history-type"
        const val TYPE_ACTIVITY = 0
        const val TYPE_NOTES = 1
    }
}

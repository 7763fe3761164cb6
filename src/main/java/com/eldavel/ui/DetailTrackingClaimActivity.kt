/*
 * Shows the progress of one tracking claim as a vertical timeline of status cards, with buttons to
 * view or upload a receipt and a share action in the top bar. setupData reads the claim from the
 * launching intent and asks the view model to fetch its detail. DetailTrackingClaimView collects
 * the view model's fetch state and copies the fetched detail into the activity-level detailClaim
 * state when the fetch succeeds. Because detailClaim is Compose state held on the activity, both
 * the top bar and the list re-render when it changes. StepNode draws each status row, painting the
 * node circle and the connecting line behind its card and using the next status's indicator to
 * pick the line color.
 */
package com.eldavel.ui

import javax.inject.Inject
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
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
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.DetailTrackingClaim
import com.eldavel.entity.Indicator
import com.eldavel.entity.TrackingClaim
import com.eldavel.entity.TrackingClaimStatus
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.TrackingClaimViewModel

/**
 * Until a successful fetch sets detailClaim, the list has no rows, the title shows the fallback
 * string and no share button appears.
 */
class DetailTrackingClaimActivity : BaseComposeActivity() {

    @Inject
    lateinit var viewModel: TrackingClaimViewModel
    @Inject
    lateinit var preferenceProvider: PreferenceProvider
    /**
     * Claim taken from the launching intent in setupData. It is null when the extra is missing or
     * is not a TrackingClaim; then the fetch gets a null id and the upload intent gets a null
     * claim.
     */
    private var claimItem: TrackingClaim? = null

    //state
    private var detailClaim by mutableStateOf<DetailTrackingClaim?>(null)


    /**
     * Where a row sits in the timeline. FIRST and MIDDLE rows draw a line down toward the next
     * node, while LAST draws only its circle.
     */
    enum class NodePosition {
        FIRST, MIDDLE, LAST
    }

    /**
     * Picks the destination from the button type string. Only BUTTON_TYPE_VIEW_RECEIPT opens the
     * receipt viewer with the given url. Every other value, including BUTTON_TYPE_UPLOAD_RECEIPT,
     * opens the upload screen for the claim from the intent.
     */
    private fun handleButtonEvent(onClickType: String, url: String?) {
        val intent = if (onClickType == BUTTON_TYPE_VIEW_RECEIPT) {
            intentFactory.createIntentClaimReceiptViewerActivity(this, url)
        } else intentFactory.createIntentUploadClaimReceiptActivity(this, claimItem)
        startActivity(intent)
    }


    /**
     * Starts the detail fetch. The result arrives through viewModel.apiFetchDetailState, which
     * DetailTrackingClaimView observes.
     */
    private fun retrieveData() {
        viewModel.fetchDetailTrackingClaim(claimItem?.id)
    }


    /**
     * Sends the loaded detail's shareUrl as plain text through the system chooser. The top bar
     * offers this action only while shareUrl is non-null, so EXTRA_TEXT has a value when it is
     * tapped.
     */
    private fun shareClaim() {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            val subject = getString(R.string.txt_share_claim)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(
                Intent.EXTRA_TEXT, detailClaim?.shareUrl
            )
        }
        startActivity(Intent.createChooser(shareIntent, "Share claim to:"))
    }


    /**
     * A white app bar frames the screen. Its title is the claim's referNo, falling back to the
     * share-claim string until the detail loads, and its back button finishes the activity.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun DetailTrackingClaimScreen(modifier: Modifier = Modifier) {
        Scaffold(modifier = modifier, topBar = {
            TopAppBar(title = {
                Text(
                    text = detailClaim?.referNo ?: stringResource(id = R.string.txt_share_claim),
                    modifier = Modifier.padding(start = 16.dp),
                    fontWeight = FontWeight.Bold
                )
            }, navigationIcon = {
                FloatingActionButton(
                    onClick = { finish() },
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .size(46.dp),
                    shape = CircleShape,
                    containerColor = Color.White,
                    contentColor = Color.Black
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.icon_arrow_back),
                        contentDescription = null
                    )
                }

            }, actions = {
                if (detailClaim?.shareUrl!=null){
                    FloatingActionButton(
                        onClick = { shareClaim() },
                        modifier = Modifier
                            .padding(end = 20.dp)
                            .size(46.dp),
                        shape = CircleShape,
                        containerColor = Color.White,
                        contentColor = Color.Black
                    ) {
                        Icon(
                            painter = painterResource(id = android.R.drawable.ic_menu_share),
                            contentDescription = stringResource(id = R.string.txt_share_claim)
                        )
                    }
                }
            }, colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
            )
        }, containerColor = Color.White) {
            // Applying the Scaffold's inner padding makes the list start below the app bar instead
            // of under it.
            DetailTrackingClaimView(
                Modifier
                    .fillMaxSize()
                    .padding(it)
            )
        }
    }

    /**
     * Mirrors the fetch state into isLoading and detailClaim, then lays out a header and one
     * StepNode per status, with a spinner centered over them while loading.
     */
    @Composable
    fun DetailTrackingClaimView(modifier: Modifier = Modifier) {
        // Local UI flag, written only inside the effect below.
        var isLoading by remember {
            mutableStateOf(false)
        }
        val apiDetail by viewModel.apiFetchDetailState.collectAsState()

        //launch effect
        LaunchedEffect(apiDetail.state) {
            // The effect re-runs only when apiDetail.state changes, for example from LOADING to
            // SUCCESS. isLoading is true only for LOADING, so both SUCCESS and ERROR hide the
            // spinner.
            isLoading = apiDetail.state == ResourceState.LOADING
            when (apiDetail.state) {
                ResourceState.SUCCESS -> {
                    // A SUCCESS with a null dataResponse leaves the previous detailClaim in place.
                    apiDetail.dataResponse?.let {
                        detailClaim = it.trackingClaim
                    }

                }

                ResourceState.ERROR -> {
                    // The message is shown against this activity. A null errorMessage shows
                    // nothing, and detailClaim keeps its last value.
                    apiDetail.errorMessage?.show(this@DetailTrackingClaimActivity)
                }

                else -> {}
            }
        }

        // The Box stacks the spinner over the list, and matchParentSize makes the list fill the
        // Box.
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            LazyColumn(
                modifier = Modifier.matchParentSize(),
                contentPadding = PaddingValues(
                    start = 20.dp,
                    end = 20.dp
                )
            ) {
                // While detailClaim is null this block adds no items, so the LazyColumn is empty.
                detailClaim?.let {
                    item {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 28.dp, bottom = 45.dp),
                            ) {
                            Text(
                                text = it.title,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                                color = Color.Black
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            Text(
                                text = it.subtitle,
                                fontSize = 13.sp,
                                color = colorResource(id = R.color.grey)
                            )
                        }
                    }
                    itemsIndexed(it.statusList) { index, item ->    //index 0 is first, the last index is last, the rest are middle
                        val nextItem = if (index < it.statusList.size - 1) it.statusList[index + 1] else null
                        // The last index is checked first, so a one-item list gets LAST and draws
                        // no line below its node.
                        val modifier = when (index) {
                            it.statusList.size - 1 -> NodePosition.LAST
                            0 -> NodePosition.FIRST
                            else -> NodePosition.MIDDLE
                        }
                        // nextItem is null only for the last row. Each click passes this row's own
                        // pathUrl, so a button always acts on its own status. For example, three
                        // statuses become FIRST, MIDDLE, LAST, and two become FIRST, LAST.
                        StepNode(status = item, nextStatus = nextItem, nodePosition = modifier, onButtonClick = { type ->
                            handleButtonEvent(
                                type, item.pathUrl
                            )
                        })
                    }
                }
            }
            // Declared after the list, so it draws on top of the list.
            if (isLoading) CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black,
                strokeWidth = 3.dp
            )
        }
    }

    /**
     * Draws one timeline row. drawBehind paints the node and connector in a left gutter, and the
     * card holds the title, an optional subtitle and an optional receipt button.
     */
    @Composable
    fun StepNode(
        modifier: Modifier = Modifier,
        status: TrackingClaimStatus,
        nextStatus: TrackingClaimStatus? = null,
        nodePosition: NodePosition,
        spacer: Dp = 10.dp,
        onButtonClick: (String) -> Unit,
    ) {
        // Serves both as the fallback indicator color and as the card border color.
        val greyColor = colorResource(id = R.color.icon_arrow_back)
        // Green and Blue map to their own colors. Any other indicator, Grey included, uses
        // greyColor.
        val indicatorColor = when (status.indicator) {
            Indicator.Green -> colorResource(id = R.color.green)
            Indicator.Blue -> colorResource(id = R.color.blue)
            else -> greyColor
        }
        // without a next status this node's own color is used for the line
        val nextIndicatorColor: Any = nextStatus?.indicator ?: indicatorColor
        Box(modifier = modifier.drawBehind {
            // All geometry derives from a 10dp radius. The node center sits at (10dp, 30dp), so
            // the halo spans 20dp to 40dp vertically and 0 to 20dp horizontally.
            val radius = 10.dp.toPx()

            //draw vertical line
            if (nodePosition == NodePosition.FIRST || nodePosition == NodePosition.MIDDLE) {
                // The line starts at 48dp, 8dp below the halo's bottom, and ends 10dp below this
                // row's bottom. The next row's halo begins 20dp into that row, which leaves a 10dp
                // gap above it.
                val startOfVerticalLine = Offset(radius, radius * 4.8F)
                val endOfVerticalLine = Offset(radius, size.height + 10.dp.toPx())
                // nextIndicatorColor holds either an Indicator or a Color. Only a next status of
                // Indicator.Grey turns the line grey. For example, Green followed by Grey draws a
                // grey line, while Green followed by Blue draws a green one.
                val color = when (nextIndicatorColor) {
                    Indicator.Grey -> greyColor
                    else -> indicatorColor
                }
                drawLine(
                    color = color,
                    start = startOfVerticalLine,
                    end = endOfVerticalLine,
                    strokeWidth = 2.dp.toPx()
                )
            }

            //draw circle
            drawCircle(
                color = indicatorColor.copy(alpha = 0.15F),
                radius = radius,
                center = Offset(radius, radius * 3 )
            )
            // A solid 6dp dot drawn over the faint 10dp halo, sharing its center.
            drawCircle(
                color = indicatorColor,
                radius = 6.dp.toPx(),
                center = Offset(radius, radius * 3 )
            )


        }, contentAlignment = Alignment.TopStart) {
            // The 40dp start padding keeps the card clear of the 20dp-wide node gutter.
            Column(modifier = Modifier.padding(start = 40.dp)) {
                // The Card's own elevations are all zero, and the shadow comes from the shadow
                // modifier, whose spotColor sets the shadow tint.
                Card(
                    modifier = Modifier.shadow(
                        elevation = 4.dp,
                        shape = RoundedCornerShape(8.dp),
                        spotColor = colorResource(id = R.color.shadow)
                    ),
                    shape = RoundedCornerShape(8.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        focusedElevation = 0.dp,
                        hoveredElevation = 0.dp,
                        draggedElevation = 0.dp
                    ),
                    border = BorderStroke(0.5.dp, colorResource(id = R.color.icon_arrow_back))
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 15.dp, top = 20.dp, end = 15.dp, bottom = 20.dp)
                    ) {
                        Text(
                            text = status.title,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            color = when (status.indicator) {
                                // The title of a Grey status is dimmed to 43% black.
                                Indicator.Grey -> Color.Black.copy(alpha = 0.43F)
                                else -> Color.Black
                            }
                        )
                        // The subtitle appears only when it is non-null. Blue statuses color it
                        // blue and all others grey.
                        if (status.subtitle != null) {
                            Spacer(modifier = Modifier.height(5.dp))
                            Text(
                                text = status.subtitle ?: "",
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                color = when (status.indicator) {
                                    Indicator.Blue -> colorResource(id = R.color.blue)
                                    else -> colorResource(id = R.color.grey)
                                }
                            )
                        }

                        // The local val gives a stable value after the null check, for both the
                        // click lambda and the label.
                        val buttonShow = status.buttonShow
                        if (buttonShow != null) {
                            Spacer(modifier = Modifier.height(15.dp))
                            OutlinedButton(
                                onClick = { onButtonClick(buttonShow) },
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(4.dp),
                                colors = ButtonDefaults.outlinedButtonColors(
                                    containerColor = Color.White,
                                    contentColor = Color.Black
                                ),
                                border = BorderStroke(1.dp, Color.Black)
                            ) {
                                Text(
                                    text = when (buttonShow) {
                                        // Only BUTTON_TYPE_UPLOAD_RECEIPT gets the upload label.
                                        // Any other string shows the view-receipt label.
                                        BUTTON_TYPE_UPLOAD_RECEIPT -> stringResource(id = R.string.btn_upload_receipt)
                                        else -> stringResource(id = R.string.btn_view_receipt)
                                    }
                                )
                            }
                        }
                    }
                }
                // The spacer sits inside the Box, so it counts toward size.height and the
                // connector line runs through it.
                Spacer(modifier = Modifier.height(spacer))
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only sets the Compose content. The fetch is started from setupData, not from here.
        setContent {
            DetailTrackingClaimScreen()
        }
    }

    override fun setupData() {
        // API 33 and later use the typed getParcelableExtra. Older versions read an untyped
        // Parcelable and cast it, which gives null when the type does not match.
        claimItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
            EXTRA_CLAIM, TrackingClaim::class.java
        )
        else intent.getParcelableExtra<Parcelable>(EXTRA_CLAIM) as? TrackingClaim
        // Runs only after claimItem is assigned, because the fetch uses claimItem's id.
        retrieveData()
    }

    /**
     * EXTRA_CLAIM is the intent key that setupData reads. The two button types are the strings
     * compared against a status's buttonShow, both for the label and in handleButtonEvent.
     */
    companion object {
        const val EXTRA_CLAIM = "extra-claim"
        const val BUTTON_TYPE_UPLOAD_RECEIPT = "upload_receipt"
        const val BUTTON_TYPE_VIEW_RECEIPT = "view_receipt"
    }
}

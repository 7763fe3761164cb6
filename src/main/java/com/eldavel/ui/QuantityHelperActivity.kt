/*
 * Reads a helper type from the launch intent and shows a Compose screen with a top bar and a list
 * of item cards. The top bar's title depends on that type, and its navigation button finishes the
 * activity. For the sewer type, nine culvert items are laid out as a two-card row, then a
 * half-width single card, then one card per row. Any other type shows four drain cards, one per
 * row. Every item is a title, subtitle and drawable triple built from resources when the content
 * composes.
 */
package com.eldavel.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity

class QuantityHelperActivity : BaseComposeActivity() {

    /**
     * icon is a drawable resource id that is passed to ImageVector.vectorResource, so it must
     * point at a vector drawable.
     */
    data class QuantityHelperItem(val title: String, val subtitle: String, val icon: Int)

    companion object {
        /**
         * Only HELPER_TYPE_SEWER is ever compared against, so HELPER_TYPE_DRAIN or any unknown int
         * falls through to the drain screen.
         */
        const val HELPER_TYPE_SEWER = 1
        const val HELPER_TYPE_DRAIN = 2
        /**
         * Intent extra key whose int value should be one of the type constants above.
         */
        const val EXTRA_HELPER_TYPE = "extra-helper-type"
    }

    /**
     * This is a plain var with no Compose state behind it, so assigning it after the content has
     * composed does not by itself trigger a recomposition.
     */
    var helperType = HELPER_TYPE_SEWER

    override fun setupData() {
        // When the extra is missing, the type falls back to HELPER_TYPE_SEWER, the same value as
        // the default.
        helperType = intent.getIntExtra(EXTRA_HELPER_TYPE, HELPER_TYPE_SEWER)
    }

    /**
     * The order here is fixed: single, twin and triple, each as CMP, RCP and BCP. SewerHelperList
     * treats the first three entries as its header, and CMP entries get the diameter subtitle
     * while the others get type_concrete.
     */
    private fun culvertType(): List<QuantityHelperItem> {
        return listOf(
            QuantityHelperItem("CMP", getString(R.string.diameter), R.drawable.ic_culvert_cmp),
            QuantityHelperItem("RCP", getString(R.string.type_concrete), R.drawable.ic_culvert_rcp),
            QuantityHelperItem("BCP", getString(R.string.type_concrete), R.drawable.ic_culvert_bcp),
            QuantityHelperItem("Twin CMP", getString(R.string.diameter), R.drawable.ic_culvert_twin_cmp),
            QuantityHelperItem("Twin RCP", getString(R.string.type_concrete), R.drawable.ic_culvert_twin_rcp),
            QuantityHelperItem("Twin BCP", getString(R.string.type_concrete), R.drawable.ic_culvert_twin_bcp),
            QuantityHelperItem("Triple CMP", getString(R.string.diameter), R.drawable.ic_culvert_triple_cmp),
            QuantityHelperItem("Triple RCP", getString(R.string.type_concrete), R.drawable.ic_culvert_triple_rcp),
            QuantityHelperItem("Triple BCP", getString(R.string.type_concrete), R.drawable.ic_culvert_triple_bcp)
        )
    }

    /**
     * Titles come from localized strings, and all four entries share the concrete subtitle.
     */
    private fun drainType(): List<QuantityHelperItem> {
        return listOf(
            QuantityHelperItem(getString(R.string.type_u_shape), getString(R.string.type_concrete), R.drawable.ic_driver_u_shape_concrete),
            QuantityHelperItem(getString(R.string.type_iu_shape), getString(R.string.type_concrete), R.drawable.ic_driver_iu_shape_concrete),
            QuantityHelperItem(getString(R.string.type_cs), getString(R.string.type_concrete), R.drawable.ic_driver_cs_concrete),
            QuantityHelperItem(getString(R.string.type_ics), getString(R.string.type_concrete), R.drawable.ic_driver_ics_concrete),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both lists are built inside the content lambda, so their getString calls run again each
        // time that scope recomposes.
        setContent {
            Scaffold(topBar = {
                TopAppBar(
                    title = {
                        Text(
                            text = if (helperType == HELPER_TYPE_SEWER) stringResource(R.string.empty_title_sewer) else stringResource(R.string.empty_title_drain)
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = { finish() }) {
                        }
                    },
                    backgroundColor = Color.White,
                    elevation = 5.dp
                )
            }) {
                // The Scaffold's inner PaddingValues are passed down so that the list is inset
                // below the top bar.
                if (helperType == HELPER_TYPE_SEWER) {
                    SewerHelperList(it, culvertType())
                } else {
                    DrainHelperList(it, drainType())
                }
            }
        }
    }

    @Composable
    fun SewerHelperList(paddingValues: PaddingValues, list: List<QuantityHelperItem>) {
        // The first three items form a header grid, the rest are listed one per row
        val headerList = list.subList(0, 3)
        // subList throws if the list has fewer than three items. With the nine culvert items, the
        // header holds indices 0 to 2 and endList holds the six twin and triple entries.
        val endList = list.subList(3, list.size)
        LazyColumn(modifier = Modifier.padding(paddingValues)) {
            item {
                Row(
                    modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // weight(1f, fill = false) caps each of the two cards at an equal share of the
                    // row but lets a card stay narrower than that share.
                    HelperItem(headerList[0], Modifier.padding(10.dp).weight(1f, fill = false))
                    HelperItem(headerList[1], Modifier.padding(10.dp).weight(1f, fill = false))
                }
            }
            item {
                // The fraction limits this row to half the available width, so the third header
                // card sits in the left half.
                Row(modifier = Modifier.fillMaxSize(0.5f).padding(start = 10.dp, end = 10.dp)) {
                    // This card has no end padding, unlike the cards in the row above.
                    HelperItem(headerList[2], modifier = Modifier.padding(start = 10.dp, top = 10.dp, bottom = 10.dp))
                }
            }
            // Each remaining item gets its own full-width card with 20dp side margins.
            items(endList) { item ->
                HelperItem(
                    item, modifier = Modifier
                        .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp)
                )
            }
        }
    }

    @Composable
    fun HelperItem(item: QuantityHelperItem, modifier: Modifier = Modifier) {
        // The caller's modifier goes onto the Card, while the inner column centres the icon, the
        // bold title and the small subtitle.
        Card(
            modifier = modifier,
            shape = MaterialTheme.shapes.medium,
            backgroundColor = Color.White,
            elevation = 4.dp,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null contentDescription makes accessibility services skip the icon.
                Image(imageVector = ImageVector.vectorResource(item.icon), contentDescription = null)
                Text(
                    text = item.title,
                    modifier = Modifier.padding(top = 10.dp),
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp
                )
                Text(text = item.subtitle, fontSize = 12.sp)
            }
        }
    }

    /**
     * The default argument is what the preview renders, and it goes through DrainHelperItem.
     */
    @Preview
    @Composable
    fun HelperItemPreview(
        item: QuantityHelperItem = QuantityHelperItem("U-shape", "Concrete", R.drawable.ic_driver_u_shape_concrete)
    ) {
        DrainHelperItem(item)
    }

    @Composable
    fun DrainHelperItem(item: QuantityHelperItem, modifier: Modifier = Modifier) {
        Card(
            modifier = modifier,
            shape = MaterialTheme.shapes.medium,
            backgroundColor = Color.White,
            elevation = 4.dp,
        ) {
            // The text sits on the left and the icon on the right, both inside 20dp of padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp)
            ) {
                // weight(1f) gives the text column whatever width is left after the image takes
                // its intrinsic size, which keeps the icon at the right edge.
                Column(
                    modifier = Modifier.fillMaxWidth().weight(
                        1f
                    )
                ) {
                    Text(text = item.title, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    Text(text = item.subtitle, fontSize = 12.sp)
                }
                Image(imageVector = ImageVector.vectorResource(item.icon), contentDescription = null)
            }
        }
    }

    @Composable
    fun DrainHelperList(paddingValues: PaddingValues, list: List<QuantityHelperItem>) {
        LazyColumn(modifier = Modifier.padding(paddingValues)) {
            // Each card has 10dp of vertical padding, so neighbouring cards end up 20dp apart.
            items(list) { item ->
                DrainHelperItem(
                    item, modifier = Modifier.padding(
                        start = 20.dp,
                        top = 10.dp,
                        end = 20.dp,
                        bottom = 10.dp
                    )
                )
            }
        }
    }
}

/*
 * Shows road defect groups, lets the user raise or lower a score for each defect within that
 * defect's bounds, and returns the chosen scores to the caller. initData must run first. It fills
 * the groups and the score labels from the intent, seeds each item's score from the saved quantity
 * for the report uuid, and builds defectType with one DefectScore per item. FormContent draws one
 * DefectCard per group, and every ScoreView change is written into defectType by key. finish
 * returns defectType as the result, and onSaveClicked first clears the report's quantity list if
 * the report has arrived.
 */
package com.eldavel.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button as MaterialButton
import androidx.compose.material.ButtonDefaults as MaterialButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseCommonFormActivity
import com.eldavel.bottomsheet.DefectImageBottomSheet
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.entity.DefectScore
import com.eldavel.entity.InspectionReport
import com.eldavel.entity.VillageRoadDefectAttrs
import com.eldavel.entity.VillageRoadDefectItem
import com.eldavel.presentation.InspectionReportViewModel
import com.eldavel.presentation.VillageRoadQuantityFormViewModel
import javax.inject.Inject

class DefectTypeActivity : BaseCommonFormActivity() {

    /**
     * EXTRA_SCORE_INFO is read on entry as a list of CommonIdNameItem labels but written in the
     * result as a list of DefectScore, so the same key carries a different type in each direction.
     */
    companion object {
        const val EXTRA_LIST_ATTRS = "extra-list-attrs"
        const val EXTRA_SCORE_INFO = "extra-score-info"
        const val EXTRA_REPORT_UUID = "extra-report-uuid"
    }
    @Inject
    lateinit var inspectionReportViewModel: InspectionReportViewModel
    @Inject
    lateinit var roadQuantityFormViewModel: VillageRoadQuantityFormViewModel
    /**
     * Defect groups from the intent; each group's list holds the items drawn as score rows.
     */
    private val list = mutableListOf<VillageRoadDefectAttrs>()
    /**
     * Score labels, matched by itemId against a numeric score to name its level.
     */
    private val scoreInfo = mutableListOf<CommonIdNameItem>()
    /**
     * One entry per defect item across all groups; ScoreView changes update it by key and finish
     * returns it.
     */
    private val defectType = mutableListOf<DefectScore>()

    /**
     * Assigned only by the report observer in initData, so it can still be uninitialized when save
     * is pressed.
     */
    private lateinit var inspectionReport: InspectionReport
    /**
     * Stays empty when the intent has no uuid, and is still used as is to query the report and the
     * saved quantity.
     */
    private var uuid = ""

    @Composable
    fun DefectCard(modifier: Modifier = Modifier, defectAttrs: VillageRoadDefectAttrs) {
        Column(Modifier.then(modifier), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(defectAttrs.title,
                Modifier
                    .fillMaxWidth()
                    .padding(top = 25.dp, bottom = 25.dp), fontSize = 17.sp, fontWeight = FontWeight.Bold)
            // The index is used only to leave out the divider after the last item.
            defectAttrs.list.forEachIndexed { index, item ->
                Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Row(Modifier.padding(top = 10.dp, bottom = 10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        // Kolom nama kerusakan, lebar mengikuti kolom skor di kanan
                        Text(
                            text = item.name,
                            Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .clickable(enabled = item.image != null) {
                                    // Reachable only for items with an image, since the clickable
                                    // is disabled otherwise; the underline marks those names.
                                    showImageViewer(item.name, item.image)
                                },
                            textDecoration = if (item.image != null) TextDecoration.Underline else TextDecoration.None
                        )
                        // The entry is matched by key alone and the first match is changed in
                        // place; if no entry has the key, find yields null and the change is
                        // dropped.
                        ScoreView(Modifier.padding(start = 20.dp),scoreInfo, item, onValueChange = { key, value ->
                            defectType.find { it.key.equals(key) }.apply {
                                this?.value = value
                            }
                        })
                    }
                    // Dividers go only between items: with 3 items, indices 0 and 1 get one and
                    // index 2 does not.
                    if (index < defectAttrs.list.size - 1) {
                        Divider(Modifier.padding(top = 12.dp, bottom = 12.dp))
                    }
                }
            }
        }
    }

    @Composable
    override fun FormContent() {
        // This button, not the base form's, triggers saving, because showButton returns false.
        list.forEach { attrs ->
            DefectCard(defectAttrs = attrs)
        }
        MaterialButton(
            onClick = { onSaveClicked() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 30.dp, bottom = 16.dp)
                .height(45.dp)
                .clip(RoundedCornerShape(22.5.dp)),
            shape = RoundedCornerShape(22.5.dp),
            colors = MaterialButtonDefaults.buttonColors(colorResource(R.color.brand_main), colorResource(R.color.white_container))
        ) { Text(stringResource(R.string.save)) }
    }

    private fun showImageViewer(name: String, image: String?) {
        DefectImageBottomSheet.newInstance(name, image).show(supportFragmentManager, "defect-image")
    }

    @Composable
    fun ScoreView(modifier: Modifier = Modifier, scoreInfo: List<CommonIdNameItem>, defectItem: VillageRoadDefectItem, onValueChange: (key: String, value: Int) -> Unit) {
        // Kept in remember without a key and never written back to defectItem, so the activity
        // sees changes only through onValueChange.
        var currentScore by remember { mutableStateOf(defectItem.userSelected) }
        // The label starts from the level matching the saved score.
        var scoreLabel by remember { mutableStateOf(scoreInfo.firstOrNull { it.itemId == defectItem.userSelected }?.name ?: "Baik") }
        Column(Modifier.then(modifier), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp),  verticalAlignment = Alignment.CenterVertically) {
                Button(
                    onClick = {
                        if (currentScore > defectItem.min) {
                            currentScore--
                            scoreLabel = scoreInfo.firstOrNull { it.itemId == currentScore }?.name ?: "Baik"
                            onValueChange(defectItem.key, currentScore)
                        }
                    },
                    Modifier.size(30.dp),
                    shape = CircleShape, contentPadding = PaddingValues(0.dp)
                ) { Text("-") }

                Text(
                    text = "$currentScore",
                    color = Color.Black,
                    fontWeight = FontWeight.Bold
                )

                // Mirrors the minus button: with max 3, a score of 2 becomes 3 and a score of 3 is
                // not raised.
                Button(
                    onClick = {
                        if (currentScore < defectItem.max) {
                            currentScore++
                            scoreLabel = scoreInfo.firstOrNull { it.itemId == currentScore }?.name ?: "Baik"
                            onValueChange(defectItem.key, currentScore)
                        }
                    },
                    Modifier.size(30.dp),
                    shape = CircleShape, contentPadding = PaddingValues(0.dp)
                ) { Text("+") }
            }

            Text(scoreLabel, modifier = Modifier.align(Alignment.CenterHorizontally), fontSize = 10.sp)
        }
    }

    override fun finish() {
        // Runs on any call to finish, so the current scores are returned with RESULT_OK whether or
        // not the report was updated; the cast holds because mutableListOf yields an ArrayList on
        // the JVM.
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putParcelableArrayListExtra(EXTRA_SCORE_INFO, defectType as ArrayList<DefectScore>)
            })
        super.finish()
    }

    override fun formTitle(): String = getString(R.string.judul_form_ditemukan_kerusakan)
    override fun formSubtitle(): String = getString(R.string.deskripsi_form_ditemukan_kerusakan)
    /**
     * The base form's own button is off even though textButton still supplies its label.
     */
    override fun showButton(): Boolean = false
    override fun textButton(): String = getString(R.string.save)

    override fun onSaveClicked() {
        // The report arrives asynchronously through the observer set in initData; if it has not
        // come yet, the update is skipped and only the scores are returned.
        if (::inspectionReport.isInitialized) {
            inspectionReport.quantityList.clear()
            inspectionReportViewModel.updateUserReport(inspectionReport)
        }
        finish()
    }

    override fun initData() {
        // API 33 and later use the typed getParcelableArrayListExtra, and older versions use the
        // untyped form; a missing extra adds nothing and leaves the form empty.
        list.addAll((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableArrayListExtra(
            EXTRA_LIST_ATTRS, VillageRoadDefectAttrs::class.java)
        else intent.getParcelableArrayListExtra<VillageRoadDefectAttrs>(EXTRA_LIST_ATTRS)) ?: emptyList()
        )
        scoreInfo.addAll((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableArrayListExtra(
            EXTRA_SCORE_INFO, CommonIdNameItem::class.java)
        else intent.getParcelableArrayListExtra<CommonIdNameItem>(EXTRA_SCORE_INFO)) ?: emptyList()
        )
        uuid = intent.getStringExtra(EXTRA_REPORT_UUID) ?: uuid
        // Each non-null report emitted while the activity observes replaces the stored one; null
        // emissions keep the previous report.
        inspectionReportViewModel.getReport(uuid).observe(this) { report ->
            if (report != null) {
                inspectionReport = report
            }
        }
        // The saved quantity is read directly here, before defectType is built, so the rows and
        // the result both start from stored values.
        val jk = roadQuantityFormViewModel.loadJkQuantity(uuid)
        list.forEach { vra->
            vra.list.forEachIndexed { index, item ->
                item.userSelected = jk?.defect?.find { it.key.equals(item.key) }?.value ?: 0
                // The first field is index+1, the item's position inside its own group, so it
                // restarts at 1 in every group.
                defectType.add(DefectScore(index+1, item.key, item.userSelected, uuid))
            }
        }
        enableButton.value = true
    }

}

/*
 * Shows a bottom sheet that lists attendance records. The sheet has a title row with a close
 * button. Each record gets a row with an initials avatar, the name, the formatted creation time
 * and a CIDB chip that reflects a flag. newInstance stores the title and the full-screen flag in
 * the fragment arguments. onCreate reads the flag so onCreateDialog can choose a full-height
 * dialog. The rows come from an AttendListener that the caller sets through setSheetListener, and
 * it is read when the Compose content is set in onViewCreated.
 */
package com.eldavel.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.CommonComposeBottomSheetLayoutBinding
import com.eldavel.entity.ToolboxAttend
import com.eldavel.util.Util
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern
import timber.log.Timber

class AttendViewerBottomSheet : BaseBottomSheetDialogFragment<CommonComposeBottomSheetLayoutBinding>() {
    /**
     * Hands the generated binding's inflate function to the base class; the inflated layout must
     * contain the composeContainer that onViewCreated fills.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CommonComposeBottomSheetLayoutBinding =
        CommonComposeBottomSheetLayoutBinding::inflate

    /**
     * Supplies the rows; this is a plain field and not an argument, so a fragment the system
     * recreates starts with it null and shows an empty list until it is set again.
     */
    private var sheetListener: AttendListener? = null
    /**
     * Stays false unless onCreate reads true from the arguments; the lifecycle runs onCreate
     * before onCreateDialog, which is where this value is used.
     */
    private var fullScreen = false

    companion object {
        /**
         * The argument keys written here must match the ones read in onCreate and onViewCreated
         * exactly; a mismatch silently falls back to no title and no full screen.
         */
        fun newInstance(title: String, fullScreen: Boolean = false): AttendViewerBottomSheet {
            val fragment = AttendViewerBottomSheet()
            val extra = Bundle()
            extra.putString("extra-title", title)
            extra.putBoolean("extra-full-screen", fullScreen)
            fragment.arguments = extra
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments, or no full-screen key, fullScreen stays false because getBoolean
        // defaults to false.
        arguments?.let {
            fullScreen = it.getBoolean("extra-full-screen")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only the full-screen case builds its own BottomSheetDialog with the fragment theme;
        // otherwise the base class dialog is used unchanged.
        if (fullScreen) {
            val dialog = BottomSheetDialog(requireContext(), theme)
            // The sheet container view only exists once the dialog is showing, so its height and
            // state are adjusted in the show listener rather than here.
            dialog.setOnShowListener { setupBottomSheetOnShow(it) }
            return dialog
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialData is called inside the composable lambda, so the listener is asked again
        // whenever this content recomposes; a null listener yields an empty list rather than an
        // error.
        binding.composeContainer.setContent {
            val title = arguments?.getString("extra-title")
            ListContent(
                title = title,
                data = sheetListener?.initialData() ?: emptyList(),
                onCloseClicked = { dismiss() }
            )
        }
    }

    private fun setupBottomSheetOnShow(dialogInterface: DialogInterface) {
        // The cast holds because this method is attached only as the show listener of the
        // BottomSheetDialog built in onCreateDialog.
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        // design_bottom_sheet is the Material sheet container id; if it is not found, the let
        // block is skipped and the sheet keeps its default height and state.
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // The height must be set to MATCH_PARENT before expanding; otherwise the expanded
            // state only reaches the content height.
            setupFullHeight(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * Collects each ASCII letter that starts a word, keeps the first two and uppercases them. For
     * example, "mary-ann lee" matches m, a and l, gives "mal", is cut to "ma" and returns "MA". A
     * name with no such letter, like "123", yields an empty string, so the avatar shows no
     * initials.
     */
    private fun takeFirstLetter(string: String): String {
        val pattern: Pattern = Pattern.compile("\\b[a-zA-Z]") // Pattern to match the first letter of each word
        val matcher: Matcher = pattern.matcher(string)
        val output = StringBuilder()
        while (matcher.find()) {
            output.append(matcher.group())
        }
        var letters = output.toString()

        // A one-letter result such as "j" passes through unchanged and becomes "J".
        if (letters.length > 2) {
            letters = letters.take(2)
        }

        Timber.d("Letter $letters")

        return letters.uppercase()
    }


    /**
     * Lays out the sheet: a header row with the title taking the remaining width and the close
     * button at the end, a full-width divider, and then a lazily built list of records.
     */
    @Composable
    fun ListContent(
        title: String? = null,
        data: List<ToolboxAttend>,
        onCloseClicked: () -> Unit,
    ) {

        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(start = 30.dp, top = 16.dp, end = 0.dp, bottom = 12.dp),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                IconButton(
                    onClick = onCloseClicked,
                    modifier = Modifier
                        .padding(top = 0.dp, start = 0.dp, end = 18.dp, bottom = 0.dp)
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth(),
                color = colorResource(id = R.color.backgroundColor),
                thickness = 1.dp
            )
            LazyColumn(
                contentPadding = PaddingValues(start = 20.dp, top = 0.dp, end = 30.dp, bottom = 20.dp)
            ) {
                // showDivider is false only for the last index, so a list of three draws dividers
                // after rows 0 and 1; a single-item list draws none.
                itemsIndexed(data) { index, sheetData ->
                    ListItem(
                        sheetData,
                        showDivider = index < data.size - 1
                    )
                }
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ListItem(sheetData: ToolboxAttend, showDivider: Boolean = true) {
        Column(modifier = Modifier) {
            Row(
                modifier = Modifier
                    .padding(top = 12.dp, start = 16.dp, end = 0.dp, bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The Box takes its size from the 48dp Canvas, and both the circle and the
                // initials are centred in it.
                Box { // Box to layer the initials over the circle
                    Canvas(
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.Center)
                    ) {
                        drawCircle(Color.Gray)
                    }
                    // Initials over the circle
                    Text(
                        text = takeFirstLetter(sheetData.attendName),
                        modifier = Modifier.align(Alignment.Center),
                        color = colorResource(id = R.color.white),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
                // weight(1f) gives this column all the row width left after the avatar, so a long
                // name ellipsizes instead of pushing the layout.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 14.dp)
                        .weight(1f)
                ) {
                    Text(
                        text = sheetData.attendName,
                        modifier = Modifier.padding(top = 3.dp),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Date(Long) treats dateCreated as milliseconds since the epoch before
                        // Util formats it; weight(1f) pushes the chip to the row end.
                        Text(
                            text = Util.simpleFormattedTime(Date(sheetData.dateCreated)),
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            fontSize = 14.sp,
                        )

                        // cidbInfo selects both the chip background here and the trailing icon
                        // below: true gives tertiary with a check mark, and false gives
                        // secondaryVariant with a cross.
                        val chipBackground = if (sheetData.cidbInfo) {
                            colorResource(id = R.color.tertiary)
                        } else {
                            colorResource(id = R.color.secondaryVariant)
                        }
                        // selected is fixed to false and onClick does nothing, so the chip only
                        // displays the CIDB state and never toggles.
                        FilterChip(
                            selected = false,
                            onClick = {},
                            colors = ChipDefaults.filterChipColors(
                                backgroundColor = chipBackground,
                                contentColor = colorResource(id = R.color.white)
                            ),
                            trailingIcon = {
                                if (sheetData.cidbInfo) {
                                    Icon(imageVector = Icons.Default.Check, contentDescription = null)
                                } else {
                                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                                }
                            }
                        ) {
                            Text(text = "CIDB")
                        }
                    }
                }
            }

            // startIndent and the end padding inset the line by 30dp on each side, so it sits
            // under the row content rather than spanning the full width.
            if (showDivider) {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 30.dp),
                    color = colorResource(id = R.color.backgroundColor),
                    thickness = 1.dp,
                    startIndent = 30.dp
                )
            }
        }
    }

    /**
     * Returns the listener that feeds the list, or null if none has been set.
     */
    fun getSheetListener(): AttendListener? {
        return sheetListener
    }

    /**
     * Must be called before onViewCreated runs, because the list content reads the listener there.
     */
    fun setSheetListener(sheetListener: AttendListener?) {
        this.sheetListener = sheetListener
    }

    /**
     * Implemented by the caller to provide the records; the sheet only reads this list and never
     * changes it.
     */
    interface AttendListener {
        fun initialData(): List<ToolboxAttend>
    }
}

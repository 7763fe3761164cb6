/*
 * Lays out a selected-item bar in a ConstraintLayout: an image at the start, a total line and a
 * title line stacked to its right, and, when hasIcon is set, an info button at the top end. The
 * image uses the shared SelectedBarViewBaseConstraints object. The total and title constraint
 * lambdas are built from refs created in the same call. Clicks on the info button go straight to
 * onInfoClicked.
 */
package com.eldavel.ui

import androidx.compose.foundation.Image
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.eldavel.R

// Selected bar: icon on the left, total above title beside it, and an optional info button.
internal class SelectedBarViewConstraintLayoutBody(
    private val icon: Painter,
    private val total: AnnotatedString,
    private val title: String,
    private val hasIcon: Boolean,
    private val onInfoClicked: () -> Unit,
    private val hasIconBg: Boolean,
    private val infoIconRes: Painter)
    {
    @Composable
    operator fun invoke() {
        ConstraintLayout {
            // All four references are created on every composition, whether or not the info button
            // is shown.
            val (iconReference, totalReference, titleReference, infoIconReference) = createRefs()

            // This places the image 10dp from the parent's start, centred vertically between the
            // parent's top and bottom.
            Image(
                painter = icon,
                contentDescription = "icon",
                modifier = Modifier.constrainAs(
                    iconReference,
                    SelectedBarViewBaseConstraints
                )
            )

            // Keyed on iconReference, so the same constraint object is reused across
            // recompositions while that ref stays equal.
            val totalConstraints = remember(iconReference) {
                SelectedBarViewIconConstraints(iconReference)
            }
            Text(
                text = total,
                modifier = Modifier.constrainAs(
                    totalReference,
                    totalConstraints
                ),
                color = colorResource(R.color.color_onSurface),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )

            // The title hangs from the bottom of the total and starts at the icon's end, so the
            // lambda is rebuilt if either ref changes.
            val titleConstraints = remember(totalReference, iconReference) {
                SelectedBarViewTitleConstraints(
                    totalReference,
                    iconReference
                )
            }
            Text(
                text = title,
                modifier = Modifier.constrainAs(
                    titleReference,
                    titleConstraints
                ),
                color = colorResource(R.color.color_onSurface),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )

            if (hasIcon) {
                IconButton(
                    onClick = onInfoClicked,
                    modifier = Modifier
                        .constrainAs(infoIconReference) {
                            // This pins the button to the top-end corner of the parent,
                            // independent of the text column.
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        }
                        .drawBehind {
                            // Without a size or centre, drawCircle fills the smaller of the
                            // button's width and height, centred. It is drawn behind the icon
                            // image.
                            if (hasIconBg) {
                                drawCircle(color = Color.White)
                            }
                        }
                ) {
                    // A null content description leaves the image unannounced to accessibility
                    // services.
                    Image(
                        painter = infoIconRes,
                        contentDescription = null
                    )
                }
            }
        }
    }
}

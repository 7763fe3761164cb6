/*
 * Shows a gallery image in a bottom-sheet dialog with a panel of category choices laid over its
 * lower part, and reports the user's pick through a listener. Callers build the sheet with
 * newInstance, which stores the item in the fragment arguments. onViewCreated reads the item back
 * and passes it, with a fixed three-entry category list, to SheetContent inside the binding's
 * Compose container. The current choice lives in Compose state inside SheetContent: CategoryView
 * rows update it, and both action buttons dismiss the sheet before calling the listener.
 */
package com.eldavel.bottomsheet

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import coil.compose.SubcomposeAsyncImage
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.ImageCategoryComposeBottomSheetLayoutBinding
import com.eldavel.entity.GalleryItem
import com.eldavel.ui.compose.CommonBottomActionView

class ImageCategoryBottomSheet : BaseBottomSheetDialogFragment<ImageCategoryComposeBottomSheetLayoutBinding>() {

    /**
     * Receives the confirm, cancel and show-failure events. While it is null, each of those events
     * is dropped, because every call goes through a safe call. It is not kept in the arguments, so
     * a recreated fragment starts with it null.
     */
    var listener: SheetListener? = null
    /**
     * Decides in onCreateDialog between the full-height BottomSheetDialog and the base class
     * dialog.
     */
    private var fullScreen = true

    /**
     * Supplies the view-binding inflate function. The inflated layout provides the
     * composeContainer that onViewCreated fills.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ImageCategoryComposeBottomSheetLayoutBinding =
        { inflater, container, attach ->
            ImageCategoryComposeBottomSheetLayoutBinding.inflate(inflater, container, attach)
        }

    /**
     * Edits the view's existing params, so it must run once the view is attached. Assigning them
     * back to view.layoutParams is what makes the view lay out again at MATCH_PARENT height
     * instead of wrapping its content.
     */
    private fun setupFullHeight(view: View) {
        val layoutParams: ViewGroup.LayoutParams = view.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
    }

    /**
     * The card click and the radio click both pass the raw text to onSelect. The caller therefore
     * sees the unformatted category, while only the label is capitalised.
     */
    @Composable
    fun CategoryView(
        modifier: Modifier = Modifier,
        selected: Boolean,
        text: String,
        onSelect: (String) -> Unit
    ) {
        Card(
            modifier = modifier
                .clickable { onSelect(text) },
            shape = RoundedCornerShape(6.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
                contentColor = Color.Black
            ),
            border = BorderStroke(1.dp, if (selected) Color.Black else Color.Gray)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Capitalises only the first character, so "semasa" is shown as "Semasa". The
                // isNotEmpty check keeps substring from failing on an empty string.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(
                            start = 16.dp,
                            top = 20.dp,
                            bottom = 20.dp
                        ),
                    text = if (text.isNotEmpty()) text.substring(0, 1).uppercase() + text.substring(1) else text
                )
                RadioButton(
                    selected = selected,
                    onClick = { onSelect(text) },
                    modifier = Modifier.padding(end = 10.dp),
                    enabled = true,
                    colors = RadioButtonDefaults.colors(
                        disabledSelectedColor = Color.Black,
                        disabledUnselectedColor = Color.Gray
                    )
                )
            }
        }

    }

    /**
     * Draws the image at the size of the given modifier and stacks the category panel on top of
     * it. The panel holds the title, one row per category and the action buttons.
     */
    @Composable
    fun SheetContent(
        modifier: Modifier = Modifier,
        galleryItem: GalleryItem?,
        categories: List<String>
    ) {
        // categories must hold at least one entry, or categories[0] throws. The first entry starts
        // out selected, so confirming without a tap reports it. remember has no key, so a later,
        // different list would keep the earlier choice.
        var selectedCategory by remember { mutableStateOf(categories[0]) }
        Box(
            modifier = modifier,
        ) {
            // fillMaxSize makes the image take all the space the Box is given, so the panel
            // overlays the image's lower part.
            SubcomposeAsyncImage(
                model = galleryItem?.contentUrl,
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                loading = { CircularProgressIndicator() },
                contentScale = ContentScale.Crop
            )
            // Category panel pinned to the bottom of the image
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(Color.White, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            ) {
                Text(
                    text = stringResource(R.string.image_category_title),
                    modifier = Modifier.padding(
                        start = 20.dp,
                        top = 22.dp
                    ),
                    fontWeight = FontWeight.Bold,
                    fontSize = 18.sp
                )
                // Selection is tested by string equality. Duplicate entries would therefore show
                // as selected together.
                categories.forEach { category ->
                    CategoryView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = 16.dp,
                                start = 20.dp,
                                end = 20.dp
                            ),
                        selected = category == selectedCategory,
                        text = category,
                        onSelect = { selectedText ->
                            selectedCategory = selectedText
                        }
                    )
                }

                // Cancel maps to onRetakeClicked and confirm passes the current selectedCategory.
                // In both cases the sheet is dismissed before the listener runs.
                CommonBottomActionView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    okTextButton = stringResource(R.string.confirm_selection),
                    buttonColors = ButtonDefaults.buttonColors(
                        containerColor = Color.Black,
                        contentColor = Color.White
                    ),
                    onCancelClicked = {
                        dismiss()
                        listener?.onRetakeClicked()
                    },
                    onOkayClicked = {
                        dismiss()
                        listener?.onNextClicked(selectedCategory)
                    }
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateDialog, so the theme read there is already this style.
        setStyle(STYLE_NO_TITLE, R.style.ImageCategoryBottomSheetTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (fullScreen) {
            BottomSheetDialog(requireContext(), theme).apply {
                // Expand the sheet to the full screen height once shown
                setOnShowListener {
                    // The show listener runs only after the dialog is on screen, so the Material
                    // sheet container exists by then. If it is not found, the sheet keeps its
                    // default height and state.
                    val containerView: View? =
                        (it as BottomSheetDialog).findViewById(com.google.android.material.R.id.design_bottom_sheet)
                    containerView?.let { view ->
                        val bottomSheetBehaviour = BottomSheetBehavior.from(view)
                        setupFullHeight(view)
                        // Height alone is not enough; the behavior must also be set to expanded,
                        // or the sheet could open partly collapsed.
                        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        } else super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or key yields null, and SheetContent then passes null as the image
        // model.
        val galleryItem = arguments?.let {
            // From API 33 the typed getParcelable is used. Older versions use the untyped call
            // with a safe cast, so a value of another type also yields null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    ARG_GALLERY_ITEM,
                    GalleryItem::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(ARG_GALLERY_ITEM) as? GalleryItem
            }
        }
        // The list is non-empty, which satisfies SheetContent's categories[0]. These exact strings
        // reach onNextClicked.
        val list = listOf("sebelum", "semasa", "selepas")

        with(binding.composeContainer) {
            // The Compose tree is set only here, after the binding has been created.
            setContent {
                SheetContent(galleryItem = galleryItem, categories = list)
            }
        }
    }

    /**
     * Any exception from showing is caught rather than thrown to the caller. It is forwarded to
     * onError with its message, which may be null.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            listener?.onError(e.message)
        }
    }

    companion object {
        private const val ARG_GALLERY_ITEM = "arg-gallery-item"

        /**
         * item may be null and is stored as a parcelable under ARG_GALLERY_ITEM. The listener must
         * be assigned separately after this call.
         */
        fun newInstance(
            item: GalleryItem?
        ): ImageCategoryBottomSheet {
            val fragment = ImageCategoryBottomSheet()
            val args = Bundle().apply {
                putParcelable(ARG_GALLERY_ITEM, item)
            }
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Implemented by the host. onNextClicked receives the raw category string, onRetakeClicked
     * follows the cancel button, and onError follows a failed show.
     */
    interface SheetListener {
        fun onNextClicked(selectedCategory: String)
        fun onRetakeClicked()

        fun onError(message: String?)
    }
}

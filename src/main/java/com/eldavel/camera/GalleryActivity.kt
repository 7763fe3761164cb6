/*
 * Lets the user pick images from a grid and hands the picked items back to the calling screen as
 * the activity result. onCreate reads CameraOptions from the intent, builds the grid adapter,
 * subscribes to the view model's image list and starts loading on an IO coroutine scope. Taps go
 * either straight to manageSelection or first through a category bottom sheet, and manageSelection
 * enforces maxSelection and refreshes the title and upload button. The isCanceled flag is what
 * finish checks to choose between returning the adapter's selection with RESULT_OK and returning
 * RESULT_CANCELED with no data.
 */
package com.eldavel.camera

import javax.inject.Inject
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.bottomsheet.ImageCategoryBottomSheet
import com.eldavel.camera.adapter.GalleryImageAdapter
import com.eldavel.camera.helpers.preLoader
import com.eldavel.camera.listener.OnSelectionListener
import com.eldavel.databinding.ActivityGalleryBinding
import com.eldavel.entity.GalleryItem
import com.eldavel.util.Util
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Activity for picking gallery images and returning the selection. */
class GalleryActivity : BaseBackActivity<ActivityGalleryBinding>(), OnSelectionListener {

  override val bindingInflater: (LayoutInflater) -> ActivityGalleryBinding =
    ActivityGalleryBinding::inflate
  private val compositeDisposable = CompositeDisposable()
  private lateinit var galleryImageAdapter: GalleryImageAdapter
  @Inject
  lateinit var model: CameraViewModel
  private var scope = CoroutineScope(Dispatchers.IO)
  private lateinit var cameraOptions: CameraOptions
  private var maxSelection = 1
  /**
   * Starts true, so any exit other than the upload button or the sheet's next action returns
   * RESULT_CANCELED.
   */
  private var isCanceled = true
  /**
   * Below maxSelection the tap toggles the item. At the limit only deselecting is allowed. For
   * example, with maxSelection 3 and three items selected, tapping a selected item deselects it,
   * while tapping an unselected one only shows the limit message.
   */
  private fun manageSelection(
    item: GalleryItem?,
    position: Int,
  ) {
    item ?: return
    val enable = !item.selected
    if (galleryImageAdapter.selectedList().size < maxSelection) {
      galleryImageAdapter.select(enable, position)
      updateTitle()
    } else {
      if (!item.selected) {
        Util.showMessage(
          this,
          String.format(getString(R.string.string_max_selected_item), maxSelection),
        )
      } else {
        galleryImageAdapter.select(enable, position)
        updateTitle()
      }
    }
  }

  override fun onClick(
    item: GalleryItem?,
    view: View?,
    position: Int,
  ) {
    // With categories enabled, every tap opens the sheet. Choosing next stores the category on the
    // item, applies the selection toggle and finishes at once with the result.
    if (cameraOptions.showImageCategory) {
      val fragment = ImageCategoryBottomSheet.newInstance(item)
      fragment.listener =
        object : ImageCategoryBottomSheet.SheetListener {
          override fun onNextClicked(imageCategory: String) {
            item?.category = imageCategory
            manageSelection(item, position)
            isCanceled = false
            finish()
          }

          override fun onRetakeClicked() {
            // Retake drops the whole selection, not just this item.
            galleryImageAdapter.clearSelection()
          }

          override fun onError(message: String?) {
            Util.showMessage(this@GalleryActivity, message)
          }
        }
      fragment.show(supportFragmentManager, "category-image")
    } else {
      manageSelection(item, position)
    }
  }

  override fun onLongClick(
    item: GalleryItem?,
    view: View?,
    position: Int,
  ) {
    // A long press only previews the image and leaves the selection unchanged.
    GalleryViewer(this, R.style.ThemeOverlay_Material3_DateTimePicker)
      .show(item)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setSupportActionBar(binding.toolbarGallery)
    // From API 33 the typed getParcelableExtra overload is used; older versions cast the untyped
    // result instead.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
      intent.getParcelableExtra(
        "extra-camera-param",
        CameraOptions::class.java,
      )?.let {
        cameraOptions = it
      }
    } else {
      (intent.getParcelableExtra("extra-camera-param") as? CameraOptions)?.let {
        cameraOptions = it
      }
    }

    // The order of these calls matters, because setupAdapters must create galleryImageAdapter
    // before the observer, the loader and updateTitle use it.
    maxSelection = cameraOptions.maxSelection
    setupAdapters()
    observeSelectionList()
    retrieveMedia()
    updateTitle()

    compositeDisposable.add(
      binding.uploadButton.clicks().subscribe {
        isCanceled = false
        finish()
      },
    )
  }

  private fun observeSelectionList() {
    model.setOptions(cameraOptions)
    // Each emission is bound to this activity's lifecycle and appended to the adapter through
    // addImageList.
    model.imageList.observe(this) { list ->
      galleryImageAdapter.addImageList(list.list)
    }
  }

  private fun retrieveMedia() {
    val preSelected = cameraOptions.preSelectedUrls.size
    // Trims preselected URLs to maxSelection, removing from the end downward so the remaining
    // indexes stay valid. For example, 5 URLs with a max of 3 removes index 4 and then index 3.
    if (preSelected > cameraOptions.maxSelection) {
      val endIdx = cameraOptions.preSelectedUrls.size - 1
      val lastIdx = cameraOptions.maxSelection
      for (i in endIdx downTo lastIdx) {
        cameraOptions.preSelectedUrls.removeAt(i)
      }
    }
    // A cancelled scope cannot launch again, so any earlier scope is cancelled and replaced before
    // a fresh load clears the adapter and asks the model for images.
    if (scope.isActive) {
      scope.cancel()
    }
    scope = CoroutineScope(Dispatchers.IO)
    scope.launch {
      galleryImageAdapter.clearList()
      model.retrieveImages()
    }
  }

  private fun setupAdapters() {
    galleryImageAdapter = GalleryImageAdapter(this, COLUMN_COUNT)
    galleryImageAdapter.setHasStableIds(true)
    with(binding) {
      galleryRecyclerView.apply {
        (layoutManager as GridLayoutManager).apply {
          spanCount = galleryImageAdapter.spanCount
          spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
              // Every other view type occupies a single span.
              override fun getSpanSize(position: Int): Int {
                // view type 1 takes the whole row
                return if (galleryImageAdapter.getItemViewType(position) == 1) {
                  galleryImageAdapter.spanCount
                } else {
                  1
                }
              }
            }
        }
        adapter = galleryImageAdapter
        addOnScrollListener(this@GalleryActivity.preLoader(galleryImageAdapter))
      }
    }

    // Registers this activity to receive the adapter's onClick and onLongClick callbacks.
    galleryImageAdapter.addOnSelectionListener(this)
  }

  override fun finish() {
    var resultCode = Activity.RESULT_CANCELED
    var intentResult: Intent? = null
    // Results are sent only if something is selected and the exit was not a cancel. Otherwise the
    // data intent stays null.
    if (!galleryImageAdapter.selectedList().isEmpty() && !isCanceled) {
      resultCode = Activity.RESULT_OK
      intentResult =
        Intent().apply {
          putParcelableArrayListExtra(
            "extra-selected-images",
            galleryImageAdapter.selectedList() as ArrayList<GalleryItem>,
          )
        }
    }

    setResult(resultCode, intentResult)
    super.finish()
  }

  /**
   * The title shows the selected count. The upload button is enabled and tinted with
   * button_color_1 only when at least one item is selected.
   */
  private fun updateTitle() {
    val title =
      if (galleryImageAdapter.selectedList().isNotEmpty()) {
        getString(R.string.string_gallery_title)
          .format(galleryImageAdapter.selectedList().size)
      } else {
        getString(R.string.string_select_item)
      }

    supportActionBar?.title = title

    with(binding.uploadButton) {
      isEnabled = galleryImageAdapter.selectedList().isNotEmpty()
      backgroundTintList =
        if (isEnabled) {
          ContextCompat.getColorStateList(this@GalleryActivity, R.color.button_color_1)
        } else {
          ContextCompat.getColorStateList(this@GalleryActivity, R.color.button_color_2)
        }
    }
  }

  override fun handleOnBackPressed() {
    // A cancelled back press clears the selection before finish, which then returns
    // RESULT_CANCELED.
    if (isCanceled) {
      galleryImageAdapter.clearSelection()
    }
    finish()
  }

  override fun onDestroy() {
    // Disposes the upload-click subscription and stops any image loading still running.
    compositeDisposable.dispose()
    scope.cancel()
    super.onDestroy()
  }

  companion object {
    private const val COLUMN_COUNT = 3
  }
}

/*
 * Shows a swipeable full-screen gallery of the BasePhoto items passed in the launching intent. For
 * the current page it shows a date, a counter and a type label, and it offers download, share and
 * map actions. onCreate reads the extras, builds the list for ImageGalleryAdapter, picks the start
 * page, and keeps currentPosition and currentPhoto in step through a page-change callback.
 * Download runs through the permission callbacks into photoViewModel.downloadImage; share first
 * asks which app to use, then downloads in share mode. Both outcomes come back as a DownloadEvent
 * on the EventBus, which is registered in onCreate and unregistered in onDestroy.
 */
package com.eldavel.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkManager
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.gson.Gson
import com.jakewharton.rxbinding4.view.clicks
import com.eldavel.R
import com.eldavel.adapter.ImageGalleryAdapter
import com.eldavel.base.BaseBackActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.bottomsheet.LocationViewerBottomSheet
import com.eldavel.databinding.ActivityImageViewerBinding
import com.eldavel.entity.BasePhoto
import com.eldavel.entity.BottomSheetMenu
import com.eldavel.entity.MapIntentParam
import com.eldavel.presentation.PhotoViewModel
import com.eldavel.service.DownloadEvent
import com.eldavel.util.PermissionManager
import com.eldavel.util.Util
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject

class ImageViewerActivity : BaseBackActivity<ActivityImageViewerBinding>(),
	PermissionManager.PermissionCallback {
	
	@Inject
	lateinit var photoViewModel: PhotoViewModel
	@Inject
	lateinit var gson: Gson
	/**
	 * Index of the page on screen, set in onCreate and again on every page selection.
	 */
	private var currentPosition = 0
	/**
	 * Assigned only when the list is non-empty or a page is selected; the map, share and download
	 * actions all read it.
	 */
	private lateinit var currentPhoto: BasePhoto
	/**
	 * Combined with a "docket" type, this flag hides the date and counter views.
	 */
	private var imageSamples = false
	private val compositeDisposable = CompositeDisposable()
	
	override val bindingInflater: (LayoutInflater) -> ActivityImageViewerBinding
		get() = ActivityImageViewerBinding::inflate
	
	companion object {
		const val EXTRA_IMAGE_URLS = "extra-image-urls"
		const val EXTRA_IMAGE_TYPE = "extra-image-type"
		const val EXTRA_IMAGE_INDEX = "extra-image-index"
		const val EXTRA_IMAGE_SAMPLE = "extra-image-samples"
		const val EXTRA_REPORT_TYPE = "extra-report-type"
	}
	
	/**
	 * Returns -1 when the extra is absent, which makes onCreate search for the start page by type
	 * instead.
	 */
	private fun getImageIndex(): Int = intent.getIntExtra(EXTRA_IMAGE_INDEX, -1)
	
	private fun getType(): String? = intent.getStringExtra(EXTRA_IMAGE_TYPE)
	
	/**
	 * Defaults to -1; updateMap shows the map button only for report type 0.
	 */
	private fun getReportType(): Int = intent.getIntExtra(EXTRA_REPORT_TYPE, -1)
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setSupportActionBar(binding.toolbarImageViewer)
		
		EventBus.getDefault().register(this)
		
		imageSamples = intent.getBooleanExtra(EXTRA_IMAGE_SAMPLE, false)
		
		val imageUrls =
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				intent.getParcelableArrayListExtra(EXTRA_IMAGE_URLS, BasePhoto::class.java)
			} else {
				@Suppress("DEPRECATION")
				intent.getParcelableArrayListExtra<BasePhoto>(EXTRA_IMAGE_URLS)
			}
		// Copies into a new list, so a missing extra gives an empty gallery and the removal below
		// leaves the intent's list untouched.
		val safeImageUrls = ArrayList<BasePhoto>()
		imageUrls?.let { safeImageUrls.addAll(it) }
		
		// The static map snapshot is not shown in the gallery
		for (photo in safeImageUrls) {
			if (photo.imageCaption == "static_map") {
				safeImageUrls.remove(photo)
				
				break
			}
		}
		
		// INVISIBLE rather than GONE keeps the layout space of the hidden views.
		binding.imageDate.visibility = if (getType() == "docket" && imageSamples) View.INVISIBLE else View.VISIBLE
		binding.imageCounter.visibility = if (getType() == "docket" && imageSamples) View.INVISIBLE else View.VISIBLE
		
		val adapter = ImageGalleryAdapter(this)
		binding.imageViewPager.adapter = adapter
		binding.imageViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
		
		// Unlisted types that contain "docket" (for example "docket_2") get the docket label; any
		// other value is shown raw, possibly null.
		binding.imageType.text = when (getType()) {
			"docket" -> getString(R.string.docket)
			"warning" -> getString(R.string.warning)
			"inspection" -> getString(R.string.inspection)
			"response" -> getString(R.string.response)
			"sebelum" -> getString(R.string.sebelum)
			"semasa" -> getString(R.string.semasa)
			"selepas" -> getString(R.string.selepas)
			"pekerja" -> getString(R.string.pekerja)
			"others" -> getString(R.string.others)
			else -> if (getType()?.contains("docket") == true) getString(R.string.docket) else getType()
		}
		
		adapter.submitList(safeImageUrls)
		
		// Example: with no index extra, type "warning" and captions [docket, warning], the gallery
		// opens at 1; if no caption matches, it opens at 0. An explicit index is used as given.
		currentPosition = if (getImageIndex() == -1) findImagePosition(safeImageUrls, getType()) else getImageIndex()
		
		binding.imageViewPager.setCurrentItem(currentPosition)
		
		// Without this guard, indexing into an empty list would throw.
		if (safeImageUrls.isNotEmpty()) {
			val photo = safeImageUrls[currentPosition]
			currentPhoto = photo
			binding.imageDate.text = Util.waterMarkFormattedDate(Date(photo.imageCreatedAt))
			binding.imageCounter.text =
				String.format(getString(R.string.visit_count_standard), currentPosition + 1, safeImageUrls.size)
		}
		
		// After a swipe, the label comes from the selected photo's own caption rather than from
		// the intent type, using the same mapping as above.
		binding.imageViewPager.registerOnPageChangeCallback(object :
			ViewPager2.OnPageChangeCallback() {
			override fun onPageSelected(position: Int) {
				currentPosition = position
				currentPhoto = safeImageUrls[position]
				binding.imageDate.text = Util.waterMarkFormattedDate(Date(safeImageUrls[position].imageCreatedAt))
				binding.imageCounter.text =
					String.format(getString(R.string.visit_count_standard), position + 1, safeImageUrls.size)
				binding.imageType.text = when (safeImageUrls[position].imageCaption) {
					"docket" -> getString(R.string.docket)
					"warning" -> getString(R.string.warning)
					"inspection" -> getString(R.string.inspection)
					"response" -> getString(R.string.response)
					"sebelum" -> getString(R.string.sebelum)
					"semasa" -> getString(R.string.semasa)
					"selepas" -> getString(R.string.selepas)
					"pekerja" -> getString(R.string.pekerja)
					"others" -> getString(R.string.others)
					else -> if (safeImageUrls[position].imageCaption?.contains("docket") == true) getString(R.string.docket) else safeImageUrls[position].imageCaption
				}
				
				// This is the only call that sets the map button's visibility, so it follows page
				// selection.
				updateMap()
			}
		})
		
		binding.downloadButton.shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(resources.getDimension(R.dimen.float_action_button_radius))
		binding.shareButton.shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(resources.getDimension(R.dimen.float_action_button_radius))
		binding.mapButton.shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(resources.getDimension(R.dimen.float_action_button_radius))
		
		// The RxBinding click subscriptions are held together so onDestroy can dispose of all
		// three at once.
		compositeDisposable.add(
			binding.downloadButton.clicks().subscribe {
				startDownload()
			}
		)
		compositeDisposable.add(
			binding.shareButton.clicks().subscribe {
				startShare()
			}
		)
		compositeDisposable.add(
			binding.mapButton.clicks().subscribe {
				// The click does nothing when the photo has no location.
				currentPhoto.latLng()?.let {
					
					val locationParam = MapIntentParam(
						latitude = it.latitude,
						longitude = it.longitude,
						0,
					)
					
					LocationViewerBottomSheet.newInstance(locationParam).show(supportFragmentManager, "map-viewer")
				}
			},
		)
		
		// When the first work entry reports a finished state, pruneWork clears finished work
		// records from WorkManager.
		photoViewModel.downloadImageStatus(this).observe(this) {
			if (it.isNotEmpty()) {
				val status = it[0]
				if (status.state.isFinished) {
					WorkManager.getInstance(this@ImageViewerActivity).pruneWork()
				}
			}
		}
	}
	
	/**
	 * Returns the first index whose caption equals value (a null value matches a null caption),
	 * otherwise 0.
	 */
	private fun findImagePosition(photos: List<BasePhoto>, value: String?): Int {
		photos.forEachIndexed { index, photo ->
			if (photo.imageCaption == value) return index
		}
		return 0
	}
	
	private fun updateMap() {
		if (getReportType() == 0) {
			binding.mapButton.visibility = View.VISIBLE
		} else {
			binding.mapButton.visibility = View.GONE
		}
	}
	
	/**
	 * Set when the user picks an app in the share sheet. It must be set before a share-mode
	 * DownloadEvent with pageMode 2 arrives, because handleDownloadEvent reads it then.
	 */
	private lateinit var selectedMenu: BottomSheetMenu
	
	private fun startShare() {
		val choices = mutableListOf<BottomSheetMenu>()
		
		// handleDownloadEvent maps code 1 to the WhatsApp package and any other code to the
		// Twitter package.
		choices.add(BottomSheetMenu(1, getString(R.string.whatsapp)))
		choices.add(BottomSheetMenu(2, getString(R.string.twitter_share)))
		
		val listBottomSheet = ListBottomSheet
			.newInstance(choices, getString(R.string.please_select_app))
		
		listBottomSheet.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<BottomSheetMenu> {
			override fun onBottomSheetItemClicked(data: BottomSheetMenu) {
				selectedMenu = data
				
				// shareMode = true together with mode 2 is the pair handleDownloadEvent checks
				// before it launches the share intent.
				photoViewModel.downloadImage(this@ImageViewerActivity, listOf(currentPhoto), true, shareMode = true, mode = 2)
			}
		}
		
		listBottomSheet.show(supportFragmentManager, "bottom-sheet-share-menu")
	}
	
	private fun startDownload() {
		// The result comes back through onAllGranted, onAnyDeny or onAnyNotGranted, which are
		// wired up via permissionCallback.
		permissionManager.request()
	}
	
	/**
	 * Runs on the main thread so it can touch views. The button is re-enabled on both outcomes,
	 * undoing onAllGranted, and the message is shown only for plain downloads.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun handleDownloadEvent(event: DownloadEvent) {
		val message = if (event.isDownloaded) {
			binding.downloadButton.isEnabled = true
			if (event.shareMode && event.pageMode == 2) {
				val appName = if (selectedMenu.code == 1) "com.whatsapp" else "com.twitter.android"
				startShare(event.downloadedFileNames, appName)
			}
			getString(R.string.successful_data_download)
		} else {
			binding.downloadButton.isEnabled = true
			getString(R.string.failed_data_download)
		}
		
		if (!event.shareMode) {
			Util.showMessage(this, message)
		}
	}
	
	private fun startShare(downloadedFileNames: List<Uri>, appName: String) {
		// When the app is missing, the Twitter package gets the Twitter message and any other
		// package gets the WhatsApp one.
		if (Util.checkAppInstalled(this, appName)) {
			Intent(Intent.ACTION_SEND_MULTIPLE).apply {
				type = "image/*"
				// ACTION_SEND_MULTIPLE carries the downloaded files as an EXTRA_STREAM list, and
				// setting the package sends the intent straight to that app.
				putParcelableArrayListExtra(Intent.EXTRA_STREAM, downloadedFileNames as ArrayList<out Parcelable>)
				`package` = appName
				startActivity(this)
			}
		} else {
			val message = if (appName == "com.twitter.android")
				getString(R.string.twitter_not_installed)
			else
				getString(R.string.whatsapp_not_installed)
			
			Util.showMessage(this@ImageViewerActivity, message)
		}
	}
	
	/**
	 * On Android R and above the list is empty, so the request needs no runtime storage permission
	 * there.
	 */
	override fun permissionList(): Array<String> {
		val permissions = mutableListOf<String>()
		
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
			permissions.add(storagePermission)
		}
		
		return permissions.toTypedArray()
	}
	
	override fun onAllGranted() {
		// Stays disabled until handleDownloadEvent re-enables it, which blocks repeated downloads.
		binding.downloadButton.isEnabled = false
		photoViewModel.downloadImage(this@ImageViewerActivity, listOf(currentPhoto), shareMode = false, mode = 2)
	}
	
	override fun onAnyDeny() {
		binding.downloadButton.isEnabled = true
		
		val msg = getString(R.string.permission_access_denied)
		
		openSetting(msg)
	}
	
	override fun onAnyNotGranted() {
		binding.downloadButton.isEnabled = true
		
		val msg = getString(R.string.permission_access_denied)
		
		openSetting(msg)
	}
	
	override fun permissionCallback(): PermissionManager.PermissionCallback = this
	
	override fun onDestroy() {
		// Unregistering and disposing here stops events and clicks from reaching a destroyed
		// activity.
		EventBus.getDefault().unregister(this)
		compositeDisposable.dispose()
		
		super.onDestroy()
	}
	
}

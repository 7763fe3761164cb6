/*
 * Uploads one locally saved report to the server: first its photos one at a time, then the report
 * body built for its type. onCreate reads the report from the intent and queues all its photos. A
 * tap on the upload button asks the server which photos it already holds, trims the queue and
 * posts it to photoLiveData. Each posted list uploads its first photo; a success moves that photo
 * to uploadedPhoto and reposts the queue, and once the queue is empty with every photo uploaded
 * the report body is sent. Any failure refills the queue with every report photo and resets the
 * button and progress for a retry, while success logs an analytics event, deletes the temporary
 * images, removes the local report and opens a success screen.
 */
package com.eldavel.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.rxbinding3.view.clicks
import com.eldavel.R
import com.eldavel.base.BaseActivity
import com.eldavel.databinding.ActivitySubmitReportBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.domain.UploadPhotoUseCase
import com.eldavel.entity.BaseReport
import com.eldavel.entity.DetailInstruction
import com.eldavel.entity.InspectionReport
import com.eldavel.entity.LogoutEvent
import com.eldavel.entity.Photo
import com.eldavel.entity.RefreshInstructionEvent
import com.eldavel.entity.RemotePhoto
import com.eldavel.entity.RemoteRoute
import com.eldavel.entity.RemoteState
import com.eldavel.entity.Report
import com.eldavel.entity.Tools
import com.eldavel.presentation.InspectionReportViewModel
import com.eldavel.presentation.ProgramViewModel
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.Resource
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.VillageRoadQuantityFormViewModel
import com.eldavel.rest.body.AddInspectionBody
import com.eldavel.rest.body.AddInstructionBody
import com.eldavel.rest.body.AddReportBody
import com.eldavel.rest.body.AddWarningSiteBody
import com.eldavel.rest.body.DocketItem
import com.eldavel.rest.body.InspectionQuantityBody
import com.eldavel.rest.body.QuantityBody
import com.eldavel.rest.body.QuantityWrapperBody
import com.eldavel.rest.body.UploadPhotoBody
import com.eldavel.rest.response.BaseDataResponse
import com.eldavel.rest.response.CreateReportResponse
import com.eldavel.util.DialogUtil
import com.eldavel.util.InternetUtil
import com.eldavel.util.Util
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SubmitReportActivity : BaseActivity<ActivitySubmitReportBinding>() {

  @Inject
  lateinit var reportViewModel: ReportViewModel

  @Inject
  lateinit var roadQuantityFormViewModel: VillageRoadQuantityFormViewModel

  @Inject
  lateinit var programViewModel: ProgramViewModel

  @Inject
  lateinit var preferenceProvider: PreferenceProvider

  @Inject
  lateinit var inspectionReportViewModel: InspectionReportViewModel

  private val compositeDisposable = CompositeDisposable()
  /**
   * Photos the server has confirmed; its size is compared with photoSize to decide when the report
   * body may be sent.
   */
  private val uploadedPhoto = arrayListOf<Photo>()
  /**
   * Upload queue whose head is uploaded next; the same list instance is posted to photoLiveData
   * after every change.
   */
  private val unUploadedPhoto = arrayListOf<Photo>()
  /**
   * Each posted value drives one step of the upload loop set up in onCreate.
   */
  private val photoLiveData = MutableLiveData<List<Photo>>()
  /**
   * Filled asynchronously by loadLocation and read only by findRemoteRoute; until it arrives,
   * inspection routes are not found.
   */
  private val remoteStates = arrayListOf<RemoteState>()
  /**
   * Set only when the intent carries a BaseReport under "extra-report"; without it, the read of
   * baseReport.type in onCreate throws.
   */
  private lateinit var baseReport: BaseReport
  /**
   * Accumulates photo steps up to 80; the later 85 and 100 marks are shown through updateProgress
   * without being stored here, and enableUploadReport resets it to 0.
   */
  private var progress: Float = 0.toFloat()
  /**
   * Share of the bar per photo, e.g. 4 photos give 80 / 4 = 20 each.
   */
  private var progressValueEachPhoto = 0f

  /**
   * Switches the upload button between starting an upload and asking to stop one.
   */
  private var isUploading = false
  private var photoSize = 0
  private var reportType = 0
  private var hasInternet = false

  override val bindingInflater: (LayoutInflater) -> ActivitySubmitReportBinding
    get() = ActivitySubmitReportBinding::inflate

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // From API 33 the typed getParcelableExtra is used; older versions read a Parcelable and cast
    // it, which yields null for any other type.
    val extraReport = intent.let {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        it.getParcelableExtra("extra-report", BaseReport::class.java)
      } else {
        it.getParcelableExtra<Parcelable>("extra-report") as? BaseReport
      }
    }

    extraReport?.let {
      baseReport = it
    }

    // Needed for the LogoutEvent subscriber; onDestroy undoes it.
    EventBus.getDefault().register(this)
    // Seeds the flag with the current state, and the observer keeps it current afterwards.
    hasInternet = InternetUtil.isInternetOn()
    InternetUtil.observe(this) {
      hasInternet = it
    }

    reportViewModel.loadLocation { remoteStates.addAll(it) }
    reportType = baseReport.type

    // Type 6 is read as an InspectionReport and every other type as a Report, so a report whose
    // type does not match its class fails this cast.
    photoSize = when (reportType) {
      6 -> {
        val inspectionReport = baseReport as InspectionReport
        unUploadedPhoto.addAll(inspectionReport.photos)
        inspectionReport.photos.size
      }
      else -> {
        val report = baseReport as Report
        unUploadedPhoto.addAll(report.photos)
        report.photos.size
      }
    }

    // Photo uploads fill the first 80% of the progress bar
    progressValueEachPhoto = (100f - 20f) / photoSize

    binding.titleTextView.text = baseReport.categoryName
    binding.subtitleTextView.text = baseReport.locationName
    binding.routeTextView.text = baseReport.routeName
    // An empty sectionStart is shown as 0.0, while any other text must parse as a number.
    binding.sectionName.text = getString(R.string.section_value).format(if (baseReport.sectionStart == "") 0.0 else baseReport.sectionStart.toDouble())
    binding.percentage.text = getString(R.string.progress_percentage).format(0)

    binding.statusTextView.text = when (reportType) {
      0 -> {
        getString(R.string.uploading_report)
      }
      1 -> {
        getString(R.string.uploading_program)
      }
      else -> {
        getString(R.string.uploading_warning)
      }
    }

    val waveView = binding.waveLoadingView
    waveView.setAnimDuration(3000)
    waveView.startAnimation()

    // With a non-empty queue the head photo is uploaded; with an empty queue the body is sent only
    // when all photoSize photos are uploaded. A report with no photos gets an empty queue, so 0 ==
    // 0 and the body is sent at once; the per-photo step is never added because calculateProgress
    // skips a count of 0.
    photoLiveData.observe(this) { photoList ->
      if (photoList.isNotEmpty()) {
        binding.statusTextView.text = getString(R.string.uploading_photo)
        startUploading(photoList[0])
      } else {
        if (uploadedPhoto.size == photoSize) {
          binding.statusTextView.text = when (reportType) {
            0 -> {
              getString(R.string.creating_report)
            }
            1 -> {
              getString(R.string.creating_program)
            }
            else -> {
              getString(R.string.creating_warning)
            }
          }
          uploadReportData()
          // Jumps the bar to 85 while the body request runs; the progress field keeps its photo
          // total.
          updateProgress(85f)
        }
      }
    }

    val backButton = binding.backButton
    // throttleFirst drops repeat taps within 600 ms, and a tap during an upload goes through the
    // stop confirmation.
    compositeDisposable.add(
      binding.uploadButton.clicks().throttleFirst(600, TimeUnit.MILLISECONDS)
        .subscribe {
          if (hasInternet) {
            if (isUploading) {
              handleOnBackPressed()
            } else {
              isUploading = true
              updateButton()
              // An upload always starts by asking the server which photos of this report it
              // already has.
              getTemporaryImage()
            }
          } else {
            Util.showMessage(this, getString(R.string.no_internet))
          }
        }
    )

    compositeDisposable.add(backButton.clicks().subscribe {
      handleOnBackPressed()
    })
  }

  /**
   * During an upload the user must confirm before the screen closes; otherwise it closes at once.
   */
  override fun handleOnBackPressed() {
    if (isUploading) {
      DialogUtil.showConfirmationDialog(this, getString(R.string.stop_upload_data_message)) {
        isUploading = false
        finish()
        updateButton()
      }
    } else {
      finish()
    }
  }

  /**
   * On a logout that needs a new login, the task is cleared so the login screen becomes its only
   * activity.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun handleUpdateData(event: LogoutEvent) {
    if (event.needRelogin) {
      val intent = intentFactory.createIntentLoginActivity(this, null)
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
      startActivity(intent)
      finish()
    }
  }

  /**
   * On success with a non-empty server list, the photos already held are moved out of the queue;
   * with an empty list, the queue is reset to every report photo. The queue is then posted to
   * start the loop, and any error restores the button for a retry.
   */
  private fun getTemporaryImage() {
    reportViewModel.fetchTemporary(baseReport.reportUniqueId, reportType)
      .observe(this) {
        when (it.status) {
          ResourceState.LOADING -> {
            binding.uploadStatusImage.setImageResource(R.drawable.ic_wifi_gone)
            showProgress()
          }

          ResourceState.SUCCESS -> {
            @Suppress("UNCHECKED_CAST") val photoData = it.data as? BaseDataResponse<RemotePhoto>
            photoData?.let {
              Timber.d("Photo size = ${it.data.size}")
              if (it.data.isNotEmpty()) {
                extractUploadedPhoto(it.data)
              } else {
                unUploadedPhoto.clear()
                unUploadedPhoto.addAll(getReportPhoto())
              }

              photoLiveData.postValue(unUploadedPhoto)
              // Adds a single step when the server already holds any photo, whatever their number.
              calculateProgress(uploadedPhoto.size)
            }
          }

          else -> {
            it.errorMessage?.show(this)
            enableUploadReport()
          }
        }
      }
  }

  /**
   * Photos of the report, read through the same type-6 split as onCreate.
   */
  private fun getReportPhoto() = when (reportType) {
    6 -> {
      (baseReport as InspectionReport).photos
    }
    else -> {
      (baseReport as Report).photos
    }
  }

  /**
   * Each call with a non-zero count adds one step, and the upload loop calls it once per uploaded
   * photo. With 4 photos the bar reads 20, 40, 60 and then 80.
   */
  private fun calculateProgress(uploadedCount: Int) {
    if (uploadedCount != 0) {
      progress += progressValueEachPhoto
    }

    updateProgress(progress)
  }

  /**
   * Uploads the compressed file when it exists, otherwise the same path with "compressed" replaced
   * by "original", and otherwise a dummy image from Util, then sends it as the "photo" multipart
   * field.
   */
  private fun startUploading(photo: Photo) {
    val photoFile = File(photo.path)
    val originPhotoFile = File(photo.path.replace("compressed", "original"))
    val uploadFile = when {
      photoFile.exists() -> {
        photoFile
      }
      originPhotoFile.exists() -> {
        originPhotoFile
      }
      else -> {
        Util.getDummyImage(this)
      }
    }
    val fileReqBody = uploadFile.asRequestBody("image/jpeg".toMediaTypeOrNull())

    val part = MultipartBody.Part.createFormData("photo", uploadFile.name, fileReqBody)

    // extraType 1 and 2 map to the "inlet" and "outlet" positions; any other value sends no
    // position.
    val position = when (photo.extraType) {
      1 -> "inlet"
      2 -> "outlet"
      else -> null
    }

    // Docket photos carry their details in the type, separated by "|"
    val photoType = if (photo.type.contains("|")) "docket" else photo.type

    val photoBody = UploadPhotoBody(
      photoType,
      photo.latitude,
      photo.longitude,
      photo.createdAt,
      photo.uuid,
      baseReport.reportUniqueId,
      position
    )

    val uploadParam = UploadPhotoUseCase.UploadPhotoParam(part, photoBody, reportType)
    reportViewModel.uploadPhoto(uploadParam)
      .observe(this) {
        when (it.status) {
          ResourceState.LOADING -> {
          }

          // The lists change before the post, so the observer sees the shortened queue and uploads
          // the next photo or, once the queue is empty, sends the body.
          ResourceState.SUCCESS -> {
            unUploadedPhoto.remove(photo)
            uploadedPhoto.add(photo)
            photoLiveData.postValue(unUploadedPhoto)
            calculateProgress(uploadedPhoto.size)
          }

          else -> {
            it.errorMessage?.show(this)

            // Refilling with all photos is enough for the retry, because it fetches server state
            // again and removes the photos already held.
            unUploadedPhoto.clear()
            unUploadedPhoto.addAll(getReportPhoto())

            enableUploadReport()
          }
        }
      }
  }

  /**
   * Type 6 creates an inspection, 0 a report, 1 and 3 an instruction, and any other type a warning
   * site; apiConsumer handles every result.
   */
  private fun uploadReportData() {
    when (reportType) {
      6 -> {
        val inspection = baseReport as InspectionReport
        val body = reportToAddInspectionBody(inspection)
        inspectionReportViewModel
          .createInspectionReport(body)
          .observe(this) {
            apiConsumer(it)
          }
      }
      0 -> {
        val report = baseReport as Report
        val body = reportToAddReportBody(report)
        reportViewModel.createReport(body)
          .observe(this) {
            apiConsumer(it)
          }
      }
      1, 3 -> {
        val report = baseReport as Report
        val body = reportToAddInstructionBody(report)
        programViewModel.createInstruction(body)
          .observe(this) {
            apiConsumer(it)
          }
      }
      else -> {
        val report = baseReport as Report
        val body = reportToAddWarningBody(report)
        reportViewModel.createWarningSite(body)
          .observe(this) {
            apiConsumer(it)
          }
      }
    }
  }

  /**
   * Maps a type-0 Report into the request body; direction 1 is sent as "RHS" and any other value
   * as "LHS", and section must parse as a number.
   */
  private fun reportToAddReportBody(report: Report): AddReportBody {
    val routeData = report.route
    val routeId = routeData.routeId

    val addReportBody = AddReportBody(
      report.reportUuid,
      report.latitude,
      report.longitude,
      report.createdAt,
      report.updatedAt,
      report.section.toDouble(),
      routeId,
      report.category.categoryId,
      worker = report.numberOfWorker,
      weather = report.weather,
      notes = report.notes,
      otherTools = report.otherTools,
      typeId = report.typeId,
      direction = if (report.direction == 1) "RHS" else "LHS",
      totalLength = report.totalLength,
      otherQuantity = report.quantityDetail,
      instructionId = report.instructionId
    )

    val quantityList = arrayListOf<QuantityWrapperBody>()
    // Each quantity becomes a wrapper keyed by its uuid; entries with a null form, key or value
    // are dropped, and each kept entry carries its parent's typeId.
    report.quantities.forEach {
      quantityList.add(QuantityWrapperBody(it.uuid).apply {
        data.addAll(it.data
          .mapNotNull { form ->
            val key = form?.key
            val value = form?.value
            if (key != null && value != null) {
              QuantityBody(
                key = key,
                value = value,
                type_id = it.typeId
              )
            } else {
              null
            }
          })
      })
    }
    addReportBody.quantity.addAll(quantityList)

    // Only the ids of the selected tools are sent.
    val tools = selectedToolsFilter(report.category.tools).map { it.toolId }
    addReportBody.tools.addAll(tools)

    // A docket photo's type holds its details as "|"-separated fields, as ReportDocketActivity
    // writes them. Fields 1–3 are the docket number, quantity and quarry id, and field 0 is not used.
    val photoList = Util.selectedLocalPhotoFilter(report.photos, "docket")
    photoList.forEach {
      if (it.type.contains("|")) {
        // For a type such as "a|D12|5|7" this yields number "D12", quantity "5" and quarry "7"; a
        // type with fewer than four fields throws here.
        val docketNumber = it.type.split("|")[1]
        val docketQuantity = it.type.split("|")[2]
        val quarryId = it.type.split("|")[3]

        addReportBody.docketList.add(
          DocketItem(it.uuid, docketNumber, docketQuantity, quarryId)
        )
      } else {
        // A docket photo whose type has no "|" uses the report-level docket number and quantity
        // instead.
        addReportBody.docketList.add(
          DocketItem(
            it.uuid,
            report.docketNumber,
            report.docketQuantity,
            report.docketQuantity
          )
        )
      }
    }

    return addReportBody
  }

  private fun reportToAddInspectionBody(report: InspectionReport): AddInspectionBody {
    // An empty start section is sent as 0.0; the end section is parsed as is.
    val startSection = if (report.sectionStart == "") 0.0 else report.sectionStart.toDouble()
    val addInspectionBody = AddInspectionBody(
      report.reportUuid,
      report.latitude,
      report.longitude,
      report.createdAt,
      report.updatedAt,
      startSection,
      report.endSection.toDouble(),
      report.route.routeId,
      report.categoryItem.categoryId
    )

    // The company is the first selected contractor, used only when the category requires one; with
    // none selected, or none required, 0 is sent.
    val companyId = if (report.categoryItem.requiredCompany) {
      report.contractors.firstOrNull {
        it.selected
      }?.companyId ?: 0
    } else 0

    addInspectionBody.companyId = companyId

    // For category 2 on a route whose inspection type is "jk", the quantities come from the form
    // view model; otherwise, including when the route is not found, they come from quantityList.
    val remoteRoute = findRemoteRoute(report)
    if (remoteRoute?.quantityInspectionType == "jk" && report.categoryItem.categoryId == 2) {
      addInspectionBody.quantityJk = roadQuantityFormViewModel.loadJkQuantity(report.reportUuid)
    } else {
      val quantityBodies = arrayListOf<InspectionQuantityBody>()
      report.quantityList.forEach { inspectionQuantity ->
        val direction: String
        var kerb: String? = null
        // A direction such as "L-K1" is split into direction "L" and kerb "K1"; without "-" the
        // kerb stays null.
        if (inspectionQuantity.direction.contains("-")) {
          val values = inspectionQuantity.direction.split("-")
          kerb = values[1]
          direction = values[0]
        } else {
          direction = inspectionQuantity.direction
        }

        val measurement = inspectionQuantity.measurement
        val measurementType = inspectionQuantity.unit
        val note = inspectionQuantity.notes
        val defectId = inspectionQuantity.defect?.defectId
        val body = InspectionQuantityBody(
          measurement,
          measurementType,
          direction,
          defectId,
          note,
          kerb
        )

        quantityBodies.add(body)
      }
      addInspectionBody.quantity.addAll(quantityBodies)
    }
    return addInspectionBody
  }

  /**
   * Drops the accepted instruction matching this report's instructionId from the stored list and
   * writes the list back; inspection reports leave it untouched.
   */
  private fun clearInstructionCache() {
    if (preferenceProvider.acceptInstruction.isNotEmpty()) {
      val cacheInstructionList = arrayListOf<DetailInstruction>()
      cacheInstructionList.addAll(preferenceProvider.acceptInstruction)
      if (baseReport is Report) {
        val report = baseReport as Report
        cacheInstructionList.removeAll { detailInstruction ->
          report.instructionId == detailInstruction.instructionId
        }

        preferenceProvider.acceptInstruction = cacheInstructionList
      }
    }
  }

  /**
   * Sends the ids of the selected contractors as strings; when the Report's own reportType is 3,
   * the program dates, type, direction, length and other quantity are added.
   */
  private fun reportToAddInstructionBody(report: Report): AddInstructionBody {
    val routeData = report.route
    val routeId = routeData.routeId

    val addInstructionBody = AddInstructionBody(
      report.reportUuid,
      report.latitude,
      report.longitude,
      report.createdAt,
      report.updatedAt,
      report.section.toDouble(),
      routeId,
      report.category.categoryId,
      notes = report.notes
    )

    addInstructionBody.company.addAll(arrayListOf<String>().apply {
      report.contractors.forEach {
        if (it.selected) {
          add(it.companyId.toString())
        }
      }
    })

    if (report.reportType == 3) {
      addInstructionBody.setProgram_date_start(report.programDateStart)
      addInstructionBody.setProgram_date_end(report.programDateEnd)
      addInstructionBody.setType_id(report.typeId)
      addInstructionBody.setDirection(if (report.direction == 1) "RHS" else "LHS")
      addInstructionBody.setTotal_length(report.totalLength)
      addInstructionBody.setOther_quantity(report.quantityDetail)
    }

    return addInstructionBody
  }

  /**
   * Unlike the other bodies, the section is passed without conversion and the notes come from
   * warningNotes.
   */
  private fun reportToAddWarningBody(report: Report): AddWarningSiteBody {
    val routeData = report.route
    val routeId = routeData.routeId

    val addWarningBody = AddWarningSiteBody(
      report.reportUuid,
      report.latitude,
      report.longitude,
      report.createdAt,
      report.updatedAt,
      report.section,
      routeId,
      report.category.categoryId,
      notes = report.warningNotes
    )

    addWarningBody.company.addAll(arrayListOf<String>().apply {
      report.contractors.forEach {
        if (it.selected) {
          add(it.companyId.toString())
        }
      }
    })

    // Collects the ids of the checked items across every checklist group of the category.
    addWarningBody.checklist.addAll(arrayListOf<String>().apply {
      report.category.checklist.forEach {
        it.checkItem.forEach { warningCheckItem ->
          if (warningCheckItem.checked) {
            add(warningCheckItem.id.toString())
          }
        }
      }
    })

    return addWarningBody
  }

  private fun selectedToolsFilter(tools: List<Tools>): List<Tools> {
    return tools.filter { it.selected }
  }

  /**
   * Rebuilds uploadedPhoto from the report photos whose uuid appears in the server list, removing
   * each match from the queue.
   */
  private fun extractUploadedPhoto(remotePhotoList: List<RemotePhoto>) {
    uploadedPhoto.clear()
    getReportPhoto().forEach {
      if (remotePhotoFilter(remotePhotoList, it.uuid)) {
        uploadedPhoto.add(it)
        unUploadedPhoto.remove(it)
      }
    }
  }

  /**
   * True when any remote photo has this uuid.
   */
  private fun remotePhotoFilter(photos: List<RemotePhoto>, photoUuid: String): Boolean {
    return photos
      .asSequence()
      .filter { it.uuid == photoUuid }
      .toList()
      .isNotEmpty()
  }

  /**
   * The label shows the whole number only, e.g. 87.5 appears as 87.
   */
  private fun updateProgress(progress: Float) {
    binding.percentage.text = getString(R.string.progress_percentage).format(progress.toInt())
    binding.uploadProgressBar.setProgressValueWithAnimation(progress)
  }

  /**
   * updateButton sets the retry label first and setText then replaces it, so the button ends up
   * showing try_again.
   */
  private fun enableUploadReport() {
    isUploading = false
    updateButton()
    hideProgress()
    binding.uploadButton.setText(R.string.try_again)
    progress = 0f
    updateProgress(0f)
  }

  /**
   * Shows waveImageView; showProgress hides it while a request runs.
   */
  private fun hideProgress() {
    binding.waveImageView.visibility = View.VISIBLE
  }

  private fun showProgress() {
    binding.waveImageView.visibility = View.GONE
  }

  /**
   * Red button and status text while uploading, grey otherwise, with the matching stop or retry
   * label.
   */
  private fun updateButton() {
    binding.uploadButton.backgroundTintList = if (isUploading) {
      ContextCompat.getColorStateList(this, R.color.red_300)
    } else {
      ContextCompat.getColorStateList(this, R.color.grey_600)
    }

    binding.statusTextView.setTextColor(
      if (isUploading) ContextCompat.getColor(this, R.color.red_500)
      else ContextCompat.getColor(this, R.color.grey_600)
    )

    binding.uploadButton.text = getString(if (isUploading) R.string.stop_upload else R.string.try_upload_again)
  }

  /**
   * The analytics bundle always carries state, district, route, company and type; company_id is 1
   * for inspection reports, and category, local id and user id are added only for types 0 and 1.
   * Types 0, 6 and 5 have their own event names, and every other type logs "instructions_upload".
   */
  private fun sendEvent() {
    val type = when (reportType) {
      0 -> "laporan"
      1 -> "arahan"
      3 -> "program"
      6 -> "inspection"
      else -> "amaran"
    }

    val bundle = Bundle()
    val state = if (baseReport is Report) {
      (baseReport as Report).state
    } else {
      (baseReport as InspectionReport).state
    }
    bundle.putString("state", state.stateName)

    val district = if (baseReport is Report) {
      (baseReport as Report).district
    } else {
      (baseReport as InspectionReport).district
    }
    bundle.putString("district", district.districtName)

    val route = if (baseReport is Report) {
      (baseReport as Report).route
    } else {
      (baseReport as InspectionReport).route
    }
    bundle.putString("route", route.routeName)
    val companyId = if (baseReport is Report) {
      (baseReport as Report).companyId
    } else {
      1
    }
    bundle.putInt("company_id", companyId)
    bundle.putString("type", type)

    if (reportType == 0 || reportType == 1) {
      val categoryId = if (baseReport is Report) {
        (baseReport as Report).category.categoryId
      } else {
        (baseReport as InspectionReport).categoryItem.categoryId
      }

      bundle.putInt("category", categoryId)
      bundle.putString("local_report_id", baseReport.reportUniqueId)

      bundle.putString("user_id", preferenceProvider.loggedUser?.userId)
    }

    val eventName = when (reportType) {
      0 -> {
        "report_upload"
      }
      6 -> {
        "inspection_upload"
      }
      5 -> {
        "warning_upload"
      }
      else -> {
        "instructions_upload"
      }
    }

    FirebaseAnalytics.getInstance(this)
      .logEvent(eventName, bundle)
  }

  /**
   * On success it logs the event, deletes the temporary image folder, fills the bar and opens the
   * success screen, then removes the local report; non-inspection reports also post a
   * RefreshInstructionEvent. An error in clearInstructionCache is only logged, so it does not undo
   * the completed upload. On failure the queue is refilled and the screen is reset for a retry.
   */
  private fun apiConsumer(resource: Resource<*>?) {
    resource?.let {
      when (it.status) {
        ResourceState.LOADING -> {
          binding.uploadStatusImage.setImageResource(R.drawable.ic_wifi_loading)
          showProgress()
        }

        ResourceState.SUCCESS -> {
          sendEvent()
          Util.deleteTemporaryImageFolder(this, baseReport.reportUniqueId)
          binding.uploadStatusImage.setImageResource(R.drawable.ic_wifi_full)
          updateProgress(100f)
          if (reportType == 6) {
            val inspection = baseReport as InspectionReport
            // A missing or differently typed response sends report id 0.
            navigateToSuccessPage((it.data as? CreateReportResponse)?.reportId ?: 0, inspection)
            inspectionReportViewModel.removeReport(inspection)
          } else {
            val report = baseReport as Report
            navigateToSuccessPage((it.data as? CreateReportResponse)?.reportId ?: 0, report)
            reportViewModel.removeReport(report)
            EventBus.getDefault().post(RefreshInstructionEvent(true))
          }

          try {
            clearInstructionCache()
          } catch (e: Exception) {
            Timber.d("has issue ${e.message}")
          }
        }

        else -> {
          unUploadedPhoto.clear()
          unUploadedPhoto.addAll(getReportPhoto())
          enableUploadReport()
          it.errorMessage?.show(this)
        }
      }
    }
  }

  /**
   * Types 0 and 6 go to the report success screen with their type; every other type goes to the
   * instruction success screen with the Report. This screen then finishes.
   */
  private fun navigateToSuccessPage(reportId: Int, report: BaseReport) {
    val intent = if (reportType == 0 || reportType == 6) {
      intentFactory.createIntentSuccessSubmitReportActivity(
        this,
        reportId,
        reportType
      )
    } else {
      intentFactory.createIntentSuccessSubmitInstructionActivity(
        this,
        reportId,
        report as Report
      )
    }

    startActivity(intent)
    finish()
  }

  /**
   * Stops the button subscriptions and the EventBus registration made in onCreate.
   */
  override fun onDestroy() {
    compositeDisposable.dispose()
    EventBus.getDefault().unregister(this)
    super.onDestroy()
  }

  /**
   * Walks state, district and route by id, returning null when any level has no match.
   */
  private fun findRemoteRoute(report: InspectionReport): RemoteRoute? {
    return remoteStates.firstOrNull { it.stateId == report.state.stateId }
      ?.remoteDistricts?.firstOrNull { it.districtId == report.district.districtId }
      ?.remoteRoutes?.firstOrNull { it.routeId == report.route.routeId }
  }
}

/*
 * Declares the app's HTTP calls to its backend as a Retrofit interface: each method maps one verb,
 * relative path and set of query, body or multipart parameters to one typed response. Retrofit
 * generates the implementation at runtime, so the interface holds no state and no call depends on
 * another being made first. Calls come in two styles: RxJava 2 Single results, which perform one
 * request when subscribed, and suspending calls marked by a trailing Kotlin Continuation. Many
 * resources share one path across GET, POST, PUT and DELETE. Photo uploads carry a local_id that a
 * later GET on the same path can query.
 */
package com.eldavel.rest;

import io.reactivex.Single;

import com.eldavel.entity.Category;
import com.eldavel.entity.Company;
import com.eldavel.entity.Contractor;
import com.eldavel.entity.Expert;
import com.eldavel.entity.GuidelineSection;
import com.eldavel.entity.PeriodicCategory;
import com.eldavel.entity.PeriodicChangeHistory;
import com.eldavel.entity.RemotePhoto;
import com.eldavel.entity.RemoteQuantity;
import com.eldavel.entity.RemoteQuantityHistory;
import com.eldavel.entity.RemoteState;
import com.eldavel.entity.EldaVelUser;
import com.eldavel.entity.SearchTerm;
import com.eldavel.entity.TermItem;
import com.eldavel.entity.WarningCheck;
import com.eldavel.rest.body.AddAmaranBody;
import com.eldavel.rest.body.AddBankBody;
import com.eldavel.rest.body.AddCompanyBody;
import com.eldavel.rest.body.AddExpertBody;
import com.eldavel.rest.body.AddInspectionBody;
import com.eldavel.rest.body.AddInstructionBody;
import com.eldavel.rest.body.AddPackageBody;
import com.eldavel.rest.body.AddPeriodicBody;
import com.eldavel.rest.body.AddPeriodicWorkTypeBody;
import com.eldavel.rest.body.AddReportBody;
import com.eldavel.rest.body.AddTrackingBody;
import com.eldavel.rest.body.AddVehicleBody;
import com.eldavel.rest.body.AddWarningSiteBody;
import com.eldavel.rest.body.AddressBody;
import com.eldavel.rest.body.BulkDeleteBody;
import com.eldavel.rest.body.ChangeContractorBody;
import com.eldavel.rest.body.CodeRequestBody;
import com.eldavel.rest.body.CompanyClaimBody;
import com.eldavel.rest.body.CreateProgramBody;
import com.eldavel.rest.body.DeleteCompanyBody;
import com.eldavel.rest.body.DeletePackageBody;
import com.eldavel.rest.body.DeletePeriodicBody;
import com.eldavel.rest.body.DeleteQuantityBody;
import com.eldavel.rest.body.DeleteUserBody;
import com.eldavel.rest.body.DeleteVehicleBody;
import com.eldavel.rest.body.DistrictRouteBody;
import com.eldavel.rest.body.EditCompanyBody;
import com.eldavel.rest.body.EditDisasterBody;
import com.eldavel.rest.body.EditInspectionBody;
import com.eldavel.rest.body.EditMOFBody;
import com.eldavel.rest.body.EditPackageBody;
import com.eldavel.rest.body.EditPeriodicBody;
import com.eldavel.rest.body.EditPersonalBody;
import com.eldavel.rest.body.EditProfileBody;
import com.eldavel.rest.body.EditProgramRemarkBody;
import com.eldavel.rest.body.EditReportBody;
import com.eldavel.rest.body.EditSupervisorBody;
import com.eldavel.rest.body.EditWarningSiteBody;
import com.eldavel.rest.body.FeedbackParam;
import com.eldavel.rest.body.GoogleLoginBody;
import com.eldavel.rest.body.InvitationBody;
import com.eldavel.rest.body.MOFBody;
import com.eldavel.rest.body.SendTokenBody;
import com.eldavel.rest.body.SubscribeBody;
import com.eldavel.rest.body.ToolboxActivityBody;
import com.eldavel.rest.body.ToolboxBody;
import com.eldavel.rest.body.TrackingBody;
import com.eldavel.rest.body.UpdateCompanyInfoBody;
import com.eldavel.rest.body.UpdateProgramBody;
import com.eldavel.rest.body.VerifyCodeBody;
import com.eldavel.rest.body.VerifyOtpEmailBody;
import com.eldavel.rest.body.VerifyOtpPhoneNumberBody;
import com.eldavel.rest.body.WarningFeedbackBody;
import com.eldavel.rest.response.AmaranResponse;
import com.eldavel.rest.response.BaseDataResponse;
import com.eldavel.rest.response.BaseResponse;
import com.eldavel.rest.response.BranchDataResponse;
import com.eldavel.rest.response.BulkDeletePropertiesDataResponse;
import com.eldavel.rest.response.CompanyClaimListResponse;
import com.eldavel.rest.response.CompanyDataResponse;
import com.eldavel.rest.response.CompanyExpertDataResponse;
import com.eldavel.rest.response.CompanyInfoResponse;
import com.eldavel.rest.response.CreateCompanyResponse;
import com.eldavel.rest.response.CreateMOFResponse;
import com.eldavel.rest.response.CreatePeriodicResponse;
import com.eldavel.rest.response.CreateReportResponse;
import com.eldavel.rest.response.CreateToolboxResponse;
import com.eldavel.rest.response.DailyReportDataResponse;
import com.eldavel.rest.response.DetailDisasterResponse;
import com.eldavel.rest.response.DetailInspectionResponse;
import com.eldavel.rest.response.DetailInstructionResponse;
import com.eldavel.rest.response.DetailMaterialOrderResponse;
import com.eldavel.rest.response.DetailPeriodicResponse;
import com.eldavel.rest.response.DetailReportResponse;
import com.eldavel.rest.response.DetailToolboxResponse;
import com.eldavel.rest.response.DetailTrackingClaimResponse;
import com.eldavel.rest.response.DetailTrackingResponse;
import com.eldavel.rest.response.DetailWarningInboxResponse;
import com.eldavel.rest.response.DetailWarningSiteResponse;
import com.eldavel.rest.response.DisasterDataResponse;
import com.eldavel.rest.response.DisasterHistoryDataResponse;
import com.eldavel.rest.response.DisasterNotesHistoryDataResponse;
import com.eldavel.rest.response.DisasterPhotoDataResponse;
import com.eldavel.rest.response.DistrictRouteDataResponse;
import com.eldavel.rest.response.EditPersonelResponse;
import com.eldavel.rest.response.InstructionReportDataResponse;
import com.eldavel.rest.response.JKRReportDataResponse;
import com.eldavel.rest.response.LocationResponse;
import com.eldavel.rest.response.LoginResponse;
import com.eldavel.rest.response.MapReportDataResponse;
import com.eldavel.rest.response.MaterialOrderDataResponse;
import com.eldavel.rest.response.MonthlyReportDataResponse;
import com.eldavel.rest.response.NavigationIndicatorResponse;
import com.eldavel.rest.response.PackageDataResponse;
import com.eldavel.rest.response.PeriodicMapDataResponse;
import com.eldavel.rest.response.PeriodicPhotoResponse;
import com.eldavel.rest.response.PeriodicReportDataResponse;
import com.eldavel.rest.response.PeriodicTaskInfoResponse;
import com.eldavel.rest.response.PeriodicWorkTypeDataResponse;
import com.eldavel.rest.response.ProgramReportDataResponse;
import com.eldavel.rest.response.ProgramRouteDataResponse;
import com.eldavel.rest.response.ReportStatisticResponse;
import com.eldavel.rest.response.RequestRemoveResponse;
import com.eldavel.rest.response.SubmitDisasterResponse;
import com.eldavel.rest.response.SubmitTrackingResponse;
import com.eldavel.rest.response.SubscribeNotificationResponse;
import com.eldavel.rest.response.ToolboxDataResponse;
import com.eldavel.rest.response.TrackingClaimDataResponse;
import com.eldavel.rest.response.TrackingDataResponse;
import com.eldavel.rest.response.TrackingRouteDataResponse;
import com.eldavel.rest.response.UpdateAddressResponse;
import com.eldavel.rest.response.UploadClaimResponse;
import com.eldavel.rest.response.UserRoleDataResponse;
import com.eldavel.rest.response.ValidationCodeResponse;
import com.eldavel.rest.response.VehicleDataResponse;
import com.eldavel.rest.response.WarningImageDataResponse;
import com.eldavel.rest.response.WarningInboxDataResponse;
import com.eldavel.rest.response.WarningSiteDataResponse;
import com.eldavel.rest.response.WarningStatisticResponse;
import com.eldavel.rest.response.WorkProgramDataResponse;
import com.eldavel.rest.body.RatingParam;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

import okhttp3.MultipartBody;

import kotlin.coroutines.Continuation;

public interface EldaVelRestService {

    /**
     * The Single either emits the parsed LoginResponse or fails. With Retrofit's RxJava adapter, a
     * non-2xx status arrives as an HttpException error, not as a response object.
     */
    @POST("auth/google")
    Single<LoginResponse> googleSignIn(
            @Body GoogleLoginBody body
    );

    /**
     * Returns the same LoginResponse type as googleSignIn, so callers can store the result of
     * either sign-in path the same way.
     */
    @POST("auth/access_token")
    Single<LoginResponse> sendToken(
            @Body SendTokenBody tokenBody
    );

    /**
     * Shares the auth/whatsapp path with verifyOtpPhoneNumber below. Only the body content
     * separates the two requests, and this one expects a plain BaseResponse, not a login result.
     * The method returns Object because, seen from Java, a suspending call hands its result back
     * through the Continuation.
     */
    @POST("auth/whatsapp")
    Object requestOtpPhoneNumber(
            @Body Map<String, String> body,
            Continuation<? super BaseResponse> continuation
    );

    /**
     * A GET with no parameters. Any session handling happens outside this interface.
     */
    @GET("auth/logout")
    Single<BaseResponse> logout();

    /**
     * Same endpoint as reportLocationFlow. Use this form where an RxJava chain is wanted.
     */
    @GET("location/list_location")
    Single<LocationResponse> reportLocation();

    /**
     * Suspending twin of reportLocation. It hits the same path and parses the same
     * LocationResponse.
     */
    @GET("location/list_location")
    Object reportLocationFlow(
            Continuation<? super LocationResponse> continuation
    );

    @GET("category")
    Single<BaseDataResponse<Category>> reportCategory();

    /**
     * page is a primitive, so it is always sent. The two Integer filters are dropped from the URL
     * when null. For example, getReport(2, null, 5) requests report/daily?page=2&category_id=5.
     */
    @GET("report/daily")
    Single<DailyReportDataResponse> getReport(
            @Query("page") int page,
            @Query("district_id") Integer districtId,
            @Query("category_id") Integer categoryId
    );

    @Multipart
    @POST("report/photo")
    Single<BaseResponse> uploadImage(
            @Part MultipartBody.Part file,
            @Part("category") String category,
            @Part("latitude") double latitude,
            @Part("longitude") double longitude,
            @Part("createdAt") long createdAt,
            @Part("uuid") String deviceId,
            @Part("local_id") String local_id,
            @Part("image_type") String image_type
    );

    /**
     * Has the same part layout as uploadImage but posts to inspection/photo. Photos sent here can
     * be read back through fetchTemporaryInspectionPhoto using the same local_id.
     */
    @Multipart
    @POST("inspection/photo")
    Single<BaseResponse> uploadInspectionImage(
            @Part MultipartBody.Part file,
            @Part("category") String category,
            @Part("latitude") double latitude,
            @Part("longitude") double longitude,
            @Part("createdAt") long createdAt,
            @Part("uuid") String deviceId,
            @Part("local_id") String local_id,
            @Part("image_type") String image_type
    );

    /**
     * One of three calls on inspection/tindakan, together with the DELETE and GET that follow.
     * Upload and fetch are both keyed by inspection_id. The DELETE instead takes a caller-built
     * map of ids.
     */
    @Multipart
    @POST("inspection/tindakan")
    Single<BaseResponse> uploadInspectionResponseImage(
            @Part MultipartBody.Part file,
            @Part("inspection_id") int inspectionId
    );

    @HTTP(hasBody = true, method = "DELETE", path = "inspection/tindakan")
    Single<BaseResponse> deleteInspectionResponseImage(
            @Body Map<String, Integer> deleteIds
    );

    /**
     * The result type is WarningImageDataResponse, the same one used by the rating and
     * warning-site response image fetches.
     */
    @GET("inspection/tindakan")
    Single<WarningImageDataResponse> fetchInspectionResponseImage(
            @Query("inspection_id") int inspectionId
    );

    /**
     * Unlike the report and inspection uploads, this one has no category or image_type part. Its
     * local_id pairs with fetchTemporaryInstructionPhoto.
     */
    @Multipart
    @POST("instruction/photo")
    Single<BaseResponse> uploadInstructionImage(
            @Part MultipartBody.Part file,
            @Part("latitude") double latitude,
            @Part("longitude") double longitude,
            @Part("createdAt") long createdAt,
            @Part("uuid") String deviceId,
            @Part("local_id") String local_id
    );

    /**
     * Mixes primitive and boxed parts. latitude, longitude and createdAt are always sent. For
     * accuracy, route_id and company_id, a null value is skipped, so that part is left out of the
     * multipart body entirely.
     */
    @Multipart
    @POST("inspection/detection")
    Single<BaseResponse> inspectionDetection(
            @Part MultipartBody.Part file,
            @Part("latitude") double latitude,
            @Part("longitude") double longitude,
            @Part("createdAt") long createdAt,
            @Part("uuid") String deviceId,
            @Part("section") String section,
            @Part("section_end") String section_end,
            @Part("accuracy") Double accuracy,
            @Part("route_id") Integer route_id,
            @Part("company_id") Integer company_id
    );

    @POST("company/bank")
    Single<BaseResponse> companyBankAccount(
            @Body AddBankBody addBankBody
    );

    /**
     * Returns CreateReportResponse, the same type that createInstruction, createWarningSite and
     * createInspection return.
     */
    @POST("report")
    Single<CreateReportResponse> createReport(
            @Body AddReportBody addReportBody
    );

    /**
     * Reads one report by id from GET report. Deletion of reports goes through the body-carrying
     * DELETE on the same path.
     */
    @GET("report")
    Single<DetailReportResponse> fetchDetailReport(
            @Query("id") int reportId
    );

    /**
     * GET inspection serves three methods here: this paged summary, fetchDetailInspection and
     * getInspectionReport. Only the query keys sent and the response type the caller picks tell
     * them apart. Here page is always sent, and month, year and state_id only when non-null.
     */
    @GET("inspection")
    Single<MonthlyReportDataResponse> getInspectionReportSummary(
            @Query("page") int page,
            @Query("type") String type,
            @Query("month") Integer month,
            @Query("year") Integer year,
            @Query("state_id") Integer stateId
    );

    /**
     * Unlike the summary call, month and year are passed as Strings here, and even page is
     * optional. A null page leaves the page key out.
     */
    @GET("search/inspection")
    Single<MonthlyReportDataResponse> inspectionSummarySearch(
            @Query("page") Integer page,
            @Query("id") Integer id,
            @Query("type") String type,
            @Query("section") String section,
            @Query("month") String month,
            @Query("year") String year
    );

    /**
     * Sends only the id key to GET inspection and parses the reply as the detail type. The paged
     * variants on this path send page instead.
     */
    @GET("inspection")
    Single<DetailInspectionResponse> fetchDetailInspection(
            @Query("id") int inspectionId
    );

    /**
     * Both this and flowUpdateInspection post the same body to inspection/modify. The type query
     * string selects the kind of change. Choose between them only by call style.
     */
    @POST("inspection/modify")
    Single<BaseResponse> updateInspection(
            @Query("type") String type,
            @Body EditInspectionBody editingBody
    );

    @POST("inspection/modify")
    Object flowUpdateInspection(
            @Query("type") String type,
            @Body EditInspectionBody editingBody,
            Continuation<? super BaseResponse> continuation
    );

    /**
     * Every filter except page and type is a nullable Integer and is omitted when null. The
     * response is the same ProgramReportDataResponse that programSearch and fetchWorkSchedule
     * produce.
     */
    @GET("instruction/section_list")
    Object getInstruction(
            @Query("page") int page,
            @Query("type") String type,
            @Query("month") Integer month,
            @Query("year") Integer year,
            @Query("category_id") Integer categoryId,
            @Query("company_id") Integer companyId,
            @Query("status_id") Integer statusId,
            Continuation<? super ProgramReportDataResponse> continuation
    );

    @GET("instruction")
    Single<DetailInstructionResponse> fetchDetailInstruction(
            @Query("id") int instructionId
    );

    @POST("instruction")
    Single<CreateReportResponse> createInstruction(
            @Body AddInstructionBody addInstructionBody
    );

    /**
     * The map body is posted as is. The key that names the instruction comes from the caller, not
     * from this interface.
     */
    @POST("instruction/accept")
    Single<BaseResponse> acceptInstruction(
            @Body Map<String, Integer> acceptBody
    );

    @HTTP(hasBody = true, method = "DELETE", path = "instruction")
    Single<BaseResponse> deleteInstruction(
            @Body Map<String, Integer> deleteIds
    );

    /**
     * Creates the site record. Its photos go separately through uploadWarningSiteImage, and
     * fetchTemporaryWarningSitePhoto reads them back by the same local_id.
     */
    @POST("warning/site")
    Single<CreateReportResponse> createWarningSite(
            @Body AddWarningSiteBody addWarningSiteBody
    );

    @Multipart
    @POST("warning/site_photo")
    Single<BaseResponse> uploadWarningSiteImage(
            @Part MultipartBody.Part file,
            @Part("latitude") double latitude,
            @Part("longitude") double longitude,
            @Part("createdAt") long createdAt,
            @Part("uuid") String deviceId,
            @Part("local_id") String local_id
    );

    /**
     * categoryId is a primitive and is always included, so there is no call form that fetches the
     * checklist unfiltered.
     */
    @GET("warning/checklist")
    Single<BaseDataResponse<WarningCheck>> getWarningChecklist(
            @Query("category_id") int categoryId
    );

    @GET("rating/report_v2")
    Single<DetailWarningInboxResponse> fetchDetailWarningInbox(
            @Query("report_id") int reportId
    );

    /**
     * Paged inbox listing. A null status drops the filter, so every status is returned under
     * whatever default the server applies.
     */
    @GET("rating/warning_list")
    Object getWarningInbox(
            @Query("page") int page,
            @Query("status") Integer status,
            Continuation<? super WarningInboxDataResponse> continuation
    );

    /**
     * submitRating and submitBadRating post the same RatingParam to the same path. They differ
     * only in call style, Single versus suspending.
     */
    @POST("rating/report")
    Single<BaseResponse> submitRating(
            @Body RatingParam param
    );

    @POST("rating/report")
    Object submitBadRating(
            @Body RatingParam param,
            Continuation<? super BaseResponse> continuation
    );

    @POST("rating/feedback")
    Single<BaseResponse> submitFeedback(
            @Body FeedbackParam param
    );

    /**
     * Starts the rating/tindakan trio. Upload and fetch are keyed by report_id, while the DELETE
     * takes an id map.
     */
    @Multipart
    @POST("rating/tindakan")
    Single<BaseResponse> uploadRatingResponseImage(
            @Part MultipartBody.Part file,
            @Part("report_id") int reportId
    );

    @HTTP(hasBody = true, method = "DELETE", path = "rating/tindakan")
    Single<BaseResponse> deleteRatingResponseImage(
            @Body Map<String, Integer> deleteIds
    );

    @GET("rating/tindakan")
    Single<WarningImageDataResponse> fetchRatingResponseImage(
            @Query("report_id") int reportId
    );

    /**
     * Uses the same rating/report path that the rating submissions POST to. Here the verb is
     * DELETE, with an id map as body.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "rating/report")
    Single<BaseResponse> deleteReportWarning(
            @Body Map<String, Integer> deleteIds
    );

    @HTTP(hasBody = true, method = "DELETE", path = "report")
    Single<BaseResponse> deleteReport(
            @Body Map<String, Integer> deleteIds
    );

    /**
     * Posts a map naming the warning to mark it complete. The map's key is chosen by the caller.
     */
    @POST("rating/complete")
    Single<BaseResponse> markWarningAsComplete(
            @Body Map<String, Integer> warning
    );

    /**
     * warning/site is used by four verbs: PUT here to mark complete, GET in fetchDetailWarningSite
     * and getWarningSite, POST in createWarningSite, and DELETE in deleteWarningSite.
     */
    @PUT("warning/site")
    Single<BaseResponse> markWarningSiteAsComplete(
            @Body Map<String, Integer> warningSite
    );

    /**
     * Sends warning_id to GET warning/site and parses a single detail. The paged getWarningSite on
     * the same path sends page and status instead.
     */
    @GET("warning/site")
    Single<DetailWarningSiteResponse> fetchDetailWarningSite(
            @Query("warning_id") int warningId
    );

    @GET("warning/site")
    Object getWarningSite(
            @Query("page") int page,
            @Query("status") Integer status,
            Continuation<? super WarningSiteDataResponse> continuation
    );

    /**
     * Edits go to a separate warning/site_modify path. The type query string selects the kind of
     * edit, as with inspection/modify and report/modify.
     */
    @POST("warning/site_modify")
    Single<BaseResponse> editWarningSite(
            @Query("type") String type,
            @Body EditWarningSiteBody editingBody
    );

    @HTTP(hasBody = true, method = "DELETE", path = "warning/site")
    Single<BaseResponse> deleteWarningSite(
            @Body Map<String, Integer> warningSite
    );

    /**
     * Unlike the other modify calls, the reply is parsed as a list of RemoteQuantity, not a bare
     * BaseResponse.
     */
    @POST("report/modify")
    Single<BaseDataResponse<RemoteQuantity>> editReport(
            @Query("type") String type,
            @Body EditReportBody editingBody
    );

    /**
     * Reads response images by warning_id. The upload below and deleteResponseImage share this
     * warning/site_response path.
     */
    @GET("warning/site_response")
    Single<WarningImageDataResponse> fetchResponseImage(
            @Query("warning_id") int warningId
    );

    @Multipart
    @POST("warning/site_response")
    Single<BaseResponse> uploadResponseImage(
            @Part MultipartBody.Part file,
            @Part("warning_id") int warningId
    );

    /**
     * Every argument is boxed, so any combination can be omitted. For example, a call with only
     * type = "x" and page = 1 sends just those two keys. Dates travel as separate day, month and
     * year strings.
     */
    @GET("search/warning_v2")
    Object newWarningSearch(
            @Query("id") Integer id,
            @Query("type") String type,
            @Query("page") Integer page,
            @Query("category_id") Integer categoryId,
            @Query("day") String day,
            @Query("month") String month,
            @Query("year") String year,
            @Query("section") String section,
            @Query("order") String order,
            @Query("status") String status,
            Continuation<? super DailyReportDataResponse> continuation
    );

    @POST("warning/site_feedback")
    Single<BaseResponse> warningFeedback(
            @Body WarningFeedbackBody param
    );

    @HTTP(hasBody = true, method = "DELETE", path = "warning/site_response")
    Single<BaseResponse> deleteResponseImage(
            @Body Map<String, Integer> ids
    );

    /**
     * Posts a ChangeContractorBody. This interface links it to no particular warning id; whatever
     * identifies the target is inside the body.
     */
    @POST("warning/change_contractor")
    Single<BaseResponse> changeContractor(
            @Body ChangeContractorBody param
    );

    /**
     * search/terms backs both this and fetchSearchTermItemList. Adding the list query switches the
     * parsed element type from SearchTerm to TermItem. The server's reply must match whichever
     * type the caller chose.
     */
    @GET("search/terms")
    Single<BaseDataResponse<SearchTerm>> fetchSearchTerm(
            @Query("type") String type,
            @Query("section") String section
    );

    @GET("search/terms")
    Single<BaseDataResponse<TermItem>> fetchSearchTermItemList(
            @Query("type") String type,
            @Query("section") String section,
            @Query("list") String list
    );

    /**
     * Uses the query key query for free text. All other filters are nullable and are omitted when
     * null.
     */
    @GET("report/search_v2")
    Single<DailyReportDataResponse> searchReport(
            @Query("query") String query,
            @Query("page") Integer page,
            @Query("category_id") Integer categoryId,
            @Query("day") String day,
            @Query("month") String month,
            @Query("year") String year
    );

    @GET("warning/search")
    Single<DailyReportDataResponse> searchWarning(
            @Query("query") String query,
            @Query("page") Integer page,
            @Query("category_id") Integer categoryId,
            @Query("type_id") Integer typeId
    );

    /**
     * The paged list form of report search. dailyReportMapSearch below takes nearly the same
     * filters but has no page or order, presumably returning the whole matching set for a map, and
     * it sends to search/report_v2_map.
     */
    @GET("search/report_v2")
    Single<DailyReportDataResponse> dailyReportSearch(
            @Query("id") Integer id,
            @Query("type") String type,
            @Query("page") Integer page,
            @Query("category_id") Integer categoryId,
            @Query("day") String day,
            @Query("month") String month,
            @Query("year") String year,
            @Query("order") String order,
            @Query("company_id") Integer companyId,
            @Query("route_id") Integer routeId
    );

    @GET("search/report_v2_map")
    Single<DailyReportDataResponse> dailyReportMapSearch(
            @Query("id") Integer id,
            @Query("type") String type,
            @Query("category_id") Integer categoryId,
            @Query("month") String month,
            @Query("year") String year,
            @Query("company_id") Integer companyId,
            @Query("route_id") Integer routeId,
            @Query("day") String day
    );

    /**
     * Includes both section and status filters, unlike the report search. Results are still parsed
     * as DailyReportDataResponse.
     */
    @GET("search/inspection_v2")
    Single<DailyReportDataResponse> inspectionSearch(
            @Query("id") Integer id,
            @Query("type") String type,
            @Query("page") Integer page,
            @Query("category_id") Integer categoryId,
            @Query("day") String day,
            @Query("month") String month,
            @Query("year") String year,
            @Query("section") String section,
            @Query("status") String status
    );

    /**
     * Map counterpart of inspectionSearch. It has no page, day or section keys, so it cannot
     * narrow by those.
     */
    @GET("search/inspection_v2_map")
    Single<DailyReportDataResponse> inspectionReportMapSearch(
            @Query("id") Integer id,
            @Query("type") String type,
            @Query("category_id") Integer categoryId,
            @Query("month") String month,
            @Query("year") String year,
            @Query("status") String status
    );

    /**
     * Posts a String-to-String map under the parameter name uuidBody. The key the server reads is
     * set by the caller.
     */
    @POST("user/qr_auth")
    Single<BaseResponse> qrConfirmation(
            @Body Map<String, String> uuidBody
    );

    @POST("message")
    Single<BaseResponse> addAmaran(
            @Body AddAmaranBody addAmaranBody
    );

    /**
     * companyId is sent under the query key id, not company_id, together with a required type
     * string.
     */
    @GET("message")
    Single<AmaranResponse> fetchAmaran(
            @Query("id") int companyId,
            @Query("type") String type
    );

    @GET("company/roles")
    Object fetchUserRole(
            Continuation<? super UserRoleDataResponse> continuation
    );

    /**
     * Returns EditPersonelResponse, not the plain BaseResponse that the profile edits below use.
     */
    @POST("user/edit_personal")
    Single<EditPersonelResponse> editPersonal(
            @Body EditPersonalBody body
    );

    /**
     * A multipart upload with the file as its only part. No id is sent, so the target of the
     * upload is not chosen by any argument here.
     */
    @Multipart
    @POST("user/signature")
    Single<BaseResponse> uploadSignature(
            @Part MultipartBody.Part file
    );

    @POST("company/address")
    Single<UpdateAddressResponse> addAddress(
            @Body AddressBody addressBody
    );

    /**
     * requestOtpEmail and verifyOtpEmail share auth/email_v2, as the WhatsApp pair shares
     * auth/whatsapp. The request expects BaseResponse, and the verification parses a
     * LoginResponse.
     */
    @POST("auth/email_v2")
    Object requestOtpEmail(
            @Body Map<String, String> body,
            Continuation<? super BaseResponse> continuation
    );

    @POST("auth/whatsapp")
    Object verifyOtpPhoneNumber(
            @Body VerifyOtpPhoneNumberBody body,
            Continuation<? super LoginResponse> continuation
    );

    @POST("auth/email_v2")
    Object verifyOtpEmail(
            @Body VerifyOtpEmailBody body,
            Continuation<? super LoginResponse> continuation
    );

    /**
     * user/profile is posted to by four methods with three body types: EditProfileBody twice,
     * CodeRequestBody and VerifyCodeBody. The server can tell them apart only by body content. The
     * code calls parse ValidationCodeResponse.
     */
    @POST("user/profile")
    Single<BaseResponse> editProfile(
            @Body EditProfileBody body
    );

    @POST("user/profile")
    Object editProfileFlow(
            @Body EditProfileBody body,
            Continuation<? super BaseResponse> continuation
    );

    /**
     * Shares user/profile with the profile edits. Its CodeRequestBody must serialize distinctly
     * enough for the server to treat it as a code request.
     */
    @POST("user/profile")
    Object requestValidationCode(
            @Body CodeRequestBody body,
            Continuation<? super ValidationCodeResponse> continuation
    );

    @POST("user/profile")
    Object confirmValidationCode(
            @Body VerifyCodeBody body,
            Continuation<? super ValidationCodeResponse> continuation
    );

    /**
     * requestRemoveAccount and verifyRemoveAccount hit the same user/remove path, as GET then
     * POST. Both take the same type query, and the POST adds a String map body.
     */
    @GET("user/remove")
    Object requestRemoveAccount(
            @Query("type") String type,
            Continuation<? super RequestRemoveResponse> continuation
    );

    @POST("user/remove")
    Object verifyRemoveAccount(
            @Query("type") String type,
            @Body Map<String, String> body,
            Continuation<? super BaseResponse> continuation
    );

    @GET("navigation/indicator")
    Single<NavigationIndicatorResponse> fetchNavigationIndicator();

    @GET("user/subscribe")
    Single<SubscribeNotificationResponse> fetchSubscribeNotification();

    /**
     * Subscribes with a SubscribeBody. The matching GET reads the current state, and the
     * body-carrying DELETE removes entries by an id map.
     */
    @POST("user/subscribe")
    Single<BaseResponse> subscribeNotification(
            @Body SubscribeBody body
    );

    @HTTP(hasBody = true, method = "DELETE", path = "user/subscribe")
    Single<BaseResponse> deleteSubscribeNotification(
            @Body Map<String, Integer> deleteIds
    );

    /**
     * Reads back photos uploaded by uploadWarningSiteImage, by matching the local_id string sent
     * as a part during upload.
     */
    @GET("warning/site_photo")
    Single<BaseDataResponse<RemotePhoto>> fetchTemporaryWarningSitePhoto(
            @Query("local_id") String localId
    );

    /**
     * Although the path is under warning, the reply is parsed as a list of EldaVelUser.
     */
    @GET("warning/filter_suggestion")
    Single<BaseDataResponse<EldaVelUser>> fetchEldaVelUser();

    /**
     * The GET side of report/photo. It returns the RemotePhoto list stored under the local_id that
     * uploadImage sent.
     */
    @GET("report/photo")
    Single<BaseDataResponse<RemotePhoto>> fetchTemporaryPhoto(
            @Query("local_id") String localId
    );

    @GET("instruction/photo")
    Single<BaseDataResponse<RemotePhoto>> fetchTemporaryInstructionPhoto(
            @Query("local_id") String localId
    );

    @GET("inspection/photo")
    Single<BaseDataResponse<RemotePhoto>> fetchTemporaryInspectionPhoto(
            @Query("local_id") String localId
    );

    /**
     * Both filters are required. categoryId is a primitive, and section is a String that is sent
     * whenever it is non-null.
     */
    @GET("report/photo_guide")
    Single<BaseDataResponse<GuidelineSection>> fetchPhotoGuide(
            @Query("category_id") int categoryId,
            @Query("section") String section
    );

    @POST("inspection")
    Single<CreateReportResponse> createInspection(
            @Body AddInspectionBody addInspectionBody
    );

    /**
     * The third use of GET inspection. It sends route and status filters and parses a
     * DailyReportDataResponse, where getInspectionReportSummary parses a
     * MonthlyReportDataResponse.
     */
    @GET("inspection")
    Object getInspectionReport(
            @Query("page") int page,
            @Query("type") String type,
            @Query("month") Integer month,
            @Query("year") Integer year,
            @Query("route") Integer route,
            @Query("status") Integer status,
            Continuation<? super DailyReportDataResponse> continuation
    );

    @HTTP(hasBody = true, method = "DELETE", path = "inspection")
    Single<BaseResponse> deleteInspection(
            @Body Map<String, Integer> inspectionIdsBody
    );

    /**
     * Paged company listing. searchCompany returns the same CompanyDataResponse<Company> type.
     */
    @GET("company/all")
    Single<CompanyDataResponse<Company>> fetchCompany(
            @Query("page") int page
    );

    @GET("location/branch")
    Single<BranchDataResponse> fetchCompanyBranch();

    @HTTP(hasBody = true, method = "DELETE", path = "company")
    Single<BaseResponse> deleteCompany(
            @Body DeleteCompanyBody body
    );

    /**
     * addCompany posts to company and editCompany PUTs to the same path. Only addCompany returns a
     * CreateCompanyResponse.
     */
    @POST("company")
    Single<CreateCompanyResponse> addCompany(
            @Body AddCompanyBody body
    );

    @PUT("company")
    Single<BaseResponse> editCompany(
            @Body EditCompanyBody body
    );

    /**
     * Posted to the separate company/company_name path as a suspending call, unlike the
     * Single-based editCompany.
     */
    @POST("company/company_name")
    Object updateCompanyInfo(
            @Body UpdateCompanyInfoBody body,
            Continuation<? super BaseResponse> continuation
    );

    /**
     * company/search_v2 serves both searchCompany and searchCompanyUser. The type query presumably
     * selects whether the reply holds Company or Expert elements, and the caller must pick the
     * method whose element type matches.
     */
    @GET("company/search_v2")
    Single<CompanyDataResponse<Company>> searchCompany(
            @Query("query") String query,
            @Query("type") String type,
            @Query("page") Integer page
    );

    @GET("company/search_v2")
    Single<CompanyDataResponse<Expert>> searchCompanyUser(
            @Query("query") String query,
            @Query("type") String type,
            @Query("page") Integer page
    );

    /**
     * companyId is required and always sent, and a null page is omitted. The reply has its own
     * CompanyExpertDataResponse type rather than CompanyDataResponse<Expert>.
     */
    @GET("company/user")
    Single<CompanyExpertDataResponse> fetchCompanyExpert(
            @Query("company_id") int companyId,
            @Query("page") Integer page
    );

    /**
     * Searches users within one company. It returns CompanyDataResponse<Expert>, the same shape as
     * searchCompanyUser.
     */
    @GET("company/search_user")
    Single<CompanyDataResponse<Expert>> searchExpert(
            @Query("company_id") int companyId,
            @Query("query") String query,
            @Query("page") Integer page
    );

    @HTTP(hasBody = true, method = "DELETE", path = "company/user")
    Single<BaseResponse> deleteExpert(
            @Body DeleteUserBody body
    );

    @GET("company")
    Single<CompanyInfoResponse> fetchCompanyInfo(
            @Query("company_id") int companyId
    );

    @POST("company/supervisor")
    Single<BaseResponse> editSupervisor(
            @Body EditSupervisorBody body
    );

    /**
     * addExpert POSTs and editExpert PUTs the same AddExpertBody to company/user_v2. The verb
     * alone separates create from edit.
     */
    @POST("company/user_v2")
    Object addExpert(
            @Body AddExpertBody body,
            Continuation<? super BaseResponse> continuation
    );

    @PUT("company/user_v2")
    Object editExpert(
            @Body AddExpertBody body,
            Continuation<? super BaseResponse> continuation
    );

    /**
     * All filters are boxed and optional. The query keys use snake_case names (company_id,
     * category_id, status_id) that match the parameter names.
     */
    @GET("search/program")
    Object programSearch(
            @Query("page") Integer page,
            @Query("id") Integer id,
            @Query("type") String type,
            @Query("month") Integer month,
            @Query("year") Integer year,
            @Query("company_id") Integer company_id,
            @Query("category_id") Integer category_id,
            @Query("status_id") Integer status_id,
            Continuation<? super ProgramReportDataResponse> continuation
    );

    /**
     * Both the category and district ints are always sent. The query keys are category and
     * district rather than the _id form used elsewhere.
     */
    @GET("location/list_contractor")
    Single<BaseDataResponse<Contractor>> fetchContractor(
            @Query("category") int category,
            @Query("district") int district
    );

    /**
     * Reads packages by company_id. addPackage, editPackage and deletePackage use POST, PUT and a
     * body-carrying DELETE on the same path.
     */
    @GET("company/package")
    Single<PackageDataResponse> fetchPackage(
            @Query("company_id") int id
    );

    @POST("company/package")
    Single<BaseResponse> addPackage(
            @Body AddPackageBody body
    );

    @PUT("company/package")
    Single<BaseResponse> editPackage(
            @Body EditPackageBody body
    );

    @HTTP(hasBody = true, method = "DELETE", path = "company/package")
    Single<BaseResponse> deletePackage(
            @Body DeletePackageBody body
    );

    @GET("program/work_program")
    Object fetchWorkSchedule(
            Continuation<? super ProgramReportDataResponse> continuation
    );

    /**
     * The GET on program/batch_delete fetches the properties. sendBulkDelete posts the
     * BulkDeleteBody to the same path.
     */
    @GET("program/batch_delete")
    Object fetchProgramBatchDeleteProperties(
            Continuation<? super BulkDeletePropertiesDataResponse> continuation
    );

    /**
     * Creation POSTs and updates PUT to program/v2, with distinct body types. Both expect only a
     * BaseResponse.
     */
    @POST("program/v2")
    Object createProgram(
            @Body CreateProgramBody body,
            Continuation<? super BaseResponse> continuation
    );

    @PUT("program/v2")
    Object updateProgram(
            @Body UpdateProgramBody body,
            Continuation<? super BaseResponse> continuation
    );

    /**
     * A null categoryId omits the filter. The reply is the same BaseDataResponse<Contractor> type
     * that fetchContractor and fetchPeriodicContractor return.
     */
    @GET("program/contractor_list")
    Object fetchProgramContractors(
            @Query("category_id") Integer categoryId,
            Continuation<? super BaseDataResponse<Contractor>> continuation
    );

    /**
     * Either filter can be omitted by passing null. Only non-null ones reach the URL.
     */
    @GET("program/route_list")
    Object fetchProgramRoutes(
            @Query("category_id") Integer categoryId,
            @Query("company_id") Integer companyId,
            Continuation<? super ProgramRouteDataResponse> continuation
    );

    @POST("program/notes")
    Single<BaseResponse> editProgramRemark(
            @Body EditProgramRemarkBody body
    );

    @POST("program/batch_delete")
    Object sendBulkDelete(
            @Body BulkDeleteBody body,
            Continuation<? super BaseResponse> continuation
    );

    /**
     * The paged listing on GET mof. fetchDetailMaterialOrder uses the same path with only id, and
     * the reply type picked by each method must match what the server returns.
     */
    @GET("mof")
    Object fetchMaterialOrder(
            @Query("page") Integer page,
            @Query("month") Integer month,
            @Query("year") Integer year,
            @Query("status") Integer status,
            Continuation<? super MaterialOrderDataResponse> continuation
    );

    @GET("report/arahan")
    Single<InstructionReportDataResponse> getInstructionReport();

    /**
     * A null reportId sends no filter at all, so the server decides what an unfiltered history
     * request returns.
     */
    @GET("report/quantity_history")
    Single<BaseDataResponse<RemoteQuantityHistory>> fetchQuantityHistory(
            @Query("report_id") Integer reportId
    );

    /**
     * A lookup done as a POST with a DistrictRouteBody, not as a GET with query keys.
     */
    @POST("location/district_routes")
    Single<DistrictRouteDataResponse> districtRoute(
            @Body DistrictRouteBody param
    );

    /**
     * statistic/main backs both fetchReportStatistic and fetchWarningStatistic with identical
     * String queries. Only the caller's type value and the chosen response type separate report
     * from warning statistics.
     */
    @GET("statistic/main")
    Object fetchReportStatistic(
            @Query("type") String type,
            @Query("state") String state,
            @Query("month") String month,
            @Query("year") String year,
            Continuation<? super ReportStatisticResponse> continuation
    );

    @GET("statistic/main")
    Object fetchWarningStatistic(
            @Query("type") String type,
            @Query("state") String state,
            @Query("month") String month,
            @Query("year") String year,
            Continuation<? super WarningStatisticResponse> continuation
    );

    @POST("report/remove_quantity")
    Single<BaseResponse> removeQuantity(
            @Body DeleteQuantityBody quantityBody
    );

    /**
     * GET periodic is shared by four methods: this list, getPeriodicChangeHistory,
     * getPeriodicTaskInfo and getDetailPeriodic. The type query decides the content, and each
     * method parses a different response type.
     */
    @GET("periodic")
    Object getPeriodicReport(
            @Query("type") String type,
            @Query("page") Integer page,
            @Query("month") Integer month,
            @Query("year") Integer year,
            @Query("district") Integer district,
            @Query("status") String status,
            Continuation<? super PeriodicReportDataResponse> continuation
    );

    /**
     * The fixed type=category is part of the relative URL, so it is sent on every call and this
     * method takes no filter arguments.
     */
    @GET("periodic/attribute?type=category")
    Object getPeriodicCategory(
            Continuation<? super BaseDataResponse<PeriodicCategory>> continuation
    );

    /**
     * Same path as getPeriodicCategory with a fixed type=location. fetchPeriodicSearchTerm reaches
     * the same endpoint with a caller-supplied type.
     */
    @GET("periodic/attribute?type=location")
    Single<BaseDataResponse<RemoteState>> getPeriodicLocation();

    /**
     * Only type and periodic_id are sent. The caller must pass the type value that makes the
     * server return change history, or the parsed list type will not match.
     */
    @GET("periodic")
    Object getPeriodicChangeHistory(
            @Query("type") String type,
            @Query("periodic_id") Integer id,
            Continuation<? super BaseDataResponse<PeriodicChangeHistory>> continuation
    );

    /**
     * Drafts are modified with PUT periodic plus a type query. createPeriodic uses POST on the
     * same path.
     */
    @PUT("periodic")
    Single<BaseResponse> modifyPeriodicDraft(
            @Query("type") String type,
            @Body EditPeriodicBody param
    );

    @POST("periodic")
    Object createPeriodic(
            @Body AddPeriodicBody body,
            Continuation<? super CreatePeriodicResponse> continuation
    );

    @GET("periodic")
    Object getPeriodicTaskInfo(
            @Query("type") String type,
            @Query("periodic_id") Integer id,
            Continuation<? super PeriodicTaskInfoResponse> continuation
    );

    @GET("periodic")
    Object getDetailPeriodic(
            @Query("type") String type,
            @Query("periodic_id") Integer id,
            Continuation<? super DetailPeriodicResponse> continuation
    );

    @HTTP(hasBody = true, method = "DELETE", path = "periodic")
    Single<BaseResponse> deletePeriodic(
            @Body DeletePeriodicBody deletePeriodicBody
    );

    /**
     * year is a required int. category and district are omitted when null.
     */
    @GET("periodic/map")
    Single<PeriodicMapDataResponse> getPeriodicMap(
            @Query("year") int year,
            @Query("category") Integer category,
            @Query("district") Integer district
    );

    @GET("periodic/search")
    Object periodicSearch(
            @Query("type") String type,
            @Query("id") Integer id,
            @Query("page") Integer page,
            @Query("route_id") Integer routeId,
            @Query("category_id") Integer categoryId,
            @Query("year") Integer year,
            Continuation<? super PeriodicReportDataResponse> continuation
    );

    /**
     * Each periodic sub-resource (contractor, work_method, photo) takes periodic_id as a URL query
     * even on POST and DELETE, while the item data travels in the body. A null periodicId drops
     * that key.
     */
    @POST("periodic/contractor")
    Object addPeriodicContractor(
            @Query("periodic_id") Integer periodicId,
            @Body Map<String, String> body,
            Continuation<? super BaseResponse> continuation
    );

    @GET("periodic/contractor")
    Object fetchPeriodicContractor(
            @Query("periodic_id") Integer periodicId,
            Continuation<? super BaseDataResponse<Contractor>> continuation
    );

    /**
     * A DELETE with the parent id in the query and an id map in the body. deletePeriodicWorkMethod
     * and deletePeriodicImage follow the same pattern.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "periodic/contractor")
    Object deletePeriodicContractor(
            @Query("periodic_id") Integer periodicId,
            @Body Map<String, Integer> body,
            Continuation<? super BaseResponse> continuation
    );

    @POST("periodic/work_method")
    Object addPeriodicWorkType(
            @Query("periodic_id") Integer periodicId,
            @Body AddPeriodicWorkTypeBody body,
            Continuation<? super BaseResponse> continuation
    );

    @GET("periodic/work_method")
    Object fetchPeriodicWorkMethod(
            @Query("periodic_id") Integer periodicId,
            Continuation<? super PeriodicWorkTypeDataResponse> continuation
    );

    @HTTP(hasBody = true, method = "DELETE", path = "periodic/work_method")
    Object deletePeriodicWorkMethod(
            @Query("periodic_id") Integer periodicId,
            @Body Map<String, Integer> body,
            Continuation<? super BaseResponse> continuation
    );

    @GET("periodic/photo")
    Object fetchPeriodicImage(
            @Query("periodic_id") Integer periodicId,
            @Query("category") String category,
            Continuation<? super PeriodicPhotoResponse> continuation
    );

    @Multipart
    @POST("periodic/photo")
    Object uploadPeriodicImage(
            @Query("periodic_id") Integer periodicId,
            @Part MultipartBody.Part file,
            @Part("category") String category,
            @Part("latitude") Double latitude,
            @Part("longitude") Double longitude,
            Continuation<? super BaseResponse> continuation
    );

    @HTTP(hasBody = true, method = "DELETE", path = "periodic/photo")
    Object deletePeriodicImage(
            @Query("periodic_id") Integer periodicId,
            @Body Map<String, Integer> body,
            Continuation<? super BaseResponse> continuation
    );

    @GET("periodic/attribute")
    Single<BaseDataResponse<SearchTerm>> fetchPeriodicSearchTerm(
            @Query("type") String type
    );

    @GET("puncak/program")
    Object fetchWorkProgram(
            @Query("page") Integer page,
            @Query("month") Integer month,
            @Query("year") Integer year,
            Continuation<? super WorkProgramDataResponse> continuation
    );

    /**
     * Lists disasters filtered by month, year and category. fetchDetailDisaster uses the same path
     * but sends id instead.
     */
    @GET("disaster")
    Object fetchDisaster(
            @Query("month") Integer month,
            @Query("year") Integer year,
            @Query("category") Integer category,
            Continuation<? super DisasterDataResponse> continuation
    );

    @GET("disaster")
    Object fetchDetailDisaster(
            @Query("id") Integer disasterId,
            Continuation<? super DetailDisasterResponse> continuation
    );

    @GET("disaster/photo")
    Object fetchDisasterPhoto(
            @Query("disaster_id") Integer disasterId,
            Continuation<? super DisasterPhotoDataResponse> continuation
    );

    @GET("disaster/activity")
    Object fetchDisasterActivity(
            @Query("disaster_id") Integer disasterId,
            Continuation<? super DisasterHistoryDataResponse> continuation
    );

    @GET("disaster/remark")
    Object fetchDisasterNotesHistory(
            @Query("disaster_id") Integer disasterId,
            Continuation<? super DisasterNotesHistoryDataResponse> continuation
    );

    @HTTP(hasBody = true, method = "DELETE", path = "disaster")
    Object deleteDisaster(
            @Body Map<String, Integer> body,
            Continuation<? super BaseResponse> continuation
    );

    @PUT("disaster")
    Object editDisaster(
            @Body EditDisasterBody body,
            Continuation<? super BaseResponse> continuation
    );

    /**
     * Creates a disaster record from a photo upload and returns a SubmitDisasterResponse. Later
     * photos go to disaster/photo with a disaster_id part. All non-file parts are boxed and are
     * skipped when null.
     */
    @Multipart
    @POST("disaster")
    Object uploadDisaster(
            @Part MultipartBody.Part file,
            @Part("category_id") Integer categoryId,
            @Part("latitude") Double latitude,
            @Part("longitude") Double longitude,
            @Part("createdAt") Long createdAt,
            @Part("uuid") String uuid,
            @Part("local_id") String local_id,
            Continuation<? super SubmitDisasterResponse> continuation
    );

    /**
     * Attaches a photo to an existing disaster through the disaster_id part. Deletion on the same
     * path takes an id map body.
     */
    @Multipart
    @POST("disaster/photo")
    Object uploadDisasterPhoto(
            @Part MultipartBody.Part file,
            @Part("disaster_id") Integer disasterId,
            @Part("createdAt") Long createdAt,
            Continuation<? super BaseResponse> continuation
    );

    @HTTP(hasBody = true, method = "DELETE", path = "disaster/photo")
    Object deleteDisasterPhoto(
            @Body Map<String, Integer> body,
            Continuation<? super BaseResponse> continuation
    );

    /**
     * tracking/route is read by tracking_id, extended by POSTing an AddTrackingBody, and trimmed
     * by a DELETE with an id map.
     */
    @GET("tracking/route")
    Object fetchTrackingRoute(
            @Query("tracking_id") Integer trackingId,
            Continuation<? super TrackingRouteDataResponse> continuation
    );

    @POST("tracking/route")
    Object addTrackingRoute(
            @Body AddTrackingBody param,
            Continuation<? super BaseResponse> continuation
    );

    @HTTP(hasBody = true, method = "DELETE", path = "tracking/route")
    Object removeTrackingRoute(
            @Body Map<String, Integer> body,
            Continuation<? super BaseResponse> continuation
    );

    /**
     * Submits a TrackingBody to POST tracking. GET tracking with page, month and year lists
     * records, and with only id it returns one detail.
     */
    @POST("tracking")
    Object submitTracking(
            @Body TrackingBody body,
            Continuation<? super SubmitTrackingResponse> continuation
    );

    @GET("tracking")
    Object fetchTracking(
            @Query("page") Integer page,
            @Query("month") Integer month,
            @Query("year") Integer year,
            Continuation<? super TrackingDataResponse> continuation
    );

    @GET("tracking")
    Object fetchDetailTracking(
            @Query("id") Integer trackingId,
            Continuation<? super DetailTrackingResponse> continuation
    );

    @HTTP(hasBody = true, method = "DELETE", path = "tracking")
    Object deleteTracking(
            @Body Map<String, Integer> deleteIds,
            Continuation<? super BaseResponse> continuation
    );

    /**
     * GET toolbox works like the tracking pair: paged listing here, and a single record when only
     * id is sent through fetchDetailToolbox.
     */
    @GET("toolbox")
    Object fetchToolbox(
            @Query("page") Integer page,
            @Query("month") Integer month,
            @Query("year") Integer year,
            Continuation<? super ToolboxDataResponse> continuation
    );

    @GET("toolbox")
    Object fetchDetailToolbox(
            @Query("id") Integer toolboxId,
            Continuation<? super DetailToolboxResponse> continuation
    );

    @HTTP(hasBody = true, method = "DELETE", path = "toolbox")
    Object removeToolbox(
            @Body Map<String, Integer> deleteIds,
            Continuation<? super BaseResponse> continuation
    );

    @POST("toolbox")
    Object addToolbox(
            @Body ToolboxBody body,
            Continuation<? super CreateToolboxResponse> continuation
    );

    @POST("toolbox/invite")
    Object sendInvitation(
            @Body InvitationBody body,
            Continuation<? super BaseResponse> continuation
    );

    /**
     * close_attend and check_in each POST a caller-built Integer map. The keys that name the
     * toolbox or contributions are not fixed by this interface.
     */
    @POST("toolbox/close_attend")
    Object closeAttend(
            @Body Map<String, Integer> closeContributionIds,
            Continuation<? super BaseResponse> continuation
    );

    @POST("toolbox/check_in")
    Object toolboxCheckIn(
            @Body Map<String, Integer> toolboxIdBody,
            Continuation<? super BaseResponse> continuation
    );

    @POST("toolbox/activity")
    Object editToolboxActivity(
            @Body ToolboxActivityBody param,
            Continuation<? super BaseResponse> continuation
    );

    /**
     * toolId, latitude and longitude are primitives, so all three parts are always present. The
     * GET and DELETE on toolbox/photo read and remove images by tool_id and id map.
     */
    @Multipart
    @POST("toolbox/photo")
    Single<BaseResponse> uploadToolboxImage(
            @Part MultipartBody.Part file,
            @Part("tool_id") int toolId,
            @Part("latitude") double latitude,
            @Part("longitude") double longitude
    );

    @GET("toolbox/photo")
    Single<BaseDataResponse<RemotePhoto>> fetchToolboxImage(
            @Query("tool_id") int toolId
    );

    @HTTP(hasBody = true, method = "DELETE", path = "toolbox/photo")
    Single<BaseResponse> deleteToolboxImage(
            @Body Map<String, Integer> deleteIds
    );

    @POST("company/vehicle")
    Single<BaseResponse> addVehicle(
            @Body AddVehicleBody addVehicleBody
    );

    @GET("company/vehicle")
    Single<VehicleDataResponse> fetchVehicle(
            @Query("company_id") int companyId
    );

    /**
     * Deletion takes a typed DeleteVehicleBody. The listing is read per company_id through GET
     * company/vehicle.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "company/vehicle")
    Single<BaseResponse> deleteVehicle(
            @Body DeleteVehicleBody deleteVehicleBody
    );

    /**
     * Every filter is nullable and omitted when null. The date, month and year strings are
     * separate keys. mapInspectionSearch takes the same set minus company_id.
     */
    @GET("map/reports_v2")
    Single<MapReportDataResponse> mapReportSearch(
            @Query("state_id") Integer stateId,
            @Query("category_id") Integer categoryId,
            @Query("date") String date,
            @Query("month") String month,
            @Query("year") String year,
            @Query("company_id") Integer companyId,
            @Query("district_id") Integer districtId
    );

    @GET("map/inspection")
    Single<MapReportDataResponse> mapInspectionSearch(
            @Query("state_id") Integer stateId,
            @Query("category_id") Integer categoryId,
            @Query("date") String date,
            @Query("month") String month,
            @Query("year") String year,
            @Query("district_id") Integer districtId
    );

    /**
     * Monthly report by company, month, year and branch, with every filter optional. The reply
     * type is the one getInspectionReportSummary also uses.
     */
    @GET("report/monthly")
    Object getMonthlyReport(
            @Query("company_id") Integer companyId,
            @Query("month") Integer month,
            @Query("year") Integer year,
            @Query("branch_id") Integer branchId,
            Continuation<? super MonthlyReportDataResponse> continuation
    );

    @GET("jkr")
    Object getJKRDistrictReport(
            @Query("type") String type,
            @Query("month") Integer month,
            @Query("year") Integer year,
            @Query("filter") Integer filter,
            Continuation<? super JKRReportDataResponse> continuation
    );

    @POST("company/receipts")
    Single<BaseResponse> postCompanyClaim(
            @Body CompanyClaimBody body
    );

    /**
     * Every query is a primitive int, so company, month and year are always required.
     */
    @GET("company/receipts")
    Single<CompanyClaimListResponse> companyClaimList(
            @Query("company_id") int companyId,
            @Query("month") int month,
            @Query("year") int year
    );

    @HTTP(hasBody = true, method = "DELETE", path = "company/receipts")
    Single<BaseResponse> deleteClaim(
            @Body Map<String, Integer> id
    );

    /**
     * Uploads a receipt file alone and returns an UploadClaimResponse. postCompanyClaim takes a
     * CompanyClaimBody as its own request.
     */
    @Multipart
    @POST("company/receipts/upload")
    Single<UploadClaimResponse> uploadCompanyClaimReceipt(
            @Part MultipartBody.Part file
    );

    /**
     * puncak/claim keys are Strings where most ids elsewhere are Integers.
     * fetchDetailTrackingClaim sends id as a String, and uploadClaimReceipt posts the file with id
     * and the eft_* fields as parts.
     */
    @GET("puncak/claim")
    Object fetchTrackingClaim(
            @Query("page") Integer page,
            @Query("month") Integer month,
            @Query("year") Integer year,
            @Query("pbt") String pbt,
            @Query("status") String status,
            Continuation<? super TrackingClaimDataResponse> continuation
    );

    @GET("puncak/claim")
    Object fetchDetailTrackingClaim(
            @Query("id") String claimId,
            Continuation<? super DetailTrackingClaimResponse> continuation
    );

    @Multipart
    @POST("puncak/claim")
    Object uploadClaimReceipt(
            @Part MultipartBody.Part file,
            @Part("id") String claimId,
            @Part("eft_number") String eftNumber,
            @Part("eft_date") String eftDate,
            Continuation<? super BaseResponse> continuation
    );

    /**
     * Parses the reply as the same WarningStatisticResponse type that fetchWarningStatistic uses,
     * though it calls statistic/mof.
     */
    @GET("statistic/mof")
    Object fetchMofStatistic(
            @Query("type") String type,
            @Query("state") String state,
            @Query("month") String month,
            @Query("year") String year,
            Continuation<? super WarningStatisticResponse> continuation
    );

    /**
     * mof supports all four verbs: POST to create (returning CreateMOFResponse), PUT to edit,
     * DELETE with an id map, and GET for listing or detail.
     */
    @POST("mof")
    Object addMaterialOrder(
            @Body MOFBody body,
            Continuation<? super CreateMOFResponse> continuation
    );

    @PUT("mof")
    Object editMaterialOrder(
            @Body EditMOFBody body,
            Continuation<? super BaseResponse> continuation
    );

    @HTTP(hasBody = true, method = "DELETE", path = "mof")
    Object removeMaterialOrder(
            @Body Map<String, Integer> body,
            Continuation<? super BaseResponse> continuation
    );

    @GET("mof")
    Object fetchDetailMaterialOrder(
            @Query("id") Integer orderId,
            Continuation<? super DetailMaterialOrderResponse> continuation
    );

    /**
     * A search that takes month and year as Strings and an order key, unlike fetchMaterialOrder's
     * Integers. Every argument is optional.
     */
    @GET("mof/search")
    Object mofSearch(
            @Query("type") String type,
            @Query("id") Integer id,
            @Query("page") Integer page,
            @Query("month") String month,
            @Query("year") String year,
            @Query("status") String status,
            @Query("order") String order,
            Continuation<? super MaterialOrderDataResponse> continuation
    );
}

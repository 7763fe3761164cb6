/*
 * Gives company, expert, package, vehicle, claim, branch and user-role features one entry point
 * that forwards each call to either EldaVelRestService or a local DAO, and returns the result
 * unchanged. Network calls come in two styles. Most return an RxJava Single for the caller to
 * subscribe to. addExpert, editExpert, fetchUserRole and updateCompanyInfo are suspend functions
 * and must run inside a coroutine. Branch, category and user-role reads and writes go straight to
 * BranchDao, CategoryDao and UserRoleDao and return synchronously on the caller's thread. Where a
 * parameter object is passed, its fields are unpacked into the service's positional arguments, so
 * they must be passed in the order the service expects.
 */
package com.eldavel.repository

import io.reactivex.Single
import com.eldavel.db.dao.BranchDao
import com.eldavel.db.dao.CategoryDao
import com.eldavel.db.dao.UserRoleDao
import com.eldavel.domain.FetchCompanyExpertUseCase
import com.eldavel.domain.FetchContractorUseCase
import com.eldavel.entity.Branch
import com.eldavel.entity.Category
import com.eldavel.entity.Company
import com.eldavel.entity.Contractor
import com.eldavel.entity.Expert
import com.eldavel.entity.QueryParam
import com.eldavel.entity.EldaVelUser
import com.eldavel.entity.SearchExpertParam
import com.eldavel.entity.UserRole
import com.eldavel.rest.EldaVelRestService
import com.eldavel.rest.body.AddBankBody
import com.eldavel.rest.body.AddCompanyBody
import com.eldavel.rest.body.AddExpertBody
import com.eldavel.rest.body.AddPackageBody
import com.eldavel.rest.body.AddVehicleBody
import com.eldavel.rest.body.AddressBody
import com.eldavel.rest.body.CompanyClaimBody
import com.eldavel.rest.body.CompanyClaimParam
import com.eldavel.rest.body.DeleteCompanyBody
import com.eldavel.rest.body.DeletePackageBody
import com.eldavel.rest.body.DeleteUserBody
import com.eldavel.rest.body.DeleteVehicleBody
import com.eldavel.rest.body.EditCompanyBody
import com.eldavel.rest.body.EditPackageBody
import com.eldavel.rest.body.EditSupervisorBody
import com.eldavel.rest.body.UpdateCompanyInfoBody
import com.eldavel.rest.response.BaseDataResponse
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.BranchDataResponse
import com.eldavel.rest.response.CompanyClaimListResponse
import com.eldavel.rest.response.CompanyDataResponse
import com.eldavel.rest.response.CompanyExpertDataResponse
import com.eldavel.rest.response.CompanyInfoResponse
import com.eldavel.rest.response.CreateCompanyResponse
import com.eldavel.rest.response.PackageDataResponse
import com.eldavel.rest.response.UpdateAddressResponse
import com.eldavel.rest.response.UploadClaimResponse
import com.eldavel.rest.response.UserRoleDataResponse
import com.eldavel.rest.response.VehicleDataResponse
import okhttp3.MultipartBody
import javax.inject.Inject

/**
 * Dependencies arrive through constructor injection, and the class keeps no mutable fields of its
 * own.
 */
class CompanyRepository @Inject constructor(
    private val eldaVelRestService: EldaVelRestService,
    private val categoryDao: CategoryDao,
    private val userRoleDao: UserRoleDao,
    private val branchDao: BranchDao
)   {

    /**
     * Posts the AddressBody and yields an UpdateAddressResponse rather than a BaseResponse, so
     * callers read the address result from that type.
     */
    fun addAddress(param: AddressBody): Single<UpdateAddressResponse> {
        return eldaVelRestService.addAddress(param)
    }

    /**
     * Returns CreateCompanyResponse, unlike addPackage, addVehicle and addExpert, which resolve to
     * BaseResponse.
     */
    fun addCompany(addCompanyBody: AddCompanyBody): Single<CreateCompanyResponse> {
        return eldaVelRestService.addCompany(addCompanyBody)
    }

    /**
     * Suspends until the service answers. A null body is passed through unchanged, so any null
     * handling is left to the service.
     */
    suspend fun addExpert(body: AddExpertBody?): BaseResponse {
        return eldaVelRestService.addExpert(body)
    }

    fun addPackage(param: AddPackageBody): Single<BaseResponse> {
        return eldaVelRestService.addPackage(param)
    }

    fun addVehicle(param: AddVehicleBody): Single<BaseResponse> {
        return eldaVelRestService.addVehicle(param)
    }

    fun deleteCompany(deleteCompanyBody: DeleteCompanyBody): Single<BaseResponse> {
        return eldaVelRestService.deleteCompany(deleteCompanyBody)
    }

    /**
     * The map is forwarded untouched to the service's deleteClaim, so its keys and Int values must
     * already be in the form that call expects.
     */
    fun deleteCompanyClaim(param: Map<String, Int>): Single<BaseResponse> {
        return eldaVelRestService.deleteClaim(param)
    }

    fun deleteExpert(param: DeleteUserBody): Single<BaseResponse> {
        return eldaVelRestService.deleteExpert(param)
    }

    fun deletePackage(param: DeletePackageBody): Single<BaseResponse> {
        return eldaVelRestService.deletePackage(param)
    }

    fun deleteVehicle(param: DeleteVehicleBody): Single<BaseResponse> {
        return eldaVelRestService.deleteVehicle(param)
    }

    fun editCompany(editCompanyBody: EditCompanyBody): Single<BaseResponse> {
        return eldaVelRestService.editCompany(editCompanyBody)
    }

    /**
     * Takes the same AddExpertBody type as addExpert and differs only in calling the service's
     * editExpert.
     */
    suspend fun editExpert(body: AddExpertBody?): BaseResponse {
        return eldaVelRestService.editExpert(body)
    }

    fun editPackage(editPackageBody: EditPackageBody): Single<BaseResponse> {
        return eldaVelRestService.editPackage(editPackageBody)
    }

    fun editSupervisor(supervisorBody: EditSupervisorBody): Single<BaseResponse> {
        return eldaVelRestService.editSupervisor(supervisorBody)
    }

    /**
     * The page number goes straight to the service with no bounds check here, so zero or negative
     * values are passed on as given.
     */
    fun fetchCompany(page: Int): Single<CompanyDataResponse<Company>> {
        return eldaVelRestService.fetchCompany(page)
    }

    fun fetchCompanyBranch(): Single<BranchDataResponse> {
        return eldaVelRestService.fetchCompanyBranch()
    }

    /**
     * Spreads CompanyClaimParam into companyId, month and year in that order; for example,
     * companyId 7 and month 3 become companyClaimList(7, 3, year).
     */
    fun fetchCompanyClaimList(param: CompanyClaimParam): Single<CompanyClaimListResponse> {
        return eldaVelRestService.companyClaimList(param.companyId, param.month, param.year)
    }

    /**
     * Unpacks ExpertQueryParam, a type nested in FetchCompanyExpertUseCase, into companyId first,
     * then page.
     */
    fun fetchCompanyExpert(param: FetchCompanyExpertUseCase.ExpertQueryParam): Single<CompanyExpertDataResponse> {
        return eldaVelRestService.fetchCompanyExpert(param.companyId, param.page)
    }

    fun fetchCompanyInfo(companyId: Int): Single<CompanyInfoResponse> {
        return eldaVelRestService.fetchCompanyInfo(companyId)
    }

    /**
     * Passes the ContractorParam's category before its district, matching the positional order of
     * fetchContractor.
     */
    fun fetchContractor(param: FetchContractorUseCase.ContractorParam): Single<BaseDataResponse<Contractor>> {
        return eldaVelRestService.fetchContractor(param.category, param.district)
    }

    fun fetchPackage(companyId: Int): Single<PackageDataResponse> {
        return eldaVelRestService.fetchPackage(companyId)
    }

    fun fetchEldaVelUser(): Single<BaseDataResponse<EldaVelUser>> {
        return eldaVelRestService.fetchEldaVelUser()
    }

    /**
     * Suspends and returns the response directly; storing the roles locally is a separate
     * saveUserRoles call.
     */
    suspend fun fetchUserRole(): UserRoleDataResponse {
        return eldaVelRestService.fetchUserRole()
    }

    fun fetchVehicle(companyId: Int): Single<VehicleDataResponse> {
        return eldaVelRestService.fetchVehicle(companyId)
    }

    /**
     * Reads through the same branchDao that saveBranches writes to, so it returns stored branches
     * rather than a fresh fetchCompanyBranch result.
     */
    fun getBranches(): List<Branch> {
        return branchDao.allBranch()
    }

    /**
     * Looks up one category by id in CategoryDao; the declared return type is a non-null Category.
     */
    fun getCategory(categoryId: Int): Category {
        return categoryDao.getCategory(categoryId)
    }

    /**
     * Reads from userRoleDao, which saveUserRoles inserts into; fetchUserRole does not write to it
     * by itself.
     */
    fun getUserRoles(): List<UserRole> {
        return userRoleDao.allUserRole()
    }

    fun postCompanyClaim(param: CompanyClaimBody): Single<BaseResponse> {
        return eldaVelRestService.postCompanyClaim(param)
    }

    /**
     * Hands the whole list to branchDao.insert in one call; the DAO decides how duplicates or an
     * empty list are treated.
     */
    fun saveBranches(list: List<Branch>) {
        branchDao.insert(list)
    }

    fun saveUserRoles(list: List<UserRole>) {
        userRoleDao.insert(list)
    }

    /**
     * searchCompany and searchCompanyUser pass the same QueryParam fields in the order query,
     * type, page. They differ only in the service call and in yielding Company versus Expert
     * items.
     */
    fun searchCompany(param: QueryParam): Single<CompanyDataResponse<Company>> {
        return eldaVelRestService.searchCompany(param.query, param.type, param.page)
    }

    fun searchCompanyUser(param: QueryParam): Single<CompanyDataResponse<Expert>> {
        return eldaVelRestService.searchCompanyUser(param.query, param.type, param.page)
    }

    /**
     * Unlike the QueryParam searches, this one scopes by companyId first, then passes query and
     * page.
     */
    fun searchExpert(param: SearchExpertParam): Single<CompanyDataResponse<Expert>> {
        return eldaVelRestService.searchExpert(param.companyId, param.query, param.page)
    }

    /**
     * Calls the service method named companyBankAccount with the AddBankBody unchanged.
     */
    fun updateCompanyBankAccount(param: AddBankBody): Single<BaseResponse> {
        return eldaVelRestService.companyBankAccount(param)
    }

    suspend fun updateCompanyInfo(body: UpdateCompanyInfoBody?): BaseResponse {
        return eldaVelRestService.updateCompanyInfo(body)
    }

    /**
     * Sends a single multipart part, so the caller must build the part, including its form field
     * name and media type, before calling.
     */
    fun uploadCompanyClaimReceipt(receipt: MultipartBody.Part): Single<UploadClaimResponse> {
        return eldaVelRestService.uploadCompanyClaimReceipt(receipt)
    }
}

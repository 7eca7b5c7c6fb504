package app.dashboard

import android.content.res.Resources
import app.api.ApiService
import app.api.GoalApi
import app.api.ReferralApi
import app.api.StudentApi2
import app.prefs.AppPrefs
import app.profile.repo.EditProfileRepo
import app.titles.TitleState
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.models.blockedDetails.blockedUserDetails.BlockedUserDetails
import com.dornerio.tbapp.models.dashboard.ProductNumbers
import com.dornerio.tbapp.models.dashboard.hamburger.HamburgerDataResponse
import com.dornerio.tbapp.models.dashboard.qab.QABResponse
import com.dornerio.tbapp.models.masterclassmodule.remind.RemindMeModel
import com.dornerio.tbapp.models.misc.AppBannerData
import com.dornerio.tbapp.models.misc.Student
import com.dornerio.tbapp.models.misc.UIComponent
import com.dornerio.tbapp.models.referral.ReferredUser
import com.dornerio.tbapp.models.calveDex.SkillFreeCoursesWithHeading
import com.dornerio.tbapp.models.tb_super.recentlyViewed.RecentlyViewedItemsList
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.AllMasterclassSeriesRepo
import com.dornerio.tbapp.repo.repositories.AppBannerRepository
import com.dornerio.tbapp.repo.repositories.CoursesRepository
import com.dornerio.tbapp.repo.repositories.ProductsRepo
import com.dornerio.tbapp.repo.repositories.StudentDataRepository
import com.dornerio.tbapp.repo.repositories.StudentsRepo
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import com.dornerio.tbapp.userprofile.edit.models.UserProfileUpdateResponse
import io.reactivex.Single
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class DashboardRepository(
    val resources: Resources,
    private val primaryApi: ApiService,
    private val cacheSource: StudentApi2,
    private val liveSource: ReferralApi,
    private var secondaryApi: ApiService,
    private var apiService: GoalApi,
    private val cacheStore: PypUploadViewHolder,
    private val premiumRepository: StudentsRepo,
    private val classesRepo: TestBookSelectRepo,
    private val liveCoachingRepository: CoursesRepository,
    private val examRepo: StudentDataRepository,
    private val cacheRepository: AllMasterclassSeriesRepo,
    private val bannerCache: EditProfileRepo,
    private val courseRepository: ProductsRepo
) :
    BaseRepository() {

    companion object

    suspend fun getProductDetails(goalId: String, isFree: Boolean): TitleState =
        courseRepository.getProductDetails(goalId).data.let {
            // A null product or null titles gives an empty title instead of failing. isFree is
            // passed through unchanged.
            TitleState(it?.product?.titles ?: "", it.isPurchased, isFree)
        }

    suspend fun updateTargetGoal(goalId: String) = withContext(ioDispatcher, BnplFingerprintSaver(goalId))

    suspend fun addToFavourites(courseId: String) = premiumRepository.addToFavourites(arrayListOf(courseId))

    suspend fun getRecentSuperItems(): RecentlyViewedItemsList {
        // The goal is read once, so both fetches and buildRecentlyViewed see the same id even if
        // the preference changes meanwhile.
        val goalId = AppPrefs.getSelectedGoalId()
        return withContext(ioDispatcher){
            // Each async is awaited before the next starts, so the courses and faculties fetches
            // run one after the other, not in parallel. Both receive the goal id that was read
            // before switching to the IO dispatcher.
            val b2bCoursesResponse = async(block = RecentlyViewedCoursesFetcher(this@DashboardRepository, goalId)).await()
            val classesResponse = async(block = RecentlyViewedFacultiesFetcher(this@DashboardRepository, goalId)).await()

            buildRecentlyViewed(b2bCoursesResponse,classesResponse, goalId)
        }

    }

    fun getCourseRepository() = courseRepository

    suspend fun getFavouriteIds(): List<String> = withContext(ioDispatcher, PurchasedGoalsCoroutine())

    fun saveSessionToken(token: String?) {
        // A null token leaves the stored value untouched, so a previous value is never cleared
        // here.
        if (token != null) AppPrefs.saveNorveRaPrimaryGoalId(token)
    }

    suspend fun clearUserData() = withContext(ioDispatcher, BlockedFragmentSaver())

    fun getAppBannerStream() : Single<AppBannerData> {
        // A new AppBannerRepository is created on every call. The banner is looked up by the
        // stored user id.
        val  appBannerRepository = AppBannerRepository()
        val sid = AppPrefs.getUserId()
        return appBannerRepository.getBanner(sid)
    }

    suspend fun updateStudent(studentData: Student) = withContext(ioDispatcher, StudentDataSaver(studentData))

    suspend fun saveReferralCode(code: String) {
        primaryApi.updateFbAppId(code)
    }

    suspend fun sendRemindMeRequest (requestBody: RequestBody): RemindMeModel = cacheRepository.remindMe(requestBody)

    suspend fun getQuickActionButtonsList(): QABResponse = withContext(ioDispatcher){
        // Only the data field of the fetched response is handed to sortQabResponse, which builds
        // the returned QABResponse.
        sortQabResponse(async(block = QuickActionButtonsFetcher(this@DashboardRepository)).await().data)
    }

    suspend fun getProductNumbers(): ProductNumbers = withContext(ioDispatcher) {
        async(block = ProductNumbersCoroutine(this@DashboardRepository)).await()
    }

    suspend fun cacheUiComponents(items: List<UIComponent>) = withContext(ioDispatcher, HomePageOrderSaver(items))

    /**
     * This returns null when the response has no data, so callers must treat null as distinct from
     * false.
     */
    suspend fun getStudentPremiumStatus()=
        examRepo.getPremiumStatus().data?.
        isPremium

    suspend fun getReferralCardDataList(cid: String ): MutableList<Any> {
        // The list always holds exactly one element, the component returned by
        // getReferredCardComponent.
        val list: MutableList<Any> = mutableListOf()

        val refId: String = AppPrefs.getMyReferralId()
        val cardQuery = getCardQuery()

        // Both leading arguments are empty strings, and only the course id, the stored referral id
        // and the card query vary between calls.
        val comp =
            liveSource.getReferredCardComponent("", "", cid, refId, cardQuery = cardQuery)
        list.add(comp)

        return list
    }

    // A course referral card during the first sessions, otherwise a discount card for users without an active pass.
    fun buildReferredUserList(): MutableList<Any>{
        // The result holds at most one entry, because each branch adds a single ReferredUser.
        val list : MutableList<Any> = mutableListOf()
        val userSessions: Int = AppPrefs.getUserSessionVisitCount()
        val referredCourseId = AppPrefs.getReferredCourseId()
        val discountPercentage = AppPrefs.getReferredDiscountPercentage()
        val  isPassActive = AppPrefs.isPassActive()
        val isBlocked = isCourseBlocked(referredCourseId)
        when {
            // Shown only while the visit count is at most 4 and the stored course id has text. A
            // blank or whitespace-only id, or one that isCourseBlocked reports as blocked, falls
            // through to the discount branch.
            userSessions <= 4  && referredCourseId.isNotEmpty() && !referredCourseId.isBlank() && !isBlocked -> {
                list.add(ReferredUser(referredCourseId, discountPercentage))
            }
            // Reached only when the first branch did not apply. With a count of at most 10 and no
            // active pass, a discount-only card is added with an empty course id. A count of 11 or
            // more always yields an empty list.
            userSessions <= 10 && !isPassActive -> {
                // A blank discount adds nothing, so the list can be empty even inside the session
                // window.
                if (!discountPercentage.isBlank() && discountPercentage.isNotEmpty()) {
                    list.add(ReferredUser("", discountPercentage))
                }

            }
        }
        return list
    }



    suspend fun getDashboardFeed(): List<Any> {
        // The source label "dashboard" is sent with the request together with the current target
        // group id.
        return classesRepo.getGroupComponents(
            targetGroupId = this.getTargetGroupId(),
            source = "dashboard"
        )
    }

    suspend fun getBlockedUserDetails(): BlockedUserDetails{
        val userId = AppPrefs.getUserId()

        return examRepo.getBlockedUserDetails(userId)
    }

    suspend fun cacheHamburgerData(data: HamburgerDataResponse) = withContext(ioDispatcher, SetHamburgerDataCoroutine(data))

    suspend fun updateUserEmail(email: String): UserProfileUpdateResponse = bannerCache.updateUserPreferences(email)

    suspend fun updateUserPhone(phone: String): UserProfileUpdateResponse = bannerCache.updatePhone(phone)

    suspend fun updateUserProfile(mobile: String): UserProfileUpdateResponse = bannerCache.updateUserDetails(mobile)

    suspend fun getSkillFreeCourses(): SkillFreeCoursesWithHeading{
       return withContext(ioDispatcher){
            // The group id comes from remote config at call time, so a config update changes which
            // groups are fetched.
            val targetSuperGroupId = AppRemoteConfig.getInstance().skillSuperGroupId
            toSkillFreeCourses(classesRepo.getCustomGroups(targetSuperGroupId))
        }
    }



}

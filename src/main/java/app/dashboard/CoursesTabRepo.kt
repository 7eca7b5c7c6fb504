/*
 * Builds the flat, mixed-type item lists that a courses screen renders: pass notice, enrolled
 * courses, complete-preparation courses, subject tags, subject-tag courses, referral card and
 * category counts. getDashboardItems zips seven network Singles on the io scheduler, and
 * assembleDashboardItems stores their results in this repo's mutable fields. The builder methods
 * then rebuild lists from those fields, choosing full or preview sections from three mode flags
 * that this class only ever sets to true. The coroutine loaders fetch subject-tag courses on
 * ioDispatcher and pass them to buildCoursesTabItems. Every builder reads the lateinit
 * studentsResponse, so getDashboardItems must have emitted first.
 */
package app.dashboard

import android.content.res.Resources

import com.dornerio.tbapp.analytics.AnalyticsConfig
import com.dornerio.tbapp.analytics.IntercomUserUpdater
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.libs.DateHelper
import com.dornerio.tbapp.models.course.CategoriesResponse
import com.dornerio.tbapp.models.course.CategoryData
import com.dornerio.tbapp.models.course.allCourses.CategoryCountResponse
import com.dornerio.tbapp.models.course.allCourses.EnrolledClassData
import com.dornerio.tbapp.models.course.allCourses.PopularCoursesResponse
import com.dornerio.tbapp.models.course.category.CourseCategoryRequest
import com.dornerio.tbapp.models.course.category.CoursesCategoryResponse
import com.dornerio.tbapp.models.courses.courseSubjects.GetSubjectTagsResponse
import com.dornerio.tbapp.models.courses.courseSubjects.SubjectTag
import com.dornerio.tbapp.models.courses.courseSubjects.SubjectTagsList
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.events.UserPassDetailsData
import com.dornerio.tbapp.models.selvoLia.unenrolledCourses.AllClassesData
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import com.dornerio.tbapp.models.search.ViewMoreItemViewType
import com.dornerio.tbapp.models.viewType.EnrolledCoursesTitleItem
import com.dornerio.tbapp.models.viewType.PopularCoursesTitleItem
import com.dornerio.tbapp.models.viewType.TitleItem
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.TbPassRepo
import com.dornerio.tbapp.repo.repositories.ReferralsRepo
import com.dornerio.tbapp.repo.repositories.StudentDataRepository
import com.dornerio.tbapp.resource_module.R

import app.api.CoursesService
import app.api.CourseApi2
import app.util.OfferTimer
import app.util.PassOffers
import app.prefs.AppPrefs
import com.dornerio.tbapp.libs.AppUtils

import io.intercom.android.sdk.UserAttributes

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Repository for the courses tab: enrolled courses, complete preparation courses,
 * subject tags, subject tag courses, categories, pass notice and referral card.
 */
class CoursesTabRepo(private val resources: Resources) : BaseRepository() {

    /**
     * One ReferralsRepo per repo instance, used only by fetchReferralCard.
     */
    private val referralRepo = ReferralsRepo()
    /**
     * Both services are built from BaseRepository's getRetrofit(). They are internal, so
     * same-module code, such as the loaders that receive this repo, can call them.
     */
    internal val coursesService: CoursesService = getRetrofit().create(CoursesService::class.java)
    internal val subjectClassesService: CourseApi2 = getRetrofit().create(CourseApi2::class.java)


    // Subject ID of the first subject tag with courses
    internal var subjectId: String = ""

    // Current subject ID being displayed
    private var currentSubjectId: String = ""

    /**
     * Replaced on each dashboard load. When any non-premium class exists, the list holds the "my
     * courses" title first, followed by the non-premium enrolled classes.
     */
    private var enrolledCoursesItems: MutableList<Any> = mutableListOf()
    /**
     * The full complete-preparation section: a header followed by every course. Builders use it
     * once completePreparationMode is true.
     */
    private var completePreparationCoursesItems: MutableList<Any> = mutableListOf()
    /**
     * Replaced by assembleDashboardItems with the list that fetchSubjectTagItems emitted.
     * buildCompleteModeItems and buildEnrolledModeItems show it when popular mode is off.
     */
    private var subjectTagsItems: MutableList<Any> = mutableListOf()
    /**
     * Filled by buildSubjectTagItems with a header and one SubjectTagsList holding every tag whose
     * count is nonzero.
     */
    private var popularCourseItems: ArrayList<Any> = arrayListOf()
    /**
     * The complete-preparation preview: the header, then up to three courses, then a "view more"
     * item when more than three exist.
     */
    private var completePreparationCoursesItemsPreview: MutableList<Any> = mutableListOf()
    /**
     * A six-tag preview (header, SubjectTagsList, optional "view more"). buildCoursesTabItems and
     * buildReferralItems use it when popular mode is off. It is left unchanged when
     * buildSubjectTagItems runs in popular mode.
     */
    private var subjectTagCourseItems: List<Any> = mutableListOf()
    /**
     * Every class of the last subject-tag courses response. buildEnrolledModeItems shows all of
     * them.
     */
    private var subjectTagCoursesItems: MutableList<Any> = mutableListOf()
    /**
     * The first three subject-tag courses plus a "view more" item. It is filled only when the
     * response holds more than three classes and classes mode is off.
     */
    private var subjectTagCoursesItemsPreview: MutableList<Any> = mutableListOf()
    private var categoryCountItems: MutableList<Any> = mutableListOf()
    /**
     * Set only in assembleDashboardItems. Any builder called before the first dashboard emission
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var studentsResponse: UserPassDetailsData
    private var completePreparationMode: Boolean = false
    private var cheapestValneTroItems: List<Any> = mutableListOf()
    private var popularModeSelected: Boolean = false
    private var classesModeSelected: Boolean = false
    private var referralCard: ReferralCardResponse? = null
    /**
     * Becomes true once buildCoursesTabItems has received non-null classes. loadCourses then
     * rebuilds from the stored fields instead of fetching again.
     */
    private var coursesDataLoaded = false
    /**
     * Reflects only the most recent addPassNotice call. getItemCount relies on it.
     */
    private var hasPassNotice: Boolean = false

    // ==================== Public Methods ====================

    /**
     * Get all dashboard items with parallel loading
     */
    fun getDashboardItems(): Single<ArrayList<Any>> {
        // Each source subscribes on its own io thread, so the seven requests run in parallel.
        // Following RxJava zip rules, the result emits only after all seven succeed and fails as
        // soon as any of them fails. The zipper's return value holds only the pass notice and
        // enrolled courses; the other parts are stored for later builder calls.
        return Single.zip(
            fetchUserPassDetails().subscribeOn(Schedulers.io()),
            fetchCheapestCoursePasses()?.subscribeOn(Schedulers.io()),
            fetchEnrolledCoursesLimited().subscribeOn(Schedulers.io()),
            fetchCompletePreparationItems().subscribeOn(Schedulers.io()),
            fetchSubjectTagItems().subscribeOn(Schedulers.io()),
            fetchCategoryCountItems().subscribeOn(Schedulers.io()),
            fetchReferralCard().subscribeOn(Schedulers.io()),
        ) { passDetails, cheapestValneTroItems, enrolledCoursesItems, completePreparationCoursesItems, subjectTagsItems, categoryCountItems, referralCard ->

            assembleDashboardItems(
                passDetails,
                cheapestValneTroItems,
                enrolledCoursesItems,
                completePreparationCoursesItems,
                subjectTagsItems,
                categoryCountItems,
                referralCard,
            )
        }
    }

    /**
     * Load courses data, reusing the loaded subject tag courses when available
     */
    suspend fun loadCourses(): List<Any> {
        // After a subject-tag course response has been handled, the list is rebuilt from memory,
        // with the referral card added and no network call. Otherwise the courses of the first
        // subject with courses are fetched.
        return if (coursesDataLoaded) {
            buildReferralItems()
        } else {
            loadDataUsingFirstSubjectId()
        }
    }

    /**
     * Load courses for a specific subject.
     * Delegates to [CoursesListLoader] for fetching the courses.
     */
    suspend fun loadCoursesBySubjectId(subjectId: String): List<Any> {
        // The id is set before the fetch, so getCurrentSubjectId reports the requested subject
        // even while loading or after a failed load.
        currentSubjectId = subjectId
        return withContext(ioDispatcher) {
            // CoursesListLoader is the async block, run with this repo and the subject id. The
            // result is awaited at once, so the tab list is also built on ioDispatcher.
            val classesDeferred = async(block = CoursesListLoader(this@CoursesTabRepo, subjectId))
            buildCoursesTabItems(classesDeferred.await())
        }
    }

    /**
     * Fetch courses for a specific category
     */
    fun fetchCoursesByCategory(courseCategoryRequest: CourseCategoryRequest): Single<ArrayList<Any>> {
        // The request's flags are passed through unchanged, and getCoursesQuery supplies the
        // projection of enrolled and unenrolled fields.
        return coursesService.getCoursesCategory(
            courseCategoryRequest.categoryId,
            courseCategoryRequest.segregateUnpurchased,
            courseCategoryRequest.addClassProgress,
            courseCategoryRequest.addLiveVideo,
            getCoursesQuery(),
            courseCategoryRequest.classType,
        ).map {
            // The category name becomes the title of the unenrolled section when an enrolled
            // section precedes it.
            buildCoursesCategoryItems(it, courseCategoryRequest.categoryName)
        }
    }

    /**
     * Fetch categories with "All Courses" item included
     */
    fun fetchCategoriesWithAllItems(): Single<ArrayList<CategoryData>> {
        val itemList = ArrayList<CategoryData>()
        // The list always starts with an "All Courses" entry: id "-1", count 0, the title from a
        // string resource, and source SOURCE_APP_STRINGS. Each fetched category follows with its
        // network name and count and no resource. An empty or missing response yields only that
        // first entry.
        return fetchCategories().map { fetchedCategories ->
            itemList.add(
                CategoryData(
                    "-1",
                    "",
                    0,
                    R.string.title_all_courses,
                    CategoryData.SOURCE_APP_STRINGS,
                ),
            )
            fetchedCategories.forEach { category ->
                itemList.add(
                    CategoryData(
                        category.categoryId,
                        category.categoryName,
                        category.count,
                        null,
                        CategoryData.SOURCE_NETWORK,
                    ),
                )
            }
            itemList
        }
    }

    /**
     * Get current subject ID
     */
    fun getCurrentSubjectId(): String = currentSubjectId

    /**
     * Load data using the first subject ID.
     * Delegates to [FirstSubjectCoursesLoader] for fetching the courses.
     */
    suspend fun loadDataUsingFirstSubjectId(): List<Any> {
        // subjectId is written by buildSubjectTagItems as the first tag with a nonzero count.
        currentSubjectId = subjectId

        // An empty id means tags were not fetched or every count was zero. The tab is built
        // without a subject-tag course section, and because coursesDataLoaded stays false, the
        // next loadCourses tries again.
        if (currentSubjectId.isEmpty()) {
            return buildCoursesTabItems(null)
        }

        return withContext(ioDispatcher) {
            // FirstSubjectCoursesLoader receives only this repo, with no subject id argument.
            val classesDeferred = async(block = FirstSubjectCoursesLoader(this@CoursesTabRepo))
            buildCoursesTabItems(classesDeferred.await())
        }
    }

    /**
     * Fetch enrolled courses with limit
     */
    fun fetchEnrolledCoursesLimited(limit: Int = 0): Single<ArrayList<Any>> =
        fetchEnrolledCourses(limit).map { response ->
            val itemList = ArrayList<Any>()

            // A response with null data yields an empty list, and the stored enrolled count in
            // AppPrefs is left unchanged.
            if (response.data != null) {
                val curTime = response.curTime
                val enrolledClassesList: ArrayList<EnrolledClassData>?
                val enrolledCount =
                    if (curTime == null || response.data?.enrolledClasses == null) {
                        enrolledClassesList = null
                        0
                    } else {
                        enrolledClassesList =
                            updateLiveClassStatus(response.data?.enrolledClasses!!, curTime)
                        response.data?.enrolledClasses?.size ?: 0
                    }

                // The stored total counts premium classes even though the list below drops them.
                // For example, 4 classes with 1 premium store 4 and produce a title plus 3 items.
                AppPrefs.setTotalEnrolledClasses(enrolledCount)

                // updateLiveClassStatus mutates the classes in place and returns the same list, so
                // the loop below already sees the progress and live status values.
                if (enrolledClassesList != null && enrolledClassesList.size > 0) {
                    response.data?.enrolledClasses?.let {
                        for (data in it) {
                            // Premium classes are left out of the courses tab list.
                            if (data.classes.isPremium == true) continue
                            itemList.add(data)
                        }
                    }

                    // The title is inserted at index 0 only when at least one non-premium class
                    // remains. If every class is premium, the result is empty.
                    if (itemList.isNotEmpty()) {
                        val enrolledItem = EnrolledCoursesTitleItem()
                        enrolledItem.titleInt = R.string.my_courses
                        itemList.add(0, enrolledItem)
                    }
                }
            } else {
                return@map java.util.ArrayList()
            }

            itemList
        }

    /**
     * Build items with all complete preparation courses
     */
    fun buildCompleteModeItems(): ArrayList<Any> {
        // From here on, every builder shows the full complete-preparation section instead of the
        // preview; nothing in this class resets the flag.
        completePreparationMode = true
        val itemList = ArrayList<Any>()
        itemList.clear()
        // Sections always follow the same order: pass notice, enrolled, complete preparation,
        // subject tags, subject-tag courses, category counts. getItemCount assumes the first
        // sections are laid out this way.
        addPassNotice(itemList, studentsResponse, cheapestValneTroItems)
        itemList.addAll(enrolledCoursesItems)
        itemList.addAll(completePreparationCoursesItems)
        if (popularModeSelected) {
            itemList.addAll(popularCourseItems)
        } else {
            itemList.addAll(subjectTagsItems)
        }
        if (classesModeSelected) {
            itemList.addAll(subjectTagCoursesItems)
        } else {
            itemList.addAll(subjectTagCoursesItemsPreview)
        }
        itemList.addAll(categoryCountItems)

        return itemList
    }

    /**
     * Build items with all subject tag courses
     */
    fun buildEnrolledModeItems(): ArrayList<Any> {
        // Once set, buildCompleteModeItems, buildPopularModeItems and buildReferralItems show all
        // subject-tag courses instead of the three-item preview.
        classesModeSelected = true
        val itemList = ArrayList<Any>()
        itemList.clear()
        addPassNotice(itemList, studentsResponse, cheapestValneTroItems)
        itemList.addAll(enrolledCoursesItems)
        if (completePreparationMode) {
            itemList.addAll(completePreparationCoursesItems)
        } else {
            itemList.addAll(completePreparationCoursesItemsPreview)
        }
        if (popularModeSelected) {
            itemList.addAll(popularCourseItems)
        } else {
            itemList.addAll(subjectTagsItems)
        }
        // All subject-tag courses are added here regardless of earlier mode, because this call has
        // just turned classes mode on.
        itemList.addAll(subjectTagCoursesItems)
        itemList.addAll(categoryCountItems)
        return itemList
    }

    /**
     * Build items with all subject tags
     */
    fun buildPopularModeItems(): ArrayList<Any> {
        // Once set, the other builders show every subject tag. buildSubjectTagItems also returns
        // the full tag section from then on.
        popularModeSelected = true
        val itemList = ArrayList<Any>()
        itemList.clear()
        addPassNotice(itemList, studentsResponse, cheapestValneTroItems)
        itemList.addAll(enrolledCoursesItems)
        if (completePreparationMode) {
            itemList.addAll(completePreparationCoursesItems)
        } else {
            itemList.addAll(completePreparationCoursesItemsPreview)
        }
        // Every non-empty tag is shown, with no six-tag preview.
        itemList.addAll(popularCourseItems)
        if (classesModeSelected) {
            itemList.addAll(subjectTagCoursesItems)
        } else {
            itemList.addAll(subjectTagCoursesItemsPreview)
        }
        itemList.addAll(categoryCountItems)

        return itemList
    }

    /**
     * Create empty list
     */
    fun createEmptyList(): ArrayList<Any> = ArrayList()

    /**
     * Get total item count
     */
    fun getItemCount(): Int {
        // The count is enrolled items + 1 + (complete-preparation section size + 1) + 1, minus one
        // when the last build added no pass notice. Example: 4 enrolled items, a 5-item preview
        // and a notice give 4 + 1 + 6 + 1 = 12; without the notice, 11.
        val count = getEnrolledCount() + 1 + getCountSectionItems() + 1
        return if (!hasPassNotice) count - 1 else count
    }

    // ==================== Private Helper Methods ====================

    /**
     * Fetch cheapest course passes
     */
    private fun fetchCheapestCoursePasses(): Single<List<Any>>? = TbPassRepo(resources).getTestPassNotices()

    /**
     * Fetch enrolled classes
     */
    private fun fetchEnrolledCourses(limit: Int): Single<AllClassesData> = coursesService.getAllClasses(0, limit)

    /**
     * Fetch complete preparation items
     */
    private fun fetchCompletePreparationItems(): Single<List<Any>> {
        val itemList = ArrayList<Any>()
        // The header is created per emission, but itemList is shared by every emission of this
        // Single and is cleared before refilling.
        return fetchCompletePreparationCourses().map { response ->

            if (!response.data.classes.isNullOrEmpty()) {
                // buildPopularCourseItems mutates each course in place, writing the days-left
                // values before the courses are stored.
                val coursesList = buildPopularCourseItems(
                    response.data.classes!!,
                    response.curTime
                )
                val headerItem = PopularCoursesTitleItem()
                headerItem.titleInt = R.string.complete_preparation_courses
                itemList.clear()
                itemList.add(headerItem)
                itemList.addAll(coursesList)
                completePreparationCoursesItems.clear()
                completePreparationCoursesItemsPreview.clear()

                completePreparationCoursesItemsPreview.add(headerItem)
                // The full section is copied to a new list, so later clears of itemList do not
                // change it.
                completePreparationCoursesItems = itemList.toMutableList()

                // The preview always starts with the header. With more than three courses it holds
                // the first three and a "view more" item; otherwise it holds all of them.
                if (coursesList.size > 3) {
                    for (i in 0 until 3) {
                        completePreparationCoursesItemsPreview.add(coursesList[i])
                    }
                    completePreparationCoursesItemsPreview.add(
                        ViewMoreItemViewType(0, "", "completeCourses"),
                    )
                } else {
                    completePreparationCoursesItemsPreview.addAll(coursesList)
                }
            }
            // The emitted list follows the current mode, but only the stored fields are used by
            // later builders.
            if (completePreparationMode) completePreparationCoursesItems else completePreparationCoursesItemsPreview
        }
    }

    /**
     * Fetch complete preparation courses (TB Select)
     */
    private fun fetchCompletePreparationCourses(): Single<PopularCoursesResponse> =
        coursesService.getPopularCoursesTbSelect()

    /**
     * Build the courses tab items, adding the subject tag courses of the response
     */
    internal fun buildCoursesTabItems(coursesList: PopularCoursesResponse?): List<Any> {
        // This list is rebuilt from stored fields and is not stored itself. Only the subject-tag
        // course fields and coursesDataLoaded change.
        val itemList = ArrayList<Any>()
        addPassNotice(itemList, studentsResponse, cheapestValneTroItems)
        itemList.addAll(enrolledCoursesItems)
        if (completePreparationMode) {
            itemList.addAll(completePreparationCoursesItems)
        } else {
            itemList.addAll(completePreparationCoursesItemsPreview)
        }
        if (popularModeSelected) {
            itemList.addAll(popularCourseItems)
        } else {
            // The six-tag preview is used here, not subjectTagsItems as in buildCompleteModeItems
            // and buildEnrolledModeItems.
            itemList.addAll(subjectTagCourseItems)
        }
        // A null response, such as from an empty subjectId, adds no subject-tag course section and
        // leaves coursesDataLoaded false.
        if (coursesList != null) {
            val classes = coursesList.data.classes
            if (classes != null) {
                // The full class list is always stored, so buildEnrolledModeItems can later show
                // every class even when only a preview is shown now.
                subjectTagCoursesItems = classes.toMutableList<Any>()
                // With three or fewer classes, all are shown and no "view more" item is added. The
                // preview field is not refilled in this branch.
                if (coursesList.data.classes!!.size <= 3) {
                    itemList.addAll(classes)
                    subjectTagCoursesItems.clear()
                    subjectTagCoursesItems.addAll(classes)
                    coursesDataLoaded = true
                } else if (classesModeSelected) {
                    itemList.addAll(classes)
                    subjectTagCoursesItems.clear()
                    subjectTagCoursesItems.addAll(classes)
                    coursesDataLoaded = true
                } else {
                    // Example: 5 classes with classes mode off show classes 0 to 2 plus a "view
                    // more" item. The preview field gets the same four items, while the full field
                    // keeps all 5.
                    coursesDataLoaded = true
                    subjectTagCoursesItemsPreview.clear()
                    for (pos in 0 until 3) {
                        itemList.add(coursesList.data.classes!![pos])
                        subjectTagCoursesItemsPreview.add(coursesList.data.classes!![pos])
                    }
                    subjectTagCoursesItemsPreview.add(ViewMoreItemViewType(0, "", "subjectTagsCourses", false))
                    itemList.add(ViewMoreItemViewType(0, "", "subjectTagsCourses", false))
                }
            }
        }
        itemList.addAll(createEmptyList())
        itemList.addAll(categoryCountItems)
        return itemList
    }

    /**
     * Build items from the loaded data, including the referral card
     */
    private fun buildReferralItems(): List<Any> {
        // No network call: every section comes from fields filled by earlier dashboard and course
        // loads.
        val itemList = ArrayList<Any>()
        addPassNotice(itemList, studentsResponse, cheapestValneTroItems)
        itemList.addAll(enrolledCoursesItems)
        if (completePreparationMode) {
            itemList.addAll(completePreparationCoursesItems)
        } else {
            itemList.addAll(completePreparationCoursesItemsPreview)
        }
        if (popularModeSelected) {
            itemList.addAll(popularCourseItems)
        } else {
            itemList.addAll(subjectTagCourseItems)
        }
        if (classesModeSelected) {
            itemList.addAll(subjectTagCoursesItems)
        } else {
            itemList.addAll(subjectTagCoursesItemsPreview)
        }
        // The referral card is added only when it has data, AppPrefs marks the student as a paid
        // user, and the card id is present and not empty. It is placed after the subject-tag
        // courses and before the category counts.
        if (referralCard?.data != null && AppPrefs.getIsStudentPaidUser() && referralCard?.data?.card?.id != null && !referralCard?.data?.card?.id.equals("")) {
            referralCard?.let { itemList.add(it) }
        }
        itemList.addAll(createEmptyList())
        itemList.addAll(categoryCountItems)

        return itemList
    }

    /**
     * Fetch referral card
     */
    private fun fetchReferralCard(): Single<ReferralCardResponse> =
        referralRepo.getReferralCardByPage("", "", "course")

    /**
     * Fetch user pass details
     */
    private fun fetchUserPassDetails(): Single<UserPassDetailsData> = StudentDataRepository().fetchUserPassDetails()

    /**
     * Fetch subject tag items
     */
    private fun fetchSubjectTagItems(): Single<ArrayList<Any>> {
        return fetchSubjectTags().map { response ->
            val itemList = ArrayList<Any>()

            // With null data, the list is empty and buildSubjectTagItems is skipped, so subjectId
            // keeps its previous value.
            val tagsList = response.data
            if (tagsList != null) {
                itemList.addAll(buildSubjectTagItems(tagsList, response.curTime))
            }
            itemList
        }
    }

    /**
     * Fetch subject tags
     */
    private fun fetchSubjectTags(): Single<GetSubjectTagsResponse> = coursesService.getSubjectTags()

    /**
     * Build subject tag items
     */
    private fun buildSubjectTagItems(
        tags: List<SubjectTag>,
        curTime: String,
    ): ArrayList<Any> {
        // Zero-count tags are removed from this copy only; the response's list is untouched.
        val tempTagList = tags.toMutableList()
        val itemList = ArrayList<Any>()

        // iterate over a copy so tags can be removed from the list
        tempTagList.toList().forEach {
            if (it.count == 0) {
                tempTagList.remove(it)
            }
        }
        // With no tag left, subjectId is empty. The value is read later by
        // loadDataUsingFirstSubjectId.
        subjectId = tempTagList.firstOrNull()?.subjectId ?: ""

        // Example: 9 nonzero tags give a preview of the first six and a "view more" item carrying
        // 9 - 5 = 4. With six or fewer tags, there is no "view more" item.
        val popularItems = ArrayList<SubjectTag>()
        val title = PopularCoursesTitleItem()
        title.titleInt = R.string.subject_mastery_courses
        popularCourseItems.clear()
        popularCourseItems.add(title)
        // This SubjectTagsList wraps the filtered list itself, holding every nonzero tag.
        popularCourseItems.add(
            SubjectTagsList(tempTagList as ArrayList<SubjectTag>),
        )

        var i = 0
        tempTagList.toList().forEach { entry ->
            if (i < 6) {
                popularItems.add(entry)
                ++i
            }
        }
        itemList.apply {
            add(title)
            add(SubjectTagsList(popularItems))
        }
        if (tempTagList.size > 6) {
            itemList.add(
                ViewMoreItemViewType(0, "", "subjectTags", true, tempTagList.size - 5),
            )
        }
        // In popular mode, the full tag section is returned and subjectTagCourseItems keeps its
        // earlier preview.
        if (popularModeSelected) {
            return popularCourseItems
        }
        subjectTagCourseItems = itemList

        return itemList
    }

    /**
     * Build popular course items
     */
    private fun buildPopularCourseItems(
        coursesList: ArrayList<Course>,
        timeStamp: String,
    ): ArrayList<Course> {
        val itemList = ArrayList<Course>()
        for (course in coursesList) {
            // The days between the last enrollment date and the server time come from
            // DateHelper.getDaysBetweenCeil, using both strings as parsed by
            // AppUtils.parseServerTime.
            val diff = DateHelper.getDaysBetweenCeil(
                AppUtils.parseServerTime(course.classProperties.classType.lastEnrollmentDate),
                AppUtils.parseServerTime(timeStamp),
            )
            // The same Course objects from the response are modified and returned in the same
            // order, and each also keeps the server timestamp.
            course.classProperties.classType.daysLeftInt = R.string.pass_days_left
            course.classProperties.classType.daysLeftPopularCourseValue = diff
            course.classProperties.classType.curTime = timeStamp
            itemList.add(course)
        }
        return itemList
    }

    /**
     * Build the items of a course category: enrolled courses first, then unenrolled ones
     */
    private fun buildCoursesCategoryItems(
        response: CoursesCategoryResponse,
        categoryName: String,
    ): ArrayList<Any> {
        val itemList = ArrayList<Any>()
        // Only unenrolled courses get a days-left value. It relies on lastEnrollmentDate, which
        // getCoursesQuery requests for unenrolled classes.
        if (response.data.unenrolled != null && response.data.unenrolled!!.size > 0) {
            for (data in response.data.unenrolled!!) {
                val daysLeft = DateHelper.getDaysBetweenCeil(
                    AppUtils.parseServerTime(data.course.classProperties.classType.lastEnrollmentDate),
                    AppUtils.parseServerTime(response.curTime),
                )
                data.course.classProperties.classType.daysLeftInt = R.string.pass_days_left
                data.course.classProperties.classType.daysLeftValue = daysLeft
            }
        }
        // The enrolled classes come first under the "my courses" title, after
        // updateLiveClassStatus has set their progress and live status.
        if (response.data.enrolled != null && response.data.enrolled!!.size > 0) {
            val enrolledList = updateLiveClassStatus(response.data.enrolled!!, response.curTime)
            val titleItem = TitleItem()
            titleItem.titleInt = R.string.my_courses
            itemList.add(titleItem)
            itemList.addAll(enrolledList)
        }
        // The category title is added only when an enrolled section precedes it. Example: 0
        // enrolled and 4 unenrolled courses give 4 items with no title.
        if (!response.data.unenrolled.isNullOrEmpty()) {
            if (itemList.isNotEmpty()) {
                val titleItem = TitleItem()
                titleItem.title = categoryName
                itemList.add(titleItem)
            }
            itemList.addAll(response.data.unenrolled!!)
        }
        return itemList
    }

    /**
     * Set progress and next live class status of the enrolled classes
     */
    private fun updateLiveClassStatus(
        enrolledClasses: ArrayList<EnrolledClassData>,
        curTime: String,
    ): ArrayList<EnrolledClassData> {
        for (data in enrolledClasses) {
            // Example: 3 of 8 lessons gives 37.5, and Math.round yields 38. A totalCount of 0
            // gives NaN (rounds to 0) when count is also 0, or Infinity (rounds to Int.MAX_VALUE)
            // otherwise.
            val totalCount = data.progress.totalCount.toFloat()
            data.progressPercentage = Math.round(data.progress.count / totalCount * 100.0f)
            val startTime = data.liveVideo.startTime
            val duration = data.liveVideo.duration
            // OfferTimer.formatLiveStatus returns either one of three fixed keys or another
            // string. Any other string is kept as the value shown under the "next live class"
            // label.
            when (val status = OfferTimer.formatLiveStatus(resources, curTime, startTime, duration)) {
                "live_now" -> data.nextLiveClassStatusInt = R.string.live_class_in_progress
                "live_in_x_time" -> {
                    // For an upcoming class, the status text is cleared and the time left is
                    // computed from the start time and the server time.
                    data.nextLiveClassStatus = ""
                    data.nextLiveClassTimeLeft = OfferTimer.getTimeDifference(data.liveVideo.startTime, curTime)

                }
                "live_class_expired" -> data.nextLiveClassStatus = "live_class_expired"
                else -> {
                    data.nextLiveClassStatusValue = status
                    data.nextLiveClassStatusInt = R.string.next_live_class
                }
            }
        }
        return enrolledClasses
    }

    /**
     * Send pass analytics
     */
    private fun sendPassAnalytics(passDetails: UserPassDetailsData) {
        // Pass analytics are sent on every dashboard load, and only while
        // AnalyticsConfig.isEnabled is true.
        if (AnalyticsConfig.isEnabled) {
            val attributes = UserAttributes.Builder()
                .withCustomAttribute("productType", "pass")
                .withCustomAttribute(
                    "productExpiryDate",
                    passDetails.data.passExpiry ?: "",
                )
                .build()
            // The Intercom user is updated with product type "pass" and the pass expiry, or an
            // empty string when there is none.
            IntercomUserUpdater.updateUser(attributes)
        }
    }

    /**
     * Add pass notice to item list
     */
    private fun addPassNotice(
        itemList: ArrayList<Any>,
        passDetails: UserPassDetailsData,
        cheapestValneTroItems: List<Any>,
    ) {
        // hasPassNotice is reset on each call and set to true only when a notice item is added.
        hasPassNotice = false
        // A notice is added only when the call succeeded, data is present, hasActiveGlobalPass is
        // true, and PassOffers builds a notice with showExpiryNotice set.
        if (passDetails.success) {
            if (passDetails.data != null) {
                val hasActiveGlobalPass = passDetails.data.hasActiveGlobalPass
                if (hasActiveGlobalPass != null && hasActiveGlobalPass) {
                    val passNoticeItem = PassOffers.Helper.buildPassNotice(passDetails)
                    if (passNoticeItem != null && passNoticeItem.showExpiryNotice) {
                        itemList.add(passNoticeItem)
                        hasPassNotice = true
                    }
                }
            } else {
                hasPassNotice = false
            }
        }
    }

    /**
     * Assemble all dashboard items. Stores the loaded parts in the repo state and
     * returns the pass notice and enrolled courses.
     */
    private fun assembleDashboardItems(
        passDetails: UserPassDetailsData,
        cheapestValneTroItems: List<Any>,
        enrolledCoursesItems: ArrayList<Any>,
        completePreparationCoursesItems: List<Any>,
        subjectTagsItems: ArrayList<Any>,
        categoryCountItems: ArrayList<Any>,
        referralCard: ReferralCardResponse?,
    ): ArrayList<Any> {
        // This is the zip step of getDashboardItems, run once all seven sources have emitted.
        val itemList = ArrayList<Any>()
        // These fields are what every later builder and getItemCount read. The old subject-tags
        // list is cleared before its reference is replaced.
        this.enrolledCoursesItems = enrolledCoursesItems
        this.subjectTagsItems.clear()
        this.subjectTagsItems = subjectTagsItems
        // fetchCategoryCountItems ignores its response and emits a new empty list, so the category
        // count section holds no items after a dashboard load.
        this.categoryCountItems = categoryCountItems
        this.studentsResponse = passDetails
        this.referralCard = referralCard
        sendPassAnalytics(passDetails)
        this.cheapestValneTroItems = cheapestValneTroItems

        // The first emission shows only the pass notice and enrolled courses. The remaining
        // sections appear through the builder and load methods.
        addPassNotice(itemList, passDetails, cheapestValneTroItems)
        itemList.addAll(enrolledCoursesItems)
        return itemList
    }

    // ==================== Additional Helper Methods ====================

    /**
     * Fetch categories
     */
    private fun fetchCategories(): Single<ArrayList<CategoryData>> {
        // The projection from getCategoriesQuery asks only for categoryId, categoryName and count.
        return coursesService.getCategories(getCategoriesQuery()).map { response ->
            parseCategoriesResponse(response)
        }
    }

    /**
     * Categories of the response, or an empty list
     */
    private fun parseCategoriesResponse(response: CategoriesResponse): ArrayList<CategoryData> {
        // Missing or empty data becomes a new empty list. Otherwise the response's own list is
        // returned.
        if (response.data != null && response.data!!.size > 0) {
            return response.data!!
        }
        return ArrayList()
    }

    /**
     * Get categories query
     */
    private fun getCategoriesQuery(): String = "{\"categoryId\":1,\"categoryName\":1,\"count\":1}"

    /**
     * Get courses query
     */
    private fun getCoursesQuery(): String {
        // The enrolled projection selects class fields, the live video start time and progress
        // counts, which updateLiveClassStatus reads.
        val enrolledClass =
            "\"enrolled\":{\"class\":{\"numPurchased\":1,\"_id\":1,\"titles\":1,\"postNote\":1,\"cost\":1,\"classProperties\":{\"classType\":{\"type\":1,\"classFrom\":1},\"privateDiscussionUrl\":1,\"showLiveCourseTag\":1},\"isDemoModuleAvail\":1},\"liveVideo\":{\"startTime\":1},\"progress\":{\"count\":1,\"totalCount\":1}}"
        val unEnrolledClass =
            "\"unenrolled\":{\"class\":{\"isFree\":1,\"numPurchased\":1,\"_id\":1,\"courseLogo\":1,\"titles\":1,\"classProperties\":{\"classType\":{\"lastEnrollmentDate\":1,\"type\":1},\"showLiveCourseTag\":1},\"isDemoModuleAvail\":1}}"
        // Both projections are joined into one JSON object with "enrolled" and "unenrolled" keys.
        return "{$enrolledClass,$unEnrolledClass}"
    }

    /**
     * Fetch category count items
     */
    private fun fetchCategoryCountItems(): Single<ArrayList<Any>> = fetchCategoryCount().map { response ->
        createEmptyList()
    }

    /**
     * Fetch category count
     */
    private fun fetchCategoryCount(): Single<CategoryCountResponse> =
        coursesService.getCategoryCount(getCategoryCountQuery())

    /**
     * Get category count query
     */
    private fun getCategoryCountQuery(): String = "{\"categoryId\":1,\"categoryName\":1,\"count\":1}"

    /**
     * Get enrolled count
     */
    private fun getEnrolledCount(): Int = enrolledCoursesItems.size

    /**
     * Complete preparation section size, plus one
     */
    private fun getCountSectionItems(): Int {
        // The size follows the current mode: the full complete-preparation list or its preview.
        var count = if (completePreparationMode) {
            completePreparationCoursesItems.size
        } else {
            completePreparationCoursesItemsPreview.size
        }
        // The extra one is added on top of the section's own header item.
        count++
        return count
    }
}

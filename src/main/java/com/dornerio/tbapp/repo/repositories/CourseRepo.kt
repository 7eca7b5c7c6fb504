/*
 * Course data for screens is fetched here through a Retrofit `CourseService`, then adjusted before
 * it is handed back. Calls return RxJava `Single`/`Observable` streams or suspend on the IO
 * dispatcher. `getCourseWithOverview` waits for four sources at once and passes them to
 * `enrichCourseResponse`. That method stores the subject filter response, sets the course status,
 * metadata and pass offers, and then emits a `CourseOverview` list followed by the
 * `CourseResponse`. The stored `subjectFilterResponse` is the one piece of state kept between
 * calls, and it must be set before `buildCourseOverview` runs. Demo schedules are reordered in
 * place, and module details get CTA labels and card backgrounds added.
 */
package com.dornerio.tbapp.repo.repositories

import android.content.res.Resources
import app.api.CourseService
import app.api.SearchApi
import com.google.gson.reflect.TypeToken
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.commonFeedback.Datum
import com.dornerio.tbapp.models.course.CourseMetadata
import com.dornerio.tbapp.models.course.CourseModuleDetailsData
import com.dornerio.tbapp.models.course.CourseModuleResponse
import com.dornerio.tbapp.models.course.ValneTroMetadata
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.PostCourseEnrollmentRequestBody
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.course.access.CourseAccessResponse
import com.dornerio.tbapp.models.course.demo.CourseDemoResponse
import com.dornerio.tbapp.models.course.demo.NextActivityData
import com.dornerio.tbapp.models.course.demo.SectionModule
import com.dornerio.tbapp.models.course.enroll.CourseEnrollBody
import com.dornerio.tbapp.models.course.enroll.CourseEnrollResponse
import com.dornerio.tbapp.models.course.enroll.ReenrollResponse
import com.dornerio.tbapp.models.course.overview.CourseFaqItem
import com.dornerio.tbapp.models.course.overview.CourseOverview
import com.dornerio.tbapp.models.course.overview.WebViewItem
import com.dornerio.tbapp.models.course.talvaRen.TalvaRenFeatures
import com.dornerio.tbapp.models.course.talvaRen.TalvaRenOverview
import com.dornerio.tbapp.models.course.talvaRen.TalvaRenOverviewTitle
import com.dornerio.tbapp.models.courses.ClassUrlsResponse
import com.dornerio.tbapp.models.dashboard.CourseExamContentList
import com.dornerio.tbapp.models.dashboard.examsCovered.CoveredExamsResponse
import com.dornerio.tbapp.models.events.EventGsonTBPasses
import com.dornerio.tbapp.models.events.UserPassDetailsData
import com.dornerio.tbapp.models.feedback.FeedbackRequestParams
import com.dornerio.tbapp.models.ixbeVex.modulesList.ClassProgress
import com.dornerio.tbapp.models.ixbeVex.modulesList.Entity
import com.dornerio.tbapp.models.ixbeVex.modulesList.Instructor
import com.dornerio.tbapp.models.ixbeVex.modulesList.LearningType
import com.dornerio.tbapp.models.misc.StudentPass
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.selvoLia.ClassSummary
import com.dornerio.tbapp.models.selvoLia.Courses
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilterResponse
import com.dornerio.tbapp.models.selvoLia.subjectFilter.UnenrollCourseResponse
import com.dornerio.tbapp.models.selvoLia.unenrolledCourses.AllClassesData
import com.dornerio.tbapp.models.stateHandling.course.response.ExternalResource
import com.dornerio.tbapp.models.stateHandling.course.response.ResourceUrl
import com.dornerio.tbapp.models.student.Enroll
import com.dornerio.tbapp.models.tbpass.TBPassResponse
import com.dornerio.tbapp.models.testSeries.testState.TestStateResponse
import com.dornerio.tbapp.models.testbookSelect.courseCategory.CourseCategoriesContent
import com.dornerio.tbapp.models.testbookSelect.courseCategory.CourseCategory
import com.dornerio.tbapp.models.testbookSelect.ourSuccessfulBatch.OurSuccessfulBatch
import com.dornerio.tbapp.resource_module.R
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Single
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import json.GsonHolder
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.course.progress.GoalPassUtils
import app.prefs.AppPrefs
import app.search.AnalyticsResponse
import app.search.SearchClickBody
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference

/**
 * All services and helper repositories are created once, when the repo is constructed. `resources`
 * is used only to build the pass offer texts through `GoalPassUtils`.
 */
class CourseRepo(private val resources: Resources) :
    CourseOverviewFaqItems() {
    internal val service = getRetrofit().create(CourseService::class.java)
    private val trackerService = getRetrofit().create(SearchApi::class.java)
    /**
     * Gives pass monthly costs, checks for active offers and fetches event passes.
     * `populatePassMetadata` and `getCourseWithOverview` both use it.
     */
    private val passPriceHelper = TbPassRepo(resources)
    internal val globalPassRepo = StudentDataRepository()
    internal val courseListRepo = ProductsRepo()
    internal val classRepo = TestSeriesRepo()
    internal val feedbackService = CommonFeedbackRepository()
    private val accessService = VideoDownloadRepo()

    // currentQuestion value of an attempt that is still at its first question
    private val questionMarker = "s~1~q~1"
    internal val passCache = ClassProgressRepo()

    companion object {}

    /**
     * Set only by `enrichCourseResponse`. `addSubjectFilters` checks `isInitialized` before
     * reading it, so an overview built before any enrich call simply has no subjects section.
     */
    lateinit var subjectFilterResponse: SubjectFilterResponse

    suspend fun getCourseExamContent(courseId: String, classId: Long): CourseExamContentList {

        return service.examsCoveredDetials(courseId, classId)
    }

    suspend fun getCoveredExams(requiredExams: Boolean = true): CoveredExamsResponse {
        return service.getCoveredExams(requiredExams)
    }

    /**
     * The `map` calls `setPaidAccount` on the response object itself and passes that same instance
     * on, so subscribers get the changed response.
     */
    fun getCourseAccess(
        courseId: String,
        isSubscriptionRequired: Boolean = false
    ): Single<CourseAccessResponse> {
        return service.observeCourseAccess(courseId, isSubscriptionRequired).map {
            it.setPaidAccount()
            it
        }
    }

    suspend fun getModuleDetails(
        classId: String,
        sectionId: String,
        entityType: String,
        entityId: String
    ): CourseModuleDetailsData {
        // The holder starts empty (null) and is passed to `EntitySpecificLoader`. The loader is
        // the block that `withContext` runs on the IO dispatcher, and its result is what this
        // method returns.
        val testStateResponse = AtomicReference<TestStateResponse?>()
        return withContext(
            getIoDispatcher(),
            EntitySpecificLoader(testStateResponse, this, classId, sectionId, entityType, entityId)
        )
    }

    /**
     * Builds the ordered entity list from the demo sections and returns the entity that follows
     * `currentEntityId`. For example, with entities [A, B, C] and current B, the result is C. With
     * current C, or an id that is not in the list, the result is null. The loop does not stop at a
     * match, so if an id appears twice, the last match decides.
     */
    fun getNextActivity(
        courseDemoResponse: CourseDemoResponse,
        currentEntityId: String,
        classProgress: ClassProgress,
        courseId: String
    ): NextActivityData? {
        // `prepareSchedule` reorders `courseDemoResponse.data.sectionModule` in place, so the
        // caller's object is sorted as a side effect. "Next" follows that sorted order.
        val obsList = buildDemoAndProgressList(courseDemoResponse, classProgress, true)
        val demoResponse = obsList[0] as CourseDemoResponse
        val progress = obsList[1] as ClassProgress
        val entityList = buildEntityList(demoResponse, progress)

        var nextEntity: Entity? = null
        for ((i, entity) in entityList.withIndex()) {
            if (entity.id.equals(currentEntityId)) {
                if (i + 1 != entityList.size) {
                    nextEntity = entityList[i + 1]
                }
            }
        }

        nextEntity?.let {
            // The `curTime` comes from the demo response, not from the entity.
            return NextActivityData(
                it.type,
                it.id,
                it.name,
                courseDemoResponse.curTime,
                it.availableFrom
            )
        }

        return null
    }

    /**
     * Returns null when no user id is stored, so callers must handle a missing stream. Both
     * requests run on the IO scheduler and are zipped. The emitted list always has the sorted demo
     * at index 0 and the progress at index 1, which callers cast by position.
     */
    fun getCourseDemoWithProgress(courseId: String, mapEntityToTheClass: Boolean): Observable<List<Any>>? {
        val userId = AppPrefs.getUserId()
        if (userId.isNullOrEmpty()) return null
        val courseDemoResponse =
            service.observeClassDemo(courseId).subscribeOn(Schedulers.io())
        val classProgress = service.observeClassProgress(courseId, userId).subscribeOn(Schedulers.io())

        return Single.zip(courseDemoResponse, classProgress) { response, progress ->
            buildDemoAndProgressList(response, progress, mapEntityToTheClass)
        }.retry(3).toObservable()
    }

    suspend fun getClassProgress(courseId: String): ClassSummary {
        return withContext(getIoDispatcher()) {
            // The `async` result is awaited right away, so this behaves like a direct call to
            // `CourseClassProgressFetcher`, run on the IO dispatcher.
            val classSummaryResponse = async(block = CourseClassProgressFetcher(this@CourseRepo, courseId))
            classSummaryResponse.await()
        }
    }

    suspend fun getClassAccess(courseId: String, type: String = ""): CourseAccessResponse {
        return withContext(getIoDispatcher()) {
            // Same pattern as `getClassProgress`: the fetcher's result is awaited at once. `type`
            // defaults to an empty string.
            val classAccessResponse = async(block = ClassAccessFetcher(this@CourseRepo, courseId, type))
            classAccessResponse.await()
        }
    }

    fun getCourse(courseId: String): Single<CourseResponse> {
        return this.service.observeCourseProduct(courseId)
    }

    suspend fun getCourseWithCoroutines(courseId: String): CourseResponse {
        return withContext(getIoDispatcher()) {
            // `blockingGet` blocks an IO-dispatcher thread instead of the caller's thread. An
            // error from the `Single` is thrown out of this suspend call.
            getCourse(courseId).blockingGet()
        }
    }

    fun getCourseProduct(courseId: String): Observable<Product> {
        // `productObservable` emits exactly one `Product` per course response and then completes.
        return service.observeCourseProduct(courseId)
            .subscribeOn(Schedulers.io()).toObservable().flatMap {
                productObservable(it)
            }
    }

    /**
     * Emits two items in order: first a `CourseOverview`, then the enriched `CourseResponse`,
     * which is why the type is `Observable<Any>`. The zip waits for all four sources, and an error
     * in any one of them fails the whole stream.
     */
    fun getCourseWithOverview(courseId: String, appVersion: String): Observable<Any> {
        val globalPass = globalPassRepo.getUserPassDetailsMapped().subscribeOn(Schedulers.io())
        return Single.zip(
            globalPass,
            service.observeCourseProduct(courseId).subscribeOn(Schedulers.io()),
            passPriceHelper.fetchEventTbPasses().subscribeOn(Schedulers.io()),
            courseListRepo.getSubjectFilterRx(courseId, true, getSubjectFilterJson())
                .subscribeOn(Schedulers.io()),
            Function4 { globalPassDetails: UserPassDetailsData,
                        courseResponse: CourseResponse,
                        tbPasses: EventGsonTBPasses,
                        subjectFilterResponse: SubjectFilterResponse ->
                enrichCourseResponse(globalPassDetails.data, courseResponse, tbPasses, subjectFilterResponse)
            }
        ).toObservable().flatMap {
            combineOverviewAndResponse(it)
        }
    }

    fun getCourseUrl(courseId: String): Single<String> {
        // The URL is resolved after `getClassUrls` returns the map of all classes. Only the entry
        // for `courseId` is used.
        return service.getClassUrls().map { resolveUrlForCourse(courseId, it) }
    }

    fun getTbPassOffers(): Single<TBPassResponse> {
        return passPriceHelper.fetchTbPassResponse()
    }

    suspend fun getCourseCategories(
        url: String = "",
        categoryId: String,
        time: Long,
        limit: Int = 4,
        trynow: Boolean = false,
        premium: Boolean = false,
        chartId: String = "",
        huesly: Boolean = false,
        isExam: Boolean = false

    ): CourseCategoriesContent {
        // Arguments are passed in the order the service method declares, which is not the order of
        // this method's parameters. `url` comes second here.
        return service.getCategoryClasses(
            categoryId,
            url,
            time,
            limit,
            trynow,
            premium,
            chartId,
            huesly,
            isExam,
        )
    }

    suspend fun getCourseSections(classId: String): CourseDemoResponse {
        return service.getProductDemo(classId)
    }

    suspend fun getCourseCategory(
        isSubscriptionRequired: Boolean = false,
        classId: String = ""
    ): CourseCategory {
        return service.getCourseCategory(isSubscriptionRequired, classId)
    }

    suspend fun getAllClasses(courseId: String): AllClassesData {
        return service.getAllClasses(courseId)
    }

    /**
     * First replaces `valneTroMetadata` with a fresh object, so nothing from an earlier call
     * remains. Only passes whose type is exactly "globalPass" count. Each one raises `passCount`
     * and overwrites the single-pass fields, so the last global pass in the list supplies the
     * title, prices, validity and expiry. Example: global passes P1, P2 and P3 give `passCount` =
     * 3 and fields taken from P3.
     */
    fun populatePassMetadata(
        courseResponse: CourseResponse,
        tbPasses: ArrayList<TBPass>,
        couponApplied: Boolean = false,
        couponCode: String = ""
    ) {
        courseResponse.valneTroMetadata = ValneTroMetadata()
        val valneTroOffers = ArrayList<TBPass>()
        var bestValneTroOffer: TBPass? = null

        for (pass in tbPasses) {
            if (pass.type.equals("globalPass")) {
                valneTroOffers.add(pass)
                courseResponse.valneTroMetadata.passCount++
                setPassPrices(courseResponse, passPriceHelper, tbPasses)

                courseResponse.valneTroMetadata.passTitle = pass.title
                courseResponse.valneTroMetadata.courseIdOFSinglePass = pass._id
                courseResponse.valneTroMetadata.newFullPriceOfSinglePass = pass.cost
                courseResponse.valneTroMetadata.oldFullPriceOfSinglePass = pass.oldCost
                courseResponse.valneTroMetadata.couponApplied = couponApplied
                courseResponse.valneTroMetadata.couponCode = couponCode
                courseResponse.valneTroMetadata.validity = pass.validity
                courseResponse.valneTroMetadata.expiry = pass.expiry

                // The best offer is the active-offer pass with the lowest monthly cost. Example:
                // P1 is active at 300, P2 is active at 200 and P3 is inactive at 150, so P2 is
                // chosen. On a tie, the earlier pass is kept because the comparison is strict.
                if (passPriceHelper.hasActiveOffer(pass)) {
                    if (bestValneTroOffer == null ||
                        passPriceHelper.getMonthlyCost(pass) < passPriceHelper.getMonthlyCost(
                            bestValneTroOffer
                        )
                    ) {
                        bestValneTroOffer = pass
                    }
                }
            }
        }
        // When no global pass has an active offer, `valneTroOffersMetadata` keeps whatever value
        // the fresh `ValneTroMetadata` gave it.
        setPassOffers(courseResponse, bestValneTroOffer)
        courseResponse.valneTroMetadata.valneTroList = valneTroOffers
    }

    // Projection of the subject filter request: only id, name and count of each subject
    private fun getSubjectFilterJson(): String {
        return "{\"subjects\": {\"id\": 1, \"name\": 1, \"count\": 1}}"
    }

    /**
     * Returns the result of `VideoDownloadRepo.doesExpiredCourseExist` for this class id.
     */
    suspend fun isCourseEnrolled(classId: String): Boolean {
        return accessService.doesExpiredCourseExist(classId)
    }

    fun enrollCourse(courseId: String): Single<Enroll> {
        // Enroll request: `isEnrollRequest` is true and `isNewBatchRequest` is false, sent through
        // `enrollCourseSilently`. `enrollNewBatch` sets the opposite flags and uses
        // `enrollCourse`.
        val request = PostCourseEnrollmentRequestBody()
        request.isNewBatchRequest = false
        request.isEnrollRequest = true
        return service.enrollCourseSilently(courseId, request)
    }

    fun postCourseEnroll(courseId: String, courseEnrollBody: CourseEnrollBody): Single<CourseEnrollResponse> {
        return service.postCourseActivity(courseId, courseEnrollBody)
    }

    fun postEntityClickEvent(entityEventModel: SearchClickBody): Single<AnalyticsResponse> {
        // Entity-click analytics go to a fixed tracker URL through `SearchApi`, not to the course
        // service.
        return trackerService.postSearch("https://tracker.example/events/entity-click", entityEventModel)
    }

    fun enrollNewBatch(courseId: String): Single<Enroll> {
        val request = PostCourseEnrollmentRequestBody()
        request.isNewBatchRequest = true
        request.isEnrollRequest = false
        return service.enrollCourse(courseId, request)
    }

    fun reenrollCourse(courseId: String): Single<ReenrollResponse> {
        return service.reenrollCourse(courseId)
    }

    suspend fun getOurSuccessfulBatch(
        classId: String,
        contentId: String,
        examTargetId: Long = 0,
        recordCount: Int = 4
    ): OurSuccessfulBatch {
        // `examTargetId` is narrowed to Int. Kotlin's `toInt` keeps the low 32 bits, so values
        // outside the Int range wrap around.
        return service.getExpiredClasses(classId, contentId, examTargetId.toInt(), recordCount)
    }

    /**
     * `concat` subscribes to the second source only after the first completes. Subscribers
     * therefore always see the `CourseOverview` before the `CourseResponse`.
     */
    private fun combineOverviewAndResponse(courseResponse: CourseResponse): Observable<Any> {

        return Observable.concat<Any>(
            buildCourseOverview(courseResponse),
            observeCourseResponse(courseResponse)
        )
    }

    private fun productObservable(courseResponse: CourseResponse): Observable<Product> {
        return Observable.create(ObservableOnSubscribe<Product> { observableEmitter ->
            observableEmitter.onNext(courseResponse.data.product)
            observableEmitter.onComplete()
        })
    }

    /**
     * The list is built when the stream is subscribed, not when this method is called. Sections
     * appear in this order: title and language, description, features, subjects, instructors,
     * FAQs. Any section whose data is missing is skipped.
     */
    private fun buildCourseOverview(courseResponse: CourseResponse): Observable<CourseOverview> {
        return Observable.create(ObservableOnSubscribe<CourseOverview> { observableEmitter ->

            val product = courseResponse.data.product
            val courseOverview = CourseOverview()
            addOverview(product, courseOverview.items)
            addDescription(product, courseOverview.items)
            addFeatures(product, courseOverview.items)
            addSubjectFilters(courseOverview.items)
            addInstructors(courseResponse, courseOverview.items)
            addFaqs(product, courseOverview.items)
            observableEmitter.onNext(courseOverview)
            observableEmitter.onComplete()
        })
    }

    private fun observeCourseResponse(courseResponse: CourseResponse): Observable<CourseResponse> {
        return Observable.create(ObservableOnSubscribe<CourseResponse> { observableEmitter ->
            observableEmitter.onNext(courseResponse)
            observableEmitter.onComplete()
        })
    }

    /**
     * Added only when `descriptions` is non-null. An empty string still produces an item.
     */
    private fun addDescription(product: Product, lstCourseOverview: ArrayList<Any>) {
        val item = WebViewItem()
        item.richText = product.descriptions
        if (item.richText != null) {
            lstCourseOverview.add(item)
        }
    }

    /**
     * The title item is always added. The language line is set only when `languageInfo` is
     * non-null.
     */
    private fun addOverview(
        product: Product,
        lstCourseOverview: ArrayList<Any>
    ) {
        val talvaRenOverview = TalvaRenOverview()
        val title = product.titles
        talvaRenOverview.courseTitle = title

        val language = product.classProperties.languageInfo
        if (language != null) {
            talvaRenOverview.courseLanguages = "Language: $language"
        }
        lstCourseOverview.add(talvaRenOverview)
    }

    /**
     * Keeps a feature only if its type is non-empty and its count is above zero. A null count is
     * treated as 0 and dropped. Example: count 12 with type "Videos" becomes Pair("12", "Videos").
     * The whole features card is left out when no feature qualifies.
     */
    private fun addFeatures(
        product: Product,
        lstCourseOverview: ArrayList<Any>
    ) {
        val features = TalvaRenFeatures()
        val items = ArrayList<Pair<String, String>>()
        product.classInfo?.classFeature?.features?.let {
            for (item in it) {
                if (!item.type.isNullOrEmpty() && (item.count?.toInt()
                        ?: 0) > 0
                ) {
                    items.add(Pair(item.count.toString(), item.type))
                }
            }
        }
        features.list = items
        if (features.list.isNotEmpty()) {
            lstCourseOverview.add(features)
        }
    }

    private fun addSubjectFilters(
        lstCourseOverview: ArrayList<Any>
    ) {
        if (::subjectFilterResponse.isInitialized) {
            // Sorts the stored subject list in place with `SubjectFilterNameComparator`, so the
            // order persists in `subjectFilterResponse` for later reads.
            subjectFilterResponse.data?.subjects?.sortWith(SubjectFilterNameComparator<Any>())
            subjectFilterResponse.data?.subjects?.let {
                var first = true

                for (item in it) {
                    // Subjects missing an id, a name or a count are skipped. The heading is added
                    // once, just before the first subject that qualifies, so no heading appears
                    // when none qualify.
                    if (!item.id.isNullOrEmpty() && !item.name.isNullOrEmpty() && item.count != null) {
                        if (first) {
                            val courseOverviewTitle = TalvaRenOverviewTitle()
                            courseOverviewTitle.title = "WHAT IS COVERED"
                            lstCourseOverview.add(courseOverviewTitle)
                            first = false
                        }

                        lstCourseOverview.add(item)
                    }
                }
            }
        }
    }

    /**
     * Each FAQ is wrapped in a `CourseFaqItem`, and the "FAQS" heading goes before the first one
     * only. An empty FAQ list adds nothing.
     */
    private fun addFaqs(product: Product, lstCourseOverview: ArrayList<Any>) {
        if (product.classInfo.faqs != null) {
            var first = true
            product.classInfo.faqs?.let {
                for (item in it) {
                    if (first) {
                        val cssTalvaRenOverviewTitle = TalvaRenOverviewTitle()
                        cssTalvaRenOverviewTitle.title = "FAQS"
                        lstCourseOverview.add(cssTalvaRenOverviewTitle)
                        first = false
                    }
                    val item2 = item
                    val item1 = CourseFaqItem()
                    item1.faqs = item2
                    lstCourseOverview.add(item1)
                }
            }
        }
    }

    /**
     * Takes the non-null values of the instructors map in the map's iteration order. The heading
     * and the instructors are added only when at least one is present.
     */
    private fun addInstructors(
        it: CourseResponse,
        lstCourseOverview: ArrayList<Any>
    ) {
        val instructors = ArrayList<Any>()

        for (value in it.data.instructors.values) {
            if (value != null) {
                instructors.add(value)
            }
        }
        if (instructors.isNotEmpty()) {
            val cssTalvaRenOverviewTitle = TalvaRenOverviewTitle()
            cssTalvaRenOverviewTitle.title = "Know your teachers"

            lstCourseOverview.add(cssTalvaRenOverviewTitle)
            lstCourseOverview.addAll(instructors)
        }
    }

    suspend fun getStudentClassProgress(classId: String): ClassProgress {
        // Uses the stored user id as the student id. Unlike `getCourseDemoWithProgress`, it does
        // not check for an empty id.
        val studentId = AppPrefs.getUserId()
        return service.getClassProgress(classId, studentId)
    }

    suspend fun getFeedbackData(courseId: String): List<Datum> {
        val feedback = withContext(getIoDispatcher()) {
            // The request always asks for notes feedback, with the fixed type and label values
            // shown, on the IO dispatcher. Only the `data` list is returned.
            feedbackService.getFeedback(
                FeedbackRequestParams(courseId, "ca_notes", "Notes", "notes")
            )
        }
        return feedback.data
    }

    suspend fun unenrollTbpassCourse(courseId: String): UnenrollCourseResponse {
        return withContext(getIoDispatcher()) {
            val unenrollmentResponse =
                async(block = UnenrollFetcher(this@CourseRepo, courseId))
            unenrollmentResponse.await()
        }
    }

    /**
     * Offer texts are built only when a best offer exists. Otherwise the metadata field is left as
     * it was.
     */
    private fun setPassOffers(response: CourseResponse, bestValneTroOffer: TBPass?) {
        if (bestValneTroOffer != null) {
            response.valneTroMetadata.valneTroOffersMetadata =
                GoalPassUtils.buildValneTroOffers(resources, bestValneTroOffer)
        }
    }

    private fun setPassPrices(
        response: CourseResponse,
        passPriceHelper: TbPassRepo,
        valneTroOffers: ArrayList<TBPass>
    ) {
        response.valneTroMetadata.newMinPricePerMonth =
            passPriceHelper.getMinMonthlyCost(valneTroOffers)
        response.valneTroMetadata.oldMinPricePerMonth =
            passPriceHelper.getMinOldMonthlyCost(valneTroOffers)
    }

    /**
     * Works from product numbers. Example: quantity 100 with 40 purchased gives `sheetsLeft` = 60.
     * `enrollmentDaysLeft` comes from `DateUtils2.daysBetweenRoundedUp`, using the last enrollment
     * date and the server's `curTime`, so device clock changes do not affect it.
     */
    private fun buildCourseMetadata(response: CourseResponse) {
        val metadata = CourseMetadata()
        metadata.newPrice = response.data.product.cost.toInt()
        metadata.oldPrice = response.data.product.oldCost.toInt()
        metadata.sheetsLeft =
            response.data.product.quantity - response.data.product.numPurchased.toInt()

        val serverTime = AppUtils.parseServerTime(response.curTime)
        val endTime =
            AppUtils.parseServerTime(response.data.product.classProperties.classType.lastEnrollmentDate)
        metadata.enrollmentDaysLeft = DateUtils2.daysBetweenRoundedUp(endTime, serverTime)

        response.courseMetadata = metadata
    }

    /**
     * The checks run in priority order. If enrollment is over, that status wins even when the
     * batch is also full.
     */
    private fun applyCourseStatus(response: CourseResponse) {
        if (isEnrollmentOver(response)) {
            response.courseStatus = CourseResponse.STATUS_ENROLLMENT_OVER
        } else if (isBatchFull(response)) {
            response.courseStatus = CourseResponse.STATUS_BATCH_FULL
        } else {
            response.courseStatus = CourseResponse.STATUS_NORMAL
        }
    }

    /**
     * A quantity of -1 is never full. Otherwise the batch is full when purchases reach the
     * quantity. Example: quantity 50 with 50 purchased leaves 0, so the batch is full.
     */
    private fun isBatchFull(response: CourseResponse): Boolean {
        val quantity = response.data.product.quantity
        if (quantity != -1) {
            val sheetsLeft = response.data.product.quantity - response.data.product.numPurchased.toInt()
            if (sheetsLeft <= 0) {
                return true
            }
        }
        return false
    }

    private fun setCurriculumFileName(response: CourseResponse) {
        val productName: String = response.data.product.titles
        val curriculum = response.data.product.classProperties.curriculum
        // A download file name is set only when the curriculum has a non-empty URL and no name. It
        // is a fixed label followed by the product title.
        if (curriculum != null && curriculum.url != null && curriculum.url.toString().isNotEmpty()) {
            if (curriculum.name.isNullOrEmpty()) {
                curriculum.downloadFileName = "Course Curriclum $productName"
            } else {
                curriculum.name
            }
        }
    }

    private fun recordStudentPass(pass: StudentPass) {
        // Saves the global pass expiry into `AppPrefs`. `enrichCourseResponse` calls this on every
        // course load.
        AppPrefs.saveGlobalPassExpiryFromPass(pass)
    }

    private fun isEnrollmentOver(response: CourseResponse): Boolean {
        val serverTime = AppUtils.parseServerTime(response.curTime)
        val endTime =
            AppUtils.parseServerTime(response.data.product.classProperties.classType.lastEnrollmentDate)
        // The comparison is strict, so enrollment is still open at exactly the last enrollment
        // time.
        return serverTime.compareTo(endTime) > 0
    }

    /**
     * Changes `response.data` in place and returns it. The CTA is a string resource id, or -1 for
     * an unknown entity type. Without access, the unlock label is used. With access and no
     * previous test state, the start label comes from `resolveButtonLabel`. With previous test
     * state, the server's `module_cta` is kept. `hasGlobalPass` is overwritten only when the pass
     * data has a non-null value.
     */
    internal fun buildModuleDetails(
        response: CourseModuleResponse,
        previousTestData: TestStateResponse?,
        details: UserPassDetailsData
    ): CourseModuleDetailsData {
        val courseModuleDetails = response.data
        courseModuleDetails.curTime = response.curTime

        // cta text of the module
        courseModuleDetails.module_cta = if (!hasEntityAccess(courseModuleDetails)) {
            unlockLabelFor(courseModuleDetails.entity.type)
        } else if (previousTestData == null) {
            resolveButtonLabel(courseModuleDetails.entity.type, null)
        } else {
            response.data.module_cta
        }

        // set global pass details

        val hasActiveGlobalPass = details.data.hasActiveGlobalPass
        if (hasActiveGlobalPass != null) {
            courseModuleDetails.hasGlobalPass = hasActiveGlobalPass
        }

        // if entity is already released
        val today = DateUtils2.now()
        val availableFrom = courseModuleDetails.entity.availableFrom
        val entityReleaseDate = AppUtils.parseServerTime(availableFrom)
        courseModuleDetails.isEntityReleased = today.compareTo(entityReleaseDate) > 0

        response.data.entity.pdfList = buildPdfList(response.data.entity.resourceUrls)
        response.data.entity.externalUrlList = roundExternalResources(response.data.entity.external)
        return response.data
    }

    /**
     * Builds a new `Entity` that takes the given id and `availableFrom`, the name, type and stage
     * from `entity`, and fixed values for every other field. Both `entity` and its `stage` must be
     * non-null. Otherwise the `!!` throws a `NullPointerException`, so one section with no
     * matching entity makes `getNextActivity` fail.
     */
    private fun copyEntityWithId(id: String, entity: Entity?, availableFrom: String): Entity {

        val courses: MutableList<Courses> = mutableListOf()
        entity?.courses?.forEach {
            courses.add(Courses(it.id, it.name))
        }

        val tags = listOf("abc", "abc")
        val learingType = listOf(LearningType("null", "null"))
        val instructors = listOf(Instructor(" ", " "))
        val stage = entity?.stage

        return if (entity != null && stage != null) {
            Entity(
                id,
                entity.name,
                " ",
                learingType,
                entity.type,
                " ",
                " ",
                " ",
                0,
                LearningType(id, entity.name),
                tags,
                0,
                0,
                0,
                availableFrom,
                " ",
                stage,
                null,
                instructors,
                null
            )
        } else {
            null
        }!!
    }

    private fun hasEntityAccess(data: CourseModuleDetailsData): Boolean {
        return data.entity.hasAccess
    }

    /**
     * Chooses between start and resume. A previous attempt whose `currentQuestion` equals
     * `questionMarker` gets "start". Any other value gets "resume". No previous attempt also gets
     * "start". When `previousTestData` is given, its `data` must be non-null because of `!!`.
     */
    private fun resolveQuizOrTestLabel(entityType: String, previousTestData: TestStateResponse?): Int {
        return when (entityType) {
            "Quiz" -> if (previousTestData != null) {
                if (previousTestData.data!!.currentQuestion.equals(questionMarker)) {
                    R.string.start_quiz
                } else {
                    R.string.resume_quiz
                }
            } else {
                R.string.start_quiz
            }
            "Test" -> if (previousTestData != null) {
                if (previousTestData.data!!.currentQuestion.equals(questionMarker)) {
                    R.string.start_test
                } else {
                    R.string.resume_test
                }
            } else {
                R.string.start_test
            }
            else -> -1
        }
    }

    /**
     * Matching ignores case, and the type is then passed on in its exact-cased form, because
     * `resolveQuizOrTestLabel` compares case-sensitively. Example: "quiz" becomes "Quiz" and gives
     * `R.string.start_quiz` when there is no previous data.
     */
    internal fun resolveButtonLabel(entityType: String, previousTestData: TestStateResponse?): Int {
        return when {
            entityType.equals("Quiz", ignoreCase = true) -> resolveQuizOrTestLabel("Quiz", previousTestData)
            entityType.equals("Test", ignoreCase = true) -> resolveQuizOrTestLabel("Test", previousTestData)
            entityType.equals("Notes", ignoreCase = true) -> R.string.view_notes
            entityType.equals("Practice", ignoreCase = true) -> R.string.start_practice
            else -> -1
        }
    }

    /**
     * Same matching as `resolveButtonLabel`. Unknown types give -1, which callers must not treat
     * as a valid resource id.
     */
    private fun unlockLabelFor(entityType: String): Int {
        return when {
            entityType.equals("Quiz", ignoreCase = true) -> R.string.unlock_quiz
            entityType.equals("Test", ignoreCase = true) -> R.string.unlock_test
            entityType.equals("Notes", ignoreCase = true) -> R.string.unlock_notes
            entityType.equals("Practice", ignoreCase = true) -> R.string.unlock_practice
            else -> -1
        }
    }

    /**
     * Flattens the nested lists and assigns card backgrounds by position. The first item gets
     * rounded top corners, the last gets rounded bottom corners, and the rest get the middle
     * style. Example: 3 items give top, middle, bottom; 2 items give top, bottom; a single item is
     * rounded on all corners; an empty list stays empty.
     */
    private fun buildPdfList(resourceUrls: List<List<ResourceUrl>>?): List<ResourceUrl> {
        val pdfList = mutableListOf<ResourceUrl>()

        resourceUrls?.forEach {
            pdfList.addAll(it)
        }

        if (pdfList.size >= 2) {
            for (i in pdfList.indices) {
                if (i == 0) {
                    pdfList[0] = pdfList.first().copy(background = R.attr.bg_test_card_top_rounded_14dp)
                } else if (i == pdfList.size - 1) {
                    pdfList[pdfList.size - 1] = pdfList.last().copy(background = R.attr.bg_test_card_bottom_rounded_14dp)
                } else {
                    pdfList[i] = pdfList[i].copy(background = R.attr.bg_test_card_middle)
                }
            }
        } else if (pdfList.size == 1) {
            pdfList[0] = pdfList.first().copy(background = R.attr.bg_rounded_14dp)
        }

        return pdfList
    }

    /**
     * Drops resources missing either `linkText` or `link`, then assigns backgrounds exactly as
     * `buildPdfList` does. The attributes come from the repo module's `R` rather than
     * `resource_module`.
     */
    private fun roundExternalResources(external: List<ExternalResource>?): List<ExternalResource> {
        val externalList = mutableListOf<ExternalResource>()

        external?.forEach {
            if (it.linkText != null && it.link != null) {
                externalList.add(it)
            }
        }

        if (externalList.size >= 2) {
            for (i in externalList.indices) {
                if (i == 0) {
                    externalList[0] = externalList.first()
                        .copy(background = com.dornerio.tbapp.repo.R.attr.bg_test_card_top_rounded_14dp)
                } else if (i == externalList.size - 1) {
                    externalList[externalList.size - 1] = externalList.last()
                        .copy(background = com.dornerio.tbapp.repo.R.attr.bg_test_card_bottom_rounded_14dp)
                } else {
                    externalList[i] = externalList[i]
                        .copy(background = com.dornerio.tbapp.repo.R.attr.bg_test_card_middle)
                }
            }
        } else if (externalList.size == 1) {
            externalList[0] = externalList.first()
                .copy(background = com.dornerio.tbapp.repo.R.attr.bg_rounded_14dp)
        }

        return externalList
    }

    private fun buildEntityList(courseDemoResponse: CourseDemoResponse, progress: ClassProgress): List<Entity> {
        val entity = mutableListOf<Entity>()
        courseDemoResponse.data.sectionModule.forEach {
            // Looks up each section's entity by the section id. The resulting list follows the
            // section order, which `prepareSchedule` has already set.
            val e = courseDemoResponse.data.entities[it.id]
            val entityNew = copyEntityWithId(it.id, e, it.availableFrom)
            entity.add(entityNew)
        }

        return entity
    }

    private fun buildDemoAndProgressList(response: CourseDemoResponse, progress: ClassProgress, mapEntityForClassDemo: Boolean): List<Any> {
        // The order is fixed: index 0 is the sorted demo, index 1 is the progress.
        // `getNextActivity` and Rx consumers read it by position.
        return listOf(prepareSchedule(response, mapEntityForClassDemo), progress)
    }

    /**
     * Sets `dateToConsider` on every section before sorting. Live and doubt classes use
     * `startTime`, and all other sections use `availableFrom`. `sortSectionModules` depends on
     * this field being filled.
     */
    private fun prepareSchedule(response: CourseDemoResponse, mapEntityForClassDemo: Boolean): CourseDemoResponse {
        response.data.sectionModule.forEach { section ->
            val availableFrom = if (section.type.equals("Live Class") || section.type.equals("Doubt Class")) {
                section.startTime
            } else {
                section.availableFrom
            }
            section.dateToConsider = availableFrom
        }

        return sortSectionModules(response)
    }

    /**
     * `subjectFilterResponse` is stored first, so the overview built afterwards can read it.
     * Status is set before metadata, and both come before the pass offers, which are taken from
     * the event passes.
     */
    private fun enrichCourseResponse(studentPass: StudentPass, response: CourseResponse, tbPassInfo: EventGsonTBPasses, subjectFilterResponse: SubjectFilterResponse): CourseResponse {
        this.subjectFilterResponse = subjectFilterResponse
        recordStudentPass(studentPass)
        applyCourseStatus(response)
        buildCourseMetadata(response)
        val offers = tbPassInfo.data.tbPasses
        populatePassMetadata(response, offers)

        setCurriculumFileName(response)
        return response
    }

    // Live and doubt classes scheduled for the server's current day come first
    private fun sortSectionModules(response: CourseDemoResponse): CourseDemoResponse {
        val curTime = AppUtils.parseServerTime(response.curTime)
        val calendarCurrent = Calendar.getInstance()
        calendarCurrent.time = curTime
        val liveClassSectionModules = ArrayList<SectionModule>()
        val otherSectionModules = ArrayList<SectionModule>()
        for (sectionModule in response.data.sectionModule) {
            val tempTime = AppUtils.parseServerTime(sectionModule.dateToConsider)
            val daysBetweenServerTime =
                AppUtils.daysBetween(tempTime, calendarCurrent.time)

            if (daysBetweenServerTime == 0 && (sectionModule.type.equals("Live Class") ||
                        sectionModule.type.equals("Doubt Class"))
            ) {
                liveClassSectionModules.add(sectionModule)
            } else {
                otherSectionModules.add(sectionModule)
            }
        }

        val sectionModules = ArrayList<SectionModule>()
        sectionModules.addAll(liveClassSectionModules)
        sectionModules.addAll(otherSectionModules)

        response.data.sectionModule = sectionModules
        return response
    }

    private fun resolveUrlForCourse(courseId: String, response: ClassUrlsResponse): String {
        // Parses `response.data` with Gson into a map keyed by course id. A course with no entry
        // gives null, and that null is still passed to `buildCourseShareUrl`.
        val collectionType = object : TypeToken<Map<String?, String?>?>() {}.type
        val classUrls: Map<String?, String?> = GsonHolder.getInstance().fromJson(response.data, collectionType)

        val data = classUrls[courseId]

        return GoalPassUtils.buildCourseShareUrl(courseId, data).toString()
    }

    suspend fun getCourseDemo(classId: String): CourseDemoResponse {
        return service.getClassDemo(classId)
    }
}

/*
 * Builds the ordered, mixed-type list of view items for a course selling or overview page from a
 * CourseResponse and several optional side responses, and offers suspend fetchers that gather
 * those responses on ioDispatcher before building. buildVelviRaResponse is the central path: it
 * adds a title or overview block, then either pricing items or a long, fixed sequence of add*
 * helpers, each appending zero or more items to one shared MutableList<Any>. Helpers coordinate
 * through items.contains checks on title objects, which depend on those title types' equality, so
 * the call order decides which section gets a header. Several helpers also write downloadFileName
 * into the response's curriculum objects in place.
 */
package com.dornerio.tbapp.repo.repositories

import android.text.TextUtils

import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.course.ClassType
import com.dornerio.tbapp.models.course.CourseCertificate
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.VelviRaPageComponentTitleInfo
import com.dornerio.tbapp.models.course.Instructor
import com.dornerio.tbapp.models.course.Testimonial
import com.dornerio.tbapp.models.course.demo.CourseDemoResponse
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.SolnoDorData
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.SolnoDorList
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.InstructorAndSolnoDorList
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.InstructorData
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.InstructorDataList
import com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse.OnGetLessonDetailsForNonCourseEntities
import com.dornerio.tbapp.models.course.overview.WebViewItem
import com.dornerio.tbapp.models.course.product.ProductFlagDetails
import com.dornerio.tbapp.models.velviRa.CourseDetailPointerItem
import com.dornerio.tbapp.models.velviRa.VelviRaInfo
import com.dornerio.tbapp.models.velviRa.VelviRaResponse
import com.dornerio.tbapp.models.velviRa.CourseStudentReviews
import com.dornerio.tbapp.models.velviRa.CourseWhatIsCoveredTitleItem
import com.dornerio.tbapp.models.velviRa.Curriculum
import com.dornerio.tbapp.models.velviRa.CurriculumAndSelection
import com.dornerio.tbapp.models.velviRa.DownloadCurriculumPostEventResponse
import com.dornerio.tbapp.models.velviRa.DraveToList
import com.dornerio.tbapp.models.velviRa.Emi
import com.dornerio.tbapp.models.velviRa.FeatureImages
import com.dornerio.tbapp.models.velviRa.ImageTextSingleRow
import com.dornerio.tbapp.models.velviRa.PricingDetailsData
import com.dornerio.tbapp.models.velviRa.RequestACallAlreadyRegisterd
import com.dornerio.tbapp.models.velviRa.RequestCallbackStatusResponse
import com.dornerio.tbapp.models.velviRa.SelectionProof
import com.dornerio.tbapp.models.velviRa.ShortDescriptionItem
import com.dornerio.tbapp.models.velviRa.SkillCourseTitleInfo
import com.dornerio.tbapp.models.velviRa.SupportImageItem
import com.dornerio.tbapp.models.velviRa.remoteConfig.VelviRaConfiguration
import com.dornerio.tbapp.models.dynamicCoupons.DraveToResponse
import com.dornerio.tbapp.models.events.EventGsonStudent
import com.dornerio.tbapp.models.events.EventGsonTBPasses
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel
import com.dornerio.tbapp.models.selvoLia.skillCourses.SkillCoursesBanner
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SelectDemoModules
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilterResponse
import com.dornerio.tbapp.models.scholarshipTest.courseReward.SelectReward
import com.dornerio.tbapp.models.calveDex.VelviRaFinancialAidTitleInfo
import com.dornerio.tbapp.models.calveDex.PlacementGuideDownloadDataModel
import com.dornerio.tbapp.models.calveDex.PlacementSupportDataModel
import com.dornerio.tbapp.models.calveDex.PricingAndEmiDataModel
import com.dornerio.tbapp.models.calveDex.CalveDexCourseCertificateData
import com.dornerio.tbapp.models.calveDex.CalveDexCourseProgramFeaturesTitleInfo
import com.dornerio.tbapp.models.calveDex.CalveDexCourseProjectTitleInfo
import com.dornerio.tbapp.models.calveDex.CalveDexCourseTitleInfo
import com.dornerio.tbapp.models.calveDex.CalveDexCurriculumData
import com.dornerio.tbapp.models.calveDex.CalveDexDetailPointerData
import com.dornerio.tbapp.models.calveDex.CalveDexTechnologiesTaughtTitleItemData
import com.dornerio.tbapp.models.calveDex.CalveDexTopRecruitersInfo
import com.dornerio.tbapp.models.peltedor.PeltedorData
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.testbookSelect.TBSelectUniqueFeaturesModel
import com.dornerio.tbapp.models.testbookSelect.uniqueFeature.TBSelectUniqueFeatures
import com.dornerio.tbapp.models.viewType.RequestACall
import com.dornerio.tbapp.models.viewType.TBSelectCourseCategoryTitle
import com.dornerio.tbapp.resource_module.R

import app.api.LessonApi
import app.api.ProductService
import app.course.progress.GoalPassUtils
import app.prefs.AppPrefs

import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Open, with an open addShortDescription, so a subclass can change how the short description row
 * is produced; addFaqItems, called last in the selling flow, is not declared in this class.
 */
open class VelviRaRepo : CourseOverviewFaqItems() {

    /**
     * Retrofit services are created on first access through the getters below; Kotlin's lazy
     * defaults to synchronized initialization, so concurrent first calls share one instance.
     */
    private val courseApiLazy = lazy {
        retrofit.create(ProductService::class.java)
    }
    private val studyApiLazy = lazy {
        retrofit.create(LessonApi::class.java)
    }

    /**
     * Repository helpers, each built only when its getter is first called; the coroutine block
     * classes in the fetchers receive this repository and reach them through those getters.
     */
    private val teacherApiLazy = lazy { ProductsRepo() }
    private val mentorApiLazy = lazy { DataSourceFactory() }
    private val lessonApiLazy = lazy { StudentsRepo() }
    private val orderApiLazy = lazy { DraveToRepository() }
    private val courseApiServiceLazy = lazy { AllMasterclassSeriesRepo() }

    /**
     * Resource ids for the coach feature card that buildCoachFeatures assembles.
     */
    private val coachTitleRes = R.string.testbook_coach
    private val coachDescRes = R.string.personal_mentor_desc
    private val coachIconRes = R.drawable.ic_personal_mentor


    /**
     * Read once from remote config when this repository is constructed, so later config changes
     * are not seen by this instance.
     */
    private var remoteFlag = AppRemoteConfig.getInstance().isTestbookPassIncluded

    /**
     * Creates the coach card and fills its details from TBSelectUniqueFeaturesModel's coach list;
     * buildVelviRaResponse adds it only for non-skill courses where the coach is available.
     */
    private fun buildCoachFeatures(): TBSelectUniqueFeatures {
        val coach = TBSelectUniqueFeatures(coachTitleRes, coachDescRes, coachIconRes)
        coach.details.addAll(TBSelectUniqueFeaturesModel.getTBCoachFeatureList())
        return coach
    }

    /**
     * Adds a banner for the first test's sample certificate; nothing is added when certiTests or
     * testsInfo is null, the list is empty, or the first entry has no non-empty sampleCerti.
     */
    private fun addTestsBanner(list: MutableList<Any>, value: CourseResponse) {
        if (value.data.product.classProperties.certiTests != null
            && value.data.product.classProperties.certiTests.testsInfo != null
        ) {
            val test = value.data.product.classProperties.certiTests.testsInfo
            // This if has no braces, so it guards only the list.add that follows.
            if (!test!!.isEmpty() &&
                test.first()?.sampleCerti != null &&
                test.first()!!.sampleCerti!!.isNotEmpty()
            )
            list.add(
                SkillCoursesBanner(
                    false,
                    test.first()!!.sampleCerti!!,
                    null,
                    false,
                    false,
                    null
                )
            )
        }
    }

    /**
     * Callers may pass a null response; the coupon list item is added only when data and coupons
     * exist and at least one coupon is present.
     */
    private fun addDynamicCoupons(items: MutableList<Any>, response: DraveToResponse?) {
        if (response != null && response.data != null && response.data.coupons != null &&
            response.data.coupons.isNotEmpty()
        ) {
            items.add(
                DraveToList(
                    response.data.coupons
                )
            )
        }
    }

    /**
     * Skill-course certificate block: keeps only certificates whose banner has an app image, and
     * adds titles, placement support and the certificate data only when at least one is kept.
     */
    private fun addCertificates(value: CourseResponse, items: MutableList<Any>) {
        if (value.data.product.classInfo.certificateList != null &&
            value.data.product.classInfo.certificateList.size > 0
        ) {
            val certificates: MutableList<CourseCertificate> = java.util.ArrayList()
            for (certificate in value.data.product.classInfo.certificateList) {
                var app: String? = null
                if (certificate != null && certificate.certificateBanner != null) {
                    app = certificate.certificateBanner?.app
                }
                // Entries without a banner app value are dropped; for example three certificates
                // where one banner lacks app give a list of two.
                if (app != null) {
                    certificates.add(
                        CourseCertificate(
                            certificate.certificateBanner,
                            certificate.details
                        )
                    )
                }
            }
            if (certificates.isNotEmpty()) {
                // Both contains checks depend on VelviRaPageComponentTitleInfo equality; the title
                // call is skipped only when both placement-support and become-certified titles are
                // already present.
                if (!items.contains(
                        VelviRaPageComponentTitleInfo(
                            R.string.placement_support
                        )
                    ) || !items.contains(
                        VelviRaPageComponentTitleInfo(
                            R.string.become_certified
                        )
                    )
                )
                // Adds placement support or become certified depending on isMivoRa, so at
                // most one of the two titles comes from this call.
                addCertificationTitle(items, value)
                // The placement guide PDF is shown only together with placement support data; the
                // certificate data itself is appended last whenever any certificate was kept.
                if (value.data.product.classInfo.placementSupportData != null) {
                    items.add(PlacementSupportDataModel(value.data.product.classInfo.placementSupportData))
                    if (value.data.product.classInfo.placementSupportPDF != null) {
                        items.add(
                            PlacementGuideDownloadDataModel(
                                value.data.product.classInfo.placementSupportPDF,
                                value.data.product.titles
                            ))
                    }
                }
                items.add(CalveDexCourseCertificateData(certificates))
            }
        }
    }

    /**
     * The Boolean named boolean is the skill-course flag and shouldSkip receives hasMoved. Info is
     * always first; the short description web item is skipped on the pricing view; skill courses
     * then get coupons, key highlights and the curriculum, while other courses get classFeature
     * when present.
     */
    private fun addOverviewItems(
        boolean: Boolean,
        items: MutableList<Any>,
        value: CourseResponse,
        shouldSkip: Boolean,
        draveToResponse: DraveToResponse?
    ) {
        val product = value.data.product
        items.add(buildVelviRaInfo(value))
        val webItem = WebViewItem()
        // TextUtils.isEmpty treats null and "" alike, so richText is never set to null.
        if (TextUtils.isEmpty(product.shortDesc))
            webItem.richText = ""
        else
            webItem.richText = product.shortDesc
        if (!shouldSkip)
            items.add(webItem)
        if (boolean) {
            if (draveToResponse != null) {
                addDynamicCoupons(items, draveToResponse)
            }
            addKeyHighlights(value, items)
            addCurriculum(items, value, boolean)
        } else {
            val featureData = product.classInfo.classFeature
            if (featureData != null)
                items.add(featureData)
        }
    }

    /**
     * May return null when parsing fails; every caller here checks for null before comparing
     * dates.
     */
    private fun parseServerDate(date: String): Date? {
        return AppUtils.parseServerTime(date)
    }

    /**
     * Returns whether a title was added, so addProgramFeatures shows the feature data only under
     * its header.
     */
    private fun addProgramFeatureTitle(items: MutableList<Any>, value: CourseResponse): Boolean {
        val title = value.data.product.classInfo?.programFeatures?.title
        if (title != null) {
            items.add(CalveDexCourseProgramFeaturesTitleInfo(title))
            return true
        }
        return false
    }

    /**
     * Program features need non-empty details, and the data is added only if
     * addProgramFeatureTitle found a non-null title.
     */
    private fun addProgramFeatures(value: CourseResponse, items: MutableList<Any>) {
        if (value.data.product.classInfo?.programFeatures?.details != null &&
            value.data.product.classInfo?.programFeatures?.details?.isNotEmpty()!!
        ) {
            val programFeaturesProjectData = value.data.product.classInfo.programFeatures
            if (addProgramFeatureTitle(items, value))
                items.add(programFeaturesProjectData)
        }
    }

    /**
     * The title may be null here; addProjects calls this only after checking it is non-empty.
     */
    private fun addProjectTitle(items: MutableList<Any>, value: CourseResponse) {
        val title = value.data.product.classInfo?.projectsTaught?.title
        val projectTitle = CalveDexCourseProjectTitleInfo(title)
        items.add(projectTitle)
    }

    /**
     * Projects appear only when both a non-empty detail list and a non-empty title exist, title
     * item first and then the projectsTaught data.
     */
    private fun addProjects(value: CourseResponse, items: MutableList<Any>) {
        if (
            value.data.product.classInfo?.projectsTaught?.details != null &&
            value.data.product.classInfo?.projectsTaught?.details?.isNotEmpty()!! &&
            value.data.product.classInfo.projectsTaught.title != null &&
            value.data.product.classInfo.projectsTaught.title?.isNotEmpty()!!
        ) {
            addProjectTitle(items, value)
            val projectTaughtData = value.data.product.classInfo.projectsTaught
            items.add(projectTaughtData)
        }
    }

    /**
     * Ensures a syllabus header exists, adds the specialisation image for the current theme, then
     * writes videoId into each non-null instructor of the response in place. isSkill is inverted
     * for the header, so a skill course gets syllabus_and_about_program.
     */
    private fun addInstructorsWithVideos(
        items: MutableList<Any>,
        value: CourseResponse,
        isSkill: Boolean,
        lessonDetailsForNonCourse: OnGetLessonDetailsForNonCourseEntities?
    ) {

        // These four checks cover both syllabus strings with both flag values, so a header added
        // by any earlier helper blocks a second one.
        if (!items.contains(
                VelviRaPageComponentTitleInfo(
                    R.string.syllabus_and_about_program,
                    false
                )
            ) &&
            !items.contains(
                VelviRaPageComponentTitleInfo(
                    R.string.syllabus_and_about_program,
                    true
                )
            ) &&
            (!items.contains(
                VelviRaPageComponentTitleInfo(
                    R.string.syllabus_course_selling,
                    false
                )
            ) &&
                !items.contains(
                    VelviRaPageComponentTitleInfo(
                        R.string.syllabus_course_selling,
                        true
                    )
                ))
        )
            addSyllabusTitle(items, !isSkill)

        // Theme value 1 selects the field named for the dark theme; any other value uses the
        // default image; a null image adds nothing.
        if (AppPrefs.theme == 1) {
            if (value.data.product.classInfo.specialisationInfoImageDarkTheme != null)
                items.add(SupportImageItem(value.data.product.classInfo.specialisationInfoImageDarkTheme))
        } else {
            if (value.data.product.classInfo.specialisationInfoImage != null)
                items.add(SupportImageItem(value.data.product.classInfo.specialisationInfoImage))
        }

        val instructors: MutableList<Instructor> = java.util.ArrayList()
        for (instructor in value.data.instructors.values) {
            if (instructor != null) {
                // videoId becomes the id of the first lesson module whose
                // teacherIntroDetails.entityId equals the instructor id; with no lesson details or
                // no match it is set to null, clearing any earlier value.
                val entity =
                    lessonDetailsForNonCourse?.data?.lesson?.modules?.firstOrNull { module -> module.teacherIntroDetails?.entityId == instructor.id }
                instructor.videoId = entity?.id
                instructors.add(instructor)
            }
        }
    }

    /**
     * Requires a non-null, non-empty curriculum URL. The download name is "<name> <titles>" when a
     * name exists, otherwise a prefix chosen by skill followed by titles; for example name
     * "Syllabus" and titles "Java" give "Syllabus Java". The curriculum is wrapped with no
     * selection part.
     */
    private fun addCurriculum(items: MutableList<Any>, value: CourseResponse, skill: Boolean) {
        val product = value.data.product
        if (product != null && product.classProperties.curriculum.url != null &&
            product.classProperties.curriculum.url != ""
        ) {
            if (product.classProperties.curriculum.name == null || product.classProperties.curriculum.name!!.length == 0)
                product.classProperties.curriculum.downloadFileName =
                    if (skill) "Program Curriclum ${product.titles}" else "Course Curriclum ${product.titles}"
            else
                product.classProperties.curriculum.downloadFileName =
                    "${product.classProperties.curriculum.name} ${product.titles}"
            items.add(CurriculumAndSelection(product.classProperties.curriculum, null))
        }
    }

    /**
     * Adds SelectDemoModules at most once, detected through its equality; the free-demo header is
     * added only for non-skill courses that lack it.
     */
    private fun addDemoModules(items: MutableList<Any>, value: CourseResponse, skill: Boolean) {
        if (value.data.product.isDemoModuleAvail && !items.contains(SelectDemoModules())) {
            if (!items.contains(
                    VelviRaPageComponentTitleInfo(
                        R.string.free_demo_modules,
                        true
                    )
                ) && !skill
            )
                // addFreeDemoTitle inverts its argument, so passing false stores flag true,
                // matching the contains check above.
                addFreeDemoTitle(items, false)
            items.add(SelectDemoModules())
        }
    }

    /**
     * With at least one EMI option, the pricing FAQ and financial-aid titles are added; the
     * pricing model follows only when cost is non-null, so the titles can appear without it.
     */
    private fun addEmiPricing(items: MutableList<Any>, value: CourseResponse, skill: Boolean) {
        val emis = value.data.product.emis
        val emisList = ArrayList<Emi>()
        val data = value.data.product.cost
        if (emis != null && emis.size > 0) {
            addFinancialAid(items, skill)
            for (item in emis) {
                emisList.add(item)
            }
            if (data != null)
                items.add(
                    PricingAndEmiDataModel(
                        emis,
                        data
                    )
                )
        }
    }

    /**
     * The features header and image data are added together, only when at least one image is
     * present.
     */
    private fun addFeatureImages(items: MutableList<Any>, featureData: FeatureImages?) {
        if (featureData != null && featureData.images != null && featureData.images.isNotEmpty()) {
            items.add(CourseWhatIsCoveredTitleItem(R.string.features))
            items.add(featureData)
        }
    }

    /**
     * The pricing FAQ header is deduplicated, but the financial-aid title is appended on every
     * call.
     */
    private fun addFinancialAid(items: MutableList<Any>, skill: Boolean) {
        addPricingFaqTitle(items, skill)
        items.add(VelviRaFinancialAidTitleInfo(skill))
    }

    /**
     * The stored flag is the inverse of hasData; every call here passes false, so the stored flag
     * is true.
     */
    private fun addFreeDemoTitle(items: MutableList<Any>, hasData: Boolean) {
        items.add(VelviRaPageComponentTitleInfo(R.string.free_demo_modules, !hasData))
    }

    /**
     * Adds masterclass lessons when the call succeeded and lessons are non-empty, first stamping
     * each lesson with the response's curTime; returns whether anything was added.
     */
    private fun addMasterclassLessons(
        items: MutableList<Any>,
        result: LessonsModel
    ): Boolean {
        // A failed result or empty lesson list adds nothing, not even the free-demo header.
        if (result.success &&
            result.details.lessons != null
            && result.details.lessons.isNotEmpty()
        ) {
            if (!items.contains(
                    VelviRaPageComponentTitleInfo(
                        R.string.free_demo_modules,
                        true
                    )
                )
            ) {
                addFreeDemoTitle(items, false)
            }
            result.details.lessons.forEach { it.curTime = result.curTime }
            items.add(result.details)
            return true
        }
        return false
    }

    /**
     * Non-skill curriculum download. Each null level of the response, and a null or blank URL,
     * returns without adding anything; otherwise downloadFileName is written into the response's
     * curriculum object and that same object is appended.
     */
    private fun addCurriculumDownload(items: MutableList<Any>, value: CourseResponse?) {
        if (value == null || value.data == null || value.data.product == null) {
            return
        }
        val product = value.data.product
        val properties = product.classProperties
        if (properties == null || properties.curriculum == null || properties.curriculum.url == null ||
            properties.curriculum.url!!.isBlank()
        ) {
            return
        }

        properties.curriculum.apply {
            // Inside apply, name is the curriculum's own name, so a null or blank name falls back
            // to the fixed prefix plus the product titles.
            downloadFileName = if (name == null || name.isBlank()) {
                "Course Curriclum ${product.titles}"
            } else {
                "${properties.curriculum.name} ${product.titles}"
            }
        }

        items.add(properties.curriculum)
    }

    /**
     * The pass row is shown only for paid products.
     */
    private fun addTestbookPassBanner(items: MutableList<Any>, value: CourseResponse) {
        if (!value.data.product.isFree) {
            items.add(
                ImageTextSingleRow(
                    R.drawable.ic_test_pass_small_ticket,
                    R.string.includes_testbook_passv2
                )
            )
        }
    }

    /**
     * isMivoRa is compared with == true, so a null value chooses become_certified.
     */
    private fun addCertificationTitle(
        items: MutableList<Any>,
        value: CourseResponse
    ) {
        if (value.data.product.isMivoRa == true) {
            items.add(VelviRaPageComponentTitleInfo(R.string.placement_support))
        } else {
            items.add(
                VelviRaPageComponentTitleInfo(
                    R.string.become_certified
                )
            )
        }
    }

    /**
     * Deduplicates by equality on all three constructor values, so repeated calls with the same
     * skill value add one header while a different skill value adds another.
     */
    private fun addPricingFaqTitle(items: MutableList<Any>, skill: Boolean) {
        if (!items.contains(
                VelviRaPageComponentTitleInfo(R.string.pricing_faq, false, skill)
            )
        ) {
            items.add(
                VelviRaPageComponentTitleInfo(R.string.pricing_faq, false, skill)
            )
        }
    }

    /**
     * Reads only the first requested entry's mobile number; the only caller reaches this after
     * checking that requested is non-empty, and a null number adds nothing.
     */
    private fun addCallbackRegistered(
        items: MutableList<Any>,
        requestCallbackData: RequestCallbackStatusResponse?
    ) {
        val mobileNumber =
            requestCallbackData?.data?.requested?.get(0)?.mobile
        if (mobileNumber != null) {
            items.add(RequestACallAlreadyRegisterd(mobileNumber))
        }
    }

    /**
     * The call-request row carries the curriculum object, product id and titles.
     */
    private fun addRequestCall(items: MutableList<Any>, value: CourseResponse) {
        items.add(
            RequestACall(
                value.data.product.classProperties.curriculum,
                value.data.product.id, value.data.product.titles
            )
        )
    }

    /**
     * The items parameter is unused. The result is returned for addInstructorAndSolnoDor to
     * combine, and null means no guest speakers.
     */
    private fun addSolnoDor(
        items: MutableList<Any>,
        value: CourseResponse
    ): SolnoDorList? {
        val solnoDorIdsList = getSolnoDorIdsList(value)

        if (solnoDorIdsList.isEmpty())
            return null

        val mList: MutableList<SolnoDorData> = java.util.ArrayList()
        for (id in solnoDorIdsList) {
            // An id absent from the instructors map still yields an entry, with every field null;
            // for example two flagged ids where one is missing give two entries, one of them
            // blank.
            var instructor = value.data.instructors[id]
            val guest =
                SolnoDorData()
            guest.isSolnoDor = true
            guest.name = instructor?.name
            guest.companyLogo = instructor?.companyLogo
            guest.fullBio = instructor?.fullBio
            guest.photo = instructor?.photo
            guest.linkedInLink = instructor?.linkedInProfile
            guest.shortBio = instructor?.shortBio
            mList.add(guest)
        }
        // list was just assigned an ArrayList, so the cast matches and entries keep the id order
        // from classProperties.
        val solnoDorList = SolnoDorList()
        solnoDorList.list = ArrayList()
        for (item in mList) {
            (solnoDorList.list as ArrayList<SolnoDorData>).add(item)
        }

        // A null secondary text becomes "", so the list never carries null there.
        if (value.data.product.classProperties.secondaryTextGuestSpeakers == null) {
            solnoDorList.secondaryText = ""
        } else {
            solnoDorList.secondaryText =
                value.data.product.classProperties.secondaryTextGuestSpeakers
        }

        return solnoDorList
    }

    /**
     * Same as addSolnoDor, but for entries flagged instructor. Returns null when there are
     * none.
     */
    private fun addInstructor(
        items: MutableList<Any>,
        value: CourseResponse
    ): InstructorDataList? {
        val instructorIdsList = getInstructorIdsList(value)

        if (instructorIdsList.isEmpty())
            return null

        val mList: MutableList<InstructorData> = java.util.ArrayList()
        // Same lookup rule as for guests: a missing map entry still produces an InstructorData
        // with null fields.
        for (id in instructorIdsList) {
            var instructorItem = value.data.instructors[id]
            val instructor =
                InstructorData()
            instructor.isInstructor = true
            instructor.name = instructorItem?.name
            instructor.companyLogo = instructorItem?.companyLogo
            instructor.fullBio = instructorItem?.fullBio
            instructor.photo = instructorItem?.photo
            instructor.linkedInLink = instructorItem?.linkedInProfile
            instructor.shortBio = instructorItem?.shortBio
            mList.add(instructor)
        }
        val instructorList = InstructorDataList()
        instructorList.list = ArrayList()
        for (item in mList) {
            (instructorList.list as ArrayList<InstructorData>).add(item)
        }

        // A null secondary text becomes "", as for the guest list.
        if (value.data.product.classProperties.secondaryTextInstructors == null) {
            instructorList.secondaryText = ""
        } else {
            instructorList.secondaryText =
                value.data.product.classProperties.secondaryTextInstructors
        }

        return instructorList
    }

    /**
     * The instructor list is built before the guest list; the combined item is added when at least
     * one exists, leaving the absent side null.
     */
    private fun addInstructorAndSolnoDor(
        items: MutableList<Any>,
        value: CourseResponse
    ) {
        val instructor = addInstructor(items, value)
        val solnoDor = addSolnoDor(items, value)
        val instructorAndSolnoDorList = InstructorAndSolnoDorList()

        if (instructor != null || solnoDor != null) {
            instructorAndSolnoDorList.instructorList = instructor
            instructorAndSolnoDorList.solnoDorList = solnoDor
            items.add(instructorAndSolnoDorList)
        }
    }

    /**
     * Adds the reward only when AppUtils.compareDates returns 1 for the parsed expiry against the
     * current Date. isSkillCourse is set whether or not the reward is shown; because the added
     * item is that same data object, it carries the flag too.
     */
    private fun addReward(
        items: MutableList<Any>,
        rewardData: SelectReward?,
        skill: Boolean
    ) {

        val rewardDate = rewardData?.data?.coupon?.expiresOn
        if (rewardData != null && rewardData.data != null) {
            if (AppUtils.compareDates(AppUtils.parseServerTime(rewardDate), Date()) == 1) {
                rewardData.data?.let { items.add(it) }
            }
            rewardData.data?.isSkillCourse = skill
        }
    }

    /**
     * Needs a non-blank selection URL. Sets the download name, where a blank name gives "Selection
     * List PDF <product>", marks the curriculum as SELECTION_PROOF, and attaches it to the fetched
     * proof or to a SelectionProof built from empty values when proof is null.
     */
    private fun addSelectionProof(
        items: MutableList<Any>,
        selectionCurriculum: Curriculum?,
        productName: String,
        proof: BaseResponse<SelectionProof>?
    ) {
        if (selectionCurriculum != null && selectionCurriculum.url != null &&
            selectionCurriculum.url.isNotBlank()
        ) {
            if (selectionCurriculum.name == null || selectionCurriculum.name.isBlank()) {
                selectionCurriculum.downloadFileName = "Selection List PDF $productName"
            } else {
                selectionCurriculum.downloadFileName = "${selectionCurriculum.name} $productName"
            }
            selectionCurriculum.type = Curriculum.Type.SELECTION_PROOF
            val sp = proof?.data ?: SelectionProof("", 0, emptyList(), "")
            sp.selectionCurriculum = selectionCurriculum
            items.add(sp)
        }
    }

    /**
     * A null solnoDor flag counts as false.
     */
    private fun getSolnoDorIdsList(value: CourseResponse): List<String> {
        val list: MutableList<String> = ArrayList()
        // Order follows classProperties.instructors; a null solnoDor flag is skipped.
        value.data.product.classProperties.instructors.forEach { instructor ->
            if (instructor.solnoDor != null) {
                if (instructor.solnoDor) {
                    list.add(instructor.id)
                }
            }
        }
        return list
    }

    /**
     * Same scan for the instructor flag; an entry with both flags true appears in both lists.
     */
    private fun getInstructorIdsList(value: CourseResponse): List<String> {
        val list: MutableList<String> = ArrayList()
        value.data.product.classProperties.instructors.forEach { instructor ->
            if (instructor.instructor != null) {
                if (instructor.instructor)
                    list.add(instructor.id)
            }
        }
        return list

    }

    /**
     * Wraps the pre-purchase resource with the student reviews header.
     */
    private fun addPeltedorReviews(items: MutableList<Any>, prePurchaseResource: String) {
        val resource = PeltedorData(prePurchaseResource, headerText = R.string.student_reviews)
        items.add(resource)
    }

    /**
     * Copies the testimonials and adds the student-reviews header plus the reviews only when at
     * least one exists; null and empty produce nothing.
     */
    private fun addTestimonials(
        items: MutableList<Any>,
        value: CourseResponse
    ) {
        val testimonials =
            value.data.product.classInfo.testimonials
        val mList: MutableList<Testimonial> = java.util.ArrayList()
        if (testimonials != null && testimonials.isNotEmpty()) {
            for (item in testimonials) {
                mList.add(item)
            }
        }


        if (mList.isNotEmpty()) {
            items.add(TBSelectCourseCategoryTitle(R.string.student_reviews))
            val reviews = CourseStudentReviews(mList)
            items.add(reviews)
        }
    }

    /**
     * skill true gives syllabus_course_selling, false gives syllabus_and_about_program, and the
     * stored flag equals skill.
     */
    private fun addSyllabusTitle(items: MutableList<Any>, skill: Boolean) {
        items.add(
            if (skill) VelviRaPageComponentTitleInfo(
                R.string.syllabus_course_selling,
                skill
            ) else
                VelviRaPageComponentTitleInfo(
                    R.string.syllabus_and_about_program,
                    skill
                )
        )
    }

    /**
     * Requires non-empty details and a non-empty title, so addTechnologyTitle always adds its
     * title here. A syllabus header is added first unless one with flag false exists.
     */
    private fun addTechnologies(items: MutableList<Any>, value: CourseResponse) {
        if (value.data.product.classInfo?.technologiesTaught?.details != null &&
            value.data.product.classInfo?.technologiesTaught?.details?.isNotEmpty()!! &&
            value.data.product.classInfo.technologiesTaught.title != null &&
            value.data.product.classInfo.technologiesTaught.title!!.isNotEmpty()
        ) {
            if (!items.contains(
                    VelviRaPageComponentTitleInfo(
                        R.string.syllabus_and_about_program,
                        false
                    )
                ) &&
                !items.contains(
                    VelviRaPageComponentTitleInfo(
                        R.string.syllabus_course_selling,
                        false
                    )
                )
            )
                addSyllabusTitle(items, false)
            addTechnologyTitle(items, value)
            val technologiesData = value.data.product.classInfo.technologiesTaught
            items.add(technologiesData)
        }
    }

    /**
     * Returns whether a title was added; addTechnologies ignores the result.
     */
    private fun addTechnologyTitle(items: MutableList<Any>, value: CourseResponse): Boolean {
        val technologiesTaught = value.data.product.classInfo?.technologiesTaught
        val title = technologiesTaught?.title
        if (title != null && title.isNotEmpty()) {
            items.add(CalveDexTechnologiesTaughtTitleItemData(title))
            return true
        }
        return false
    }

    /**
     * The recruiters item needs both a non-empty banner image and non-empty text.
     */
    private fun addTopRecruiters(items: MutableList<Any>, value: CourseResponse) {
        val image = value.data.product.classInfo?.topRecruiters?.image?.bannerApp
        val text = value.data.product.classInfo?.topRecruiters?.text
        if (image != null && !image.isEmpty() && text != null && !text.isEmpty()) {
            items.add(CalveDexTopRecruitersInfo(image, text))
        }
    }

    /**
     * Runs only with at least one subject. Skill courses get a syllabus header, the
     * what-is-covered title with the learnSkill tag and a themed timeline image; other courses get
     * a syllabus header with flag true and the what_is_covered_caps header. Both then add demo
     * modules and curriculum data.
     */
    private fun addSubjectFilter(
        items: MutableList<Any>,
        subjectFilterResponse: SubjectFilterResponse,
        value: CourseResponse,
        demoModuleResponse: CourseDemoResponse?,
        skill: Boolean
    ) {
        val subjects = subjectFilterResponse.data?.subjects
        if (subjects != null && subjects.isNotEmpty()) {
            if (skill) {
                if (!items.contains(
                        VelviRaPageComponentTitleInfo(
                            R.string.syllabus_and_about_program,
                            false
                        )
                    ) &&
                    !items.contains(
                        VelviRaPageComponentTitleInfo(
                            R.string.syllabus_course_selling,
                            false
                        )
                    )
                )
                    addSyllabusTitle(items, false)
                val title =
                    value.data.product.classInfo.marketingTags.learnSkill
                items.add(
                    CourseWhatIsCoveredTitleItem(
                        R.string.skill_course_what_is_covered_title,
                        title
                    )
                )
                if (AppPrefs.theme == 1) {
                    if (value.data.product.classInfo.courseTimelineDarkThemeImage != null)
                        items.add(SupportImageItem(value.data.product.classInfo.courseTimelineDarkThemeImage))
                } else {
                    if (value.data.product.classInfo.courseTimelineImage != null)
                        items.add(SupportImageItem(value.data.product.classInfo.courseTimelineImage))
                }
            } else {
                if (!items.contains(
                        VelviRaPageComponentTitleInfo(
                            R.string.syllabus_and_about_program,
                            false
                        )
                    )
                    && !items.contains(
                        VelviRaPageComponentTitleInfo(
                            R.string.syllabus_course_selling,
                            false
                        )
                    )
                )
                    addSyllabusTitle(items, true)
                items.add(
                    TBSelectCourseCategoryTitle(
                        R.string.what_is_covered_caps
                    )
                )
            }
            val isDemoEnabled = value.data.product.isDemoModuleAvail
            val productId = value.data.product.id
            val shortModuleHeight = GoalPassUtils.dpToPx(20)
            val shortModuleWidth = GoalPassUtils.dpToPx(11)
            // addCurriculumData receives true here whatever skill is.
            addDemoModules(items, value, skill)
            addCurriculumData(items, value, true)
        }
    }

    /**
     * Public accessor for the lazily created product service; the internal getters below expose
     * the other lazy helpers to code in this module.
     */
    fun getProductFlagApi(): ProductService {
        return courseApiLazy.value
    }

    internal fun getOrderApiLazy(): DraveToRepository {
        return orderApiLazy.value
    }

    internal fun getCourseApiLazy(): AllMasterclassSeriesRepo {
        return courseApiServiceLazy.value
    }

    internal fun getLessonApi(): StudentsRepo {
        return lessonApiLazy.value
    }

    internal fun getTeacherApi(): ProductsRepo {
        return teacherApiLazy.value
    }

    internal fun getStudyApiLazy(): LessonApi {
        return studyApiLazy.value
    }

    /**
     * Self Paced classes convert courseDuration from nanoseconds to whole days, truncating; for
     * example 86,400,000,000,000 gives "1" and null gives "0". Other types use days between parsed
     * classFrom and classTill, and both must parse or !! throws NullPointerException; a null
     * classType gives "".
     */
    fun getCourseDurationText(classType: ClassType?): String {
        return if (classType != null &&
            classType.type == "Self Paced"
        )
            TimeUnit.DAYS.convert(classType.courseDuration ?: 0, TimeUnit.NANOSECONDS)
                .toString()
        else if (classType != null) {
            val from = AppUtils.parseServerTime(classType.classFrom)
            val to = AppUtils.parseServerTime(classType.classTill)
            DateUtils2.daysBetween(from!!, to!!).toString()
        } else ""
    }

    /**
     * Returns the label of the first value in the labels map, or "" when the map is null, empty or
     * that label is null.
     */
    private fun getLabelText(courseResponse: CourseResponse): String {
        val value: String
        val label = courseResponse.data?.labels?.values
        value = if (label != null && label.isNotEmpty()) {
            label.first().label ?: ""
        } else ""
        return value
    }

    /**
     * Passes hasMoved as true, so only the overview block and pricing items are built; the locally
     * constructed callback status only reaches the returned response.
     */
    fun buildSellingResponseWithCoupon(
        draveToList: DraveToResponse?,
        courseResponse: CourseResponse,
        velviRaConfiguration: VelviRaConfiguration?,
        userId: String
    ): VelviRaResponse? {
        return buildVelviRaResponse(
            courseResponse,
            null,
            null,
            null,
            null,
            true,
            RequestCallbackStatusResponse("", null, "", true),
            null,
            draveToList,
            null,
            null,
            null,
            null,
            velviRaConfiguration,
            userId
        )
    }

    /**
     * Returns null only when courseResponse is null. Null skill, EMI and purchase flags count as
     * false. hasMoved selects between the short pricing layout and the full selling layout, and
     * every item lands in finalList in the order of these calls.
     */
    fun buildVelviRaResponse(
        courseResponse: CourseResponse?,
        courseDemoModuleSubject: CourseDemoResponse?,
        image: EventGsonStudent?,
        tbPasses: EventGsonTBPasses?,
        subjectFilterResponse: SubjectFilterResponse?,
        hasMoved: Boolean,
        requestCallbackData: RequestCallbackStatusResponse?,
        rewardData: SelectReward?,
        draveToList: DraveToResponse?,
        lessonData: LessonsModel?,
        featureImages: FeatureImages?,
        teacherDetails: OnGetLessonDetailsForNonCourseEntities?,
        proof: BaseResponse<SelectionProof>?,
        velviRaConfiguration: VelviRaConfiguration?,
        userId: String
    ): VelviRaResponse? {
        val courseResponseResult = courseResponse ?: return null
        var hasOverviewItems = false
        val hasCourseTypeSellingPageFlag = courseResponseResult.data.product.skillCourse ?: false
        val isEmiEligible = courseResponseResult.data.product.emiAvailable ?: false
        val isAlreadyPurchased = courseResponseResult.data.isPurchased ?: false
        val finalList = ArrayList<Any>()
        val isCoachNotAvailable =
            courseResponseResult.data.product.classProperties.isCoachNotAvailable ?: false
        // For example a skill course on first view gets only the compact title info, while a
        // non-skill course, or any course with hasMoved, gets the overview block.
        if (hasCourseTypeSellingPageFlag && !hasMoved) {
            addCourseTitleInfo(finalList, courseResponseResult)
        } else {
            hasOverviewItems = true
            addOverviewItems(
                hasCourseTypeSellingPageFlag,
                finalList,
                courseResponseResult,
                hasMoved,
                draveToList
            )
        }
        // Pricing layout: after the header only pricing rows and possibly coupons; no other
        // sections and no FAQ.
        if (hasMoved) {
            addPricingDetails(
                courseResponseResult,
                finalList,
                isCoachNotAvailable,
                hasCourseTypeSellingPageFlag
            )
            if (!hasOverviewItems)
                addDynamicCoupons(finalList, draveToList)
        } else {
            // Skill-course sections in display order; addCurriculumData is given false here.
            if (hasCourseTypeSellingPageFlag) {
                addShortDescription(courseResponseResult, finalList)
                addReward(finalList, rewardData, hasCourseTypeSellingPageFlag)
                addKeyHighlights(courseResponseResult, finalList)
                addCurriculumData(finalList, courseResponseResult, false)
                addTestsBanner(finalList, courseResponseResult)
                addProgramFeatures(courseResponseResult, finalList)
                addTopRecruiters(finalList, courseResponseResult)
                addTechnologies(finalList, courseResponseResult)
            }
            if (hasCourseTypeSellingPageFlag) {
                addInstructorsWithVideos(
                    finalList,
                    courseResponseResult,
                    hasCourseTypeSellingPageFlag,
                    teacherDetails
                )
            }
            // The coach card is only for non-skill courses whose coach is available.
            if (!isCoachNotAvailable && !hasCourseTypeSellingPageFlag) {
                finalList.add(buildCoachFeatures())
            }
            if (!hasCourseTypeSellingPageFlag) {
                addTestbookPassBanner(finalList, courseResponseResult)
                addReward(finalList, rewardData, hasCourseTypeSellingPageFlag)
                addCurriculumDownload(finalList, courseResponseResult)
            }
            val product = courseResponseResult.data.product
            val cost: Int? = product.cost
            val free = product.isFree
            // Coupons for paid skill courses with upfront cost; a null cost is not equal to 0 and
            // so still passes.
            if (product.costUpfront &&
                hasCourseTypeSellingPageFlag &&
                cost != 0 &&
                !free
            ) {
                addDynamicCoupons(finalList, draveToList)
            }
            if (!hasCourseTypeSellingPageFlag) {
                addFeatureImages(finalList, featureImages)
            }
            if (!hasCourseTypeSellingPageFlag && lessonData != null) {
                addMasterclassLessons(finalList, lessonData)
            }
            if (!hasCourseTypeSellingPageFlag) {
                addDemoModules(finalList, courseResponseResult, hasCourseTypeSellingPageFlag)
            }
            // Eligibility is evaluated again further down, and it decides where reviews go: here,
            // before the subject filter, when eligible, or after EMI pricing when not.
            if (isRequestCallEligible(courseResponseResult)) {
                val prePurchaseResource =
                    courseResponseResult.data.product.storyAPIModel?.prePurchaseResource
                // Sample users and a missing or empty pre-purchase resource fall back to static
                // testimonials.
                if (prePurchaseResource != null && prePurchaseResource.isNotEmpty() && !AppPrefs.isSampleUser)
                    addPeltedorReviews(finalList, prePurchaseResource)
                else
                    addTestimonials(finalList, courseResponseResult)
            }
            if (subjectFilterResponse != null) {
                addSubjectFilter(
                    finalList,
                    subjectFilterResponse,
                    courseResponseResult,
                    courseDemoModuleSubject,
                    hasCourseTypeSellingPageFlag
                )
            }
            // Instructor and guest lists and the selection proof are added for every course type.
            addInstructorAndSolnoDor(finalList, courseResponseResult)
            addSelectionProof(
                finalList,
                courseResponseResult.data.product.classProperties.selectionProof,
                courseResponseResult.data.product.titles,
                proof
            )
            if (hasCourseTypeSellingPageFlag) {
                addCertificates(courseResponseResult, finalList)
                addProjects(courseResponseResult, finalList)
            }
            // Non-skill courses get the instructor block here, later than skill courses.
            if (!hasCourseTypeSellingPageFlag) {
                addInstructorsWithVideos(
                    finalList,
                    courseResponseResult,
                    hasCourseTypeSellingPageFlag,
                    teacherDetails
                )
            }
            // EMI pricing is skipped once the course is purchased.
            if (isEmiEligible && !isAlreadyPurchased) {
                addEmiPricing(finalList, courseResponseResult, hasCourseTypeSellingPageFlag)
            }
            if (!isRequestCallEligible(courseResponseResult)) {
                val prePurchaseResource =
                    courseResponseResult.data.product.storyAPIModel?.prePurchaseResource
                if (prePurchaseResource != null && prePurchaseResource.isNotEmpty() && !AppPrefs.isSampleUser)
                    addPeltedorReviews(finalList, prePurchaseResource)
                else
                    addTestimonials(finalList, courseResponseResult)
            }
            // The call-request section is only for paid skill courses with isMivoRa true and
            // fetched callback data. A null or empty requested list offers a call; otherwise the
            // registered state with the stored mobile number is shown.
            if (hasCourseTypeSellingPageFlag &&
                cost != 0 &&
                !free &&
                courseResponseResult.data.product.isMivoRa != null &&
                courseResponseResult.data.product.isMivoRa == true &&
                requestCallbackData != null
            ) {
                val requested = requestCallbackData.data?.requested
                if (requested == null || requested.isEmpty()) {
                    addRequestCall(finalList, courseResponseResult)
                } else if (!requestCallbackData.data?.requested.isNullOrEmpty()) {
                    addCallbackRegistered(finalList, requestCallbackData)
                }
            }
            // FAQ items are appended last in the full selling layout.
            addFaqItems(
                courseResponseResult.data.product, finalList,
                hasCourseTypeSellingPageFlag
            )
        }
        // The response also carries the eligibility flag and the first label text, computed from
        // the same course.
        return VelviRaResponse(
            courseResponseResult,
            courseDemoModuleSubject,
            image,
            tbPasses,
            finalList,
            isRequestCallEligible(courseResponseResult),
            requestCallbackData,
            getLabelText(courseResponseResult),
            null,
            draveToList,
            velviRaConfiguration,
            userId
        )
    }

    /**
     * Runs the event post on ioDispatcher; a null startOption is sent as "".
     */
    suspend fun postDownloadCurriculumEvent(
        productId: String,
        startOption: String?
    ): DownloadCurriculumPostEventResponse = withContext(ioDispatcher) {
        getLessonApi().postDownloadCurriculumDownloadEvent(
            productId,
            startOption ?: ""
        )
    }

    /**
     * Duration text comes from getCourseDurationText, and eligibility from isRequestCallEligible;
     * the two string literals are passed through as given.
     */
    fun buildVelviRaInfo(
        courseResponse: CourseResponse
    ): VelviRaInfo {
        val p = courseResponse.data.product
        return VelviRaInfo(
            p.id,
            p.titles,
            getCourseDurationText(p.classProperties.classType),
            p.classProperties.classType.classFrom,
            p.classProperties.languageInfo,
            p.description, "",
            p.summary,
            p.classProperties.curriculum,
            p.classProperties.selectionProof,
            p.courseLogo,
            courseResponse.curTime,
            p.classProperties.materialLangInfo,
            isRequestCallEligible(courseResponse),
            p.classProperties.classType.lastEnrollmentDate,
            "4.6",
            "Bestseller",
            p.isSkillCourse
        )
    }

    /**
     * Adds nothing for a null response or a null or empty short description.
     */
    open fun addShortDescription(
        courseResponse: CourseResponse?,
        itemList: MutableList<Any>
    ) {
        if (courseResponse != null && courseResponse.data.product.shortDesc != null &&
            courseResponse.data.product.shortDesc.isNotEmpty()
        )
            itemList.add(ShortDescriptionItem(courseResponse.data.product.shortDesc))
    }

    /**
     * Maps each highlight to its banner image and name, preserving order, and adds one pointer
     * item only when the list is non-empty.
     */
    fun addKeyHighlights(
        courseResponse: CourseResponse,
        itemList: MutableList<Any>
    ) {
        if (courseResponse.data.product.classInfo.keyHighlights != null &&
            courseResponse.data.product.classInfo.keyHighlights.details != null &&
            courseResponse.data.product.classInfo.keyHighlights.details.isNotEmpty()
        ) {
            val keyHighlights: MutableList<CourseDetailPointerItem> = ArrayList()
            for (detail in courseResponse.data.product.classInfo.keyHighlights.details) {
                keyHighlights.add(
                    CourseDetailPointerItem(detail.image.bannerApp, detail.name)
                )
            }
            itemList.add(CalveDexDetailPointerData(keyHighlights))
        }
    }

    /**
     * Days come from courseDuration via millisToDays, or from parsed class dates when it is null.
     * Up to 30 days shows days; 31 to 60 shows duration/7 weeks, so 45 gives 6; 61 and above shows
     * duration/30 months, so 100 gives 3. Only the course title item is added.
     */
    fun addCourseTitleInfo(itemList: MutableList<Any>, courseResponse: CourseResponse) {
        val product = courseResponse.data.product
        val duration: Int
        duration = if (product.classProperties.classType.courseDuration != null) {
            DateUtils2.millisToDays(product.classProperties.classType.courseDuration as Long)
        } else {
            val dateFrom = AppUtils.parseServerTime(product.classProperties.classType.classFrom)
            val dateTo = AppUtils.parseServerTime(product.classProperties.classType.classTill)
            DateUtils2.daysBetween(dateFrom, dateTo)
        }
        val duration1 = duration / 7
        val duration2 = duration / 30
        val durationString =
            if (duration <= 30) "$duration Days Program" else if (31 <= duration && duration < 61) "$duration1 Weeks Program" else "$duration2 Months Program"
        val title = CalveDexCourseTitleInfo(
            product.id,
            product.titles, durationString,
            product.classProperties.languageInfo,
            product.classProperties.materialLangInfo
        )
        val skillTitle = SkillCourseTitleInfo(
            product.id, product.titles,
            product.classInfo.marketingTags.rating, "Bestseller",
            product.classInfo.marketingTags.extraTags,
            product.courseLogo
        )
        itemList.add(title)
    }

    /**
     * Non-skill courses get the mock-test row and, when paid, the pass row; PricingDetailsData is
     * always appended last with the fixed values shown.
     */
    fun addPricingDetails(
        courseResponse: CourseResponse,
        itemList: MutableList<Any>,
        isCoachNotAvailable: Boolean,
        hasCourseTypeSellingPageFlag: Boolean
    ) {
        if (!hasCourseTypeSellingPageFlag) {
            itemList.add(
                ImageTextSingleRow(
                    R.drawable.ic_weekly_mock_test,
                    R.string.weekly_assestment_mock_test
                )
            )
            if (!courseResponse.data.product.isFree) {
                itemList.add(
                    ImageTextSingleRow(
                        R.drawable.ic_test_pass_small_ticket,
                        R.string.includes_testbook_pass
                    )
                )
            }
        }
        itemList.add(PricingDetailsData(false, -1, -1))
    }

    // True when the course is sold out or its availability or enrollment date has passed
    fun isRequestCallEligible(courseResponse: CourseResponse): Boolean {
        // The sold-out test is numPurchased >= quantity, skipped when quantity is -1: quantity 100
        // with 100 purchased is eligible. The date tests need both dates to parse, and a parse
        // failure skips that test rather than failing.
        val product = courseResponse.data.product
        val lustDateString = product.availTill
        val lastDate = parseServerDate(lustDateString)
        val currentTimeString = courseResponse.curTime
        val currentTime = parseServerDate(currentTimeString)
        val classStartDateString = product.classProperties.classType.lastEnrollmentDate
        val classStartDate = parseServerDate(classStartDateString)
        val requestCallEligible =
            (product.numPurchased.toInt() >= product.quantity.toInt() && (product.quantity ?: 0) != -1)
                    || (lastDate != null &&
                    currentTime != null &&
                    currentTime.after(lastDate)) || (classStartDate != null &&
                    currentTime != null &&
                    currentTime.after(classStartDate))
        return requestCallEligible
    }

    /**
     * Writes the curriculum download name only when its URL is non-empty, and the selection-proof
     * name whenever selectionProof is non-null, for example a blank name with titles "X" giving
     * "Selection List PDF X". The data item is added even without a curriculum URL, with a null
     * isMivoRa passed as false.
     */
    fun addCurriculumData(
        itemList: MutableList<Any>,
        courseResponse: CourseResponse,
        isSkillCourse: Boolean
    ) {
        val product = courseResponse.data.product
        if (product != null) {
            if (product.classProperties.curriculum.url != null &&
                product.classProperties.curriculum.url != ""
            ) {
                if (product.classProperties.curriculum.name == null || product.classProperties.curriculum.name!!.length == 0)
                    product.classProperties.curriculum.downloadFileName =
                        "Course Curriculum ${product.titles}"
                else
                    product.classProperties.curriculum.downloadFileName =
                        "${product.classProperties.curriculum.name} ${product.titles}"
            }

            product.classProperties?.let {
                if (it.selectionProof?.name == null || it.selectionProof?.name?.isBlank() == true) {
                    it.selectionProof?.downloadFileName =
                        "Selection List PDF ${product.titles}"
                } else {
                    it.selectionProof?.downloadFileName =
                        "${it.selectionProof?.name} ${product.titles}"
                }
            }

            itemList.add(CalveDexCurriculumData(product.classProperties.curriculum,
                product.classProperties?.selectionProof, isSkillCourse, product.titles, product.isMivoRa
                    ?: false))
        }
    }

    /**
     * The coupon request runs on ioDispatcher and is awaited at once. buildVelviRaResponse returns
     * null only for a null course and course is non-null, so the final assertion holds.
     */
    suspend fun fetchCouponResponse(
        productId: String,
        course: CourseResponse
    ): VelviRaResponse =
        withContext(ioDispatcher) {
            val couponDeferred = async(block = CouponResponseCoroutine(this@VelviRaRepo, productId))
            val velviRaConfig =
                AppRemoteConfig.getInstance().velviRaConfiguration
            val userId = AppPrefs.userId
            buildSellingResponseWithCoupon(
                couponDeferred.await(),
                course,
                velviRaConfig,
                userId
            )!!
        }

    /**
     * A null result from the course block makes !! throw NullPointerException to the caller.
     */
    suspend fun fetchCourseResponse(
        productId: String,
        param: String
    ): CourseResponse = withContext(ioDispatcher) {
        val courseDef = async(block = CourseResponseCoroutine(this@VelviRaRepo, productId, param))
        courseDef.await()!!
    }

    /**
     * Subject filter and course start together; the course is awaited first because teacher
     * details and feature images need it. Callback status is awaited before reward, coupon and
     * lesson requests start. If any child async throws, the withContext scope cancels the rest and
     * rethrows. A null course gives a null response.
     */
    suspend fun fetchVelviRaResponse(
        productId: String,
        hasMoved: Boolean
    ): VelviRaResponse? {
        return withContext(ioDispatcher) {
            val subjectFilterResponse = async(block = SubjectFilterFetcher(this@VelviRaRepo, productId))
            val courseWithMoved = async(block = SellingCourseResponseCoroutine(this@VelviRaRepo, productId))
            val course = courseWithMoved.await()
            val courseDemoModule = async(block = CourseDemoResponseCoroutine(this@VelviRaRepo, productId))
            val requestCallbackData =
                async(block = RequestCallbackStatusCoroutine(this@VelviRaRepo, productId)).await()
            val rewardData = async(block = ScholarshipRewardCoroutine(this@VelviRaRepo, productId))
            val draveToData = async(block = SellingCouponResponseCoroutine(this@VelviRaRepo, productId))
            val masterClassData = async(block = MasterclassLessonsCoroutine(this@VelviRaRepo, productId))
            val teacherDetailsData =
                async(block = PromoLessonDetailsCoroutine(course, this@VelviRaRepo, productId))
            // Feature images are fetched in sequence inside this scope rather than concurrently,
            // and are null when the course is null.
            val featureImages = course?.let { fetchFeatureImages(it) }
            val selectionProof = safeAsync { SelectionProofCoroutine(this@VelviRaRepo)() }
            val configuration = AppRemoteConfig.getInstance().velviRaConfiguration
            val userId = AppPrefs.userId
            buildVelviRaResponse(
                course,
                courseDemoModule.await(),
                null,
                null,
                subjectFilterResponse.await(),
                hasMoved,
                requestCallbackData,
                rewardData.await(),
                draveToData.await(),
                masterClassData.await(),
                featureImages,
                teacherDetailsData.await()?.body(),
                selectionProof.await(),
                configuration,
                userId
            )
        }
    }

    /**
     * Runs FeatureImagesResolver as the block on ioDispatcher, giving it the course and this
     * repository.
     */
    suspend fun fetchFeatureImages(course: CourseResponse): FeatureImages? {
        return withContext(ioDispatcher, FeatureImagesResolver(course, this))
    }

    /**
     * Returns only the data part of the flags response, which may be null.
     */
    suspend fun fetchProductFlags(productId: String): ProductFlagDetails? {
        return withContext(ioDispatcher) {
            val result = getProductFlagApi().getProductFlags(productId)
            result.data
        }
    }
}

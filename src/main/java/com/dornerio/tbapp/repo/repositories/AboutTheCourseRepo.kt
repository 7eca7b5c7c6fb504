/*
 * Fetches one course product over Retrofit and flattens it into an ordered list of mixed display
 * items, and separately fetches current activity data for the same product id. getCourseDetails
 * runs the request on ioDispatcher and passes the CourseResponse to mapCourseItems. That method
 * calls the add helpers in a fixed sequence, and each helper appends zero or more items to one
 * shared ArrayList, so the call order is the display order. Instructors and guest speakers are
 * chosen by id from classProperties.instructors and then looked up by that id in
 * response.data.instructors.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.CourseApi4
import app.api.ProductService
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.course.Testimonial
import com.dornerio.tbapp.models.course.aboutTheCourse.CourseDetails
import com.dornerio.tbapp.models.course.aboutTheCourse.WhatYouGotItem
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.SolnoDorData
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.SolnoDorList
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.InstructorAndSolnoDorList
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.InstructorData
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.InstructorDataList
import com.dornerio.tbapp.models.course.overview.CourseFaqItem
import com.dornerio.tbapp.models.velviRa.CourseDetailPointerItem
import com.dornerio.tbapp.models.velviRa.CourseStudentReviews
import com.dornerio.tbapp.models.velviRa.CourseWhatIsCoveredTitleItem
import com.dornerio.tbapp.models.selvoLia.currentActivity.CurrentActivityData
import com.dornerio.tbapp.models.selvoLia.skillCourses.SkillCoursesBanner
import com.dornerio.tbapp.models.viewType.TitleItem
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class AboutTheCourseRepo : BaseRepository() {
    private val helper = ProductsRepo()
    /**
     * Built from the retrofit instance inherited from BaseRepository and used only by
     * getCourseDetails; activityService below serves getNextActivityData.
     */
    private val service =
        retrofit.create(ProductService::class.java)
    private val activityService =
        retrofit.create(CourseApi4::class.java)


    /**
     * Appends a banner only when certiTests is non-null, testsInfo is non-empty and the first
     * test's sampleCerti is a non-empty string; otherwise the list is left unchanged.
     */
    private fun addCertiBanner(list: MutableList<Any>, response: CourseResponse) {
        val certiTests = response.data.product.classProperties.certiTests
        if (certiTests != null) {
            val testsInfo = certiTests.testsInfo
            if (testsInfo != null && testsInfo.isNotEmpty()) {
                // Only the first test entry is checked, so a certificate image on a later entry
                // never produces a banner.
                val certiTest = testsInfo.first()
                val imgUrl = certiTest?.sampleCerti
                if (imgUrl!=null && imgUrl.isNotEmpty()){
                    val skillCoursesBanner = SkillCoursesBanner(false, imgUrl, null, false, false, null)
                    list.add(skillCoursesBanner)
                }
            }
        }

    }

    /**
     * Always appends exactly one CourseDetails, whose pointer list is null when the product has no
     * image features.
     */
    private fun addCourseDetails(list: MutableList<Any>, product: Product) {
        val details = CourseDetails(product.titles, product.shortDesc, buildPointers(product))
        list.add(details)
    }

    /**
     * A non-null faqs list adds the FAQ title even when it holds no entries, followed by one
     * CourseFaqItem per entry in source order.
     */
    private fun addFaqs(product: Product, list: MutableList<Any>) {
        if (product.classInfo.faqs != null) {
            addTitle(R.string.faq, list)
            for (i in product.classInfo.faqs) {
                val faqItem = CourseFaqItem()
                faqItem.faqs = i
                list.add(faqItem)
            }
        }
    }

    /**
     * Returns null for a null or empty feature list, otherwise one pointer per feature in the same
     * order. For example, "5000+ learners enrolled" becomes "Industry Experts", while "Live
     * classes" is kept as is; the match is case-sensitive, so "Enrolled" would not be replaced.
     */
    private fun buildPointers(product: Product): ArrayList<CourseDetailPointerItem>? {
        val classImageFeature = product.classInfo.classImageFeature
        return if (classImageFeature != null && classImageFeature.size > 0) {
            val list = ArrayList<CourseDetailPointerItem>()
            for (item in classImageFeature) {
                // An "enrolled ... +" pointer is shown as "Industry Experts"
                if (item.title.contains("enrolled") && item.title.contains("+")){
                    list.add(CourseDetailPointerItem(item.image, "Industry Experts"))
                }else {
                    list.add(CourseDetailPointerItem(item.image, item.title))
                }
            }
            list
        } else {
            null
        }
    }


    /**
     * Adds a single "what is covered" item carrying the whole learnSkill collection, or nothing
     * when it is empty.
     */
    private fun addLearnSkills(list: MutableList<Any>, product: Product) {
        val learnSkill = product.classInfo.marketingTags.learnSkill
        if (learnSkill.isNotEmpty()) {
            list.add(
                CourseWhatIsCoveredTitleItem(
                    R.string.skill_course_what_is_covered_title,
                    learnSkill
                )
            )
        }
    }

    /**
     * The title and the review block are appended together and only when at least one testimonial
     * exists, with the title first.
     */
    private fun addTestimonials(list: MutableList<Any>, testimonials: List<Testimonial>) {
        val list1 = ArrayList<Testimonial>()

        if (testimonials != null && testimonials.isNotEmpty()) {
            for (i in testimonials) {
                list1.add(i)
            }
        }

        if (list1.isNotEmpty()) {
            addTitle(R.string.skill_course_student_review_title, list)
            list.add(CourseStudentReviews(list1))
        }
    }

    /**
     * TitleItem carries a string resource id rather than text, so the caller passes R.string
     * values.
     */
    private fun addTitle(title: Int, list: MutableList<Any>) {
        val item = TitleItem()
        item.titleInt = title
        list.add(item)
    }

    /**
     * Appends a data-less marker item; mapCourseItems places it directly after its "what you got"
     * title.
     */
    private fun addWhatYouGot(list: MutableList<Any>) {
        val item = WhatYouGotItem()
        list.add(item)
    }


    /**
     * Does not write to list; it returns null when no entry is flagged as a guest speaker,
     * otherwise one SolnoDorData per flagged id in classProperties order.
     */
    private fun addSolnoDor(list: MutableList<Any>, response: CourseResponse): SolnoDorList? {
        val solnoDorIdsList = getSolnoDorIdsList(response)
        return if (solnoDorIdsList.isEmpty()){
            null
        }else {
            val solnoDorDataList = ArrayList<SolnoDorData>()
            for (i in solnoDorIdsList){
                // If the id has no match, the safe calls leave every field null, but the entry is
                // still added.
                val legend = response.data.instructors[i]
                val solnoDorData = SolnoDorData()
                solnoDorData.isSolnoDor = true
                solnoDorData.name = legend?.name
                solnoDorData.companyLogo = legend?.companyLogo
                solnoDorData.fullBio = legend?.fullBio
                solnoDorData.photo = legend?.photo
                solnoDorData.linkedInLink = legend?.linkedInProfile
                solnoDorData.shortBio = legend?.shortBio
                solnoDorDataList.add(solnoDorData)
            }
            val solnoDorList = SolnoDorList()
            solnoDorList.list = ArrayList()
            solnoDorDataList.forEach {
                (solnoDorList.list as ArrayList<SolnoDorData>).add(it)
            }
            // A null secondary text is stored as "", so the result always has a non-null
            // secondaryText.
            if (response.data.product.classProperties.secondaryTextGuestSpeakers == null){
                solnoDorList.secondaryText = ""
            }else{
                solnoDorList.secondaryText = response.data.product.classProperties.secondaryTextGuestSpeakers
            }
            solnoDorList
        }
    }

    /**
     * Mirrors addSolnoDor, but selects entries by the instructor flag and uses
     * secondaryTextInstructors, defaulting to "" when it is null.
     */
    private fun addInstructor(list: MutableList<Any>, response: CourseResponse): InstructorDataList? {
        val instructorIdsList = getInstructorIdsList(response)
        return if (instructorIdsList.isEmpty()){
            null
        }else {
            val instructorDataList = ArrayList<InstructorData>()
            for (i in instructorIdsList){
                val legend = response.data.instructors[i]
                val instructorData = InstructorData()
                instructorData.isInstructor =true
                instructorData.name = legend?.name
                instructorData.companyLogo = legend?.companyLogo
                instructorData.fullBio = legend?.fullBio
                instructorData.photo = legend?.photo
                instructorData.linkedInLink = legend?.linkedInProfile
                instructorData.shortBio = legend?.shortBio
                instructorDataList.add(instructorData)
            }
            val instructorDataListObject = InstructorDataList()
            instructorDataListObject.list = ArrayList()
            instructorDataList.forEach {
                (instructorDataListObject.list as ArrayList<InstructorData>).add(it)
            }
            if (response.data.product.classProperties.secondaryTextInstructors == null){
                instructorDataListObject.secondaryText = ""
            }else{
                instructorDataListObject.secondaryText = response.data.product.classProperties.secondaryTextInstructors
            }
            instructorDataListObject
        }
    }


    /**
     * Always appends one combined item, even when both halves are null because no entry is flagged
     * either way.
     */
    private fun addInstructorAndSolnoDor(list: MutableList<Any>, response: CourseResponse) {
        val instructor = addInstructor(list, response)
        val speaker = addSolnoDor(list, response)
        val instructorAndSolnoDorList = InstructorAndSolnoDorList()
        instructorAndSolnoDorList.instructorList = instructor
        instructorAndSolnoDorList.solnoDorList = speaker
        list.add(instructorAndSolnoDorList)
    }

    /**
     * Collects ids in classProperties order; duplicate ids are kept, and each duplicate yields its
     * own speaker entry.
     */
    private fun getSolnoDorIdsList(response: CourseResponse): MutableList<String> {
        val listOfIds = ArrayList<String>()
        val classPropertyInstructorsList = response.data.product.classProperties.instructors
        for (i in classPropertyInstructorsList){
            // A null solnoDor flag counts as false, so only explicitly flagged entries become
            // guest speakers. One entry flagged both ways shows up in both lists.
            if (i.solnoDor!=null && i.solnoDor){
                listOfIds.add(i.id)
            }
        }
        return listOfIds
    }

    private fun getInstructorIdsList(response: CourseResponse): MutableList<String> {
        val listOfIds = ArrayList<String>()
        val classPropertyInstructorsList = response.data.product.classProperties.instructors
        for (i in classPropertyInstructorsList){
            // Comparing to true treats a null flag as false, the same rule the guest-speaker list
            // applies.
            if (i.instructor!=null && i.instructor == true){
                listOfIds.add(i.id)
            }

        }
        return listOfIds
    }

    /**
     * The request runs on ioDispatcher and is awaited straight away, so it behaves as one
     * sequential call; any exception from getCourse reaches the caller, and nothing is mapped in
     * that case.
     */
    suspend fun getCourseDetails(
        productId: String,
        environment: String
    ): List<Any> {
        return withContext(ioDispatcher) {
            val fetchCourseDetails = async {
                service.getCourse(productId, true)
            }
            mapCourseItems(fetchCourseDetails.await())
        }
    }

    /**
     * Returns the service result unchanged, fetched on ioDispatcher in the same way as
     * getCourseDetails.
     */
    suspend fun getNextActivityData(productId: String): CurrentActivityData {
        return withContext(ioDispatcher) {
            val nextActivityData = async {
                activityService.getCurrentActivity(productId)
            }
            nextActivityData.await()
        }
    }

    /**
     * Builds the list in this order: course details, "what you got" title and marker, certificate
     * banner, skills, instructors and speakers, reviews, FAQs. With no certificate, skills,
     * testimonials or FAQs the result has exactly four items: CourseDetails, TitleItem,
     * WhatYouGotItem and InstructorAndSolnoDorList.
     */
    private fun mapCourseItems(response: CourseResponse): List<Any> {
        val list = ArrayList<Any>()
        addCourseDetails(list, response.data.product)
        addTitle(R.string.what_you_got, list)
        addWhatYouGot(list)
        addCertiBanner(list, response)
        addLearnSkills(list, response.data.product)
        addInstructorAndSolnoDor(list, response)
        addTestimonials(list, response.data.product.classInfo.testimonials)
        addFaqs(response.data.product, list)
        return list
    }

}

/*
 * Builds the ordered list of rows for a scholarship test detail screen, and sends payment
 * parameters for a purchase. getScholarshipTestDetail fetches the marketing data, the related
 * scholarship tests and the promo courses at the same time, then hands all three to
 * buildScholarshipItems. That method first writes values such as current time, image, course,
 * reward text and goal onto the marketing test object, and only then adds it to the list.
 * Headings, stats, reasons, the other tests and the FAQ follow it in a fixed order. The response
 * objects are changed in place rather than copied.
 */
package scholarship.detail

import android.content.res.Resources
import com.dornerio.tbapp.models.course.allCourses.PopularCoursesResponse
import com.dornerio.tbapp.models.passes.models.PassFAQs
import com.dornerio.tbapp.models.scholarshipTest.ScholarshipStats
import com.dornerio.tbapp.models.scholarshipTest.ScholarshipTest
import com.dornerio.tbapp.models.scholarshipTest.ScholarshipTestDesc
import com.dornerio.tbapp.models.scholarshipTest.ScholarshipTestDescParent
import com.dornerio.tbapp.models.scholarshipTest.ScholarshipTestHeading
import com.dornerio.tbapp.models.scholarshipTest.TbSelectScholarshipTestHeading
import com.dornerio.tbapp.models.scholarshipTest.marketing.Data
import com.dornerio.tbapp.models.scholarshipTest.marketing.ScholarshipTestMarketing
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.payment.BasePaymentRepository
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import com.dornerio.tbapp.resource_module.R
import app.api.StudentApi2
import app.api.TestApi
import io.reactivex.Single
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ScholarshipTestDetailRepo constructor(private val resources: Resources) :
    BaseRepository() {

    /**
     * Both services come from BaseRepository's Retrofit instance; tbSelectService serves the
     * marketing and test-list calls, scholarshipService the promo-course call.
     */
    private val tbSelectService = getRetrofit().create(StudentApi2::class.java)
    private val scholarshipService = getRetrofit().create(TestApi::class.java)
    private val testRepository = TestBookSelectRepo(resources)
    private val paymentApi = BasePaymentRepository(resources)

    //setting isRegistered value
    private fun applyRegistered( data: Data ) {
        data.test.isRegistered = data.isRegistered
    }

    /**
     * Returns an empty list when the marketing response has no data, because every row is added
     * inside the block below. The order of add calls is the order the rows appear in.
     */
    private fun buildScholarshipItems(
        goalId: String?,
        goalTitle: String?,
        scholarshipTestMarketing: ScholarshipTestMarketing,
        scholarshipTest: ScholarshipTest,
        selectedScholarshipId: String?,
        courses: PopularCoursesResponse?
    ): List<Any> {

        val items = ArrayList<Any>()

        // takeIf { true } never filters, so the block runs whenever data is non-null.
        scholarshipTestMarketing.data?.takeIf { true }?.apply {

            applyRegistered( this )

            //Setting CurTime For Count down Time
            applyCurTime( scholarshipTestMarketing )

            //Setting image Url
            applyImage( scholarshipTestMarketing )

            //Setting course Name and Id
            courses?.data?.classes?.getOrNull( 0 )?.apply {
                // Only the first class is used; the !! calls rely on classes being non-null, which
                // the enclosing getOrNull(0) has just shown.
                scholarshipTestMarketing.data?.test?.courseName = courses.data.classes!!.get( 0 ).titles
                scholarshipTestMarketing.data?.test?.courseId = courses.data.classes!!.get( 0 )._id
                scholarshipTestMarketing.data?.test?.cost = courses.data.classes!!.get( 0 ).cost
                scholarshipTestMarketing.data?.test?.oldCost = courses.data.classes!!.get( 0 ).oldCost
            }

            // Reward title and subtitle are always overwritten, and become null when scholarship
            // is missing.
            scholarshipTestMarketing.data?.test?.rewardTitle = scholarshipTestMarketing.data?.scholarship?.rewardTitle
            scholarshipTestMarketing.data?.test?.subTitle = scholarshipTestMarketing.data?.scholarship?.subTitle

            // Goal fields are set only when both goalId and goalTitle are non-empty; otherwise the
            // test keeps whatever goal it already had.
            scholarshipTestMarketing.data?.test?.also { item ->
                if (goalId.isNullOrEmpty().not() && goalTitle.isNullOrEmpty().not()) {
                    item.goalId = goalId
                    item.goalTitle = goalTitle
                }
                items.add( item )
            }

            scholarshipTestMarketing.data?.scholarship?.rewardMarketing?.title?.also { item ->
                items.add( ScholarshipTestHeading( item ) )
            }

            // The reward marketing row is given the same test object already added above, so both
            // rows share the mutated values.
            scholarshipTestMarketing.data?.scholarship?.rewardMarketing?.also { item ->
                scholarshipTestMarketing.data?.test?.also { item.test = it }
                items.add( item )
            }

            // The previous-winners heading is added even when prevWinners is null, in which case
            // no stats or winner rows follow it.
            items.add(
                ScholarshipTestHeading(
                    resources.getString(
                        R.string.prev_winners
                    )
                )
            )

            // prevWinners produces two rows: a summary built from its attended and scholsWon
            // counts, then the object itself.
            scholarshipTestMarketing.data?.scholarship?.prevWinners?.also { item ->
                items.add(
                    ScholarshipStats(
                        item.attended,
                        item.scholsWon
                    )
                )
            }

            scholarshipTestMarketing.data?.scholarship?.prevWinners?.also { item ->
                items.add( item )
            }

            items.add(
                ScholarshipTestHeading(
                    resources.getString( R.string.why_participate_scholarship_test )
                )
            )


            // These four reason cards are fixed resources and do not depend on the response. Only
            // the first and last cards pass the extra flag arguments.
            val reasonsList = ArrayList<ScholarshipTestDesc>()

            reasonsList.add(
                ScholarshipTestDesc(
                    R.string.win_scholarships, R.string.worth_of_scholarship,
                    R.drawable.ic_scholarship_icon, true )
            )
            reasonsList.add(
                ScholarshipTestDesc(
                    R.string.assured_prizes, R.string.perform_in_live_test,
                    R.drawable.ic_assured_prizes_icon )
            )
            reasonsList.add(
                ScholarshipTestDesc(
                    R.string.in_depth_analysis, R.string.get_insights,
                    R.drawable.ic_analysis_icon_new )
            )

            reasonsList.add(
                ScholarshipTestDesc(
                    R.string.live_competition, R.string.see_where_you_stand,
                    R.drawable.ic_live_competition_icon_new, false, true )
            )

            items.add(ScholarshipTestDescParent(reasonsList))

            //Setting CurTime For Count down Time TB Select Test
            propagateCurTime ( scholarshipTest )

            //Removing Scholarship Test
            removeScholarshipTest ( scholarshipTest, selectedScholarshipId )

            // This check runs after removeScholarshipTest, so if the only test was the one
            // removed, neither the heading nor the test list is shown.
            if ( scholarshipTest.data.tests.isNullOrEmpty().not() ) {
                items.add( TbSelectScholarshipTestHeading() )
                if (goalId.isNullOrEmpty().not() && goalTitle.isNullOrEmpty().not()) {
                    // Unlike the single marketing test, every entry in the list gets the goal, and
                    // null entries are skipped by the safe calls.
                    scholarshipTest.data.tests?.apply {
                        this.forEach {
                            it?.goalId = goalId
                            it?.goalTitle = goalTitle
                        }
                    }
                }
                items.add( scholarshipTest )
            }

            // The FAQ heading is added only together with a non-null faq.
            scholarshipTestMarketing.data?.scholarship?.faq?.also { faq ->
                items.add( ScholarshipTestHeading( resources.getString( R.string.faq ) ) )
                items.add( PassFAQs( faq ) )
            }
        }

        return items
    }

    /**
     * Removes only the last entry whose scholarshipId equals selectedScholarshipId. For example,
     * [A, B, A] with A gives [A, B]. A null id matches entries with a null scholarshipId and also
     * null entries.
     */
    private fun removeScholarshipTest ( scholarshipTest: ScholarshipTest, selectedScholarshipId: String? ) {

        val removeIndex = scholarshipTest.data.tests?.indexOfLast { it?.scholarshipId == selectedScholarshipId } ?: -1
        val list = scholarshipTest.data.tests?.toMutableList()
        if ( removeIndex != -1 ) {
            list?.removeAt ( removeIndex )
        }

        // tests is replaced with a new list even when nothing was removed. It stays null if it was
        // null.
        scholarshipTest.data.tests =  list
    }

    /**
     * Gives every test in the list the same response-level curTime, so their countdowns share one
     * reference time.
     */
    private fun propagateCurTime (scholarshipTest: ScholarshipTest) {
        val curTime = scholarshipTest.curTime
        scholarshipTest.data.tests?.forEach {
            it?.scholarshipCurTime = curTime
        }
    }

    /**
     * Does the same for the single marketing test, using the marketing response's own curTime.
     */
    private fun applyCurTime ( scholarshipTestMarketing: ScholarshipTestMarketing) {
        val curTime = scholarshipTestMarketing.curTime
        scholarshipTestMarketing.data?.test?.scholarshipCurTime = curTime
    }

    private fun applyImage( scholarshipTestMarketing: ScholarshipTestMarketing ) {
        // The image is copied only when the scholarship and its image are present; otherwise the
        // test keeps its current image.
        scholarshipTestMarketing.data?.scholarship?.image?.let { scholarshipTestMarketing.data?.test?.image = it }
    }

    /**
     * The three requests start together on ioDispatcher and are awaited in turn. A failure in any
     * of them propagates out of withContext instead of producing a partial list. Null ids are sent
     * as empty strings.
     */
    suspend fun getScholarshipTestDetail(scholarshipId: String?, goalId: String?, goalTitle: String?, selectedScholarshipId: String?) = withContext( ioDispatcher ) {
        val scholarshipTestMarketingDeferred = async { tbSelectService.getScholarshipTestDetail( scholarshipId.orEmpty() ) }
        val scholarshipTestDeferred = async { tbSelectService.getScholarshipTest( tsgId = selectedScholarshipId.orEmpty() ) }
        val coursesDeferred = async { scholarshipService.getScholarshipPromo( scholarshipId.orEmpty() ) }
        val scholarshipMarketing = scholarshipTestMarketingDeferred.await()
        val scholarshipTest = scholarshipTestDeferred.await()
        val courses = coursesDeferred.await()

        // scholarshipId is passed as the id to remove, so the test being viewed is left out of the
        // other tests. selectedScholarshipId is used only to fetch that list.
        buildScholarshipItems( goalId, goalTitle, scholarshipMarketing, scholarshipTest, scholarshipId, courses )
    }

    /**
     * Wraps id and type in a map under the keys mid and mType, and returns the payment
     * repository's Single unchanged.
     */
    fun fetchPaymentInfo(id: String, type: String): Single<Any> {
        val rawParams = HashMap<String, String>().apply {
            put("mid", id)
            put("mType", type)
        }

        return paymentApi.submitPaymentParams( rawParams )
    }

}

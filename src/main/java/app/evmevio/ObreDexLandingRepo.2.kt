package app.evmevio

import app.course.progress.GoalPassUtils
import app.helper.SubscriptionUtil
import app.prefs.AppPrefs
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.models.dynamicCoupons.ObreDexDiscountOfferCouponModel
import com.dornerio.tbapp.models.masterclassmodule.mcDetails.OngoingSeriesModel
import com.dornerio.tbapp.models.passes.models.FaqItem
import com.dornerio.tbapp.models.galveVan.response.SubjectsResponse
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.MasterClass.SyriLinMasterClassItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.MiniGoalOverviewComponent
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SuperCurriculumItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinCardPitchItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinFacultyListItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinPageFAQItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinPitchesItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinPurchaseButtonItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinResponse
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.FeedbackFormData
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.FeedbackFormQuestions
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.response.GetGoalFeedbackQuestionsResponse
import com.dornerio.tbapp.models.tb_super.faculty.GoalFacultyResponse
import com.dornerio.tbapp.models.tb_super.goalpage.GoalResponse
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscriptionsResponse
import com.dornerio.tbapp.models.tb_super.goalpage.PayIn3ComponentUIModel
import com.dornerio.tbapp.models.tb_super.goalpage.PaymentPartnerInfo
import com.dornerio.tbapp.models.tb_super.goalpage.SyriLinPracticeSubjectsItems
import com.dornerio.tbapp.models.tb_super.postPurchase.SubscriptionExpiredUIModel
import com.dornerio.tbapp.models.tb_super.purchase.GoalPurchaseStateData
import com.dornerio.tbapp.models.tb_super.tag_stats.GoalTagStatsResponse
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import com.dornerio.tbapp.network.BaseRepository

class ObreDexLandingRepo : BaseRepository() {

    // Marks the tag matching the given one as selected in every master class item
    private fun attachOngoingSeries(model: OngoingSeriesModel, response: SyriLinResponse, it: TagStats): SyriLinResponse {
        // One list is shared across all master class items, so a second such item would see the
        // first item's tags plus its own. Each item's tagsList is set to a copy of that list as it
        // stood at that point.
        val updatedTags = mutableListOf<TagStats>()
        response.itemsList.forEach { item ->
            if(item is SyriLinMasterClassItem) {
                // Every master class item gets the same ongoing series list from the model,
                // replacing whatever it held before.
                item.masterClassList = model.details.ongoingSeries
                item.tagsList?.forEach {tags ->
                    updatedTags.add(TagStats(tags.count, tags.id, tags.titles, tags.id == it.id))
                }
                item.tagsList = updatedTags.toMutableList()
            }
        }
        return response
    }

    private fun addFaqs(response: GoalResponse, list: MutableList<Any>) {
        response.data.goal.goalProperties?.faqs?.let { faqs ->
            if (faqs.isNotEmpty()) {
                val formattedFaqs = arrayListOf<FaqItem>()
                for (i in faqs) {
                    formattedFaqs.add(i)
                }
                list.add(SyriLinPageFAQItem(formattedFaqs))
            }
        }
    }

    private fun addFeedbackForms(
        response: GetGoalFeedbackQuestionsResponse?,
        list: MutableList<Any>,
    ) {
        val feedbackFormQuestionsList = mutableListOf<FeedbackFormQuestions>()
        response?.data?.feedbackForms?.forEach { feedbackForm ->
            if (feedbackForm != null) {
                feedbackForm.options?.let { options ->
                    options.sortWith(ActiveOptionFilter.instance)
                    val formattedFormQues =
                        FeedbackFormQuestions(
                            feedbackForm.id ?: "",
                            feedbackForm.title ?: "",
                            options
                        )
                    feedbackFormQuestionsList.add(formattedFormQues)
                }
            }
        }
        // The form data item is added only when at least one form had options, so no empty
        // feedback section is produced.
        if (response != null && feedbackFormQuestionsList.isNotEmpty())
            list.add(FeedbackFormData(feedbackFormQuestionsList))
    }


    private fun addFaculty(
        response: GoalFacultyResponse?,
        list: MutableList<Any>,
        overviewResponse: GoalResponse,
    ) {
        response?.data?.faculties?.let { facultyList ->
            if (facultyList.isNotEmpty())
                list.add(
                    SyriLinFacultyListItem(
                        facultyList,
                        overviewResponse.data.goal.goalProperties?.title ?: "",
                        overviewResponse.data.goal.goalProperties?.heading ?: "",
                        goalId = overviewResponse.data.goal.goalId
                    )
                )
        }
    }

    private fun addSubscriptionExpired(
        list: MutableList<Any>,
        goalId: String,
    ) {
        // isGoalExpired returns true for an expired goal, despite the variable name. The expired
        // card is added only in that case.
        val goalActive = GoalPassUtils.isGoalExpired(goalId)
        if (goalActive) {
            val goalSubscriptionExpiryData = GoalPassUtils.getGoalExpiryData(goalId)
            list.add(SubscriptionExpiredUIModel(0, goalSubscriptionExpiryData))
        }
    }

    private fun addMasterClassSeries(
        response: OngoingSeriesModel?,
        list: MutableList<Any>,
        overviewResponse: GoalResponse,
        facetsResponse: GoalTagStatsResponse,
        goalSubscriptionData: GoalSubscriptionsResponse?
    ) {
        var header = "Test Series"
        var subHeader = "Test Series"
        var iconUrl = ""
        // If several pitches have type "live_series", the last one wins, because every match
        // overwrites header, subHeader and iconUrl.
        overviewResponse.data.goal.goalProperties?.pitches?.forEach { pitch ->
            if (pitch.type == "live_series") {
                header = "${pitch.count} ${pitch.heading}"
                subHeader = pitch.subHeading
                iconUrl = pitch.icon
            }
        }

        val tagsList = facetsResponse.data?.masterClassSeries
        // The first master class series tag is marked selected by default, so the first tab is
        // preselected when the card is shown. The list is changed in place inside the facets
        // response.
        if (!tagsList.isNullOrEmpty()) tagsList[0].selected = true
        // The null check on response follows the isNullOrEmpty test so the compiler can smart-cast
        // response to non-null when it is passed to the item below.
        if (!response?.details?.ongoingSeries.isNullOrEmpty() && response != null) {
            val isPriceDiscounted =
                goalSubscriptionData?.data?.goalMetaProperties?.showEntirePrice == false
            val courseCard = SyriLinMasterClassItem(
                header,
                subHeader,
                response.details.ongoingSeries,
                tagsList,
                iconUrl,
                isPriceDiscounted = isPriceDiscounted
            )
            list.add(courseCard)
        }
    }

    private fun addMiniOverview(
        response: GoalResponse,
        goalSubscriptionData: GoalSubscriptionsResponse,
        list: MutableList<Any>,
        goalSubscription: GoalSubscription,
        goalClickedData: GoalPurchaseStateData,
        couponData: ObreDexDiscountOfferCouponModel
    ) {
        val miniOverview = mutableListOf<Any>()
        var starterCardHeaderURL = ""
        response.data.goal.goalProperties?.pitchCarousel?.let {
            if (it.isNotEmpty())
                // Index 0 is safe here because the surrounding let and isNotEmpty check guarantee
                // at least one carousel entry.
                starterCardHeaderURL = response.data.goal.goalProperties!!.pitchCarousel!![0].url
        }
        // The order of these calls sets the display order of the sub-components inside the mini
        // overview.
        addMiniGoalTop(goalSubscription, goalClickedData, couponData, miniOverview, starterCardHeaderURL)
        addPitches(miniOverview, response, goalSubscriptionData)
        addPeltedorData(response, miniOverview)
        addAboutTheGoal(miniOverview, response, false)
        addStudyPlannerComponent(miniOverview, response)
        list.add(MiniGoalOverviewComponent(miniOverview))
    }


    private fun addPayInThree(
        goalId: String,
        price: String,
        applicableGateways: List<PaymentPartnerInfo>,
        list: MutableList<Any>
    ) {
        val payIn3EmiModel =
            AppRemoteConfig.getInstance().payInEmiComponentDetails
        // The pay-in-3 card needs all three conditions: at least one gateway, a remote config
        // entry, and that entry marked visible. A null config hides the card.
        if (applicableGateways.isNotEmpty() && payIn3EmiModel != null && payIn3EmiModel.isVisible) {
            val card = PayIn3ComponentUIModel(null, null, price, goalId, applicableGateways)
            list.add(card)
        }
    }

    private fun addPurchaseButton(
        list: MutableList<Any>,
        response: GoalResponse,
        goalSubscriptionData: GoalSubscriptionsResponse
    ) {
        val subscriptionProgressTxt = getSubscriptionProgress(goalSubscriptionData)
        // Unlike addMasterClassSeries, this reads showEntirePrice without null checks, so
        // goalSubscriptionData must carry data and meta properties.
        val isPriceDiscounted = !goalSubscriptionData.data.goalMetaProperties.showEntirePrice
        list.add(
            SyriLinPurchaseButtonItem(
                response.data.goal.goalProperties?.title ?: "",
                subscriptionProgressTxt,
                response.data.goal.goalId,
                isPriceDiscounted
            )
        )
    }

    private fun addCardPitch(list: MutableList<Any>, response: GoalResponse) {
        val imageURL =
            if (response.data.goal.goalProperties?.currPdf != null)
                response.data.goal.goalProperties?.currPdf?.url
            else
                ""
        val currPdfTitle = response.data.goal.goalProperties?.currPdf?.title ?: ""
        val heading = response.data.goal.goalProperties?.title ?: ""
        val tstTypeHeading = response.data.goal.goalProperties?.primaryTitle ?: ""
        val subTitle = getCurrentSubscriptionProgress()
        val currPdfList = response.data.goal.currPdf
        val iconUrl = response.data.goal.goalProperties?.icon ?: ""
        val currPdfId = response.data.goal.goalProperties?.currPdf?.id ?: ""
        list.add(
            SyriLinCardPitchItem(
                response.data.goal.goalId,
                heading,
                tstTypeHeading,
                subTitle,
                currPdfList,
                currPdfTitle,
                iconUrl,
                currPdfId
            )
        )
    }

    private fun addPitches(
        list: MutableList<Any>,
        response: GoalResponse,
        goalSubscriptionData: GoalSubscriptionsResponse
    ) {
        var subscriptionProgressTxt = ""
        if (!goalSubscriptionData.data.subscriptions.isNullOrEmpty()) {
            // The guard above ensures the list is non-empty, so firstOrNull never returns null
            // here. The text has the form "price/period", for example "499/month".
            val priceData = SubscriptionUtil.getPriceForPeriod(goalSubscriptionData.data?.subscriptions?.firstOrNull()!!)
            subscriptionProgressTxt = "${priceData.first}/${priceData.second}"
        }




        // The pass pitch is shown only when the goal asks for it and the user has no active pass.
        // When it is hidden, passMockTestCount stays null.
        val showPass = response.data.goal.goalProperties?.showPassPitch  == true && !AppPrefs.isPassActive()
        response.data.goal.goalProperties?.pitchNumbers?.let {
            if (it.isNotEmpty())
                list.add(
                    SyriLinPitchesItem(
                        response.data.goal.goalProperties?.title ?: "",
                        subscriptionProgressTxt,
                        response.data.goal.goalProperties?.pitchNumbers!!,
                        response.data.goal.goalId,
                        response.data.goal.goalProperties?.pitchTitle ?: "",
                        selbeBexTargetItem = getTargetListItems(response),
                        showPassPitch = showPass,
                        passMockTestCount = if (showPass) AppRemoteConfig.getInstance().mockTestsCount else null,
                        isPriceDiscounted = !goalSubscriptionData.data.goalMetaProperties.showEntirePrice
                    )
                )
        }
    }

    private fun addPracticeSubjects(
        response: SubjectsResponse?,
        list: MutableList<Any>,
        response1: GoalResponse
    ) {
        // Each pitch with type "practice" adds its own practice section, and a curriculum item
        // when one exists. Several such pitches would therefore add duplicate sections.
        response1.data.goal.goalProperties?.pitches?.forEach lit@{ item ->
            if (item.type == "practice") {
                val practiceSectionHeader = "${item.count} ${item.heading}"
                val practiceSectionContent = item.subHeading
                val practiceSectionIcons = item.icon
                response?.subjects?.let {
                    // Subjects with a missing meta or question count count as zero and are not
                    // treated as attempted. At least one subject with questions is needed to show
                    // the section.
                    val attemptedSubjects = it.filter { sub -> (sub.meta?.questionCount
                            ?: 0) > 0 }
                    if (attemptedSubjects.isNotEmpty()) {
                        // The full subject list is passed, not just the attempted ones. The filter
                        // only decides whether the section appears.
                        val practiceSection = SyriLinPracticeSubjectsItems(
                            response.subjects,
                            practiceSectionContent,
                            practiceSectionHeader,
                            practiceSectionIcons
                        )
                        list.add(practiceSection)
                        // The curriculum item goes right after the practice section, and only when
                        // the practice section itself was added.
                        if(!response1.data.goal.currPdf.isNullOrEmpty())
                            list.add(SuperCurriculumItem(response1.data.goal.currPdf, 1))
                    }
                }
            }
        }
    }

}

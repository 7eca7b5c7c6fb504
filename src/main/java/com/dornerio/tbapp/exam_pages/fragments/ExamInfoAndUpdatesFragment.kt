/*
 * Shows one exam target's updates and info screen in Compose, loading the data by the slug passed
 * through the fragment arguments. setupCompose reads the slug, renderContent asks the
 * activity-scoped ExamViewModel to load it, and renderRequestState turns the observed result into
 * a loading divider, a sectioned lazy list or an error snackbar. On success the title goes into
 * examTitleState for the top bar, and the data is handed to ExamInfoViewModel. Every child-page
 * opening, from an overview section click or an important-link selection, adds
 * ExamChildPagesFragment to the parent back stack and sends an analytics event.
 */
package com.dornerio.tbapp.exam_pages.fragments

import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ExamScreenEventAttributes
import com.dornerio.tbapp.exam_pages.R
import com.dornerio.tbapp.exam_pages.components.ExamOverVIewItemView
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.ralneRa.info.ExamUpdateAndInfoData
import com.dornerio.tbapp.models.ralneRa.info.Target
import com.dornerio.tbapp.models.ralneRa.info.TargetInfo
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.ui_kit.base.BaseComposeFragment
import app.analytics.events.AnalyticsEvent10
import examui.DividerRow
import examui.ExamOverviewItemData
import examui.ExamOverviewSection
import com.dornerio.tbapp.exam_pages.components.SectionClickListener
import app.forms.showSnackBarHost as RetrySnackBarHost
import app.forms.ShowSnackBar
import app.auth.ui.AppTopBar
import viewmodels.ExamInfoViewModel
import viewmodels.ExamViewModel

class ExamInfoAndUpdatesFragment : BaseComposeFragment() {
    /**
     * Both view models are owned by the activity, so other fragments of the same activity see the
     * same instances and data.
     */
    val targetInfoViewModel : ExamViewModel by viewModels(ownerProducer = { requireActivity() }, factoryProducer = CardFactoryProvider)
    val examUpdatesViewModel : ExamInfoViewModel by viewModels(ownerProducer = { requireActivity() })
    /**
     * Stays null until setupCompose runs; while null, loading and child-page navigation do
     * nothing.
     */
    var targetSlug: String? = null
        private set
    /**
     * Compose state, so a write recomposes the top bar title; it is empty until a successful load.
     */
    var examTitleState = mutableStateOf("")
        private set
    private var overviewViewState: MutableState<ExamOverVIewItemView>? = null
    /**
     * Compared by reference in showChildPageLink, so re-observing the same selection object does
     * not reopen its page, while a new object with the same slug does.
     */
    private var openedChildPage: Any? = null

    companion object{

        /**
         * The "target_slug" key must match the one read in setupCompose.
         */
        fun newInstance(targetId: String): ExamInfoAndUpdatesFragment {
            val args = Bundle().apply {
                putString("target_slug",targetId)
            }
            return ExamInfoAndUpdatesFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * If renderContent runs before this, targetSlug is null and no load is requested.
     */
    override fun setupCompose() {
        targetSlug = arguments?.getString("target_slug")
    }

    private fun loadTargetData(){
        targetSlug?.let { targetInfoViewModel.loadTargetInfo(it)  }
    }

    @Composable
    override fun renderContent() {
        loadTargetData()
        // The same scaffold state carries the error snackbar and the retry snackbar host.
        val snakeBarState = rememberScaffoldState()
        Scaffold (scaffoldState = snakeBarState,
            topBar = {
                val title = "${examTitleState.value} Updates & Info"
                AppTopBar(title = title, onBackClick = FinishActivityAction(this@ExamInfoAndUpdatesFragment))
            },
            snackbarHost = { ClosePageContent(snakeBarState)(it) }) { paddingValue ->
            Box(modifier = Modifier.fillMaxSize()) {
                renderRequestState(snakeBarState)
                RetrySnackBarHost(snakeBarState.snackbarHostState, Modifier.align(Alignment.BottomCenter), ReloadAction(this@ExamInfoAndUpdatesFragment))
            }
        }

    }

    @Composable
    internal fun drawOverviewItem(
        targetInfo: TargetInfo,
        targetProperty: Target,
        name: String,
        imageUrl: String
    ){
        val context = LocalContext.current
        // remember keeps one MutableState across recompositions; its first view is only a
        // placeholder until the post below swaps in the view the AndroidView created.
        overviewViewState = remember { mutableStateOf(ExamOverVIewItemView(context)) }
        ExamOverviewSection(overViewItemView = overviewViewState!!.value, imageUrl = imageUrl, title = name)
        Spacer(modifier = Modifier.heightIn(min = 14.dp))

        // The factory runs once per created view, so the data set here is fixed at that time and
        // is not refreshed by later recompositions.
        AndroidView(factory = {  ExamOverVIewItemView(context = it ).apply {

            data.value = ExamOverviewItemData(
                targetInfo = targetInfo,
                targetProperty = targetProperty
            )

            setSectionClickListener(object : SectionClickListener {
                // Navigates only for a non-empty child slug while targetSlug is known, logging the
                // click under "Exam Overview".
                override fun onSectionClick(childSlug: String?, clickText: String) {
                    childSlug?.also {
                        if (it.isNotEmpty())
                        targetSlug?.let { slug ->  openChildPages(slug,it, name); trackExamClick("Exam Overview",clickText)}
                    }
                }
            })
            // Deferred through the view's message queue, so the section receives this view after
            // the factory has returned it.
            post {
                overviewViewState!!.value = this
            }
        }},
        modifier = Modifier.wrapContentHeight().padding(start = 16.dp, end = 16.dp))
    }

    /**
     * Returns true when both dates are null. It returns false when AppUtils.checkDate is true for
     * either date. Otherwise any non-null stages list (even an empty one) gives true. With stages
     * null, it is true only if vacancies are null or 0 and salary and qualification are null; for
     * example, noOfVacancies 5 gives false.
     */
    private fun isOpenForRegistration(targetInfo: TargetInfo): Boolean {
        val filterStages = targetInfo.stages?.filter { it.dateToShow == null }

        return targetInfo.run {
            if (lastDateToApply == null && registrationStart == null) return true

            if (AppUtils.checkDate(lastDateToApply) || AppUtils.checkDate(registrationStart)) return false

            if (filterStages != null) return true

            stages?.size == null && (noOfVacancies == null || noOfVacancies == 0) && salary == null && qualification == null
        }
    }

    @Composable
    private fun showError(throwable: Throwable, snakeBarState: ScaffoldState){
        // The message comes from NetworkUtils2 for this throwable, and the action is labelled
        // "Retry".
        val context = LocalContext.current
        ShowSnackBar(text = NetworkUtils2.getErrorMessage(context, throwable),
            actionLabel = "Retry",
            scaffoldState = snakeBarState)

    }

    @Composable
    fun showChildPageLink(){
        // Opens a page for each new selection object from the shared view model, using the current
        // exam title and logging the slug under "Important Links".
        val detailInfo = examUpdatesViewModel.getSelectedChildPage().observeAsState().value
        targetSlug?.let {
            detailInfo?.takeIf { info -> info !== openedChildPage }?.also { info -> openedChildPage = info }?.slug?.run {
                openChildPages(it,this,examTitleState.value)
                    trackExamClick("Important Links", this)
            }
        }
    }

    fun trackExamClick(category: String, clickText: String){
        val activity = activity
        // The screen name includes the current title, which is empty if no load has succeeded yet.
        AnalyticsRouter.trackEvent(AnalyticsEvent10(ExamScreenEventAttributes("Specific Exam Screen ~ ${examTitleState.value}",clickText,category,"specific_exam_screen_explored")), activity)
    }

    @Composable
    private fun renderRequestState(snakeBarState: ScaffoldState) {

        // Loading and Error both show a divider, Error adds a snackbar, and a null result draws
        // nothing.
        when (val result = targetInfoViewModel.getTargetInfoResult().observeAsState().value) {
            is RequestResult.Loading -> {
                DividerRow()
            }
            is RequestResult.Success<*> -> {
                // The as cast throws ClassCastException if the success data is any other type.
                val updateData = result.data as ExamUpdateAndInfoData
                val examTitle = updateData.target.properties.title
                examTitleState.value = examTitle
                // Publishes the data to the shared view model before showChildPageLink observes
                // selections from it.
                examUpdatesViewModel.setExamUpdateAndInfoData(updateData)
                showChildPageLink()
                LazyColumn(contentPadding = PaddingValues(vertical = 26.dp)) {
                    // Rows appear in this order: registration info (only when
                    // isOpenForRegistration is false), the notification PDF, latest updates, then
                    // a header and one row per child page.
                    if(!isOpenForRegistration(updateData.targetInfo)){
                        item(content = { InfoItemContent(this@ExamInfoAndUpdatesFragment, updateData, examTitle)(this) })
                    }
                    updateData.targetInfo.notificationPdf?.run {
                        item(content = { OfficialNotificationItem(examTitle, this@run, this@ExamInfoAndUpdatesFragment)(this) })
                    }
                    updateData.latestExamUpdates?.run {
                        item(content = { UpdatesSectionContent(this@run, this@ExamInfoAndUpdatesFragment, examTitle)(this) })
                    }
                    if(!updateData.childPages.isNullOrEmpty()){
                        item {
                            ImportantLinksHeader()
                        }
                        updateData.childPages.let {
                            items(
                                count = it.size,
                                contentType = ImportantLinkKeyMapper({ null }, it),
                                itemContent = { index -> ImportantLinkItemContent(it, this@ExamInfoAndUpdatesFragment, examTitle)(this, index) }
                            )
                        }
                    }
                }
            }
            is RequestResult.Error<*> -> {
                DividerRow()
                showError(result.throwable, snakeBarState)
            }
            else -> {}
        }
    }

    fun openChildPages(targetId : String, childSlug: String, examTitle : String) {
        val fragment = ExamChildPagesFragment.newInstance(childSlug, targetId, examTitle)
        // add rather than replace keeps this fragment underneath, so popping the back stack entry
        // returns to it.
        parentFragmentManager.beginTransaction()
            .add(R.id.fragmentContainer, fragment, "ExamChildPagesFragment")
            .addToBackStack("ExamChildPagesFragment")
            .commit()
    }

    /**
     * Requests the same slug again, and does nothing if it is null.
     */
    internal fun reloadTarget(){
        loadTargetData()
    }
}

/*
 * Shows one child page of an exam. The fragment is built with a target slug, a child slug and an
 * exam title, asks the activity-scoped view model to load that page, and renders the returned
 * heading and HTML description in a WebView under a top bar. View-model streams drive the rest: a
 * page slug triggers loadPage, popup data shows a popup whose view, close and click are reported
 * to analytics, and a selected goal is tracked and then sent as a navigation event to
 * RalneRaModule. setupCompose must read the arguments before renderContent, since the child-page
 * load and the links sheet are skipped while their fields are null. Links tapped in the page are
 * handed to other activities rather than followed in place.
 */
package com.dornerio.tbapp.exam_pages.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.net.toUri
import androidx.fragment.app.createViewModelLazy
import app.analytics.SavedCard
import app.analytics.events.GoalSubscriptionEvent
import app.analytics.events.PopupAnalyticsEvent
import app.course.progress.GoalSubscriptionTypesHelper
import app.giftbox.NorveRaPopup
import app.paging.LiveDataUtils
import app.auth.ui.AppTopBar
import app.auth.ui.ColoredIconButton
import composables.ExamChildPagesContents
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.params.ZaltetiaFragmentParams
import com.dornerio.tbapp.models.questionAnswersPage.NorveRaPopupData
import com.dornerio.tbapp.resource_module.R
import com.dornerio.ui_kit.base.BaseComposeFragment
import ralnera.RalneRaModule
import viewmodel.ExamChildPagesViewModel

class ExamChildPagesFragment : BaseComposeFragment() {

    companion object {
        /**
         * The three values are stored under the keys "TARGET_SLUG", "CHILD_SLUG" and "TITLE".
         * setupCompose reads them back by the same keys, so a key changed in one place must change
         * in the other.
         */
        fun newInstance(childSlugId: String, targetSlug: String, examTitle: String): ExamChildPagesFragment {
            val bundle = Bundle().apply {
                putString("TARGET_SLUG", targetSlug)
                putString("CHILD_SLUG", childSlugId)
                putString("TITLE", examTitle)
            }
            return ExamChildPagesFragment().apply {
                arguments = bundle
            }
        }
    }
    
    /**
     * Null until setupCompose runs, and it stays null if the arguments lack the key. It also seeds
     * parentPageUrl in RenderUI, where null becomes "".
     */
    private var targetSlug: String? = null
    var childSlug: String? = null
        private set
    /**
     * Starts as "", but setupCompose overwrites it with whatever the arguments hold, which can be
     * null. When it is null, showImportantLinksSheet does nothing.
     */
    var examTitle: String? = ""
        private set
    // The view model is scoped to the hosting activity
    val viewModel by createViewModelLazy(
        ExamChildPagesViewModel::class,
        ViewModelStoreProducer { requireActivity() },
        factoryProducer = { RalneRaModule.getExamChildPagesViewModelFactory() }
    )
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer registered here uses viewLifecycleOwner, so it stops when the view is
        // destroyed and is registered again each time a new view is created.
        initViewModelObservers()
    }
    
    private fun initViewModelObservers() {
        // The pair's first element is taken as the subscription status and the second as the goal
        // id. Both are cast to String, so any other type throws at that cast.
        LiveDataUtils.asLiveData(viewModel.goalSelectedFlow()).observe(viewLifecycleOwner, {
            launchZaltetia(it.first as String, it.second as String)
        })
    }
    
    private fun launchZaltetia(subscriptionStatus: String, goalId: String) {
        // Nothing is tracked or emitted while the fragment has no context. The analytics event is
        // always routed before the navigation triple is sent.
        context?.let {
            val eventSavedCard = SavedCard().apply {
                cardId = goalId
                // cardSaved reports whether the status counts as an active goal, while cardName
                // carries the raw status string.
                cardSaved = GoalSubscriptionTypesHelper.isGoalActive(subscriptionStatus)
                cardName = subscriptionStatus
                cardType = "TargetChildPages"
            }
            AnalyticsRouter.routeTrackEvent(
                GoalSubscriptionEvent(eventSavedCard),
                it
            )
            
            val zaltetiaFragmentParams = ZaltetiaFragmentParams(
                subscriptionStatus,
                "",
                "TargetChildPages"
            )
            // The triple bundles the context, the params and the destination into one event for
            // RalneRaModule.initRalneRaChannel.
            val navEvent = Triple(
                it,
                zaltetiaFragmentParams,
                RalneRaModule.RalneRaDestination.START_ZALTETIA_FRAGMENT
            )
            RalneRaModule.initRalneRaChannel(navEvent)
        }
    }
    
    internal fun showImportantLinksSheet() {
        // The sheet is shown only when both targetSlug and examTitle are non-null; otherwise the
        // call returns without doing anything.
        targetSlug?.let { slug ->
            examTitle?.let { title ->
                val bottomSheetFragment = ImportantLinksBottomSheetDialogFragment.newInstance(
                    slug,
                    title
                )
                bottomSheetFragment.show(
                    parentFragmentManager,
                    "ImportantLinksBottomSheetDialogFragment"
                )
            }
        }
    }

    internal fun trackPopupEvent(goalId: String?, goalTitle: String?, isPaid: Boolean, type: PopupAnalyticsEvent.Companion.Action) {
        val eventSavedCard = SavedCard().apply {
            cardSaved = isPaid
            // The goal id goes into cardName and the title into cardId, the reverse of
            // launchZaltetia; a null title becomes "".
            cardName = goalId ?: ""
            cardId = goalTitle ?: ""
            cardType = "TargetChildPages"
        }
        // The SavedCard is built either way, but it is sent only when the fragment has a context.
        context?. let {
            AnalyticsRouter.routeTrackEvent(PopupAnalyticsEvent(eventSavedCard, type), it)
        }
    }
    
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    internal fun RenderUI() {
        // pageTitle and parentPageUrl are filled from the loaded child page inside the Column
        // below. Until then the title is empty and the URL is the target slug.
        val pageTitle = remember { mutableStateOf("") }
        val parentPageUrl = remember { mutableStateOf(targetSlug ?: "") }
        val pageSlug = viewModel.pageSlugFlow().observeAsState(initial = null)
        val norveRaPopupData = viewModel.popupDataFlow().observeAsState(initial = null)
        val norveRaPopupShowing = remember { mutableStateOf(false) }
        // flag starts true, so the AnimatedVisibility content is visible on first composition. The
        // effect keyed on flag.value restarts each time that value changes.
        val flag = remember { mutableStateOf(true) }
        // Keyed on the slug value, so loadPage runs again only when the slug changes. Null and
        // empty slugs are skipped.
        LaunchedEffect(key1 = pageSlug.value, block = {
            pageSlug.value?.let {
                if (it.isNotEmpty()) {
                    viewModel.loadPage(it)
                }
            }
        })
        // Remembering the block with the two state holders keeps the same block instance across
        // recompositions. The effect restarts only when the popup data value changes.
        LaunchedEffect(
            key1 = norveRaPopupData.value,
            block = remember(norveRaPopupData, norveRaPopupShowing) {
                PopupAutoDismiss(norveRaPopupData, norveRaPopupShowing)
            }
        )
        
        LaunchedEffect(flag.value, remember(flag) { FlagResetAfterDelay(flag) })
        // The bar title joins the exam title and the page heading with a space. For example,
        // "Physics" and "Syllabus" give "Physics Syllabus", and before any page loads it is the
        // exam title followed by a trailing space.
        Scaffold(
            topBar = {
                val appBarTitle = "$examTitle ${pageTitle.value}"
                AppTopBar(
                    title = appBarTitle,
                    trailingContent = { TopAppBarContent(flag, this@ExamChildPagesFragment, appBarTitle, parentPageUrl)(this) },
                    onLeadingIconPressed = PopBackAction(this)
                )
                
            },
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.verticalScroll(
                        rememberScrollState()
                    ).fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // This is observed inside the Column, so a new child page recomposes this
                    // scope and pushes its heading and parent URL into the states read by the top
                    // bar.
                    val childPagesData =
                        viewModel.childPageFlow()
                            .observeAsState().value
                    
                    if (childPagesData != null) {
                        pageTitle.value = childPagesData.heading
                        parentPageUrl.value = childPagesData.parentPageUrl
                        renderWebContent(
                            childPagesData.description.value,
                            childPagesData.subHeading
                        )
                    }
                }

                // On enter, the content slides up from one full height below its place over 250 ms
                // while fading in over 500 ms. On exit, it fades out over 700 ms.
                AnimatedVisibility(
                    visible = flag.value,
                    modifier = Modifier.align(Alignment.TopCenter),
                    enter = slideInVertically(tween(250, easing = LinearOutSlowInEasing)) { it } + fadeIn(animationSpec = tween(500)),
                    exit = fadeOut(animationSpec = tween(700)),
                    content = ExamChildPagesContents.visibilityContent
                )
                    
                ColoredIconButton(
                    text = "Important Links",
                    iconRes = R.drawable.ic_menu_black_svg,
                    backgroundColor = MaterialTheme.colors.surface,
                    textColor = MaterialTheme.colors.onSurface,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 20.dp),
                    onClick = RefreshAction(this@ExamChildPagesFragment)
                )

                // The view event is tracked once when the popup is shown for this popup data, not on
                // every recomposition.
                if (norveRaPopupShowing.value) {
                    norveRaPopupData.value?.let { data: NorveRaPopupData ->
                        val analyticsCardGoalId = data.goalId
                        // The title comes from goalProperties and may be null; trackPopupEvent
                        // turns a null title into "".
                        val analyticsCardTitle = data.goalProperties?.title
                        val isPaidCard = data.isPaid
                        LaunchedEffect(data) {
                            trackPopupEvent(analyticsCardGoalId, analyticsCardTitle, isPaidCard, PopupAnalyticsEvent.Companion.Action.POPUP_VIEWED)
                        }
                        NorveRaPopup(
                            data = data,
                            onCloseClick = PopupCloseAction(this@ExamChildPagesFragment, data, norveRaPopupShowing),
                            onExploreNowClicked = PopupClickAction(this@ExamChildPagesFragment, data, norveRaPopupShowing),
                        )
                    }
                }
            }
        }
    }
    
    @Composable
    internal fun renderWebContent(description: String?, subHeading: String?) {
        // The factory runs only when the view is first created; the update step reloads the page
        // whenever description or subHeading change.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    settings.javaScriptEnabled = true
                    // ExamChildPagesWebClient intercepts link taps so they open outside this
                    // WebView.
                    webViewClient = ExamChildPagesWebClient()
                }
            },
            update = { webView ->
                val html = "<h1>$subHeading</h1><br>$description"
                if (webView.tag != html) {
                    // The tag holds the last loaded HTML string. An update with the same
                    // subHeading and description produces an equal string, so the reload below is
                    // skipped.
                    webView.tag = html
                    // The fragment is wrapped by UiUtils.buildHtmlPage with a body tag that sets
                    // margin 0 and padding 10, then loaded as UTF-8 text/html.
                    webView.loadDataWithBaseURL(
                        "",
                        UiUtils.buildHtmlPage(webView.context, html, "<body style=\"margin: 0; padding: 10\">"),
                        "text/html",
                        "utf-8",
                        null
                    )
                }
            },
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
        )
    }
    
    // Tries to open links inside this app first, then with any app that handles them
    inner class ExamChildPagesWebClient : WebViewClient() {
        /**
         * Returning true always cancels navigation inside the WebView, so every tapped link leaves
         * the page. The first attempt is pinned to this app's package; if no activity here handles
         * the URI, startActivity throws and the catch retries with an unpinned ACTION_VIEW intent.
         * If no app handles the URI in that second call, the link does nothing.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            try {
                val intent =
                    android.content.Intent(android.content.Intent.ACTION_VIEW, request?.url.toString().toUri())
                // When activity is null, setPackage receives null and the safe call skips
                // startActivity, so nothing opens and no exception reaches the catch.
                intent.setPackage(activity?.packageName)
                activity?.startActivity(intent)
            } catch (exception: Exception) {
                // Only ActivityNotFoundException is caught here. Any other exception from this
                // second attempt propagates out of shouldOverrideUrlLoading.
                try {
                    (activity)?.startActivity(
                        android.content.Intent(
                            android.content.Intent.ACTION_VIEW,
                            request?.url.toString().toUri()
                        )
                    )
                } catch (notFound: android.content.ActivityNotFoundException) {
                }
            }
            return true
        }
    }

    @Composable
    override fun renderContent() {
        // This runs as part of composition, so loadChildPage is called again every time
        // renderContent recomposes, not only once. It is called only when both slugs are non-null.
        targetSlug?.let { targetSlug ->
            childSlug?.let { childSlug ->
                viewModel.loadChildPage(targetSlug = targetSlug, pageSlug = childSlug)
            }
        }
        RenderUI()
    }

    /**
     * Reads back the keys written by newInstance. renderContent, RenderUI and
     * showImportantLinksSheet depend on these fields being set first.
     */
    override fun setupCompose() {
        targetSlug = arguments?.getString("TARGET_SLUG")
        childSlug = arguments?.getString("CHILD_SLUG")
        examTitle = arguments?.getString("TITLE")
    }
}

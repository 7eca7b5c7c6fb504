/*
 * Shows a Compose language filter for one goal inside a bottom sheet that has a rounded top and is
 * held fully expanded. newInstance packs the goal id, name and version into arguments, and
 * onCreate reads them back. onViewCreated starts observing filterViewModel and logs a page visit.
 * Each emission of tagStatsOut passes the chosen language and object id to the activity-scoped
 * SyriLinSharedViewModel, sends an analytics event and closes the sheet. onStart adds a layout
 * listener, and onStop removes it.
 */
package com.dornerio.tbapp.base_tb_super.languageDialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base_tb_super.R
import app.analytics.events.ZaltetiaLanguageFilterAppliedEvent
import app.analytics.events.DalteViaLanguageFilterAttr
import app.syrilin.SyriLinSharedViewModel
import app.ui.typography.ThemeContent
import app.paging.ViewModelFactory
import m10.LanguageFilterSheet
import o10.FilterViewModel
import app.evmevio.SuperCommonRepo
import n10.FilterRepository

class CourseLanguagesBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so a language change made here reaches the other screens that share
     * this activity's instance; the factory runs only when no instance exists yet.
     */
    val languageViewModel: SyriLinSharedViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = {
            ViewModelFactory(SyriLinSharedViewModel::class) { SyriLinSharedViewModel() }
        },
    )

    /**
     * Readable from outside but set only from arguments in onCreate; while it is null, the sheet
     * content and the page-visit call are both skipped.
     */
    var goalId: String? = null
        private set
    private var goalName: String? = null
    private var goalVersionNum: String? = null
    private var expandListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Scoped to this fragment, unlike languageViewModel, so its state lives only as long as this
     * dialog fragment.
     */
    val filterViewModel: FilterViewModel by viewModels {
        ViewModelFactory(FilterViewModel::class) {
            FilterViewModel(FilterRepository(SuperCommonRepo()), SuperCommonRepo())
        }
    }

    companion object {
        fun newInstance(
            goalId: String,
            goalName: String,
            goalVersionNum: String
        ): CourseLanguagesBottomSheetDialogFragment {
            val fragment = CourseLanguagesBottomSheetDialogFragment()
            // These keys must match the ones read in onCreate, or the fields stay null.
            with(Bundle()) {
                putString("goalId", goalId)
                putString("goalName", goalName)
                putString("goalVersionNum", goalVersionNum)
                fragment.arguments = this
            }
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clears the background of the sheet's container so only the rounded Surface draws a
        // background.
        requireView().parent.run {
            (this as View).setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which happens after onCreate.
        setStyle(STYLE_NORMAL, com.dornerio.tbapp.resource_module.R.style.DialogStyleWithEditText)
        goalId = arguments?.getString("goalId")
        goalName = arguments?.getString("goalName")
        goalVersionNum = arguments?.getString("goalVersionNum")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return inflater
            .inflate(
                R.layout.course_language_bottomsheet_dialog_fragment,
                container,
                false
            ).apply {
                findViewById<ComposeView>(R.id.compose_view).apply {
                    // Disposes the composition together with the fragment's view lifecycle, which
                    // avoids leaking it once the view is destroyed.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        ThemeContent {
                            Surface(
                                shape = RoundedCornerShape(
                                    topStart = 25.dp,
                                    topEnd = 25.dp
                                )
                            ) {
                                // The callback passed to LanguageFilterSheet dismisses the whole
                                // dialog.
                                goalId?.let { LanguageFilterSheet(filterViewModel, languageViewModel, it) { dismiss() } }
                            }
                        }
                    }
                }
            }
    }

    override fun onStart() {
        super.onStart()
        // Fully expand the sheet once it has been laid out; onStop removes the listener again
        expandListener = ViewTreeObserver.OnGlobalLayoutListener {
            (dialog as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!.let {
                // The listener fires on every layout pass, so the sheet is expanded again each
                // time; setting peekHeight to the sheet's height (for example 600 px gives a peek
                // of 600 px) keeps a collapse from hiding part of it.
                with(BottomSheetBehavior.from(it)) {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    peekHeight = it.height
                }
                it.setBackgroundResource(android.R.color.transparent)
            }
        }.also { view?.viewTreeObserver?.addOnGlobalLayoutListener(it) }
    }

    override fun onStop() {
        // onStart stores a fresh listener on each start, so this removes the one added by the
        // matching onStart.
        expandListener?.let { view?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModelObservers()
        goalId?.let {
            filterViewModel.postPageVisited(it, "course_language_filters_clicked")
        }
    }

    private fun initViewModelObservers() {
        // Tied to viewLifecycleOwner, so emissions stop reaching this code after the view is
        // destroyed.
        filterViewModel.tagStatsOut.observe(viewLifecycleOwner) {
            val language = it.first
            val objectId = it.second

            // language.language may be null and is passed on unchanged here, while the analytics
            // event below substitutes an empty string.
            languageViewModel.changeCourseLanguage(language.language, objectId)
            this@CourseLanguagesBottomSheetDialogFragment.context?.let { ctx ->
                AnalyticsRouter.trackEvent(
                    ZaltetiaLanguageFilterAppliedEvent(
                        app.analytics.events.DalteViaLanguageFilterAttr(
                            goalID = objectId,
                            clickText = language.language ?: "",
                            screen = AnalyticsRouter.getCurrentScreenName(),
                            goalName = goalName ?: "",
                            versionNumber = goalVersionNum ?: "",
                        )
                    ),
                    ctx
                )
            }
            // Dismisses after every emission, so a single applied selection closes the sheet.
            dismiss()
        }
    }
}

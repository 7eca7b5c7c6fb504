/*
 * A bottom-sheet dialog that shows a fixed booking layout for skill courses and attaches no input
 * handling of its own. When its view is created, it reads the isSkillCourse flag, asks the shared
 * callback view model to trim the country code, and hides the Intercom launcher. The resume and
 * pause hooks then toggle the launcher for as long as the sheet is alive.
 */
package com.dornerio.tbapp.select.velviRa.viewHolders

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.prefs.AppPrefs
import app.viewmodels.RequestACallDialogFragmentViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.analytics.AnalyticsConfig
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import com.dornerio.tbapp.resource_module.R
import io.intercom.android.sdk.Intercom
import app.paging.ViewModelFactory

class SkillBookNowFragment : BottomSheetDialogFragment() {
    companion object Factory

    private var mobileNumber = ""
    private val isIntercomEnabled = AnalyticsConfig.isIntercomEnabled()
    private var courseId: String? = ""
    private var courseName: String? = ""
    private var skillCourse = false

    /**
     * The view model is built lazily through the factory on first access through the viewModel
     * getter, and it is scoped to this fragment.
     */
    private val viewModelDelegate = viewModels<RequestACallDialogFragmentViewModel> {
        ViewModelFactory(RequestACallDialogFragmentViewModel::class) {
            RequestACallDialogFragmentViewModel(TestBookSelectRepo(resources))
        }
    }

    private fun hideIntercomLauncher() {
        if (isIntercomEnabled) {
            Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
            AppPrefs.setIntercomChatOpened(false)
        }
    }

    private fun showIntercomLauncher() {
        if (isIntercomEnabled) {
            Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE)
            // Lifts the launcher 130 dp, converted to pixels, above the bottom edge.
            val bottomPadding = UiUtils.dpToPx(130)
            Intercom.client().setBottomPadding(bottomPadding)
            AppPrefs.setIntercomChatOpened(true)
        }
    }

    private fun fetchCallBackData() {
        viewModel.trimCountryCode()
    }

    fun readArguments() {
        arguments?.let { bundle ->
            skillCourse = bundle.getBoolean("isSkillCourse", false)
        }
    }

    fun init() {
        readArguments()
        // This is the first read of the viewModel getter, so the view model is created here.
        fetchCallBackData()
        // Hidden on every view creation and resume and shown again on each pause, so it stays
        // hidden only while the sheet is in front.
        hideIntercomLauncher()
    }
    /**
     * Clears the background of the sheet's parent container so only the layout's own background
     * shows.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (this.requireView().getParent() as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyleWithEditText)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated directly without data binding, and no listeners are attached to
        // it in this class.
        val view = inflater.inflate(
            com.dornerio.tbapp.select.R.layout.skill_book_now_fragment, container, false
        )

        return view
    }

    override fun onResume() {
        super.onResume()
        hideIntercomLauncher()
    }

    override fun onPause() {
        super.onPause()
        // Unlike the callback sheet, this shows the launcher on every pause regardless of the
        // skill-course flag.
        showIntercomLauncher()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.init()
    }

    private val viewModel: RequestACallDialogFragmentViewModel
        get() = this.viewModelDelegate.value
}

/*
 * Shows a video list inside R.id.frameLayout, choosing the fragment from the intent extras that
 * one of the three launcher functions set. onCreate sets up the toolbar, creates the
 * VideoViewModel, routes to a fragment and then observes the view model. When openVideo emits
 * true, VideoActivity is started with the selected entity id. examId is kept in a field so the
 * observer can choose the exam-aware start. Each launcher logs a screen event before starting the
 * activity.
 */
package com.dornerio.tbapp.android.video_section.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.android.video.VideoActivity
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.doubt.R
import app.analytics.events.PassEventInfo
import app.paging.FragmentHelper
import viewmodel.VideoViewModel
import viewmodel.VideoViewModelFactory

class VideoListActivity : BaseActivity() {
    private lateinit var viewModel: VideoViewModel
    /**
     * Read from the intent in routeFromIntent; it stays null when the activity was opened without
     * an exam.
     */
    private var examId: String?=null

    /**
     * Acts only when the action-bar toolbar contains the navigation image view. The subtitle is
     * passed as an empty string. A click on the view that setupToolbarWithSubtitle returns acts as
     * a back press.
     */
    fun setToolbarTitle(title: String) {
        if (findViewById<Toolbar>(com.dornerio.tbapp.ui.R.id.toolbar_actionbar).findViewById<View?>(com.dornerio.tbapp.R.id.toolbar_navigation_iv) != null) {
            val mToolbar = findViewById<Toolbar>(com.dornerio.tbapp.ui.R.id.toolbar_actionbar)
            UiUtils.setupToolbarWithSubtitle(mToolbar, title, "")
                .setOnClickListener { v: View? ->
                    onBackPressed()
                }
        }
    }
    /**
     * Same as setToolbarTitle, except that the caller supplies the subtitle.
     */
    fun setToolbarTitleAndSubtitle(title: String, subtitle: String) {
        if (findViewById<Toolbar>(com.dornerio.tbapp.ui.R.id.toolbar_actionbar).findViewById<View?>(com.dornerio.tbapp.R.id.toolbar_navigation_iv) != null) {
            val mToolbar = findViewById<Toolbar>(com.dornerio.tbapp.ui.R.id.toolbar_actionbar)
            UiUtils.setupToolbarWithSubtitle(mToolbar, title, subtitle)
                .setOnClickListener { v: View? ->
                    onBackPressed()
                }
        }
    }
    private fun initViewModel() {
        // Scoped to this activity, so the same instance survives configuration changes.
        viewModel = ViewModelProvider(this, VideoViewModelFactory()).get(VideoViewModel::class.java)
    }

    /**
     * Worked example: with categoryId "c1" and no examId, the category fragment is shown. With
     * categoryId, examId and both names present, the exam fragment is shown. With categoryId and
     * examId but a missing name, or with no categoryId at all, the code falls through to all
     * videos.
     */
    private fun routeFromIntent() {
        val categoryId = intent.getStringExtra("categoryId")
        examId = intent?.getStringExtra("examId")
        val examCategoryName = intent.getStringExtra("examCategoryName")
        val examName = intent.getStringExtra("examName")

        when {
            categoryId != null && examId == null -> showCategoryFragment(categoryId)
            // The !! is needed because examId is a mutable property, so Kotlin cannot smart-cast
            // it even after the null check.
            categoryId != null && examId != null && examCategoryName != null && examName != null ->
                showExamCategoryFragment(categoryId, examId!!, examCategoryName, examName)

            else -> showAllVideos()
        }
    }


    private fun showAllVideos() {
        FragmentHelper.replaceFragment(
            this,
            R.id.frameLayout,
            AllVideoListFragment()
        )
    }

    private fun showCategoryFragment(categoryId: String) {
        val categoryWiseVideoFragment = CategoryVideoFragment()
        val bundle = Bundle()
        bundle.putString("categoryId", categoryId)
        // CategoryVideoFragment reads its category from the arguments bundle under the same
        // "categoryId" key.
        categoryWiseVideoFragment.arguments = bundle

        FragmentHelper.replaceFragment(
            this,
            R.id.frameLayout,
            categoryWiseVideoFragment
        )
    }
    private fun showExamCategoryFragment(categoryId: String, examId: String, examCategoryName: String, examName: String) {
        val categoryWiseVideoFragment = CategoryVideoFragment()
        val bundle = Bundle()
        bundle.putString("categoryId", categoryId)
        bundle.putString("examId", examId)
        bundle.putString("examCategoryName", examCategoryName)
        bundle.putString("examName", examName)
        categoryWiseVideoFragment.arguments = bundle

        FragmentHelper.replaceFragment(
            this,
            R.id.frameLayout,
            categoryWiseVideoFragment
        )
    }
    /**
     * Only a true value opens a video, and false is ignored. selectedEntityId must already hold a
     * value, or the !! throws. With no exam, startWithAttributes is called with null as its third
     * argument; otherwise startWithExamId receives the exam id.
     */
    private fun initViewModelObservers() {
        viewModel.openVideo.observe(this, Observer {
            isPlaying ->
            if(isPlaying){
                if(examId== null)
                VideoActivity.startWithAttributes(this, viewModel.selectedEntityId.value!! , null)
                else  VideoActivity.startWithExamId(this, viewModel.selectedEntityId.value!!,examId!!)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the toolbar lookups below, or findViewById returns null
        // and the cast fails.
        setContentView(com.dornerio.tbapp.ui.R.layout.activity_video_list)
        setSupportActionBar(findViewById<View>(com.dornerio.tbapp.ui.R.id.toolbar_actionbar) as Toolbar)
        val triviaText = getString(com.dornerio.tbapp.resource_module.R.string.videos)
        setToolbarTitle(triviaText)

        // initViewModel has to run before initViewModelObservers, because viewModel is lateinit.
        initViewModel()
        routeFromIntent()
        initViewModelObservers()
    }

    companion object VideoListLauncher {
        /**
         * Sends no extras, so routeFromIntent falls through to the list of all videos.
         */
        fun startGlobal(context: Context) {
            val intent = Intent(context, VideoListActivity::class.java)
            AnalyticsRouter.trackScreen(
                PassEventInfo(
                    "Videos Global",
                    "",
                    false
                ), context
            )
            context.startActivity(intent)
        }

        fun startForCategory(context: Context, categoryId: String) {
            val intent = Intent(context, VideoListActivity::class.java)
            intent.putExtra("categoryId", categoryId)
            AnalyticsRouter.trackScreen(
                PassEventInfo(
                    "Videos Categorywise",
                    "",
                    false
                ), context
            )
            context.startActivity(intent)
        }

        /**
         * Logs the same "Videos Categorywise" screen name as startForCategory. Only the presence
         * of the exam extras tells the two apart inside the activity.
         */
        fun startForExam(
            context: Context,
            categoryId: String,
            examId: String,
            examCategoryName: String,
            examName: String,
        ) {
            val intent = Intent(context, VideoListActivity::class.java)
            intent.putExtra("categoryId", categoryId)
            intent.putExtra("examId", examId)
            intent.putExtra("examCategoryName", examCategoryName)
            intent.putExtra("examName", examName)
            AnalyticsRouter.trackScreen(PassEventInfo("Videos Categorywise", "",false),context)
            context.startActivity(intent)
        }
    }
}

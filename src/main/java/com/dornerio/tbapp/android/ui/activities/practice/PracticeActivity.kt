/*
 * Hosts the practice screen for one course. Callers launch it through the companion's start or
 * launchWithCourseId, which pack a CourseInfo and a subject title into the intent extras. onCreate
 * inflates the layout, and init then reads the course from the extras. It builds the toolbar title
 * from the course text plus the localized practice string, and attaches a PractiseTabsFragment
 * that receives the same extras. courseInfo must be loaded before setupToolbar runs, because the
 * title reads it. Each resume reports a screen view to analytics.
 */
package com.dornerio.tbapp.android.ui.activities.practice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.analytics.events.PassEventInfo
import app.paging.FragmentHelper
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.practice.models.CourseInfo

class PracticeActivity : BaseActivity() {

    lateinit var tabsFragment: PractiseTabsFragment
    private lateinit var courseInfo: CourseInfo

    /**
     * Sets courseInfo only when the "course_info" extra is present; if it is absent the lateinit
     * stays unset, and setupToolbar throws when it reads courseInfo.text.
     */
    private fun loadCourseInfo() {
        intent.extras?.let {
            if (it.containsKey("course_info")) {
                courseInfo = it.getParcelable("course_info")!!
            }
            if (it.containsKey("subject_title")) {
                val subjectTitle = it.getString("subject_title")!!
            }
        }
    }

    private fun setupToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar_actionbar) as Toolbar
        UiUtils.setupToolbarWithSubtitle(
            toolbar,
            "${courseInfo.text} ${getString(com.dornerio.tbapp.resource_module.R.string.practice)}",
            ""
        ).setOnClickListener {
            onBackPressed()
        }
        setSupportActionBar(toolbar)
    }

    private fun init() {
        loadCourseInfo()
        setupToolbar()
        initFragment()
    }

    /**
     * Reuses a fragment already in the container, such as one the fragment manager restored after
     * recreation. A new one is created and shown only when none is found, so a rotation does not
     * add a second copy.
     */
    private fun initFragment() {
        val extras = intent.extras
        val fm = supportFragmentManager
        tabsFragment = fm.findFragmentById(
            R.id.fragment_container_fl
        ) as PractiseTabsFragment?
            ?: PractiseTabsFragment.newInstance(extras)
                .also {
                    FragmentHelper.showFragment(this, R.id.fragment_container_fl, it)
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.practice_activity)
        init()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsRouter.trackScreen(PassEventInfo("Practice Module"),this)
    }

    companion object launcher {

        fun start(context: Context, courseInfo: CourseInfo, subjectTitle: String = "") {
            val bundle = Bundle()
            bundle.putParcelable("course_info", courseInfo)
            bundle.putString("subject_title", subjectTitle)

            val intent = Intent(context, PracticeActivity::class.java)
            intent.putExtras(bundle)

            context.startActivity(intent)
        }

        fun launchWithCourseId(
            context: Context, id: String, title: String = "",
            subjectTitle: String = ""
        ) {
            // Only the id and title come from the caller; the remaining CourseInfo fields get
            // zero, false, empty or null values.
            start(
                context,
                CourseInfo(id, 0, false, false, false, title, "", null),
                subjectTitle
            )
        }

        /**
         * Overload of start taking a raw id, forwarded unchanged to launchWithCourseId.
         */
        fun start(context: Context, id: String, title: String = "", subjectTitle: String = "") =
            launchWithCourseId(context, id, title, subjectTitle)
    }

}

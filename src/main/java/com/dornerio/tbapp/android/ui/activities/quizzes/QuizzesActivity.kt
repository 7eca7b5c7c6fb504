/*
 * Shows the quizzes screen inside a toolbar. The companion launchers put a category id, a category
 * name, a filter flag and sometimes a filter position into the intent. The activity itself reads
 * only the name and passes all extras on to QuizzesFragment. onCreate runs in a fixed order: read
 * the name, build the title from it, add the fragment only on a fresh start, then log a page-view
 * event.
 */
package com.dornerio.tbapp.android.ui.activities.quizzes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.analytics.QuadEventAttributes
import app.analytics.events.CustomPageViewEvent
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import extensions.IntentExtras

class QuizzesActivity : BaseActivity() {

    /**
     * Starts empty and is replaced only when the intent carries "category_name".
     */
    private var ccat_name: String? = ""

    private fun loadCategoryName() {
        if (IntentExtras.hasKey(intent, "category_name")) {
            ccat_name = intent.getStringExtra("category_name")
        }
    }


    /**
     * A name such as "Algebra" gives "Algebra" followed by the quizzes string; a null name or the
     * placeholder leaves the quizzes string alone.
     */
    private fun setupToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar_actionbar) as Toolbar

        // "null_c_name" is the placeholder set by launches without a category
        val nameIfAvailable = ccat_name?.takeUnless { it == "null_c_name" }
            ?.let { "$it ${getString(com.dornerio.tbapp.resource_module.R.string.quizzes)}" }
            ?: getString(com.dornerio.tbapp.resource_module.R.string.quizzes)

        UiUtils.setupToolbarWithSubtitle(
            toolbar,
            nameIfAvailable,
            ""
        ).setOnClickListener {
            onBackPressed()
        }
        setSupportActionBar(toolbar)
    }

    /**
     * Reports the page view with plan and region fixed to QuizGlobal, whatever category was
     * opened.
     */
    private fun sendAnalyticsEvent() {
        val attr = QuadEventAttributes()
        attr.plan = "QuizGlobal"
        attr.region = "QuizGlobal"
        val event = CustomPageViewEvent(attr)
        AnalyticsRouter.trackEvent(event, baseContext)
    }

    /**
     * Shows no fragment when the intent has no extras; otherwise it replaces the container's
     * content with a QuizzesFragment built from all the extras.
     */
    private fun initFragment() {
        intent?.extras?.let {
            supportFragmentManager.beginTransaction().replace(
                R.id.fragment_container_fl,
                QuizzesFragment.newInstance(it)
            ).commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.quizzes_activity)

        loadCategoryName()
        setupToolbar()
        // After recreation the fragment manager restores the existing fragment, so a replace here
        // would rebuild it needlessly.
        if (savedInstanceState == null) initFragment()
        sendAnalyticsEvent()
    }

    companion object {
        /**
         * The null_c_ values mark a launch without a category, so the toolbar falls back to the
         * plain quizzes title; filtering is off.
         */
        fun launchDefault(context: Context) {
            val intent = Intent(context, QuizzesActivity::class.java)
            intent.putExtra("category_id", "null_c_id")
            intent.putExtra("category_name", "null_c_name")
            intent.putExtra("should_show_filter", false)

            context.startActivity(intent)
        }
        fun launchWithCategory(context: Context, categoryId: String, categoryName: String) {
            val intent = Intent(context, QuizzesActivity::class.java)
            intent.putExtra("category_id", categoryId)
            intent.putExtra("category_name", categoryName)
            intent.putExtra("should_show_filter", false)

            context.startActivity(intent)
        }
        /**
         * Uses the same placeholders as launchDefault, but turns the filter flag on and forwards
         * filterPos with the other extras.
         */
        fun launchWithFilter(context: Context, filterPos: String) {
            val intent = Intent(context, QuizzesActivity::class.java)
            intent.putExtra("category_id", "null_c_id")
            intent.putExtra("category_name", "null_c_name")
            intent.putExtra("should_show_filter", true)
            intent.putExtra("filter_pos", filterPos)

            context.startActivity(intent)
        }
    }

}

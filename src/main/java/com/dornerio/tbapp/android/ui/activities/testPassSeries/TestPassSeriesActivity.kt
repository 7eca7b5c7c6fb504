/*
 * Hosts a single fragment that lists test series, and titles its toolbar from extras on the
 * launching intent. onCreate inflates the layout and calls init. init stores the class type first,
 * because buildTitle branches on it, then builds the toolbar and adds the fragment. The intent
 * must carry "CLASS_TYPE", and also "count" when the type is not "TBPass"; both are read with
 * non-null assertions, so a missing extra throws. The screen is reported to analytics on every
 * resume.
 */
package com.dornerio.tbapp.android.ui.activities.testPassSeries

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.analytics.events.ReportedQuestionsScreenEvent
import app.paging.addFragment
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.RemoteConfig
import com.dornerio.tbapp.android.ui.activities.testPassSeries.fragments.testSeriesCategories.TestPassIncludedTestSeriesFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.resource_module.R as ResourceR

class TestPassSeriesActivity: BaseActivity() {

    private val passType = "TBPass"
    private val notIncludedType = "notIncluded"
    /**
     * Empty until init sets it from the intent; buildTitle would treat an empty value as the
     * non-pass case.
     */
    private var classType = ""

    companion object TestPassSeriesCompanion {
        private const val COUNT_KEY = "count"
    }

    private fun getCount():String? {
        return intent.extras!!.getString(COUNT_KEY)
    }

    private fun getClassType():String {
        return intent.extras!!.getString("CLASS_TYPE")!!
    }

    private fun setupToolbar() {

        val toolbar = findViewById<View>(R.id.toolbar_actionbar) as Toolbar
        UiUtils.setupToolbarWithSubtitle(toolbar, "Tests", buildTitle()).setOnClickListener {
            onBackPressed()
        }
        setSupportActionBar(toolbar)
    }

    /**
     * With "TBPass", the title is the included-tests string with "{number}" replaced by the
     * remote-config count. Otherwise it is built from the count, the singular or plural test word
     * and a trailing space, then the not-included string with "{are}" filled in. For example,
     * count "1" uses the singular word and "is", and count "3" uses the plural word and "are".
     */
    private fun buildTitle(): String? {
        val title: String?
        if (classType == passType) {
            title = getString(ResourceR.string.tests_included).replace("{number}", RemoteConfig.getInstance().includedTestsCount, false)
        } else {
            val count = getCount()!!
            val isAre = if (count == "1") "is" else "are"
            var testsString =
                if (count == "1") "$count ${getString(ResourceR.string.test)} " else "$count ${getString(ResourceR.string.tests)} "
            val notIncludedString = getString(ResourceR.string.not_included_in_pass)
            testsString += notIncludedString.replace("{are}", isAre, false)
            title = testsString
        }
        return title
    }

    private fun init() {
        classType = getClassType()!!

        setupToolbar()

        initFragment()
    }

    /**
     * Adds a fragment only when the container is empty, so after recreation the instance restored
     * by the fragment manager is kept and no second copy is stacked.
     */
    private fun initFragment() {
        var testsFragment = supportFragmentManager.findFragmentById(R.id.fragment_container_fl) as TestPassIncludedTestSeriesFragment?
        if(testsFragment==null){
            testsFragment = TestPassIncludedTestSeriesFragment.newInstance(getClassType())
            addFragment(R.id.fragment_container_fl, testsFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_pass)
        init()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsRouter.trackScreen(ReportedQuestionsScreenEvent("Test Pass Series"),this)
    }

}

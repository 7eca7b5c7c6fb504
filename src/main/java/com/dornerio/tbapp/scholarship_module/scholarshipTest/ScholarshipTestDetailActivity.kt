package com.dornerio.tbapp.scholarship_module.scholarshipTest

import android.os.Bundle
import app.paging.FragmentHelper
import com.dornerio.tbapp.base.ui.activities.BaseActivity

/**
 * Hosts a scholarship test's detail screen (ScholarshipTestDetailFragment), which shares through
 * this activity. The fragment reads the extras the caller puts (test_id, test_name, scholarship_id,
 * fromScreen, goal_id, goal_title) from its arguments.
 */
class ScholarshipTestDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            FragmentHelper.addFragment(this, android.R.id.content, ScholarshipTestDetailFragment.create(intent.extras))
        }
    }
}

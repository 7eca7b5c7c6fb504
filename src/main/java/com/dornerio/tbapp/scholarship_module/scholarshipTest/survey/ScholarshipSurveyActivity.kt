/*
 * Hosts the scholarship survey: inflates its layout and puts a ScholarshipSurveyFragment in the
 * container, passing the intent extras on as the fragment's arguments.
 */
package com.dornerio.tbapp.scholarship_module.scholarshipTest.survey

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.scholarship_module.R
import scholarship.databinding.FrameLayoutBinding

class ScholarshipSurveyActivity: BaseActivity() {
    lateinit var binding : FrameLayoutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent.extras
        binding = DataBindingUtil.setContentView(this,R.layout.scholarship_survey_activity)

        // A restored fragment manager already holds the fragment, so replacing it again would
        // rebuild it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ScholarshipSurveyFragment.newInstance(intent)).commit()
        }
    }
}

/*
 * Hosts AllSuggestedCoursesFragment in a single frame and passes along whether skill courses are
 * shown. start() writes the flag into the intent extras, onCreate inflates the layout and loads
 * the fragment, and isSkillCourse reads the flag back.
 */
package com.dornerio.tbapp.select.testbookSelect.views.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding2.FrameHostBinding
import app.paging.FragmentHelper
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.testbookSelect.views.fragments.AllSuggestedCoursesFragment

class AllSuggestedCoursesActivity: BaseActivity() {

	lateinit var binding : FrameHostBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this,R.layout.all_suggested_courses_activity)
		initFragment()
	}

	companion object {

		/**
		 * The flag defaults to false, so callers that omit it get the general suggested-courses
		 * list rather than skill courses.
		 */
		fun start(context: Context, isSkillCourse: Boolean = false) {
			val intent = Intent(context, AllSuggestedCoursesActivity::class.java)
			intent.putExtra("is_skill_course", isSkillCourse)
			context.startActivity(intent)
		}
	}

	private fun initFragment() {

		val fragment = AllSuggestedCoursesFragment.newInstance(isSkillCourse())
		FragmentHelper.loadFragment(this, R.id.fragment_host, fragment,
			AllSuggestedCoursesFragment::class.java.name)
	}

	/**
	 * A missing intent, missing extras or absent key all yield false, matching the default used by
	 * start().
	 */
	private fun isSkillCourse() = intent?.extras?.getBoolean("is_skill_course") ?: false

}

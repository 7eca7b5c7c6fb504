/*
 * Hosts CourseCategoriesContentFragment for one course and closes itself when a String event
 * arrives on the default EventBus. start() packs course id, title and skill flag into one Bundle,
 * and initFragment hands that whole extras bundle to the fragment, so both sides must use the same
 * keys. Activity results are forwarded to the fragment found in the host container.
 */
package com.dornerio.tbapp.select.testbookSelect.views.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding2.CourseCategoriesBinding
import app.paging.FragmentHelper
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.testbookSelect.views.fragments.CourseCategoriesContentFragment
import de.greenrobot.event.EventBus

class CourseCategoriesContentActivity : BaseActivity() {

	lateinit var binding: CourseCategoriesBinding

	companion object {
		fun start(context: Context, courseId: String, courseTitle: String, isSkillCourse: Boolean) {
			val intent = Intent(context, CourseCategoriesContentActivity::class.java)
			val bundle = Bundle()
			bundle.putString("course_id", courseId)
			bundle.putString("course_title", courseTitle)
			bundle.putBoolean("is_skill_course",isSkillCourse)
			intent.putExtras(bundle)
			context.startActivity(intent)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = DataBindingUtil.setContentView(this, R.layout.activity_course_categories_content)
		initFragment()
	}

	private fun initFragment() {
		val bundle = intent.extras
		// Without extras no fragment is loaded and the container stays empty.
		if (bundle != null) {
			val fragment = CourseCategoriesContentFragment.newInstance(bundle)
			FragmentHelper.loadFragment(this,
					R.id.course_categories_content_rv,
					fragment,
					"CourseCategoriesContentFragment")
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		val fragment = supportFragmentManager.findFragmentById(R.id.course_categories_content_rv)
		if (fragment != null && fragment is CourseCategoriesContentFragment) {
			fragment.onActivityResult(requestCode, resultCode, data)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		EventBus.getDefault().unregister(this)
	}

	/**
	 * Registration is guarded because onStart runs again after every stop, while unregistration
	 * waits for onDestroy, so events still arrive while the activity is stopped.
	 */
	override fun onStart() {
		super.onStart()
		if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
	}

	/**
	 * Any posted String triggers this whatever its value; the parameter is ignored and the
	 * activity simply navigates back.
	 */
	fun onEventMainThread(screen: String) {
		onBackPressed()
	}
}

/*
 * Screen that shows CourseResourceFragment under a toolbar for one course and resource type.
 * Callers open it through start, which stores the type, course id and course name as intent
 * extras. onCreate sets the layout, then init builds the toolbar titles from those extras and
 * passes the whole extras bundle to the fragment. The binding must be set before init, because
 * setupToolbar reads it.
 */
package com.dornerio.tbapp.android.courseResource.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.databinding3.ToolbarFragmentBinding
import com.dornerio.tbapp.android.courseResource.ui.fragment.CourseResourceFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.resource_module.R

class CourseResourceActivity : BaseActivity() {

    private var binding: ToolbarFragmentBinding? = null

    /**
     * The key getters expose the private extra names, so code reading the bundle can use the same
     * keys that start writes.
     */
    companion object launcher {
        private const val resourceTypeExtra = "resource_type"
        private const val courseIdExtra = "course_id"
        private const val courseNameExtra = "course_name"

        fun getResourceTypeKey() = resourceTypeExtra
        fun getCourseIdKey() = courseIdExtra
        fun getCourseNameKey() = courseNameExtra

        fun start(context: Context, type: String, courseId: String, courseName: String) =
            context.startActivity(
                Intent(context, CourseResourceActivity::class.java).apply {
                    putExtra(getResourceTypeKey(), type)
                    putExtra(getCourseIdKey(), courseId)
                    putExtra(getCourseNameKey(), courseName)
                }
            )
    }

    /**
     * Falls back to an empty string when there is no intent or no course name extra.
     */
    private fun getToolbarSubTitle(): String = intent?.getStringExtra(courseNameExtra) ?: ""
    private fun getResourceTypeTitle() : String {
        // The four known type values map to fixed string resources; any other value, or a missing
        // one, uses the course name, so type "Video" shows the course name as both title and
        // subtitle.
        return when (intent?.getStringExtra(resourceTypeExtra)) {
            "Test" -> getString(R.string.all_tests)
            "Quiz" -> getString(R.string.all_quizzes)
            "Practice" -> getString(R.string.all_practice)
            "Notes" -> getString(R.string.all_notes)
            else -> getToolbarSubTitle()
        }
    }

    private fun setupToolbar() {
        val toolbar: Toolbar = binding?.toolbarLayout?.toolbar!!
        UiUtils
            .setupToolbarWithSubtitle(
                toolbar,
                getResourceTypeTitle(),
                getToolbarSubTitle()
            )
            .setOnClickListener {
                onBackPressed()
            }
    }

    private fun initFragment() {
        // If the intent has no extras, no fragment is added and the container stays empty.
        intent.extras?.let {
            supportFragmentManager.beginTransaction()
                .replace(com.dornerio.tbapp.R.id.container, CourseResourceFragment.create(it), "")
                .commit()
        }
    }

    fun init() {
        setupToolbar()
        initFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, com.dornerio.tbapp.R.layout.activity_course_resource)
        init()
    }
}

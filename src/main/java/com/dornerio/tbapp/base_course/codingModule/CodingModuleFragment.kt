/*
 * Shows a coding-module card whose button opens a web page for the module or a lesson, and logs
 * analytics events. onViewCreated copies the activity's arguments into string fields after the
 * view is inflated. init then wires the button, and setupToolbar titles the activity's toolbar
 * from the same fields. onViewCreated runs before onStart, so the view event logged in onStart
 * carries the values read from the arguments.
 */
package com.dornerio.tbapp.base_course.codingModule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.analytics.ClickedEventAttribute
import app.analytics.CodingModuleStartedAttributes
import app.analytics.events.ModuleClickAnalyticsEvent
import app.analytics.events.ModuleViewAnalyticsEvent
import app.databinding5.CourseCardBinding
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.WebViewActivity
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.base_course.R

class CodingModuleFragment : Fragment() {

    lateinit var binding: CourseCardBinding

    /**
     * Each field starts as an empty string and stays that way when its key is absent. A key stored
     * with a null value makes the field null, which is why every use adds ?: "".
     */
    var entityTitle: String? = ""
    var courseId: String? = ""
    var moduleId: String? = ""
    var lessonId: String? = ""
    var courseName:String?=""

    companion object Factory {
        fun createFromArguments(params: Bundle): CodingModuleFragment {
            val codingModuleFragment = CodingModuleFragment()
            codingModuleFragment.arguments = params
            return codingModuleFragment
        }
    }

    private fun setupToolbar() {
        // The toolbar belongs to the activity's layout, not the fragment's, so this needs the
        // activity's content view to be set and the host to be a BaseActivity for the cast below.
        val toolbar = requireActivity().findViewById<View>(R.id.toolbar_actionbar) as Toolbar
        UiUtils.setupToolbarWithSubtitle(toolbar, getToolbarTitle(), getToolbarSubtitle())
            .setOnClickListener { onToolbarNavigationClick(it) }
        (requireActivity() as BaseActivity).setSupportActionBar(toolbar)
    }

    private fun onToolbarNavigationClick(view: View) {
        requireActivity().onBackPressed()
    }

    /**
     * An empty title gives "Coding". A null title gives an empty string, because null is not equal
     * to "" and falls through to ?: "".
     */
    private fun getToolbarTitle() = if (entityTitle == "") "Coding" else entityTitle ?: ""


    private fun getToolbarSubtitle() =
        ""

    private fun readArguments() {
        // A key is copied only when present, so absent keys keep the empty-string default.
        arguments?.apply {
            if (containsKey("entity_title")) {
                entityTitle = getString("entity_title")
            }

            if (containsKey("moduleId")) {
                moduleId = getString("moduleId")
            }
            if (containsKey("courseId")) {
                courseId = getString("courseId")
            }
            if (containsKey(CodingModuleActivity.getLessonIdKey())) {
                lessonId = getString(CodingModuleActivity.getLessonIdKey())
            }
            if(containsKey("course_name")){
                courseName = getString("course_name")
            }
        }

    }

    // With a lesson id the button opens the lesson page, otherwise the module's code page.
    fun init() {

        // The branch is chosen once, when init runs, from the lesson id read just before.
        // openModule and launchCodingModule set no lesson id, so they get the code-page listener.
        // Each click logs a click event before launching the web view.
        if (lessonId!="") {
            binding.codingButton.setOnDebouncedClickListener{
                val codingModuleAttributes = ClickedEventAttribute(moduleId?:"",courseId?:"","CodingModule",courseName?:"",entityTitle?:"")
                AnalyticsRouter.trackEvent(ModuleClickAnalyticsEvent(codingModuleAttributes), context)
                // The lesson URL addresses the lesson by id and passes the module id as activeId,
                // with activeType set to code.
                val url = "https://learning-portal.example/courses/$courseId/class/entity/lesson/$lessonId?activeId=$moduleId&activeType=code"
                // context is null once the fragment is detached; a click then only logs the event
                // and opens nothing.
                context?.let {
                    WebViewActivity.launch(
                        it,
                        url,
                        entityTitle ?: ""
                    )
                }
            }
        } else {
            binding.codingButton.setOnDebouncedClickListener{
                val codingModuleAttributes = ClickedEventAttribute(moduleId?:"",courseId?:"","CodingModule",courseName?:"",entityTitle?:"")
                AnalyticsRouter.trackEvent(ModuleClickAnalyticsEvent(codingModuleAttributes), context)
                // Without a lesson, the URL points at the module's code page by course id and
                // module id.
                val url = "https://learning-portal.example/courses/$courseId/class/entity/code/$moduleId"
                context?.let {
                    WebViewActivity.launch(
                        it,
                        url,
                        entityTitle ?: ""
                    )
                }
            }
        }


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.coding_desciption,
            container,
            false
        )
        return  binding.root
    }

    override fun onStart() {
        val codingModuleStartedAttributes = CodingModuleStartedAttributes(moduleId?:"",courseId?:"","CodingModule",courseName?:"",entityTitle?:"")
        AnalyticsRouter.trackEvent(ModuleViewAnalyticsEvent(codingModuleStartedAttributes), context)
        super.onStart()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read before init and setupToolbar, because both use the fields at the
        // moment they are called.
        readArguments()

        init()
        setupToolbar()

    }
}

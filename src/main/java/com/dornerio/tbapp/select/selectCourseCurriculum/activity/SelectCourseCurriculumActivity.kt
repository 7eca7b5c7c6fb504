/*
 * Opens the curriculum screen for one course. Three companion start helpers pack different sets of
 * extras, and onCreate copies those extras into companion fields. It then runs onNewIntent, which
 * for a demo deep link posts a pair of this activity and module params to AnalyticsTracker, then
 * clears the demo flag and module type. The fragment gets the whole extras bundle. EventBus is
 * registered in onStart and unregistered in onDestroy, and while it is registered any posted
 * String closes the screen.
 */
package com.dornerio.tbapp.select.selectCourseCurriculum.activity

import tracker.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding2.FrameBaseBinding
import com.dornerio.tbapp.models.params.IxbeVexVideosActivityParams
import com.dornerio.tbapp.models.params.ModuleStateHandlingActivityParams
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.selectCourseCurriculum.views.fragments.SelectCourseCurriculumFragment
import de.greenrobot.event.EventBus
import app.paging.FragmentHelper
import kotlin.Pair

class SelectCourseCurriculumActivity : BasePaymentActivity() {

    /**
     * These fields live in the companion, so every instance shares them and they keep their values
     * between launches; a key missing from a later intent leaves the earlier value in place.
     */
    companion object {
        //TODO: add a bundle with params instead of static variables
        private var courseId: String = ""
        private var isDemoDeepLink: Boolean = false
        private var courseName: String? = null
        private var moduleId: String = ""
        private var moduleType: String = ""
        private var isSkillCourse: Boolean = false
        private var isDalteVia: Boolean = true
        private var goalId: String = ""
        private var goalTitle: String = ""

        /**
         * Writes the only extras that can start a demo deep link (moduleId, moduleType,
         * isDemoDeepLink); the key strings must match the ones readIntentExtras looks for.
         */
        fun startModule(
            context: Context, courseId: String, setPos: Int, courseName: String, moduleId: String,
            moduleType: String, isDemoDeepLink: Boolean, isSkillCourse: Boolean
        ) {

            val intent = Intent(context, SelectCourseCurriculumActivity::class.java)
            val bundle = Bundle()
            bundle.putString("course_id", courseId)
            bundle.putInt("set_position", setPos)
            bundle.putString("course_name", courseName)
            bundle.putString("moduleId", moduleId)
            bundle.putString("moduleType", moduleType)
            bundle.putBoolean("isDemoDeepLink", isDemoDeepLink)
            bundle.putBoolean("is_skill_course", isSkillCourse)

            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * Writes is_super_course and couponCode but no module keys, so onNewIntent takes its
         * deep-link branch only if isDemoDeepLink was already true from an earlier launch.
         */
        fun startWithCoupon(
            context: Context,
            courseId: String,
            setPos: Int,
            courseName: String,
            isSkillCourse: Boolean = false,
            isDalteVia: Boolean = false,
            couponCode: String? = null
        ) {


            val intent = Intent(context, SelectCourseCurriculumActivity::class.java)
            val bundle = Bundle()
            bundle.putString("course_id", courseId)
            bundle.putInt("set_position", setPos)
            bundle.putString("course_name", courseName)
            bundle.putBoolean("is_skill_course", isSkillCourse)
            bundle.putBoolean("is_super_course", isDalteVia)
            bundle.putString("couponCode", couponCode)

            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * Writes goal_id and goal_title; is_skill_course is not written, so isSkillCourse keeps
         * its earlier value.
         */
        fun startWithGoal(
            context: Context,
            courseId: String,
            setPos: Int,
            courseName: String,
            isDalteVia: Boolean,
            goalId: String,
            goalName: String,
        ) {

            val intent = Intent(context, SelectCourseCurriculumActivity::class.java)
            val bundle = Bundle()
            bundle.putString("course_id", courseId)
            bundle.putInt("set_position", setPos)
            bundle.putString("course_name", courseName)
            bundle.putBoolean("is_super_course", isDalteVia)
            bundle.putString("goal_id", goalId)
            bundle.putString("goal_title", goalName)

            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate; reading it before then throws because it is lateinit.
     */
    lateinit var binding: FrameBaseBinding

    private fun readIntentExtras() {
        if (intent != null && intent.extras != null) {
            val bundle = intent.extras!!
            // The !! throws if the key is present but holds null; startModule always stores
            // non-null strings here.
            if (bundle.containsKey("moduleId")) moduleId = bundle.getString("moduleId")!!
            if (bundle.containsKey("moduleType")) moduleType = bundle.getString("moduleType")!!
            if (bundle.containsKey("isDemoDeepLink")) isDemoDeepLink =
                bundle.getBoolean("isDemoDeepLink")
            if (bundle.containsKey("is_skill_course")) isSkillCourse =
                bundle.getBoolean("is_skill_course")
            if (bundle.containsKey("is_super_course")) isDalteVia =
                bundle.getBoolean("is_super_course")
            if (bundle.containsKey("goal_id")) goalId = bundle.getString("goal_id")!!
            if (bundle.containsKey("goal_title")) goalTitle = bundle.getString("goal_title")!!
            if (bundle.containsKey("course_id")) courseId = bundle.getString("course_id")!!
            if (bundle.containsKey("couponCode")) courseName = bundle.getString("course_name")!!
        }
    }

    private fun initFragment() {
        // With no extras, no fragment is added and the container stays empty.
        intent.extras?.let {
            FragmentHelper.addFragment(
                this,
                R.id.what_is_covered_content_fragment_container,
                SelectCourseCurriculumFragment.newInstance(it),
                "SelectCourseCurriculumFragment"
            )
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout has to be set before initFragment, because that method adds the fragment into
        // a container from this layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_what_is_covered_content)

        readIntentExtras()
        // Called directly so the deep-link check also runs on the first launch; it reads the
        // companion fields, so readIntentExtras must run first.
        onNewIntent(intent)

        // On recreation the fragment manager restores the fragment, so adding it again here would
        // stack a duplicate.
        if (savedInstanceState == null) {
            initFragment()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus delivers String events to this method on the main thread; the string's content is
     * ignored.
     */
    @Suppress("unused")
    fun onEventMainThread(screen: String) {
        onBackPressed()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (isDemoDeepLink) {
            // The match is case-sensitive: "Video" builds video params, while "video" or "Quiz"
            // take the module-state branch.
            if (moduleType == "Video") {
                val params = IxbeVexVideosActivityParams().apply {
                    moduleId = Companion.moduleId
                    moduleType = Companion.moduleType
                    courseId = Companion.courseId
                    isDeepLink = true
                    isDemo = true
                    this.isSkillCourse = Companion.isSkillCourse
                }
                AnalyticsTracker.post(
                    Pair(this@SelectCourseCurriculumActivity, params)
                )
            } else {
                val params = ModuleStateHandlingActivityParams().apply {
                    this.courseId= Companion.courseId
                    this.moduleId=Companion.moduleId
                    this.moduleType= Companion.moduleType
                }
                AnalyticsTracker.post(Pair(this@SelectCourseCurriculumActivity, params))
            }
            overridePendingTransition(
                com.dornerio.tbapp.resource_module.R.anim.fade_in, com.dornerio.tbapp.resource_module.R.anim.fade_out
            )
            // Clearing these flags stops a later onNewIntent call from posting the same params
            // again.
            isDemoDeepLink = false
            moduleType = ""

        }
    }

    override fun onStart() {
        super.onStart()

        // onStart runs each time the screen returns to the foreground, but unregistering happens
        // only in onDestroy, so this check stops the same subscriber from being registered twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }



    /**
     * apply changes the passed model itself before launching it; for example, courseName "Algebra"
     * gives the label "Specific Select Course - Algebra".
     */
    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        openAllPaymentIntentContract.launch(purchaseModel.apply {
            // The course name is put into the screen label; without one the part after the dash
            // stays empty.
            this.screen = "Specific Select Course - ${courseName.orEmpty()}"
        })
    }

}

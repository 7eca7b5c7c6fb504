/*
 * Shows a post-enrollment info screen. start packs the course details into an Intent's extras and
 * launches the activity. onCreate inflates the layout and, only on a fresh creation, passes those
 * extras to a PostEnrollmentInfoFragment placed in the layout's container. When the activity is
 * destroyed it posts a PostEnrollmentScreenClosedEvent on the default EventBus, so subscribers
 * there learn that the screen went away.
 */
package com.dornerio.tbapp.selectAndPassPostPaymentScreen.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import fragmentutils.addFragment

import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.payment.R
import com.dornerio.tbapp.selectAndPassPostPaymentScreen.fragments.PostEnrollmentInfoFragment

import de.greenrobot.event.EventBus
import events.PostEnrollmentScreenClosedEvent

class PostEnrollmentInfoActivity : BaseActivity() {
    private fun initFragment() {
        // When the launching intent carries no extras, no fragment is added and the container
        // stays empty.
        intent.extras?.let {
            val fragment = PostEnrollmentInfoFragment.create(it)
            addFragment(R.id.select_post_payment_fragment_container, PostEnrollmentInfoFragment.create(it), "PostEnrollmentInfoFragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_enrollment_info)
        // On recreation the fragment manager restores the earlier fragment from saved state, so
        // adding one again would stack a duplicate. A null bundle means this is the first
        // creation.
        if (savedInstanceState == null) {
            initFragment()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on every destroy, including one caused by a configuration change, not only
        // when the user leaves the screen.
        EventBus.getDefault().post(PostEnrollmentScreenClosedEvent())
    }

    companion object {
        /** The launcher, as its callers reach it. */
        val launcher get() = this

        fun start(
            context: Context,
            courseId: String,
            courseTitle: String,
            courseStartingTime: String,
            state: Int,
            courseIcon: String,
            isSelectPurchase: Boolean,
            passValidity: String? = "",
            isSkillCourse: Boolean = false,
            isCoachNotAvailable: Boolean = false,
            isTalneVik: Boolean = false
        ) {
            val intent = Intent(context, PostEnrollmentInfoActivity::class.java)
            val bundle = Bundle()
            // These keys make up the bundle that initFragment later hands to
            // PostEnrollmentInfoFragment.create.
            bundle.putString("course_id", courseId)
            bundle.putString("course_title", courseTitle)
            bundle.putString("course_starting_time", courseStartingTime)
            bundle.putString("course_icon", courseIcon)
            bundle.putBoolean("is_select_purchase", isSelectPurchase)
            bundle.putInt("state", state)
            // Omitting passValidity stores an empty string, while an explicit null is stored as
            // null.
            bundle.putString("pass_validity", passValidity)
            bundle.putBoolean("is_skill_course",isSkillCourse)
            bundle.putBoolean("is_coach_not_available",isCoachNotAvailable)
            // isTalneVik is stored under the key "is_pass_pro".
            bundle.putBoolean("is_pass_pro",isTalneVik)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

}

/*
 * Shows a referral info screen after enrollment. start puts the title, icon, purchase flag and
 * course id into the Intent's extras and starts the activity. onCreate inflates its layout and, on
 * first creation only, adds a PostEnrollmentReferralInfoFragment built from those extras. This
 * activity posts no event when it is destroyed.
 */
package com.dornerio.tbapp.selectAndPassPostPaymentScreen.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import fragmentutils.addFragment

import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.payment.R
import com.dornerio.tbapp.selectAndPassPostPaymentScreen.fragments.PostEnrollmentReferralInfoFragment

class PostEnrollmentReferralInfoActivity : BaseActivity() {
    private fun initFragment() {
        // When the intent carries no extras, no fragment is added.
        intent.extras?.let {
            val fragment = PostEnrollmentReferralInfoFragment.newInstance(it)
            addFragment(R.id.select_post_payment_referral_info_fragment_container, PostEnrollmentReferralInfoFragment.newInstance(it), "PostEnrollmentReferralInfoFragment")
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activtiy_post_enrollment_referral_info)
        // The guard keeps a restored activity from adding a second fragment on top of the one the
        // fragment manager brings back from saved state.
        if (savedInstanceState == null) {
            initFragment()
        }
    }

    companion object {
        fun start(context: Context, courseTitle: String, courseIcon: String, isSelectPurchase: Boolean, courseId: String) {
            val intent = Intent(context, PostEnrollmentReferralInfoActivity::class.java)
            val bundle = Bundle()
            // These four keys are the whole bundle passed to
            // PostEnrollmentReferralInfoFragment.newInstance.
            bundle.putString("course_title", courseTitle)
            bundle.putString("course_icon", courseIcon)
            bundle.putBoolean("is_select_purchase", isSelectPurchase)
            bundle.putString("course_id", courseId)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}

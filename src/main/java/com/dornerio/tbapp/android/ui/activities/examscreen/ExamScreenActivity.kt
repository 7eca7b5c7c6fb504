/*
 * Starts the exam screen with the exam id and an optional tab name as extras, and hosts one
 * fragment built from those extras in a single container. The fragment is created only when none
 * is already in that container. Purchase requests go to the inherited all-payment launcher after
 * the model is stamped with the current analytics screen name.
 */
package com.dornerio.tbapp.android.ui.activities.examscreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.payment.BasePaymentActivity
import app.databinding3.FrameContainerBinding
import app.paging.FragmentHelper

class ExamScreenActivity: BasePaymentActivity() {
    private var binding: FrameContainerBinding? = null

    companion object launcher {
        private val REQUEST_CODE = 10

        fun getRequestCodeValue(): Int = REQUEST_CODE

        /**
         * The tab name is put into the bundle even when null, so the key is present with a null
         * value. A BaseActivity caller starts the screen for a result with request code 10. Any
         * other context starts it plainly, and no result comes back.
         */
        fun launch(context: Context, examId: String, tabName: String? = null) {
            val intent = Intent(context, ExamScreenActivity::class.java)
            val bundle = Bundle()
            bundle.putString("exam_id", examId)
            bundle.putString("tab_name", tabName)
            intent.putExtras(bundle)
            if (context is BaseActivity)
            context.startActivityForResult(intent, getRequestCodeValue())
            else context.startActivity(intent)
        }
    }

    private fun initFragment() {
        // With no extras at all, no fragment is added and the container stays empty.
        intent.extras?.let {
            // The lookup uses exam_activity_fl, the same container the fragment is placed into,
            // so a restored fragment is found.
            var fragment: ExamScreenFragment? = supportFragmentManager.findFragmentById(R.id.exam_activity_fl) as ExamScreenFragment?

            if (fragment == null) {
                // The whole extras bundle, with exam_id and tab_name, becomes the fragment's
                // arguments unchanged.
                fragment = ExamScreenFragment.newInstance(it)
                FragmentHelper.replaceFragment(this, R.id.exam_activity_fl, fragment)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before initFragment, because the fragment's container lives in
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.exam_screen_activity)
        initFragment()
    }

    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        val all = openAllPaymentIntentContract
        // The screen name is written into the model before the launch, so the payment flow
        // receives it with the model.
        purchaseModel.screen = AnalyticsRouter.getCurrentScreenName()
        all.launch(purchaseModel)
    }
}

/*
 * Opens the subject page: start() packs a SubjectPageBundle under "pageBundle", onCreate reads it
 * back into a SubjectFragment placed in rootFl, and a purchase begun here gets its screen name
 * filled in before the inherited payment launcher runs.
 */
package com.dornerio.study_module.ui.subjectScreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.paging.FragmentHelper
import com.dornerio.study_module.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.galveVan.bundle.SubjectPageBundle
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.payment.BasePaymentActivity

/**
 * Hosts a single SubjectFragment for the subject page bundle it is started with.
 */
class SubjectActivity : BasePaymentActivity() {

  companion object {
    fun start(context: Context, startParams: SubjectPageBundle) {
      val bundle = Bundle()
      // Must match the key onCreate reads.
      bundle.putParcelable("pageBundle", startParams)
      val intent = Intent(context, SubjectActivity::class.java)
      intent.putExtras(bundle)
      context.startActivity(intent)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.subject_activity)
    // When the extra is missing, no fragment is attached and the container stays empty.
    intent?.getParcelableExtra<SubjectPageBundle>("pageBundle")?.let {
      FragmentHelper.replaceFragment(this, R.id.rootFl, SubjectFragment.newInstance(it))
    }
  }

  override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
    // Only the "{courseName}" placeholder is replaced: a screen name "Subject {courseName}" with
    // title "Physics" becomes "Subject Physics"; a name without the placeholder stays as it is.
    purchaseModel.screen =
      AnalyticsRouter.getCurrentScreenName().replace("{courseName}", purchaseModel.title)
    openAllPaymentIntentContract.launch(purchaseModel)
  }
}

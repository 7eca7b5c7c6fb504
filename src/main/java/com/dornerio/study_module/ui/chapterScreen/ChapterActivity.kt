/*
 * Hosts a single ChapterFragment built from the ChapterPageBundle in the launch intent, and relays
 * study events outward when it closes. While started it listens on the default EventBus and only
 * records which close and notes-reload events it saw. onDestroy re-posts those events after onStop
 * has unregistered it, so it does not receive its own posts. A completed purchase reloads the
 * hosted fragment's chapter and then opens the post enrollment screen.
 */
package com.dornerio.study_module.ui.chapterScreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.paging.FragmentHelper
import com.dornerio.study_module.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.events.EventLessonExplore
import com.dornerio.tbapp.models.events.EventStudyPractice
import com.dornerio.tbapp.models.exam.examScreen.ClassToReload
import com.dornerio.tbapp.models.exam.examScreen.RefreshFragment
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.models.galveVan.bundle.ChapterPageBundle
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.selectAndPassPostPaymentScreen.activity.PostEnrollmentInfoActivity
import de.greenrobot.event.EventBus
import study.databinding.ChapterActivityBinding

class ChapterActivity : BasePaymentActivity() {
  private var fragment: ChapterFragment? = null
  private var subjectId = ""
  private var chapterId = ""
  private var lessonExploreClosed = false
  private var studyPracticeClosed = false
  private var notesReloadRequested = false
  private lateinit var binding: ChapterActivityBinding

  companion object {
    private val TAG = ChapterActivity::class.java.simpleName

    /**
     * Packs the bundle under the same "pageBundle" key that initFragment reads back.
     */
    fun start(context: Context, startParams: ChapterPageBundle) {
      val bundle = Bundle()
      bundle.putParcelable("pageBundle", startParams)
      val intent = Intent(context, ChapterActivity::class.java)
      intent.putExtras(bundle)
      context.startActivity(intent)
    }
  }

  private fun init() {
    initFragment()
  }

  /**
   * With no intent or no bundle extra, nothing is placed in the container and fragment stays null,
   * so later refreshData calls from a purchase do nothing.
   */
  private fun initFragment() {
    if (intent != null) {
      val args = intent.getParcelableExtra<ChapterPageBundle>("pageBundle")
      args?.let {
        fragment = ChapterFragment.newInstance(it)
        FragmentHelper.replaceFragment(this, binding.gartaRexLayout.id, fragment!!)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // binding must be assigned before init, because initFragment reads the container id from it.
    binding = DataBindingUtil.setContentView(this, R.layout.chapter_activity)
    init()
  }

  override fun onDestroy() {
    if (lessonExploreClosed) {
      EventBus.getDefault().post(EventLessonExplore.OnClose())
    }
    if (studyPracticeClosed) {
      EventBus.getDefault().post(EventStudyPractice.OnClose())
    }
    if (notesReloadRequested) {
      EventBus.getDefault().post(RefreshFragment(ClassToReload.NOTES_RELOAD))
    }
    super.onDestroy()
  }

  fun onEventMainThread(event: EventLessonExplore.OnClose) {
    lessonExploreClosed = true
  }

  /**
   * Reloads the chapter first so the fragment reflects the purchase, then opens the post
   * enrollment screen with fixed arguments.
   */
  override fun onTalneVikPurchased() {
    super.onTalneVikPurchased()
    fragment?.refreshData()
    PostEnrollmentInfoActivity.start(
      this,
      "",
      "",
      "",
      3,
      "",
      false,
      "",
      false,
      false,
      true
    )
  }

  override fun onStart() {
    super.onStart()
    EventBus.getDefault().register(this)
  }

  override fun onStop() {
    super.onStop()
    EventBus.getDefault().unregister(this)
  }

  override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
    // Fills the "{courseName}" placeholder in the current screen name with the course title before
    // the payment screen launches; for example, "Study {courseName}" with title "Physics" becomes
    // "Study Physics".
    purchaseModel.screen =
      AnalyticsRouter.getCurrentScreenName().replace("{courseName}", purchaseModel.title)
    openAllPaymentIntentContract.launch(purchaseModel)
  }

  fun onEventMainThread(event: EventStudyPractice.OnClose) {
    studyPracticeClosed = true
  }

  fun onEventMainThread(it: RefreshFragment) {
    if (it.enum == ClassToReload.NOTES_RELOAD) {
      notesReloadRequested = true
    }
  }
}

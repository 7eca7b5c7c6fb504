package com.dornerio.tbapp.android.ui.activities.courseVideo

import app.masterclass.lessons.MasterclassVideoAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.lessonModuleDialogFragment.LessonModulesExploreBottomSheet
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.notes.TormeLixFragment
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.select.VideoSelectFragment
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.DownloadUtil
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.NextActivity
import com.dornerio.tbapp.models.course.SectionInfo
import com.dornerio.tbapp.models.course.demo.NextActivityData
import com.dornerio.tbapp.models.velviRa.VelviRaResponse
import com.dornerio.tbapp.models.masterclassmodule.v2.videoAndLesson.MasterclassVideoActionsModel
import com.dornerio.tbapp.network.NetworkUtils2
import components.VideoHelper
import app.course.unpurchased.CourseViewModel
import databinding.CourseVideoFragmentBinding
import event.Event2
import app.masterclass.schedule.MasterclassScheduleHelper
import viewmodel.CourseVideoViewModel

class CourseVideoFragment() : BaseFragment() {
  private var notesFragment: TormeLixFragment? = null

  private var lastPosition: Long = 0

  private var isBookmarked: Boolean = false

  private var batchId: String? = null

  private var selectedCourseId: String? = null

  private var courseTitle: String? = null

  private var lessonModulesBottomSheet: LessonModulesExploreBottomSheet? = null

  private var courseResponse: CourseResponse? = null

  private var videoSelectFragment: VideoSelectFragment? = null

  private var classId2: String? = null

  private var sectionInfo: SectionInfo? = null

  private lateinit var binding: CourseVideoFragmentBinding

  private var items: List<Any>? = null

  private var videoActionsAdapter: MasterclassVideoAdapter? = null

  private var lastUpdateTime: Long = 0

  private var courseViewModel: CourseViewModel? = null

  var isActive: Boolean = false

  var isMasterclass: Boolean = false

  var hasModules: Boolean = false

  private var isLiveClass: Boolean = false

  private var isFreeDemo: Boolean? = null

  private var firstLoad: Boolean = false

  var isSkillCourse: Boolean = false

  private var hideHeader: Boolean = false

  lateinit var viewModel: CourseVideoViewModel

  var isEnrolled4: Boolean = false

  private var isDalteVia: Boolean = false

  private var courseName3: String? = null

  private var batchId4: String? = null

  private var videoHelper: VideoHelper? = null

  private var playerView: StyledPlayerView? = null

  private var isAutoPlay: Boolean = false

  private var duration: Long = 0

  private var isPlaybackStarted: Boolean = false

  var isCourseActive: Boolean? = null

  private var playerHeightDp: Int = 640

  private var lastUpdateTime2: Long = 0

  private var entityTypeArg: String? = null

  private var courseName: String? = null

  private var batchId5: String? = null

  private var courseSlug: String? = null

  var lessonType: String? = null

  private var courseId: String? = null

  var videoId: String? = null

  var productId: String? = null

  var parentType: String? = null

  var sectionId: String? = null

  var activityId: String? = null

  var courseName2: String? = null

  var examName: String? = null

  var courseType: String? = null

  private var lessonId3: String? = null

  private fun createNotesFragment(): Fragment? {
      if (notesFragment == null) {
          val args = Bundle()
          args.putString("moduleId", videoId)
          args.putString("courseId", courseId)
          // Modules-based lessons are flagged as masterclass content even when isMasterclass is
          // false.
          args.putBoolean("is_from_masterclass", isMasterclass || hasModules)
          args.putString("parent_id", productId)
          args.putString("parent_type", parentType)
          args.putString("lesson_id", lessonId3)
          notesFragment = TormeLixFragment.newInstance(args)
      }
      return notesFragment
  }

  private fun bindNextActivity(activity: NextActivity) {
      // Only the "Free Demo" check ignores case; the later check against "Free Demo" is exact, so
      // a value like "free demo" gets the demo title and still shows the next-activity row.
      if (courseType.equals("Free Demo", true)) {
          binding.noticeBinding?.root?.visibility = View.VISIBLE
          binding.noticeBinding?.titleText?.text = "Free Demo"
      } else if (!sectionId.isNullOrEmpty() && !this.courseType.isNullOrEmpty()) {
          binding.noticeBinding?.root?.visibility = View.VISIBLE
          if (sectionInfo != null) {
              if (activityId == "from_module_list") {
                  binding.noticeBinding?.titleText?.text = sectionInfo!!.sectionName
                  // Both lookups use !!, so a section with a name but a null id throws here; the
                  // day-view branch checks only the name.
                  courseType = sectionInfo!!.sectionName!!
                  sectionId = sectionInfo!!.sectionId!!
              } else if (activityId == "from_day_view") {
                  // The outer block has already checked sectionInfo; only the name check decides
                  // whether the day view replaces courseType and sectionId.
                  if (sectionInfo != null && sectionInfo!!.sectionName != null) {
                      courseType = sectionInfo!!.sectionName!!
                      sectionId = sectionInfo!!.sectionId!!
                      binding.noticeBinding?.titleText?.text = sectionInfo!!.sectionName
                  }
              }
          } else {
              binding.noticeBinding?.titleText?.text = this.courseType
          }
          setupBottomSheet2()
      }
      // This reads courseType after the section branch may have overwritten it with the section
      // name, so the test sees the updated value.
      if (courseType != "Free Demo") {
          binding.noticeBinding?.nextActivityLayout?.visibility = View.VISIBLE
          binding.noticeBinding?.nextActivityText?.text = "Next: " + activity.type
          // The text is set first and the row hidden afterwards when the type is null or empty, so
          // an empty type never leaves "Next: null" visible.
          if (TextUtils.isEmpty(activity.type)) {
              binding.noticeBinding?.nextActivityLayout?.visibility = View.GONE
          }

          binding.noticeBinding?.nextActivityLayout?.setOnClickListener {
              viewModel.onNextActivityClicked(activityId, isMasterclass)
          }
      }
  }

  private fun sendCompletionAnalytics(isComplete: Boolean) {
      if (isComplete) {
          // Completion is posted only for live classes; other lessons post nothing here. Plain
          // courses send courseId with "class" as the parent type, and masterclasses send
          // productId with parentType.
          when {
              (isLiveClass && !isMasterclass) -> {
                  // The properties are copied into locals so the null checks smart-cast them; the
                  // mutable fields themselves cannot be smart-cast.
                  val currentVideoId = videoId
                  val currentCourseId = courseId
                  if (currentVideoId != null && currentCourseId != null) {
                      viewModel.postLessonModuleStatus(
                          lessonId3,
                          currentVideoId,
                          currentCourseId,
                          "complete",
                          "class"
                      )
                  }
              }
              (isLiveClass && isMasterclass) -> {
                  val currentVideoId = videoId
                  if (currentVideoId != null) {
                      viewModel.postLessonModuleStatus(
                          lessonId3,
                          currentVideoId,
                          productId,
                          "complete",
                          parentType
                      )
                  }
              }
          }
      }
  }

  private fun showModulesInSheet(module: List<Any>) {
      // Stays set until the modules reach a visible sheet
      isCourseActive = true
      val sheet = lessonModulesBottomSheet
      if (sheet != null && sheet.isAdded && sheet.isVisible) {

          // toList() passes a separate list, so later changes to the caller's list do not reach
          // what was submitted.
          viewModel2.submitAnswer(module.toList())

          lessonModulesBottomSheet?.refreshRecyclerView()

          // Cleared only after the list reaches an added, visible sheet, so a non-null value means
          // modules are still waiting for delivery.
          isCourseActive = null
      }
  }

  private fun startDownload(path: String, key: String) {
      DownloadUtil.downloadFile(
          path,
          key,
          requireContext(),
          DownloadUtil.getDownloadListener()
      )
      // Set after the download is only requested, so it does not mean the file has finished
      // downloading.
      isAutoPlay = true
  }

  private fun handleVelviRaResponse(response: VelviRaResponse) {
      val courseResponse = response.courseResponse
      this.courseResponse = courseResponse
      // The !! throws when the response has no course data or product, before the purchase and
      // enrollment checks run.
      product = courseResponse?.data?.product!!
      // A purchased course takes priority, so enrollment-over is checked only for unpurchased
      // courses, and the product is updated only when neither applies.
      if (this.courseResponse?.data?.isPurchased == true) {
          setupGoToCourseButton()
      } else if (response.isEnrollmentOver) {
          ToastUtils.showToast(context, "Enrollment is over for this course")
      } else {
          updateProduct(product)
      }
  }

  private fun showContentViews() {
      if (hideHeader) {
          binding.headerView?.visibility = View.GONE
      } else {
          binding.headerView?.visibility = View.VISIBLE
      }
      binding.playerLayout?.controlsView?.visibility = View.VISIBLE
      binding.videoInfoLayout?.containerView?.visibility = View.VISIBLE
      binding.contentView?.visibility = View.VISIBLE
      // Runs after the controls and info views are made visible, so the layout is measured with
      // them shown.
      updateLayoutForPlayback()
      courseViewModel?.refresh()
      binding.bottomView.visibility = View.VISIBLE
      binding.actionsLayout?.actionsView?.visibility = View.VISIBLE
  }

  private fun updateBookmarkState(isBookmarked: Boolean) {
      val list = items?.map {
          // Only action models are copied with the new flag; every other item keeps its identity,
          // so DiffUtil-style diffing sees only the action row change.
          if (it is MasterclassVideoActionsModel) it.copy(isBookmarked = isBookmarked) else it
      }
      // When items is null, nothing is submitted and items stays null.
      if (list != null) {
          videoActionsAdapter?.submitList(list)
          items = list
      }
  }

  private fun bindNextData(nextActivity: NextActivityData?) {
      if (courseType.equals("Free Demo", true)) {
          binding.noticeBinding?.titleText?.text = "Free Demo"
          // With a missing next activity or an empty type, the row is hidden and no click handler
          // is attached.
          if (nextActivity != null && !nextActivity.type.isNullOrEmpty()) {
              binding.noticeBinding?.nextActivityLayout?.visibility = View.VISIBLE
              binding.noticeBinding?.nextActivityText?.text = "Next: ${nextActivity.type}"
              setupNextActivityClick(nextActivity)
          } else {
              binding.noticeBinding?.nextActivityLayout?.visibility = View.GONE
          }
      }

  }

  private fun createSelectFragment(): Fragment? {
    // The select and notes fragments are built once and reused; later changes to these fields do
    // not reach an existing instance.
    if (videoSelectFragment == null){
      val args = Bundle()
      // A non-empty selectedCourseId wins over courseId. If both are empty, the "courseId"
      // argument is left out instead of being set to null.
      if (!selectedCourseId.isNullOrEmpty()) {
        args.putString("courseId", selectedCourseId)
      } else if (!courseId.isNullOrEmpty()) {
        args.putString("courseId", courseId)
      }
      args.putBoolean("isSkillCourse", isSkillCourse)
      args.putString("course_name", courseName2)
      args.putString("entityId", classId2)
      args.putString("entityName", courseName)
      args.putString("productId", productId)
      args.putString("product_name",
          courseName2)
      args.putString("label", courseTitle)
      args.putString("goalId", batchId)
      args.putBoolean("isDalteVia", isDalteVia)
      args.putString("targetId", firstTarget?.id)
      videoSelectFragment = VideoSelectFragment.newInstance(args)
    }
    return videoSelectFragment
  }

    private fun playMasterclassItem(item: MasterclassUILessonItem) {
        val ctx = context ?: return
        val directVideoUrl = item.videoID

        val fallbackUrl =
            item.ytVideoLink?.let { NetworkUtils2.ensureHttps(it) }

        // A single-module lesson with a usable link opens it directly; otherwise the video screen is launched
        var isLaunched = false
        // The direct link is tried only for a single-module lesson that has both a video ID and a
        // non-empty HTTPS-normalised link. If opening fails, isLaunched stays false and the video
        // screen is used instead.
        if (directVideoUrl != null
                && item.modulesSize == 1
                && !fallbackUrl.isNullOrEmpty()) {
            trackVideoStarted(item)
            isLaunched = MasterclassScheduleHelper.openVideoLink(
                ctx,
                fallbackUrl
            )
        }

        if (!isLaunched) {
            // Missing IDs are passed as empty strings because the launcher takes non-null values.
            val playId = item.videoID ?: ""
            val seriesId = item.mcSeriesId ?: ""
            val lessonId = item.lessonId ?: ""
            val seriesName = item.mcSeriesName
            CourseVideoActivity.launchMasterclassVideo(
                ctx,
                playId, seriesId, "masterClassSeries", lessonId,
                seriesName ?: "", false,
                "",
                item.isSeriesEnrolledByUser == false,
                isSkillCourse,
                isEnrolled = isEnrolled4,
                courseType = courseName3,
                courseName = batchId4,
                source = batchId5,
                placeId = courseSlug,
                from = "CourseVideo"
            )
        }
    }

  companion object {

    private val onBookmarkButtonClicked: (CourseVideoFragment, Boolean) -> Unit = { fragment, bookmark ->
        fragment.courseViewModel?.updateBookmark(bookmark)
    }

    private val onSectionResult: (CourseVideoFragment, Event2<String>?) -> Unit = { fragment, event ->
        event?.getContentIfNotHandled()?.let {
            fragment.hideNotesPanel()
            fragment.hideBanner()
            fragment.courseViewModel?.loadVideo(it)
        }
    }

    private val onRetryClicked2: (CourseVideoFragment, View) -> Unit = { fragment, _ ->
        fragment.shareVideo()
    }

    private val onPurchaseResult: (CourseVideoFragment, Event2<Any>) -> Unit = { fragment, event ->
        event.getContentIfNotHandled()?.let {
            fragment.handleVideoDownloadResult(it)
            // The download event is reset after handling so a later subscriber does not see it
            // again.
            fragment.courseVideoSharedViewModel.resetDownloadEvent()
        }
    }

    private val onEnrollmentResult: (CourseVideoFragment, Event2<Boolean>?) -> Unit = { fragment, event ->
        if (event?.getContentIfNotHandled() != null) {
            fragment.firstLoad = true
            fragment.showHeaderIfAllowed()
        }
    }

    private val onErrorResult: (CourseVideoFragment, Event2<Throwable>?) -> Unit = { fragment, error ->
        error?.getContentIfNotHandled()?.let { throwable ->
            if (NetworkUtils2.isNetworkAvailable(fragment.requireContext())) {
                fragment.onServerError(throwable)
            } else {
                fragment.viewModel.handleNoNetwork(fragment.videoId!!)
            }
        }
    }

    private val onSubmitClicked: (CourseVideoFragment, Any?) -> Unit = { fragment, _ ->
        fragment.viewModel.reloadLessonData(
            fragment.isMasterclass,
            fragment.productId,
            fragment.parentType,
            fragment.lessonId3,
            fragment.isLiveClass,
            fragment.hasModules
        )
    }

  }
}

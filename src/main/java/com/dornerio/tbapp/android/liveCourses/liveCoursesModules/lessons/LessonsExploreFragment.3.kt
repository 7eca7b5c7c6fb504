package com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.CompletionActionData
import app.analytics.ContentTextState
import app.analytics.ArticleTextState
import analytics.HeadingSubtextBindingBase
import analytics.LessonTapAttributes
import app.analytics.UserProfile2
import app.course.callbacks.TextCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.dornerio.tbapp.models.stateHandling.course.response.Target as GlideTarget
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.android.tbpass.tbPassBottomSheet.TBPassBottomSheet
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.ImageUtils.ImageLoadListener
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.masterclass.v2.models.MasterclassJoinUnjoinData
import com.dornerio.tbapp.masterclass.v2.ui.lessonAndVideo.bottomsheet.MasterclassJoinUnjoinBottomSheet
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetBundle
import com.dornerio.tbapp.models.common.entity.SaveEntityRequest
import com.dornerio.tbapp.models.course.lesson.LessonAutoStartCancelledParams
import com.dornerio.tbapp.models.course.lesson.LessonCoursePurchasedData
import com.dornerio.tbapp.models.course.lesson.LessonUiComponents
import com.dornerio.tbapp.models.stateHandling.course.response.Target
import com.dornerio.tbapp.models.weldeZo.WhatsappTextTriple
import app.dashboard4.DashboardAdapter
import events.Event2
import app.layouts.ActivityLessonDetailsBinding
import referral.ShareHelper
import app.quiz.support.AppUtils
import app.analytics.events.LessonAutoStartCancelledEvent

class LessonsExploreFragment : BaseFragment() {

    lateinit var binding: ActivityLessonDetailsBinding
    private var lessonName: String? = null
    private var responses: String? = null
    private var purchasedModuleId: String? = null
    private var coursePremium : Boolean = false
    private var isLoading: Boolean = false
    private var isDataLoaded: Boolean = false

    private var isAutoStartCancelled: Boolean = false

    private lateinit var adapter: DashboardAdapter

    private var disposable: ShareHelper? = null

    private var groupTagId: String? = null
    private var groupTag: String? = null

    private var parentId: String = ""
    private var batchSlug: String = ""

    private var targets: List<Target>? = null

    private var initialized = false

    private var secondaryTbPassSheet: TBPassBottomSheet? = null

    private var moduleItems: List<Any>? = null

    private fun showTBPassBottomSheet() {
        val passBottomSheetBundle = TBPassBottomSheetBundle(
            "GalveVan",
            "Video Download Icon",
            false,
            "testPass",
            "StudyLessonDownload",
            moduleId2
        )

        val args = Bundle()
        args.putParcelable(TBPassBottomSheet.bundleKey, passBottomSheetBundle)
        // The sheet receives the bundle and the fromGalveVan flag together in one arguments
        // Bundle.
        args.putBoolean("fromGalveVan", true)

        // A new sheet replaces the previous reference on every call, so secondaryTbPassSheet only
        // tracks the latest sheet shown.
        secondaryTbPassSheet = TBPassBottomSheet.newInstance(args)
        secondaryTbPassSheet?.show(
            parentFragmentManager,
            TBPassBottomSheet.tagName
        )

    }

    private fun setJoinSeriesText(){
        binding.mcSeriesJoinButton.text =   getString(com.dornerio.tbapp.resource_module.R.string.join_this_series)
    }

    private fun setBottomBarVisibility(visibility: Int) {

        binding.mcJoinSeriesButtonFrame.apply {

            this.visibility = visibility
            // Elevation is reapplied on each visibility change, whether the bar is shown or
            // hidden.
            this.elevation = 8f
            if (visibility == View.VISIBLE) {
                // The join text is reset only when the bar becomes visible; a hidden bar keeps
                // whatever text it had.
                setJoinSeriesText()
            }
        }
    }

    private fun onSeriesJoinStateChanged(isJoined: Boolean?) {
        // A null join state changes nothing: no toast, no bottom bar change and no adapter update.
        if (isJoined != null) {
            if (isJoined) {
                ToastUtils.showShortToast(
                    context,
                    getString(com.dornerio.tbapp.R.string.masterclass_join_toast_msg)
                )
                onSeriesJoined()
            } else {
                onSeriesUnjoined()
            }
            // A joined series hides the join bar, and an unjoined one shows it again, which also
            // resets the button text.
            setBottomBarVisibility(if (isJoined) View.GONE else View.VISIBLE)
            adapter.updateJoinState(isJoined)
        }
    }

    private fun onJoinUnjoinRequested(event: Event2<MasterclassJoinUnjoinData>) {
        val data = event.getContentIfNotHandled()
        // The sheet opens only when getContentIfNotHandled returns content.
        if (data != null) {
            MasterclassJoinUnjoinBottomSheet(
                data.seriesTitle,
                data.id,
                !data.isCurrentlyJoined,
                object : TextCallback {
                    override fun onItemSelected(itemID: String) {
                        // Whichever action the sheet offered, confirming it records the series as
                        // not joined, both in the view model and in the adapter.
                        courseViewModel.updateSeriesJoinState(false, itemID)
                        adapter.updateJoinState(false)
                    }
                }
            ).show(parentFragmentManager, "MasterclassJoinUnjoinBottomSheet")
        }
    }

    private fun onWeldeZoText(triple: WhatsappTextTriple) {
        showWeldeZoPopUp(triple)
    }

    private fun onShareClicked(lessonsExploreFragment: LessonsExploreFragment, view: View){
        val branchDeepLink =
            "https://link.example/jiEve5VKGfb?\$deeplink_path=exampleapp://app/galveVan/sections/{parentId}/lessons/{id}"
        // Both placeholders are filled by plain text replacement, so an empty parentId leaves an
        // empty path segment in the link.
        val deepLink = branchDeepLink.replace("{id}", moduleId2).replace("{parentId}", parentId)
        StringBuilder().append("bind: ").append(deepLink)
        // Both share paths run only when lessonName is non-null; with no lesson name, nothing is
        // shared.
        lessonName?.run {
            disposable?.share(
                getString(
                    com.dornerio.tbapp.resource_module.R.string.share_study_tab_lesson_message
                ).replace("{lessonName}", this) + "\n\n" + deepLink
            )
        }
        lessonName?.let { shareLesson(moduleId2, it) }
    }

    private fun onLessonShareClicked(components: LessonUiComponents, view: View) {
        AppUtils.shareText(requireContext(), components.lessonName, components.sharingUrl)
    }

    private fun onSaveClicked(lessonsExploreFragment: LessonsExploreFragment, saveIcon: ImageView, view: View) {
        val saveRequest = SaveEntityRequest()
        saveRequest.lid = moduleId2
        // The request is built from the icon state before the toggle below. A selected icon sends
        // saveRequest = false and an unselected one sends true, so these two lines must stay in
        // this order.
        saveRequest.saveRequest = !saveIcon.isSelected
        // Once auto-start has been cancelled, the save targets the batch and parent section.
        // Otherwise it targets the course as a "class".
        if (isAutoStartCancelled) {
            saveRequest.pType = batchSlug
            saveRequest.pid = parentId
        } else {
            saveRequest.pType = "class"
            saveRequest.pid = courseId
        }
        saveEntity(saveRequest)
        // The icon flips right after saveEntity is called and does not wait for any response.
        saveIcon.isSelected = !saveIcon.isSelected
    }

    private fun handlePurchaseData(data: LessonCoursePurchasedData) {
        // Enrollment-over takes precedence over every other flag. Null flags count as not set
        // because only an explicit true matches.
        if (data.enrollmentOver == true) {
            ToastUtils.showShortToast(this.requireContext(), "Enrollment Over")
        } else {

            // A locked course opens a different dialog depending on coursePremium. enrollNow is
            // only checked when the course is not locked.
            if (data.courseLocked == true) {
                if (coursePremium) {
                    showEnrollDialog()
                } else {
                    showLockedCourseDialog()
                }
            } else if (data.enrollNow == true) {
                closeActivity()
            }
        }
    }

    private fun setLessonTagMargins() {
        val params =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        // These are brand-new LayoutParams with zero margins and wrap-content size, so they
        // replace whatever layout params the tag view had, constraints included.
        params.setMargins(0, 0, 0, 0)
        view?.findViewById<TextView>(com.dornerio.tbapp.ui.R.id.lesson_tag)?.layoutParams =
            params
    }

    private fun trackAutoStartCancelled(params: LessonAutoStartCancelledParams?) {
        // With no params, no event is tracked.
        if (params == null) {
            return
        }
        AnalyticsRouter.trackEvent(
            LessonAutoStartCancelledEvent(
                buildLessonTapEvent(
                    params.clickText,
                    params.type
                )
            ), context
        )
    }

    private fun loadHeaderBackground(imagePath: String) {

        loadImageInto(imagePath, object : ImageLoadListener {

            override fun onResourceReady(resource: Drawable) {
                // The load finishes asynchronously and the fragment's view may already be gone;
                // the safe call turns a late result into a no-op.
                view?.findViewById<ConstraintLayout>(com.dornerio.tbapp.ui.R.id.header_cl)?.background = resource
            }

            override fun onLoadFailed() {
                // On failure the header falls back to the same dark blue drawable used as the
                // placeholder, so the background looks the same whether the image is loading or
                // failed.
                view?.findViewById<ConstraintLayout>(com.dornerio.tbapp.ui.R.id.header_cl)?.background =
                    requireContext().getDrawable(com.dornerio.tbapp.resource_module.R.drawable.bg_blue_dark)
            }
        })
    }

    private fun loadImageInto(
        imagePath: String,
        imageLoadListener: ImageLoadListener
    ) {
        var drawable: Drawable? = null

        Glide.with(requireContext())
            .load(imagePath)
            .apply(
                ImageUtils.placeholderOptions(
                    requireContext(),
                    com.dornerio.tbapp.resource_module.R.drawable.bg_blue_dark
                )
            )
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: GlideTarget<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    imageLoadListener.onLoadFailed()
                    // Returning false leaves Glide's own failure handling in place; the listener
                    // only observes the result and does not consume it.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: GlideTarget<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    drawable = resource
                    // A null resource is dropped silently, so onResourceReady on the caller's
                    // listener only ever receives a real Drawable.
                    drawable?.let { imageLoadListener.onResourceReady(it) }
                    // As with the failure case, false lets Glide finish its normal delivery after
                    // the listener has been told.
                    return false
                }
            }).submit()
    }

    private fun resetCourseState() {
        courseViewModel.updateCourseState(false)
    }

    private fun buildLessonViewEvent(
        userName: String,
        email: String,
    ): UserProfile2 {
        val user = UserProfile2()

        // userName always gets the lesson id. The remaining fields are filled only when both
        // lessonName and responses are non-null; otherwise the object keeps its defaults.
        user.userName = moduleId2
        lessonName?.let { assetName ->
            responses?.let { assetUrl ->
                user.website = assetName
                user.avatarUrl = assetUrl
                user.userId = courseId
                user.location = userName
                user.phone = email
                user.email = "Lesson"

                this.targets?.let { targets ->

                    if (targets.isNotEmpty() && targets[0].title.isNullOrEmpty().not()) {
                        // Only the first target counts, and only when its title is non-empty,
                        // which makes the !! safe here.
                        user.bio = targets[0].title!!
                    }
                }
            }
        }
        return user
    }

    private fun buildLessonImpressionEvent(): ArticleTextState {
        val lessonImpression = ArticleTextState()
        // If either lessonName or responses is null, an empty ArticleTextState is returned rather
        // than null.
        lessonName?.let { assetName ->
            responses?.let { assetUrl ->
                lessonImpression.lessonId = moduleId2
                lessonImpression.lessonName = assetName
                lessonImpression.courseId = courseId
                lessonImpression.courseName = assetUrl
                lessonImpression.entityType = "Lesson"

                this.targets?.let { targets ->

                    if (targets.isNotEmpty() && targets[0].title.isNullOrEmpty().not()) {
                        lessonImpression.targetTitle = targets[0].title!!
                    }
                }
            }
        }
        return lessonImpression
    }

    private fun buildLessonTapEvent(
        userName: String,
        email: String,
    ): LessonTapAttributes {
        val lessonImpression = LessonTapAttributes()
        // Same null rule as the other builders: without both lessonName and responses, no field is
        // set, courseType included.
        lessonName?.let { assetName ->
            responses?.let { assetUrl ->
                lessonImpression.courseName = assetUrl
                lessonImpression.courseId = courseId
                lessonImpression.lessonId = moduleId2
                lessonImpression.lessonName = assetName
                lessonImpression.entityType = "Lesson"
                lessonImpression.clickText = userName
                lessonImpression.clickType = email

                this.targets?.let { targets ->

                    if (targets.isNotEmpty() && targets[0].title.isNullOrEmpty().not()) {
                        lessonImpression.targetTitle = targets[0].title!!
                    }
                }

                // courseType is derived only from coursePremium: true gives "SelectCourse" and
                // false gives "LearnCourse".
                if (coursePremium) {
                    lessonImpression.courseType = "SelectCourse"
                } else {
                    lessonImpression.courseType = "LearnCourse"
                }
            }
        }
        return lessonImpression
    }

    private fun buildLessonSelectEvent(
        userName: String,
        email: String,
    ): CompletionActionData {
        val lessonImpression = CompletionActionData()
        // The null checks are nested in the opposite order from the tap event, but the effect is
        // the same: both values must be non-null.
        responses?.let { assetUrl ->
            lessonName?.let { assetName ->
                lessonImpression.courseName = assetUrl
                lessonImpression.courseId = courseId
                lessonImpression.lessonId = moduleId2
                lessonImpression.lessonName = assetName
                lessonImpression.entityType = "Lesson"
                lessonImpression.clickText = userName
                lessonImpression.clickType = email
                this.targets?.let { targets ->

                    if (targets.isNotEmpty() && targets[0].title.isNullOrEmpty().not()) {
                        lessonImpression.targetTitle = targets[0].title!!
                    }
                }

                if (coursePremium) {
                    lessonImpression.courseType = "SelectCourse"
                } else {
                    lessonImpression.courseType = "LearnCourse"
                }
            }
        }
        return lessonImpression
    }


    private fun buildLessonShareEvent(): ContentTextState {
        val lessonShareEvent = ContentTextState()

        // The share event is populated only when both responses and lessonName are present.
        responses?.let { assetUrl ->
            lessonName?.let { assetName ->
                lessonShareEvent.courseName = assetUrl
                lessonShareEvent.courseId = courseId
                lessonShareEvent.lessonId = moduleId2
                lessonShareEvent.lessonName = assetName
                lessonShareEvent.entityType = "Lesson"

                this.targets?.let { targets ->

                    if (targets.isNotEmpty() && targets[0].title.isNullOrEmpty().not()) {
                        lessonShareEvent.targetTitle = targets[0].title!!
                    }
                }
            }
        }
        return lessonShareEvent
    }


    private fun buildLessonEventParams(isReminderSet: Boolean): HeadingSubtextBindingBase {
        val lessonEvent = HeadingSubtextBindingBase()
        lessonEvent.courseId = courseId
        // Unlike the other builders, this one always fills the common fields and uses "" for
        // missing names, so the event is built even before the lesson data arrives.
        lessonEvent.courseName = responses ?: ""
        lessonEvent.lessonId = moduleId2
        lessonEvent.moduleName = courseViewModel.selvoLiaLiveData.moduleName ?: ""
        lessonEvent.entityType = "Lesson"
        // The reminder action is a fixed label: true gives "Reminder set" and false gives
        // "Reminder reset".
        val reminderText = if (isReminderSet) "Reminder set" else "Reminder reset"
        lessonEvent.reminderAction = reminderText
        this.targets?.let { targets ->

            if (targets.isNotEmpty() && targets[0].title.isNullOrEmpty().not()) {
                lessonEvent.targetTitle = targets[0].title!!

            }
        }

        // The group tag fields default to "" when unset.
        lessonEvent.groupTag = groupTag ?: ""
        lessonEvent.groupTagId = groupTagId ?: ""

        return lessonEvent
    }

    companion object {

        /**
         * The bundle is passed as fragment arguments, so the platform restores it if the fragment
         * is recreated.
         */
        fun newInstance(bundle: Bundle): LessonsExploreFragment {
            val fragment = LessonsExploreFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}

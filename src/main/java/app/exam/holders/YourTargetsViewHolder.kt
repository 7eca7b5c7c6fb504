/*
 * Binds a target row in the user's exam list from a TargetExamCourseContent, a StudentTarget or a
 * UserTargetDetails. bind stores menuEnabled and dispatches by type. Each binder sets or clears
 * the share text, creates a popup menu for this item, wires clicks through setupClicks and fills
 * the logo, name and counts. Order matters: setupClicks reads menuEnabled, so bind must store it
 * first, and the Share action reads shareText only when tapped. Row taps open the exam screen and
 * report analytics. The menu's Remove action passes the item id and adapter position to the
 * OnItemActionListener.
 */
package app.exam.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.AnalyticsEvent10
import app.databinding3.StudentsBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ExamScreenEventAttributes
import com.dornerio.tbapp.android.ui.activities.dashboard.passes.CourseExamListActivity
import com.dornerio.tbapp.android.ui.activities.examscreen.ExamScreenActivity
import com.dornerio.tbapp.base.utils.AnalyticsTracker
import com.dornerio.tbapp.models.dashboard.TargetExamCourseContent
import com.dornerio.tbapp.models.dashboard.userTargets.UserTargetDetails
import com.dornerio.tbapp.models.students.StudentTarget
import com.dornerio.tbapp.base.utils.UiUtils
import examscreen.OnItemActionListener
import app.helper.LiveLessonUtil
import imageloading.ImageLoader
import referral.ShareHelper

class YourTargetsViewHolder(
    private val context: Context,
    private val binding: StudentsBinding,
    private val listener: OnItemActionListener
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        private val LAYOUT_ID = R.layout.item_your_targets_full_width

        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup, listener: OnItemActionListener): YourTargetsViewHolder {
            val binding =
                DataBindingUtil.inflate(inflater, getLayoutId(), parent, false) as StudentsBinding
            return YourTargetsViewHolder(context, binding, listener)
        }

        fun getLayoutId(): Int {
            return LAYOUT_ID
        }
    }

    /**
     * Rebuilt by setupMenu on every successful bind, so it always belongs to the current item's id
     * and super group.
     */
    private var popupMenu: PopupMenu? = null
    /**
     * Read by the Share menu action; when null, Share sends nothing but is still tracked.
     */
    private var shareText: String? = null
    /**
     * Set by bind before any binder runs, because setupClicks decides from it whether to wire the
     * icon.
     */
    private var menuEnabled: Boolean = true

    /**
     * A null item returns before menuEnabled is stored; an unmatched type updates menuEnabled but
     * leaves the previous views and listeners in place.
     */
    fun bind(item: Any?, menuEnabled: Boolean = true, analyticsTracker: AnalyticsTracker? = null) {
        item ?: return
        this.menuEnabled = menuEnabled
        when (item) {
            is TargetExamCourseContent -> bindExamCourseContent(item, analyticsTracker)
            is StudentTarget -> bindStudentTarget(item, analyticsTracker)
            is UserTargetDetails -> bindUserTarget(item, analyticsTracker)
        }
    }

    fun bindExamCourseContent(item: TargetExamCourseContent, analyticsTracker: AnalyticsTracker?) {
        // Cleared so a recycled holder cannot share text built for an earlier StudentTarget or
        // UserTargetDetails; for this type Share sends nothing.
        shareText = null
        // Takes the first super group title, or an empty string when the list is missing or empty;
        // it is used only as analytics context.
        val targetSuperGroup = item.properties?.superGroupInfo?.getOrNull(0)?.title ?: ""
        setupMenu(item._id ?: "", targetSuperGroup)

        val targetImg = item.properties?.logo
        val targetName = item.properties?.title

        setupClicks(item._id ?: "", item.isEnrolled, item, analyticsTracker)
        loadLogo(targetImg)
        bindStats(targetName, item.stats?.studentCount)
        updateExpandIcon(item.isEnrolled)
        binding.studentsImages.setImages(item.studentImages.orEmpty())
    }

    fun bindStudentTarget(item: StudentTarget, analyticsTracker: AnalyticsTracker?) {
        // Built before setupMenu so the Share action on this row already has text to send.
        buildShareText(item.id, item.title, item.courseName)
        val targetSuperGroup = item.superGroupInfo?.getOrNull(0)?.title ?: ""
        setupMenu(item.id,targetSuperGroup)

        item.setCustomProperties()

        // Set click listeners for navigation
        setupClicks(item.id, item.isEnrolled, item, analyticsTracker)

        val targetImg = item.logo
        val targetName = item.title
        loadLogo(targetImg)
        bindStats(targetName, item.studentCount)
        updateExpandIcon(item.isEnrolled)
        binding.studentsImages.setImages(item.studentImages.orEmpty())
    }

    /**
     * Only mutates the existing params object, 16 dp at the sides and 12 dp on top; if the card's
     * params are not margin params, nothing changes.
     */
    private fun adjustLayoutMargins() {
        val param = binding.card.layoutParams as? ViewGroup.MarginLayoutParams
        param?.setMargins(
            UiUtils.dpToPx(16), UiUtils.dpToPx(12), UiUtils.dpToPx(16), 0
        )
    }

    /**
     * Enrolled rows show the upright overflow icon; others show the down arrow rotated 270
     * degrees, the same state collapseIcon sets.
     */
    private fun updateExpandIcon(isEnrolled: Boolean) {
        if (isEnrolled) {
            binding.icon.rotation = 0f
            binding.icon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_more)
        } else {
            binding.icon.rotation = 270f
            binding.icon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_artboard__down_arrow)
        }
    }

    /**
     * When menuEnabled is false no icon listener is set here, and one set during an earlier bind
     * of this holder is not removed.
     */
    fun setupClicks(id: String, isEnrolled: Boolean, item: Any, analyticsTracker: AnalyticsTracker?) {
        binding.root.setOnClickListener {
            ExamScreenActivity.launcher.launch(context, id)
            var source = getSourceLabel()
            var name = ""

            // Each model keeps its super group list in a different place; the first title, or an
            // empty string, becomes the analytics super group.
            when (item) {
                is StudentTarget -> name = item.superGroupInfo?.getOrNull(0)?.title ?: ""
                is TargetExamCourseContent -> name = item.properties?.superGroupInfo?.getOrNull(0)?.title ?: ""
                is UserTargetDetails -> name = item.properties.superGroup?.getOrNull(0)?.title ?: ""
            }

            trackEvent("Opened Exam from $source", name)
            analyticsTracker?.track(itemView.context, "YourExamsClicked")
        }

        if (menuEnabled) {
            // The popup menu opens only for enrolled targets
            binding.icon.setOnClickListener {
                if (isEnrolled) popupMenu?.show()

            }
        }
    }

    /**
     * Replaces {examName} with the title and {targetName} with targetName, each empty when null,
     * then appends a blank line and a fixed deep link ending in the id. A null id is written into
     * the link as the text null.
     */
    private fun buildShareText(id: String?, title: String?, targetName: String?) {
        val template = context.getString(com.dornerio.tbapp.resource_module.R.string.share_new_exam)
        shareText = StringBuilder()
            .append(
                template
                    .replace("{examName}", title ?: "")
                    .replace("{targetName}", targetName ?: "")
            )
            .append("\n\n")
            .append("https://link.examprep.example/exam?\$deeplink_path=examprep://app/examPage/$id")
            .toString()
    }

    private fun bindUserTarget(item: UserTargetDetails, analyticsTracker: AnalyticsTracker?) {
        val targetSuperGroup = item.properties.superGroup?.getOrNull(0)?.title ?: ""
        // User targets always hide the counts and images and show the enrolled badge, whatever
        // isEnrolled says, and the other binds restore these views when the holder is rebound to
        // another type.
        adjustLayoutMargins()
        collapseIcon()
        binding.studentsImages.visibility = View.GONE
        binding.subtitleText.visibility = View.GONE
        loadLogo(item.properties.logo)
        binding.footerText.text = item.properties.title
        binding.titleText.visibility = View.GONE
        binding.countText.visibility = View.VISIBLE

        setupClicks(item.id, item.isEnrolled, item, analyticsTracker)
        // Here the super group title fills the {targetName} slot, whereas bindStudentTarget passes
        // its courseName.
        buildShareText(item.id, item.properties.title, targetSuperGroup)
        setupMenu(item.id,targetSuperGroup)
    }

    /**
     * A new PopupMenu anchored to the icon is created on each bind; the listener captures itemId
     * and superGroup, while layoutPosition is read at click time. Returning true marks every click
     * as handled, including ids not matched below.
     */
    private fun setupMenu(itemId: String, superGroup: String) {
        popupMenu = PopupMenu(context, binding.icon)
        popupMenu?.menuInflater?.inflate(com.dornerio.tbapp.ui.R.menu.explore_exam_menu, popupMenu?.menu)
        popupMenu?.setOnMenuItemClickListener {
            when (it?.itemId) {
                com.dornerio.tbapp.ui.R.id.action_remove_exam -> {
                    listener.onItemChanged(itemId, layoutPosition)
                    trackEvent("Remove", superGroup)
                }
                com.dornerio.tbapp.ui.R.id.action_share -> {
                    shareText?.let { ShareHelper(context).share(it) }
                    trackEvent("Share", superGroup)
                }
            }
            true
        }
    }

    /**
     * The super group is appended after two spaces to the screen name, so with an empty super
     * group the name ends in two spaces.
     */
    private fun trackEvent(action: String, superGroup: String) {
        AnalyticsRouter.trackEvent(
            AnalyticsEvent10(
                ExamScreenEventAttributes(
                    "Exam Screen Global  $superGroup",
                    action,
                    getSourceLabel(),
                    "global_exam_screen_explored"
                )
            ),
            context
        )
    }

    /**
     * A null logo skips loading, leaving the previous image in arrowIcon.
     */
    private fun loadLogo(logo: String?) {
        logo?.let {
            ImageLoader.loadUrlWithScheme(context, binding.arrowIcon, it, com.dornerio.tbapp.resource_module.R.drawable.ic_testbook_logo_dark)
        }
    }

    private fun collapseIcon() {
        binding.icon.rotation = 270f
        binding.icon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_artboard__down_arrow)
    }

    /**
     * Makes visible again the three views that bindUserTarget hides, though countText keeps
     * whatever visibility it had. A null count is shown as 0, passed to the formatter as a double.
     */
    private fun bindStats(name: String?, studentCount: Int?) {
        binding.studentsImages.visibility = View.VISIBLE
        binding.subtitleText.visibility = View.VISIBLE
        binding.titleText.visibility = View.VISIBLE
        binding.subtitleText.text = LiveLessonUtil.formatCount((studentCount ?: 0).toDouble())
        binding.footerText.text = name
    }

    /**
     * Chosen by the context's class, so the same holder reports a different source inside
     * CourseExamListActivity than in any other screen.
     */
    private fun getSourceLabel(): String {
        return if (context is CourseExamListActivity) {
            "Your Enrolled Exams"
        } else {
            "All exams"
        }
    }
}

/*
 * Renders one dashboard section: a header with theme-dependent gradient backgrounds and a "free"
 * badge, plus a Compose horizontal pager of lesson groups. bind draws the header first and then
 * installs the pager content. Clicks from the pager take one of four routes: explore clicks send
 * an analytics event and open the landing screen, and lesson clicks go through openLessonItem,
 * which either redirects to YouTube or launches the masterclass module. Remind-me clicks and page
 * changes are handed to the PagerActionListener supplied at construction. Instances come from
 * Factory.create, which inflates the data-bound layout.
 */
package app.masterclass.dashboard2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.analytics.SettingsItemAttributes
import app.analytics.events2.HomeExploreActivityEvent
import app.analytics.events3.MasterclassVideoStartedEvent
import app.classes.bindings.McGroupsBindingBase
import app.masterclass.MasterclassBundle
import app.masterclass.MasterclassBundleLiveClass
import app.masterclass.MasterclassModule
import app.masterclass.dashboard.MasterclassDashboardGroupHorizontalPager
import app.masterclass.schedule.MasterclassScheduleHelper
import app.prefs.AppPrefs
import app.ui.typography.AppTheme

import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.masterclass.attributes.MasterClassVideoStartedEventAttributes
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.masterclass.R
import com.dornerio.tbapp.masterclass.v2.models.MasterclassDashboardGroupWithLesson
import com.dornerio.tbapp.masterclass.v2.models.MasterclassDashboardGroupsModel
import com.dornerio.tbapp.masterclass.v2.models.MasterclassLandingBundle
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.masterclass.v2.ui.landingScreen.MasterclassLandingActivity
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag

class MasterclassDashboardViewHolder(
    val mContext: Context,
    private val binding: McGroupsBindingBase,
    val pagerActionListener: PagerActionListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Callbacks for events this holder does not handle itself. onLessonAction receives remind-me
     * clicks with the lesson's item position and its group position, and onPageSelected receives
     * the pager's current page index.
     */
    interface PagerActionListener {
        fun onPageSelected(position: Int)
        fun onLessonAction(lessonItem: MasterclassUILessonItem, position: Int, groupPos: Int)
    }

    /**
     * Called for each item the holder displays. Every call overwrites the header views and
     * replaces the Compose content, so nothing from an earlier bind is kept.
     */
    fun bind(mcGroupsList: MasterclassDashboardGroupsModel) {
        bindHeader(mcGroupsList.title, mcGroupsList.subtitle)
        bindComposeGroups(mcGroupsList.groups)
    }

    /**
     * The theme preference picks the palette: a value of 1 selects darkColors, and any other value
     * selects lightColors.
     */
    private fun createGradientDrawable(
        orientation: GradientDrawable.Orientation,
        lightColors: IntArray,
        darkColors: IntArray
    ): GradientDrawable {
        val colors = if (AppPrefs.getTheme() == 1) darkColors else lightColors
        return GradientDrawable(orientation, colors)
    }

    private fun bindComposeGroups(mcGroups: List<MasterclassDashboardGroupWithLesson>) {
        binding.groupsComposeView.apply {
            // The composition is disposed when the view detaches from the window. A recycled
            // holder therefore shows only what the next bind's setContent installs.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            // The callbacks below capture the mcGroups list from this bind. Each setContent call
            // replaces them together with the content.
            setContent {
                AppTheme {
                    MasterclassDashboardGroupHorizontalPager(
                        groups = mcGroups,
                        onExploreClick = { groupTagID, position, isDailyLive ->
                            if (isDailyLive) {
                                "DailyRenleRelClicked_$position".sendGroupClickEvent()
                            } else {
                                "ExploreRenleRelClicked_$position".sendGroupClickEvent()
                            }
                            val source = if (isDailyLive) "DLC" else "Explore"
                            // Handle group item click
                            MasterclassLandingActivity.start(
                                mContext,
                                MasterclassLandingBundle(
                                    selectedGroupTagId = groupTagID,
                                    groupsList = ArrayList(mcGroups.map {
                                        // Every tag starts unselected; the clicked group is passed
                                        // separately as selectedGroupTagId, and missing titles or ids
                                        // become empty strings.
                                        MasterclassGroupingTag(
                                            title = it.title.orEmpty(),
                                            id = it._id.orEmpty(),
                                            isSelected = false
                                        )
                                    }),
                                    openedFrom = "$source $position"
                                )
                            )
                        },
                        onLessonClick = { lessonItem, selectedGroup, position ->
                            openLessonItem(
                                mContext,
                                lessonItem,
                                selectedGroup,
                                position
                            )
                        },
                        onRemindMeClick = { lessonItem, itemPosition, groupPosition ->
                            pagerActionListener.onLessonAction(lessonItem, itemPosition, groupPosition)
                        },
                        onPageChange = {
                            pagerActionListener.onPageSelected(it)
                        }
                    )
                }
            }
        }
    }

    private fun bindHeader(title: String, subtitle: String) {
        // The header uses two stacked layers: a left-to-right base gradient, and a top-to-bottom
        // overlay whose first color has zero alpha, so it fades from transparent to opaque.
        binding.bgGradientView.background = createGradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            lightColors = intArrayOf(Color.parseColor("#ffffffff"), Color.parseColor("#ffe4feef")),
            darkColors = intArrayOf(Color.parseColor("#ff2f3133"), Color.parseColor("#ff1d2721"))
        )
        binding.bgGradientOnGradientView.background = createGradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            lightColors = intArrayOf(Color.parseColor("#00f0f2f7"), Color.parseColor("#fff0f2f7")),
            darkColors = intArrayOf(Color.parseColor("#00000000"), Color.parseColor("#ff000000"))
        )
        // Only an exact, case-sensitive match of "Daily Live Classes" is replaced with the
        // localized string resource. Every other title is shown as received.
        binding.titleText.text =
            if ("Daily Live Classes" == title)
                binding.titleText.context.getText(R.string.masterclass_title_daily_live_classes)
            else
                title
        binding.subtitleText.text = subtitle

        val freeTextView = binding.freeText
        freeTextView.text = mContext.getString(R.string.free_title)

        // The badge shape always has 2dp corners. In the dark theme it is filled with one solid
        // translucent color. In any other theme the orientation is set before the two gradient
        // colors.
        val backgroundShape = GradientDrawable().apply {
            cornerRadius = UiUtils.dpToPxStatic(2).toFloat()
        }
        if (AppPrefs.getTheme() == 1) {
            backgroundShape.setColor(ColorStateList.valueOf(Color.parseColor("#3D057846")))
        } else {
            backgroundShape.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            backgroundShape.colors = intArrayOf(
                Color.parseColor("#FF38D993"),
                Color.parseColor("#FF0B9C5D")
            )
        }
        freeTextView.background = backgroundShape
    }

    private fun openLessonItem(
        context: Context,
        item: MasterclassUILessonItem,
        mcGroups: MasterclassDashboardGroupWithLesson,
        itemPosition: Int
    ) {
        // If the lesson is currently live, attempt to open a YouTube video
        // and send the video started event before opening it
        val openedYoutubeVideo = run {
            // All three conditions must hold: the lesson is live, either by its schedule or by the
            // video-module flag; it is a YouTube video; and its link is non-empty. The analytics
            // event is sent before the video is opened. Whatever openYoutubeVideo returns becomes
            // the result, and every other case yields null.
            if ((item.isLiveAsPerLessonSchedule() || item.isVideoModuleLive) &&
                item.isYoutubeVideo &&
                !item.ytVideoLink.isNullOrEmpty()
            ) {
                    sendVideoStartedEvent(item, mcGroups, itemPosition)
                    MasterclassScheduleHelper.openYoutubeVideo(
                        context,
                        item.ytVideoLink
                    )
            } else {
                null
            }
        }

        // The bundle is built in every case, even when the YouTube redirect later makes it unused.
        // A lesson that is live by neither check gets a MasterclassBundle, and any live lesson
        // gets a MasterclassBundleLiveClass.
        val launcherBundle = if (!item.isLiveAsPerLessonSchedule() &&
            !item.isVideoModuleLive
        ) {
            MasterclassBundle(
                lessonId = item.lessonId.orEmpty(),
                videoId = item.videoID.orEmpty(),
                masterclassId = item.mcSeriesId.orEmpty(),
                masterclassName = item.mcSeriesName.orEmpty(),
                pitchCid = item.pitchCID,
                groupTagID = mcGroups._id,
                groupTag = mcGroups.title,
                isEnrolled = item.isSeriesEnrolledByUser
            )
        } else {
            MasterclassBundleLiveClass(
                lessonId = item.lessonId.orEmpty(),
                masterclassId = item.mcSeriesId.orEmpty(),
                masterclassName = item.mcSeriesName.orEmpty(),
                pitchCid = item.pitchCID,
                videoId = item.videoID.orEmpty(),
                isNotEnrolled = item.isSeriesEnrolledByUser == false,
                groupTagID = mcGroups._id,
                groupTag = mcGroups.title,
                openedFrom = "DLC $itemPosition"
            )
        }
        // If the YouTube video wasn't opened, fall back to emitting the launcher bundle
        if (openedYoutubeVideo != true) {
            // The module receives the context and the chosen bundle as a pair. This line also runs
            // when the redirect returned false, and when the lesson did not qualify for YouTube at
            // all (null).
            MasterclassModule.initMasterclassModule(Pair(context, launcherBundle))
        }
    }

    /**
     * The receiver string becomes the event title, for example "ExploreRenleRelClicked_1" for
     * the explore group at position 1.
     */
    private fun String.sendGroupClickEvent() {
        // isEnabled carries whether the student is a paid user, and label carries the screen name
        // current when the click happens. The event is tracked with the item view's context.
        val settingsItemAttributes = SettingsItemAttributes()
        settingsItemAttributes.title = this
        settingsItemAttributes.isEnabled = AppPrefs.getIsStudentPaidUser()
        settingsItemAttributes.label = AnalyticsRouter.getCurrentScreenName()
        AnalyticsRouter.trackEvent(HomeExploreActivityEvent(settingsItemAttributes), itemView.context)
    }


    private fun sendVideoStartedEvent(
        lessonItem: MasterclassUILessonItem,
        mcGroups: MasterclassDashboardGroupWithLesson,
        itemPosition: Int
    ) {
        // The position is sent as the click text while the screen stays fixed at "Home"; for
        // example item 3 gives "DLC 3".
        val source = "DLC $itemPosition"
        // Each nullable lesson or group field falls back to an empty string. The type is fixed to
        // "YT Redirect" because this event is only sent on the YouTube branch of openLessonItem.
        val attrs = MasterClassVideoStartedEventAttributes(
            productId = lessonItem.mcSeriesId ?: "",
            entityID = lessonItem.videoID ?: "",
            screen = "Home",
            clickText = source,
            type = "YT Redirect",
            productName = lessonItem.mcSeriesName ?: "",
            entityName = lessonItem.lessonName ?: "",
            groupTag = mcGroups.title ?: "",
            groupTagID = mcGroups._id ?: ""
        )
        AnalyticsRouter.trackEvent(
            MasterclassVideoStartedEvent(attrs),
            itemView.context
        )
    }

    /**
     * Builds holders from the data-bound layout. Callers need only an inflater, a parent and a
     * listener.
     */
    companion object Factory {
        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup,
            pageChangeListener: PagerActionListener
        ): MasterclassDashboardViewHolder {
            // attachToParent is false because RecyclerView attaches item views itself. The parent
            // is still passed so that its layout params apply.
            val binding = DataBindingUtil
                .inflate<McGroupsBindingBase>(inflater, layoutRes, parent, false)
            return MasterclassDashboardViewHolder(context, binding, pageChangeListener)
        }

        private val LAYOUT = R.layout.item_masterclass_view_on_dashboard

        /**
         * Exposes the layout id that create inflates.
         */
        val layoutRes: Int
            get() = LAYOUT
    }
}

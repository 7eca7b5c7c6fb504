/*
 * Shows one course logo in a horizontal row and turns a tap on it into opening that course plus
 * analytics. The companion inflates the item layout and passes in the screen name. bind loads the
 * logo and attaches the click handler. onClick launches the course screen first, then sends up to
 * three analytics reports, gated by the course's skill flag, its group title, the app package and
 * the screen name.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SettingsItemAttributes
import app.databinding2.ImageRowBindingBase
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.libs.PackageUtils
import com.dornerio.tbapp.models.customGroups.Classe
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.velviRa.VelviRaActivity
import events.AnalyticsEvent
import de.greenrobot.event.EventBus
import app.analytics.events2.HomeExploreActivityEvent
import app.prefs.AppPrefs
import skillevents.MiniCourseEvent

/**
 * fromScreen is passed on to the launched course screen and decides whether the free-certification
 * click is tracked.
 */
internal class CustomGroupItemViewHolder(
    private val binding: ImageRowBindingBase,
    private val fromScreen : String
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun getLayoutRes() = R.layout.tbselect_custom_groups_item

        fun create(inflater: LayoutInflater, parent: ViewGroup, fromScreen: String) =
            CustomGroupItemViewHolder(
                DataBindingUtil.inflate(inflater, getLayoutRes(), parent, false),
                fromScreen
            )
    }

    private fun trackFreeCertificationClick(){
        val settingsItemAttributes = SettingsItemAttributes()
        settingsItemAttributes.title = "FreeCertificationProgramsClicked"
        // isEnabled carries whether the student is a paid user, and label records whichever screen
        // is reported as current at click time.
        settingsItemAttributes.isEnabled = AppPrefs.getIsStudentPaidUser()
        settingsItemAttributes.label = AnalyticsRouter.getCurrentScreenName()
        AnalyticsRouter.trackEvent(HomeExploreActivityEvent(settingsItemAttributes), itemView.context)
    }

    private fun onClick(item: Classe) {
        VelviRaActivity.launchWithCourse(
            binding.root.context, item.course._id,
            fromScreen = fromScreen, isSkilledCourse = item.course.isSkillCourse
        )

        if (item.course.isSkillCourse) {
            item.groupTitle?.let {
                // The match ignores case, so a group titled "FREE" or "Free" posts the free-course
                // event, while a null title posts nothing.
                if (it.equals("free", true)) {
                    EventBus.getDefault().post(AnalyticsEvent("", "FreeSkillsCourseOpened"))
                }
            }

            // Checked against the running app's package name, so the mini-course event is only
            // sent from a package this check accepts.
            if (PackageUtils.isCalveDexPackage(itemView.context.applicationContext.packageName)) {
                val onClickUserActionEvent = AnalyticsEvent()
                onClickUserActionEvent.element = "SuggestedMiniCourseClicked"
                onClickUserActionEvent.elementDetails = "MiniCourses"
                onClickUserActionEvent.componentPosition = "MiniCourses"

                AnalyticsRouter.trackEvent(
                    MiniCourseEvent(onClickUserActionEvent),
                    itemView.context
                )
            }
        }
        // This is an exact, case-sensitive match, and it runs for skill and non-skill courses
        // alike.
        if(fromScreen == "Home"){
            trackFreeCertificationClick()
        }
    }

    fun bind(item: Classe) {
        ImageUtils.loadImageWithTransformations(
            itemView.context,
            binding.imageIv,
            ImageUtils.ensureHttpPrefix(item.course.courseLogo)
        )

        // Only the image takes taps, and the listener is replaced on every bind so a recycled
        // holder opens the item it currently shows.
        binding.imageIv.setOnClickListener {
            onClick(item)
        }
    }
}

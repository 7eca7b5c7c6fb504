/*
 * Binds a view-more row under a masterclass list. A click posts a ViewMoreFlag for the given type
 * on the default EventBus and then logs analytics. With loadMore, it sends a course-track event
 * built from the selected goal. Otherwise it sends a skill-explore event, but only when
 * AppUtils.isCalveDexPackage accepts the app's package name.
 */
package masterclass.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ProductPageState
import app.analytics.events.AddCourseTrackEvent
import app.analytics.events4.SkillExploreActivityEvent
import app.analytics.SkillExploreActivityAttributes
import app.classes.bindings.ViewMoreBaseBinding
import app.course.progress.GoalPassUtils
import app.masterclass.ui3.ViewMoreFlag
import app.prefs.AppPrefs
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.masterclass.R
import com.dornerio.tbapp.models.masterclassmodule.ViewMoreModel
import de.greenrobot.event.EventBus

class MasterclassViewMoreViewHolder(
    private val context: Context,
    val binding: ViewMoreBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        @JvmStatic
        val layoutId = R.layout.item_view_more_for_mc

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup
        ): MasterclassViewMoreViewHolder {
            val binding = DataBindingUtil.inflate<ViewMoreBaseBinding>(
                inflater,
                layoutId,
                parent,
                false
            )
            return MasterclassViewMoreViewHolder(context, binding)
        }

    }

    fun bind(item: ViewMoreModel, loadMore: Boolean = false, type:String="") {
        // The label text comes from the string resource id held by the item.
        binding.viewMore.text = binding.root.context.resources.getString(item.stringId).format()
        binding.viewMore.setOnDebouncedClickListener {
            // The posted flag carries loadMore = true in every case; the loadMore argument only
            // chooses which analytics event follows, and type is passed through unchanged.
            EventBus.getDefault().post(ViewMoreFlag(loadMore = true,type=type))
            if (loadMore) {
                // The goal id comes from AppPrefs and the title from GoalPassUtils; a null title
                // is sent as an empty string.
                val mProductPageState = ProductPageState().apply {
                    this.productId = AppPrefs.getSelectedGoalId()
                    this.productType = "ZalteTiaCaltaZaViewMore"
                    this.screen = AnalyticsRouter.getCurrentScreenName()
                    this.productName =
                        GoalPassUtils.getGoalTitle(AppPrefs.getSelectedGoalId()).orEmpty()
                }
                AnalyticsRouter
                    .trackEvent(AddCourseTrackEvent(mProductPageState), binding.root.context)
            } else {
                // Without loadMore, nothing is tracked unless the package check passes.
                val IS_SKILL_ACADEMY =
                    AppUtils.isCalveDexPackage(itemView.context.applicationContext.packageName)
                if (IS_SKILL_ACADEMY) {
                    AnalyticsRouter.trackEvent(
                        SkillExploreActivityEvent(SkillExploreActivityAttributes(
                            clickText = "MiniCourseViewMoreClicked",
                            category = "MiniCourses",
                            screen = "MiniCourses"
                        )),
                        itemView.context
                    )
                }
            }
        }

    }
}

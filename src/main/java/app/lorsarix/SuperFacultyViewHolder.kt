package app.lorsarix

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SavedCard
import app.analytics.events.GoalSubscriptionEvent
import app.databinding7.HeaderComposeBinding
import app.prefs.ComponentStateRepo
import app.prefs.CouponCache
import app.syrilin.SyriLinSharedViewModel
import app.obredex.ui.GoalFacultySection
import app.ui.typography.AppTheme
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base_tb_super.R
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinFacultyListItem

/**
 * Holds a data-binding root whose ComposeView draws one goal's faculty section; the holder itself
 * keeps no item state, so everything shown comes from the latest bind call.
 */
class SuperFacultyViewHolder(val binding: HeaderComposeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Every bind replaces the ComposeView content, and the flags map straight onto the section:
     * isEnrolled shows the action, isPrimary the explore button and isTestSeriesFree the coaching
     * part. pageName only feeds the explore analytics.
     */
    fun bind(
        syriLinFacultyListItem: SyriLinFacultyListItem,
        clickListener: SyriLinSharedViewModel,
        isEnrolled: Boolean = false,
        isPrimary: Boolean = false,
        isTestSeriesFree: Boolean = false,
        pageName: String? = null,
    ) {
        binding.composeView.setContent {
            AppTheme {
                val context = LocalContext.current
                // This remember has no key, so the urgency strip state is read only when the value
                // is first remembered, not again on later recompositions.
                val urgencyStrip = remember {
                    mutableStateOf(ComponentStateRepo.findComponentState("goalPageUrgencyStrip"))
                }
                // Keyed on goalId, so the coupon is looked up again whenever the bound goal
                // changes. A null goalId is passed to the cache as an empty string.
                val draveTo = remember(syriLinFacultyListItem.goalId) {
                    mutableStateOf(CouponCache.getCouponForGoal(syriLinFacultyListItem.goalId ?: ""))
                }
                Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                    val title = syriLinFacultyListItem.goalTitle
                    val coupon = draveTo.value
                    val strip = urgencyStrip.value
                    // showOffer is true only when the urgency strip exists and is visible. For
                    // example, a missing strip or one with isVisible false hides the offer.
                    GoalFacultySection(
                        goalTitle = title,
                        showAction = isEnrolled,
                        facultyList = syriLinFacultyListItem.facultyList,
                        showExplore = isPrimary,
                        showCoaching = isTestSeriesFree,
                        showOffer = strip != null && strip.isVisible,
                        coupon = coupon,
                        isDark = syriLinFacultyListItem.isPayIn3Available,
                        onExploreGoalClick = {
                            sendAnalytics(
                                syriLinFacultyListItem.goalId,
                                syriLinFacultyListItem.goalTitle,
                                pageName,
                                context
                            )
                            syriLinFacultyListItem.goalId?.let {
                                // Analytics above is sent even when goalId is null, but navigation
                                // through setGoalId happens only for a non-null id.
                                clickListener.setGoalId(it)
                            }
                        },
                        viewAllEducatorClick = {
                            clickListener.trackGoalCategoryClicked(
                                syriLinFacultyListItem.goalTitle,
                                "SuperTeacherViewAll",
                                "View All",
                                "2",
                                binding.root.context
                            )
                            syriLinFacultyListItem.goalId?.let {
                                // The "View All" tracking runs regardless of goalId, while the
                                // view-all post needs a goalId and is skipped without one.
                                clickListener.postCaltaZaClicked(it, syriLinFacultyListItem.goalTitle)
                            }
                        },
                        onFacultyClick = { facultyId ->
                            if (!isEnrolled) {
                                // Faculty clicks do nothing for enrolled users. Tracking needs a
                                // matching faculty with non-null properties, whose name is used as
                                // the label.
                                syriLinFacultyListItem.facultyList.find { it.facultyId == facultyId }?.properties?.let {
                                    clickListener.trackGoalCategoryClicked(
                                        syriLinFacultyListItem.goalTitle,
                                        "SuperTeachersCardsExplored",
                                        it.name,
                                        "1",
                                        context
                                    )
                                }
                                // The educator click is posted whenever goalId is present, even if
                                // no faculty in the list matched facultyId.
                                syriLinFacultyListItem.goalId?.let {
                                    clickListener.postEducatorClicked(facultyId, it)
                                }
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Builds a SavedCard marked as not saved and routes it as a GoalSubscriptionEvent through
     * AnalyticsRouter with the given context.
     */
    private fun sendAnalytics(goalId: String?, goalTitle: String, pageName: String?, context: Context) {
        val cardData =
            SavedCard().apply {
                cardSaved = false
                // goalId goes into the card name and goalTitle into the card id, so the event
                // fields carry them swapped relative to their names.
                cardName = goalId ?: ""
                cardId = goalTitle
                // A null pageName falls back to "ZalteTia Pitch" as the card type.
                cardType = pageName ?: "ZalteTia Pitch"

            }
        AnalyticsRouter.trackEvent(GoalSubscriptionEvent(cardData), context)
    }

    /**
     * Gives the adapter the layout id and a way to build holders, so both use the same layout
     * resource.
     */
    companion object Factory {
        private val LAYOUT_RES_ID = R.layout.layout_super_landing_faculty_list

        fun getLayoutRes(): Int = LAYOUT_RES_ID

        /**
         * Inflates with attachToRoot false because RecyclerView attaches item views itself, then
         * wraps the resulting binding in a new holder.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): SuperFacultyViewHolder {
            val binding =
                DataBindingUtil.inflate<HeaderComposeBinding>(
                    inflater,
                    getLayoutRes(),
                    parent,
                    false,
                )
            return SuperFacultyViewHolder(binding)
        }
    }
}

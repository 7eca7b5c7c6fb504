/*
 * A RecyclerView row showing one themed card that opens an attempted-tests screen through
 * BaseTestSeriesModule when tapped. The create function inflates the layout with data binding and
 * passes in flags that stay fixed for the holder's life. In init, those flags set the styling and
 * the click behaviour once. A tap follows one of two launch paths chosen by isSuperPurchased, and
 * the super path also logs an analytics event first. bind only swaps the label text, so recycled
 * holders keep their setup.
 */
package testseries.attempted

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import analysis.holders.BaseTestSeriesModule
import analysis.holders.BaseTestSeriesModule.ActivityTarget
import app.analytics.ProductPageState
import app.analytics.events.AddCourseTrackEvent
import app.course.progress.GoalPassUtils
import app.prefs.AppPrefs
import app.testseries.binding.IconCardBindingBase
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.testSeries.explore.ViewAttemptedTestCard

class AttemptedTestViewHolder(
    private val binding: IconCardBindingBase,
    private val isPaid: Boolean,
    private val targetId: String,
    private val examName: String,
    private val hasTopMargin: Boolean,
    private val isSuperPurchased: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Because this runs once per holder, the elevation, background, margin and listener survive
     * recycling.
     */
    init {
        itemView.apply {
            ViewCompat.setElevation(binding.root, 4f)
            applyCardBackground()
            if (hasTopMargin) {
                binding.card.apply {
                    updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        // The 14 dp is converted to pixels because setMargins takes pixels, and
                        // the other three sides are set to zero.
                        setMargins(0, UiUtils.dpToPxStatic(14), 0, 0)
                    }
                }
            }
            setOnClickListener { onItemClick(it) }
        }
    }

    /**
     * The super branch sends a Pair without isPaid, while the other sends a Triple with it, and
     * each is matched to its own ActivityTarget. Keep the payload shape and the target in step
     * when changing either one.
     */
    private fun onItemClick(view: View) {
        if (isSuperPurchased) {
            trackAttemptedTestsClicked()
            BaseTestSeriesModule.initBaseTestSeriesModule(
                Triple(
                    itemView.context,
                    Pair(targetId, examName),
                    ActivityTarget.START_ATTEMPTED_TEST_FOR_SUPER_ACTIVITY
                )
            )
        } else {
            BaseTestSeriesModule.initBaseTestSeriesModule(
                Triple(
                    itemView.context,
                    Triple(isPaid, targetId, examName),
                    ActivityTarget.START_ATTEMPTED_TEST_ACTIVITY
                )
            )
        }
    }

    /**
     * Builds a ProductPageState from the saved goal id and its title, where a null title becomes
     * an empty string, then sends it as an AddCourseTrackEvent.
     */
    private fun trackAttemptedTestsClicked() {
        val goalId = AppPrefs.getSelectedGoalId()
        val courseTitle = GoalPassUtils.getGoalTitle(goalId)
        val productPageState =
            ProductPageState()
                .apply {
                    productId = goalId
                    productType = "attemptedTestsClicked"
                    screen = "SuperPurchasedTestSeries"
                    productName = courseTitle.orEmpty()
                }
        AnalyticsRouter.trackEvent(AddCourseTrackEvent(productPageState), binding.root.context)
    }

    /**
     * Resolves a theme attribute to a drawable resource id, so the card background follows the
     * active theme.
     */
    private fun applyCardBackground() {
        itemView.background = ContextCompat.getDrawable(
            itemView.context,
            ThemeUtils.resolveStyleResourceId(
                itemView.context,
                com.dornerio.tbapp.resource_module.R.attr.bg_view_attempted_test_card
            )
        )
    }

    fun bind(viewAttemptedTestCard: ViewAttemptedTestCard) {
        // The card's text field holds a string resource id, which is resolved against the item's
        // context.
        binding.label.text = itemView.context.getString(viewAttemptedTestCard.text)
    }

    companion object {
        private val LAYOUT_ID = R.layout.item_view_attempted_test_card

        /**
         * This method is used to get the layout id of this view holder
         */
        fun getLayoutId(): Int {
            return LAYOUT_ID
        }

        /**
         * targetId and examName default to empty strings, and those empty values reach the launch
         * payload if callers leave them out.
         */
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            isPaid: Boolean,
            targetId: String = "",
            examName: String = "",
            hasTopMargin: Boolean = false,
            isSuperPurchased: Boolean = false
        ): AttemptedTestViewHolder {
            // attachToParent is false because RecyclerView adds the view to the parent itself.
            val binding =
                DataBindingUtil
                    .inflate<IconCardBindingBase>(
                        inflater,
                        getLayoutId(),
                        viewGroup,
                        false
                    )
            return AttemptedTestViewHolder(binding, isPaid, targetId, examName, hasTopMargin, isSuperPurchased)
        }
    }
}

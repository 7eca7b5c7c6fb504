/*
 * Shows one subscription plan as a RecyclerView item, using Compose content inside a data-binding
 * layout. Each bind draws an optional coupon badge above a plan card, and a remembered per-plan
 * flag decides how they are laid out. While the flag is true and the plan has a best coupon, the
 * badge animates in and the card is pinned over its bottom edge. Otherwise the card is centred
 * vertically in the parent. Picking a course in the card writes its name into the bottom-sheet
 * view model's error LiveData. It also sets the flag true only for "ZaltetiaCourse".
 */
package app.miremex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import pass.databinding.ComposeOnlyBinding
import app.pass.ui.CouponBadge
import app.pass.ui.PlanCard
import pass.ui.TBPassBottomSheetViewModel
import app.ui.typography.ThemeContent
import com.dornerio.tbapp.base_pass.R
import com.dornerio.tbapp.models.tb_super.superAndTbPassPitch.PlanDetails

class PlanViewHolder(private val binding: ComposeOnlyBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * The view is inflated with attachToRoot false because RecyclerView attaches item views
         * itself.
         */
        fun inflate(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): PlanViewHolder {
            val binding: ComposeOnlyBinding = DataBindingUtil.inflate(
                inflater, R.layout.item_super_tbpass_plans, viewGroup, false
            )
            return PlanViewHolder(binding)
        }
    }

    fun bind(
        planDetails: PlanDetails,
        tbPassBottomSheetViewModel: TBPassBottomSheetViewModel
    ) {
        // Sets the content on each bind; remembered state is keyed to the plan so it is not carried
        // over.
        binding.composeView.setContent {
            ThemeContent {

                // A plain Int that becomes dp at each use; it sets equal start and end padding of
                // 8dp, while the top padding is 15dp.
                val margin = 8
                ConstraintLayout(
                    modifier = Modifier
                        .padding(
                            start = margin.dp,
                            end = margin.dp,
                            top = 15.dp
                        )
                        .fillMaxWidth()
                ) {
                    // The flag starts true, so a plan with a coupon shows its badge on first draw
                    // until a course other than "ZaltetiaCourse" is picked.
                    val isSuper = remember(planDetails) { mutableStateOf(true) }
                    val (couponRef, planRef) = createRefs()

                    // The badge needs both the flag and a non-null coupon. It enters by sliding
                    // down from one full height above (-it) while fading in over 800 ms. The exit
                    // slide targets offset 0, so the badge leaves without moving.
                    AnimatedVisibility(
                        visible = isSuper.value && planDetails.hasBestCoupon != null,
                        modifier = Modifier.constrainAs(couponRef) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                        enter = slideInVertically(animationSpec = tween(800)) { -it } +
                            fadeIn(animationSpec = tween(800)),
                        exit = slideOutVertically(animationSpec = tween(800)) { 0 }
                    ) {
                        CouponBadge(
                            couponDesc = planDetails.hasBestCoupon?.shortDesc ?: "",
                        )
                    }

                    PlanCard(
                        modifier = Modifier.constrainAs(planRef) {
                            // The flag is read inside the constraint block, so changing it on
                            // selection moves the card between the two layouts.
                            if (isSuper.value) {
                                // The plan card overlaps the bottom of the coupon badge
                                top.linkTo(couponRef.bottom, margin = (-35).dp)
                            } else {
                                // With top and bottom both linked to the parent, the card is
                                // centred vertically.
                                bottom.linkTo(parent.bottom)
                                top.linkTo(parent.top)
                            }
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                        planDetails = planDetails,
                        showPlans = planDetails.showRecommendedOnSuper,
                        onPlanSelect = { courseName: String ->
                            tbPassBottomSheetViewModel.getErrorLiveData().value = courseName
                            isSuper.value = courseName == "ZaltetiaCourse"
                        },

                    )
                }
            }
        }
    }
}

/*
 * Shows a pass subscription pitch inside a RecyclerView row by hosting Compose content in a
 * data-bound ComposeView. create inflates the row layout and wraps its binding, and
 * setPitchContent then sets the content. That content watches the view model's passes page result
 * and picks what to draw: the pass screen over a gradient on success, a loading body while
 * loading, and nothing on error or any other state. The screen's callbacks go back to the same
 * view model through its subscription interface.
 */
package talnevik

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.auth.ui.isDarkSurface
import app.passes.TalneVikViewModel
import app.talnevik.ui.HomeScreen
import app.talnevik.ui.TalneVikScreen
import app.ui.typography.AppTheme
import com.dornerio.tbapp.android.tbpass.talnevik.TalneVikPitchSubscriptionInterface
import com.dornerio.tbapp.base_pass.R
import com.dornerio.tbapp.models.pageScreen.PassesPageData
import com.dornerio.tbapp.network.RequestResult
import pass.databinding.ComposeViewBinding

class TalneVikPitchViewHolder(
    private val binding: ComposeViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each call replaces the ComposeView content. The view model must also implement
     * TalneVikPitchSubscriptionInterface, or the cast throws ClassCastException.
     */
    fun setPitchContent(talneVikViewModel: TalneVikViewModel, openFromEntityType: String) {
        binding.composeView.setContent {
            AppTheme() {
                val pitchSubscription = talneVikViewModel as TalneVikPitchSubscriptionInterface
                // observeAsState recomposes this block on each new LiveData value; until the first
                // value arrives it yields null, which falls to the else branch and draws nothing.
                when (val listPageResult = talneVikViewModel.passesPageResult.observeAsState().value) {
                    is RequestResult.Success<*> -> {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(createGradient(isDarkSurface()))
                        ) {
                            // A Success result must carry PassesPageData, or the cast throws.
                            // The pass screen itself: a coupon code goes out as the selected id
                            // (the host applies it), loaded plans ask the host for coupons.
                            TalneVikScreen(
                                viewModel = talneVikViewModel,
                                passesPageData = listPageResult.data as PassesPageData,
                                talneVikUIType = "pass_pro_ui_pro_only",
                                isProOnly = true,
                                isPro = true,
                                onCouponApply = { pitchSubscription.onPassIdSelected(it) },
                                onTalneVikSubscriptionLoaded = { pitchSubscription.onRefresh() },
                                onclick = { pitchSubscription.onPassClicked(it) },
                                openFromEntityType = openFromEntityType
                            )
                        }
                    }
                    is RequestResult.Loading<*> -> {
                        // While the page request is loading, the row shows the home screen body in
                        // place of the pass screen.
                        HomeScreen.ScreenBody()
                    }
                    is RequestResult.Error<*> -> {
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Picks the background brush for the pass screen: true uses the stops at 0.3 and 0.7, false
     * those at 0.45 and 0.66. Outside the first and last stop the end colors extend to the box
     * edges.
     */
    fun createGradient(isDark: Boolean): Brush {
        return when (isDark) {
            false -> Brush.verticalGradient(
                0.45f to Color(0xFFFFF8D1),
                0.66f to Color(0xFFFFFFFF),
            )

            true -> Brush.verticalGradient(
                0.3f to Color(0x5EAC9C43),
                0.7f to Color(0xFFFFFF),
            )
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): TalneVikPitchViewHolder {
            // attachToParent is false because the RecyclerView attaches the row view itself; the
            // layout must produce a ComposeViewBinding, or the assignment fails at runtime.
            val binding: ComposeViewBinding =
                DataBindingUtil.inflate(inflater, layoutRes, parent, false)
            return TalneVikPitchViewHolder(binding)
        }

        /**
         * create inflates this layout, and its binding must expose the composeView that
         * setPitchContent fills.
         */
        val layoutRes = R.layout.item_pass_pro_pitch_subscription_box
    }
}

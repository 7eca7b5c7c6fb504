/*
 * Shows one passes page as a lazy list item by running TalneVikScreen with the constructor's
 * values. Then, unless hideDivider is true, it calls b1_2.a with a modifier built from 122f.
 * hideDivider is also what TalneVikScreen gets as isPro, so that trailing element appears exactly
 * when isPro is false.
 */
package app.talnevik.ui

import app.passes.TalneVikViewModel
import com.dornerio.tbapp.models.pageScreen.PassesPageData
import com.dornerio.tbapp.models.passes.TBPass
import kotlin.jvm.internal.Lambda
import s.b1_2
import s.y0_2
import androidx.compose.foundation.lazy.LazyItemScope

class PassDetailsContent(
    private val viewModel: TalneVikViewModel,
    private val data: PassesPageData,
    private val pageId: String,
    private val hideDivider: Boolean,
    private val onPageSelected: (String) -> Unit,
    private val onRetry: () -> Unit,
    private val onPassClick: (TBPass) -> Unit,
    private val source: String,
    private val extraFlags: Int = 0
) : Lambda<Unit>(3), Function3<LazyItemScope, androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(itemScope: LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        // The body is skipped only when the masked flags equal 16 and the composer is skipping;
        // the else branch then keeps the earlier output through skipToGroupEnd.
        if (((changed and 81) != 16) || !composer.skipping) {
            // The pass screen in the passes list, its slots by position: no pro-only parts, the
            // user's pro state, coupon apply, plans loaded, plan click; the composer runs it as a
            // composable lambda (its own change flags apply).
            val page: @androidx.compose.runtime.Composable () -> Unit = {
                TalneVikScreen(
                    viewModel = viewModel,
                    passesPageData = data,
                    talneVikUIType = pageId,
                    isProOnly = false,
                    isPro = hideDivider,
                    onCouponApply = onPageSelected,
                    onTalneVikSubscriptionLoaded = onRetry,
                    onclick = onPassClick,
                    openFromEntityType = source
                )
            }
            // The lambda is cast to a (Composer, Int) function and called at once with flags 0, so
            // the screen composes inside this item's current group before the trailing element.
            @Suppress("UNCHECKED_CAST")
            (page as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
            if (!hideDivider) {
                b1_2.a(
                    y0_2.o(
                        androidx.compose.ui.Modifier,
                        l2.h_2.m(122f)
                    ),
                    composer,
                    6
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

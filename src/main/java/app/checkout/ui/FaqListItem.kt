/*
 * Renders the FAQ section as a lazy list item. When the section's callback fires, it starts two
 * separate coroutines in the caller's scope. One animates the list by the offset. The other builds
 * a goal lead body and hands it to the lead generator on the IO dispatcher. Neither coroutine is
 * joined, so the scroll and the lead post run independently and neither waits for the other.
 */
package app.checkout.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coupon.FaqSection
import app.goalpage.GoalSubscriptionViewModel
import app.lead.LeadData
import app.lead.LeadGenerator
import app.prefs.AppPrefs
import com.dornerio.tbapp.models.passes.models.FaqItem
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Draws the FAQ section (app.coupon.FaqSection) followed by a 32dp spacer in the goal page list.
 * Opening the FAQ card scrolls the list by [offset] and posts a FAQ click lead.
 */
internal class FaqListItem(
    private val faqs: List<FaqItem>,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val offset: Float,
    private val viewModel: GoalSubscriptionViewModel,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        FaqSection(
            faqs,
            {
                coroutineScope.launch {
                    // This is an 800ms tween with FastOutSlowInEasing. A negative offset scrolls
                    // toward the start of the list.
                    listState.animateScrollBy(offset, tween(800, easing = FastOutSlowInEasing))
                }
                coroutineScope.launch(Dispatchers.IO) {
                    val postLeadBody = PostLeadBody()
                    postLeadBody.action = "faq_click"
                    // The goal id fills both the product id and the parent id. The type is goal
                    // and the product type is left empty.
                    postLeadBody.prodId = viewModel.goalId
                    postLeadBody.parentId = viewModel.goalId
                    postLeadBody.prodType = ""
                    postLeadBody.type = "goal"
                    // The mobile number is set only when prefs return a non-null value. Otherwise
                    // the body keeps whatever default PostLeadBody gives it.
                    val mobile = AppPrefs.getMobile()
                    if (mobile != null) {
                        postLeadBody.mobile = mobile
                    }
                    LeadGenerator.generate(LeadData.PostLeadData(postLeadBody))
                }
            },
        )
        Spacer(Modifier.height(32.dp))
    }
}

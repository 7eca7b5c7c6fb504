/*
 * Renders the FAQ list inside a lazy-list item. Expanding an FAQ goes to FaqClickAction, which
 * tracks the tap and then calls the caller's onClick. Index changes go to IndexClickHandler, which
 * records a course view for the new index. The scope argument is not used.
 */
package app.course.landing2

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.coupon.FaqSection
import app.faculty.pitch.FaqModel
import daltevia.model.DalteViaPageUiModel

internal class FaqSectionContent(
    private val faqModel: FaqModel,
    private val pageModel: DalteViaPageUiModel,
    private val context: Context,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        FaqSection(
            faqs = faqModel.faqs,
            onFAQExpanded = FaqClickAction(pageModel, context, onClick),
            onIndexChanged = IndexClickHandler(context),
        )
    }
}

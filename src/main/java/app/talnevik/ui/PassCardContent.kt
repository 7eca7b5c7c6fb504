/*
 * Renders one pass as a card: a padded row with the title, validity and discount text on the left
 * and prices on the right, then an optional lucky-deal banner. The class holds the pass, a
 * background color in Compose State and a know-more callback, and invoking it composes the card.
 * The discount text and the struck-through old price appear only when oldCost exceeds cost. The
 * banner needs a lucky deal that is active at the card's first-composition time and has an end
 * time, and it hands a PlansKnowMoreDTO to onKnowMore.
 */
package app.talnevik.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.tb_super.PlansKnowMoreDTO
import app.paging.resolveImageUrl
import theme.oldPriceTextStyle
import theme.passTitleTextStyle
import theme.passValidityTextStyle
import theme.priceDropColorDark
import theme.priceDropColorLight
import theme.priceDropTextStyle
import theme.priceTextStyle
import theme.subtleTextColor
import app.ui.theme.isDarkTheme as isNightMode
import java.util.Date

internal class PassCardContent(
    private val backgroundColor: State<Color>,
    private val tbPass: TBPass,
    private val onKnowMore: (PlansKnowMoreDTO) -> Unit
) {

    @Composable
    operator fun invoke() {
        // remember keeps the first Date for as long as this card stays composed, so recompositions
        // reuse it. The lucky-deal activity check therefore uses that moment, not the current
        // clock.
        val currentTime = remember {
            Date()
        }
        val pass = tbPass
        // Reading backgroundColor.value during composition makes the card recompose when that
        // State changes.
        Column(
            modifier = Modifier
                .background(backgroundColor.value)
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center
        ) {
            Row(
                modifier = Modifier
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 16.dp)
                    .wrapContentHeight()
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // As the only weighted child, this column gets all the width left after the price
                // column is measured, whatever the 0.75 value.
                Column(modifier = Modifier.weight(0.75f)) {
                    Text(
                        text = pass.title,
                        color = MaterialTheme.colors.primaryVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = passTitleTextStyle
                    )
                    // The spacer and validity line are both skipped when validityString is null.
                    if (pass.validityString != null) {
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = "Valid for ${pass.validityString}",
                            color = MaterialTheme.colors.subtleTextColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = passValidityTextStyle
                        )
                    }
                    // Shown only when oldCost is strictly greater than cost, so equal costs hide
                    // the discount text.
                    if (pass.oldCost > pass.cost) {
                        Spacer(modifier = Modifier.height(4.dp))
                        // %,d groups digits with the default locale's separator. For example,
                        // priceDrop 1500 and discountValue 200 give "Price drop ₹1,500 + Extra
                        // discount ₹200" in an English locale. Both amounts come from the pass and
                        // are not derived from the two costs.
                        val pricedropText = if (pass.couponApplied) {
                            val priceDrop = String.format("%,d", pass.priceDrop)
                            val discountValue = String.format("%,d", pass.discountValue)
                            "Price drop ₹$priceDrop + Extra discount ₹$discountValue"
                        } else {
                            val priceDrop = String.format("%,d", pass.priceDrop)
                            "Price drop ₹$priceDrop"
                        }
                        Text(
                            text = pricedropText,
                            modifier = Modifier.padding(vertical = 2.dp),
                            color = if (isNightMode()) priceDropColorDark else priceDropColorLight,
                            style = priceDropTextStyle
                        )
                    }
                }
                Column(horizontalAlignment = Alignment.End) {
                    // Same condition as the left column, so the struck-through old price and the
                    // price-drop text appear together.
                    if (pass.oldCost > pass.cost) {
                        val oldCost = String.format("%,d", pass.oldCost)
                        Text(
                            text = "₹$oldCost",
                            color = MaterialTheme.colors.subtleTextColor,
                            textAlign = TextAlign.End,
                            style = oldPriceTextStyle.copy(textDecoration = TextDecoration.LineThrough)
                        )
                    }
                    // The current cost is always shown, so 12500 renders as ₹12,500.
                    val cost = String.format("%,d", pass.cost)
                    Text(
                        text = "₹$cost",
                        color = MaterialTheme.colors.primaryVariant,
                        textAlign = TextAlign.End,
                        style = priceTextStyle
                    )
                }
            }

            // Safe calls yield null when offers or luckyDeal is missing, and comparing with true
            // turns that null into false.
            if (pass.offers?.luckyDeal?.isOfferActive(currentTime) == true) {
                // The !! on endTime passed to showOfferBanner below relies on this check.
                if (pass.offers?.luckyDeal?.endTime != null) {
                    pass.offers?.luckyDeal?.let { luckyDeal ->
                        val dealId = luckyDeal.prize ?: ""
                        // The banner uses the min prize image, resolved to a URL, and gets null if
                        // any link in the chain is missing. The know-more payload uses the max
                        // image instead.
                        val imageLink = luckyDeal.imageInfo?.prizeImage?.min?.let {
                            resolveImageUrl(
                                it
                            )
                        }
                        val luckyDealMessage = pass.title

                        // The DTO is built only when the banner invokes itemCallback, with empty
                        // values for a missing image, rules or prize.
                        showOfferBanner(
                            endTime = luckyDeal.endTime!!,
                            dealId = dealId,
                            imageLink = imageLink,
                            luckyDealMessage = luckyDealMessage,
                            itemCallback = {
                                onKnowMore(
                                    PlansKnowMoreDTO(
                                        luckyDeal.imageInfo?.prizeImage?.max ?: "",
                                        luckyDeal.contestRules ?: emptyList(),
                                        luckyDeal.prize ?: "",
                                        pass.title
                                    )
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}

/*
 * Builds a pass detail card in Jetpack Compose by emitting layout nodes directly through the
 * Composer. An outer column holds a row, which holds a title column and a price column, followed
 * by an optional lucky-deal banner. PassDetailContent runs as a composable body that receives a
 * Composer and a changed mask. It takes the texts and prices from the TBPass and reads colorState
 * for the card modifier. Banner clicks reach onClick as a PlansKnowMoreDTO. Every start call on
 * the composer is closed in reverse order, so groups and nodes must stay balanced when anything is
 * added or removed. OfferBanner adapts the banner call to showOfferBanner.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package offer.ui

import a0.i1_2
import a0.j3_2
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.platform.w0_2
import com.dornerio.tbapp.models.passes.Offers
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.tb_super.PlansKnowMoreDTO
import androidx.compose.runtime.State
import androidx.compose.runtime.Applier
import i0.i_2
import androidx.compose.runtime.Composer
import i0.k2_2
import i0.p1_2
import app.paging.ImageLoader
import androidx.compose.ui.unit.Density
import l2.h_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.layout.MeasurePolicy
import n1.x_2
import s.b1_2
import s.c_2
import s.l0_2
import s.o_2
import s.u0_2
import s.v0_2
import s.x0_2
import s.y0_2
import app.ui.typography.ThemeColors
import app.ui.typography.TypographyKt
import androidx.compose.ui.Modifier
import z0.i0_2
import java.util.Date

/**
 * colorState is read through .value during composition, so a change to that State makes this body
 * run again with the new value.
 */
internal class PassDetailContent(
    private val colorState: State<i0_2>,
    private val pass: TBPass,
    private val onClick: (PlansKnowMoreDTO) -> Unit
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the changed mask's low bits, masked with 11, equal 2 and
        // the composer reports skipping; any other mask forces full re-emission.
        if ((changed and 11) != 2 || !composer.skipping) {
            // Date remembered across recompositions
            composer.startReplaceableGroup(-492369756)
            // On first composition the slot holds Composer.Empty, so a new Date is stored. Later
            // recompositions get that same Date back, so the lucky-deal check below compares
            // against the time of first composition, not the current time.
            var sdf_delegate = composer.rememberedValue()
            if (sdf_delegate === Composer.Empty) {
                sdf_delegate = Date()
                composer.updateRememberedValue(sdf_delegate)
            }

            composer.endReplaceableGroup()
            // The slot in this group only ever receives the Date stored above.
            val date = sdf_delegate as Date
            // This bare Modifier is the base of every chain below and is passed unchanged to the
            // price column.
            val modifier = Modifier
            val cardModifier = y0_2.n(
                y0_2.D(
                    p.g_2.d(modifier, colorState.value.x(), null, 2, null),
                    null,
                    false,
                    3,
                    null
                ),
                0.0f,
                1,
                null
            )

            // The outer column uses arrangement.b(), the row uses g(), and both inner columns use
            // h().
            val arrangement = c_2.a
            val outerArrangement = arrangement.b()

            // Outer column
            composer.startReplaceableGroup(-483455358)
            val alignment = u0.a_2.a
            val columnPolicy: MeasurePolicy = o_2.a(outerArrangement, alignment.k(), composer, 6)

            // Each layout opens group -1323940314 around its node; that group is closed right
            // after the matching endNode.
            composer.startReplaceableGroup(-1323940314)
            // These three values are read from the composer before the node is emitted and are
            // written into it through the updater below, so every recomposition reapplies them.
            val columnDensity: Density = composer.consume(w0_2.e())
            val columnLayoutDirection: LayoutDirection = composer.consume(w0_2.k())
            val columnViewConfiguration: ViewConfiguration = composer.consume(w0_2.o())

            // One uiNode serves all four layouts: a() supplies the node factory, while d(), b(),
            // c() and f() pair with the policy, density, layout direction and view configuration.
            val uiNode = p1.a_2.S
            val columnFactory = uiNode.a()
            val columnContent = x_2.b(cardModifier)

            if (composer.applier !is Applier<*>) i_2.c()

            composer.startReusableNode()

            // When inserting, a fresh node is created from the factory; otherwise useNode takes
            // the node already at this position, so the emission order must not change between
            // compositions.
            if (composer.inserting) {
                composer.createNode(columnFactory)
            } else {
                composer.useNode()
            }
            // Reusing stays disabled only while the four values are written, and is turned back on
            // before the content runs.
            composer.disableReusing()

            val columnUpdater = k2_2.a(composer)
            k2_2.c(columnUpdater, columnPolicy, uiNode.d())
            k2_2.c(columnUpdater, columnDensity, uiNode.b())
            k2_2.c(columnUpdater, columnLayoutDirection, uiNode.c())
            k2_2.c(columnUpdater, columnViewConfiguration, uiNode.f())

            composer.enableReusing()

            // The content derived from cardModifier runs after the node's values are set and
            // before the child groups open.
            columnContent.invoke(
                p1_2.a(p1_2.b(composer)),
                composer,
                0
            )

            // Groups 2058660585 and -1163856341 wrap each layout's children; they are closed,
            // innermost first, just before that layout's endNode.
            composer.startReplaceableGroup(2058660585)

            composer.startReplaceableGroup(-1163856341)
            val columnScope = s.r_2.a
            val rowAlignment = alignment.i()
            // The row's modifier chain starts with the values 20, 16, 20 and 16, in that order,
            // before the two further wrapping calls.
            val rowModifier = y0_2.n(
                y0_2.D(
                    l0_2.l(
                        modifier,
                        h_2.m(20f),
                        h_2.m(16f),
                        h_2.m(20f),
                        h_2.m(16f)
                    ),
                    null,
                    false,
                    3,
                    null
                ),
                0.0f,
                1,
                null
            )

            // Row with title and prices
            composer.startReplaceableGroup(693286680)
            // The row's alignment comes from alignment.i(), while the title column uses k() and
            // the price column uses j().
            val rowPolicy: MeasurePolicy = u0_2.a(arrangement.g(), rowAlignment, composer, 48)

            composer.startReplaceableGroup(-1323940314)
            val rowDensity: Density = composer.consume(w0_2.e())
            val rowLayoutDirection: LayoutDirection = composer.consume(w0_2.k())
            val rowViewConfiguration: ViewConfiguration = composer.consume(w0_2.o())

            val rowFactory = uiNode.a()
            val rowContent = x_2.b(rowModifier)

            if (composer.applier !is Applier<*>) i_2.c()

            composer.startReusableNode()

            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()

            val rowUpdater = k2_2.a(composer)
            k2_2.c(rowUpdater, rowPolicy, uiNode.d())
            k2_2.c(rowUpdater, rowDensity, uiNode.b())
            k2_2.c(rowUpdater, rowLayoutDirection, uiNode.c())
            k2_2.c(rowUpdater, rowViewConfiguration, uiNode.f())

            composer.enableReusing()

            rowContent.invoke(
                p1_2.a(p1_2.b(composer)),
                composer,
                0
            )

            composer.startReplaceableGroup(2058660585)

            composer.startReplaceableGroup(-678309503)

            // Only the title column gets this 0.75f modifier; its sibling price column uses the
            // bare modifier.
            val titleColumnModifier = v0_2.a(x0_2.a, modifier, 0.75f, false, 2, null)

            // Title column
            composer.startReplaceableGroup(-483455358)
            val titlePolicy: MeasurePolicy = o_2.a(arrangement.h(), alignment.k(), composer, 0)

            composer.startReplaceableGroup(-1323940314)
            val titleDensity: Density = composer.consume(w0_2.e())
            val titleLayoutDirection: LayoutDirection = composer.consume(w0_2.k())
            val titleViewConfiguration: ViewConfiguration = composer.consume(w0_2.o())

            val titleFactory = uiNode.a()
            val titleContent = x_2.b(titleColumnModifier)

            if (composer.applier !is Applier<*>) i_2.c()

            composer.startReusableNode()

            if (composer.inserting) {
                composer.createNode(titleFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()

            val titleUpdater = k2_2.a(composer)
            k2_2.c(titleUpdater, titlePolicy, uiNode.d())
            k2_2.c(titleUpdater, titleDensity, uiNode.b())
            k2_2.c(titleUpdater, titleLayoutDirection, uiNode.c())
            k2_2.c(titleUpdater, titleViewConfiguration, uiNode.f())

            composer.enableReusing()

            titleContent.invoke(
                p1_2.a(p1_2.b(composer)),
                composer,
                0
            )

            composer.startReplaceableGroup(2058660585)

            composer.startReplaceableGroup(-1163856341)

            // The title is taken straight from pass.title and drawn in the theme colour from
            // a(composer, 8).i().
            val string = pass.title
            val materialTheme = i1_2.a
            val color = materialTheme.a(composer, 8).i()
            val titleStyle = app.ui.typography.fontFamily
            val overflow = g2.q.a
            val ellipsis = overflow.b()

            j3_2.c(
                string,
                null,
                color,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                ellipsis,
                false,
                1,
                null,
                titleStyle,
                composer,
                0,
                3120,
                22522
            )

            // The optional validity line sits in its own group, so composing or dropping it keeps
            // the slots of later siblings stable.
            composer.startReplaceableGroup(-1779014701)

            // Shown only when validityString is non-null; for example, "30 days" becomes "Valid
            // for 30 days", preceded by the 4f element built from y0_2.o.
            if (pass.validityString != null) {
                b1_2.a(y0_2.o(modifier, h_2.m(4f)), composer, 6)

                val string2 = "Valid for " + pass.validityString
                val color2 = ThemeColors.resolvePressedColor(
                    materialTheme.a(composer, 8).colors,
                    composer,
                    0
                )
                val captionStyle = TypographyKt.getCaption()

                j3_2.c(
                    string2,
                    null,
                    color2,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    overflow.b(),
                    false,
                    1,
                    null,
                    captionStyle,
                    composer,
                    0,
                    3120,
                    22522
                )
            }

            composer.endReplaceableGroup()

            // The price-drop line is wrapped in group -780114603 for the same slot-stability
            // reason as the validity line.
            composer.startReplaceableGroup(-780114603)

            // A drop is shown only when oldCost is strictly greater than cost; equal costs show no
            // drop text and no struck-out price.
            if (pass.oldCost > pass.cost) {
                val couponApplied = pass.couponApplied

                // "%,d" uses the default locale and needs an integral value. In an English locale,
                // priceDrop 1500 and discountValue 200 with a coupon give "Price drop ₹1,500 +
                // Extra discount ₹200"; without a coupon they give "Price drop ₹1,500".
                val string3 = if (couponApplied) {
                    val priceDrop = String.format("%,d", pass.priceDrop)
                    val string4 = String.format("%,d", pass.discountValue)
                    "Price drop ₹" + priceDrop + " + Extra discount ₹" + string4
                } else {
                    val string5 = String.format("%,d", pass.priceDrop)
                    val string6 = "Price drop ₹"
                    string6 + string5
                }

                // Green500 is used unless the theme object's o() returns true, in which case
                // Green700 is used.
                val green500 =
                    if (!i1_2.a.a(composer, 8).o()) ThemeColors.getGreen500() else ThemeColors.getGreen700()

                val bodySmall = TypographyKt.getBodySmall()

                val modifier9 = l0_2.k(modifier, 0.0f, h_2.m(2f), 1, null)

                j3_2.c(
                    string3,
                    modifier9,
                    green500,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    bodySmall,
                    composer,
                    48,
                    0,
                    32760
                )
            }

            // These calls close, in order: the price-drop group, the title column's two child
            // groups, its node, its -1323940314 group and its -483455358 group.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // The price column's alignment is also passed to its measure policy together with the
            // flag value 48.
            val priceAlignment = alignment.j()

            // Price column
            composer.startReplaceableGroup(-483455358)
            val pricePolicy: MeasurePolicy = o_2.a(arrangement.h(), priceAlignment, composer, 48)

            composer.startReplaceableGroup(-1323940314)
            val priceDensity: Density = composer.consume(w0_2.e())
            val priceLayoutDirection: LayoutDirection = composer.consume(w0_2.k())
            val priceViewConfiguration: ViewConfiguration = composer.consume(w0_2.o())

            val priceFactory = uiNode.a()
            val priceContent = x_2.b(modifier)

            if (composer.applier !is Applier<*>) i_2.c()

            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(priceFactory)
            } else {
                composer.useNode()
            }

            composer.disableReusing()

            val priceUpdater = k2_2.a(composer)
            k2_2.c(priceUpdater, pricePolicy, uiNode.d())
            k2_2.c(priceUpdater, priceDensity, uiNode.b())
            k2_2.c(priceUpdater, priceLayoutDirection, uiNode.c())
            k2_2.c(priceUpdater, priceViewConfiguration, uiNode.f())

            composer.enableReusing()

            priceContent.invoke(
                p1_2.a(p1_2.b(composer)),
                composer,
                0
            )

            composer.startReplaceableGroup(2058660585)

            composer.startReplaceableGroup(-1163856341)

            // The struck-out old price has its own group, so its presence can change without
            // shifting the slot of the current price below.
            composer.startReplaceableGroup(-1779012925)

            // For example, oldCost 4999 shows as "₹4,999" in labelMedium style with its
            // textDecoration replaced; the color comes from resolvePressedColor.
            if (pass.oldCost > pass.cost) {
                val oldCost = String.format("%,d", pass.oldCost)
                val string7 = "₹" + oldCost

                val color3 = ThemeColors.resolvePressedColor(
                    materialTheme.a(composer, 8).colors,
                    composer,
                    0
                )
                val oldCostStyle = TypographyKt.getLabelMedium().copy(textDecoration = g2.h_2.b.b())

                j3_2.c(
                    string7,
                    null,
                    color3,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    g2.g_2.g(g2.g_2.b.b()),
                    0L,
                    0,
                    false,
                    0,
                    null,
                    oldCostStyle,
                    composer,
                    0,
                    0,
                    32250
                )
            }

            composer.endReplaceableGroup()

            // The current cost is always shown, whatever the discount state; for example, cost
            // 3499 shows as "₹3,499" in headlineMedium.
            val string8 = String.format("%,d", pass.cost)
            val string9 = "₹" + string8
            val costColor = materialTheme.a(composer, 8).i()
            val headlineMedium = TypographyKt.getHeadlineMedium()

            j3_2.c(
                string9,
                null,
                costColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                g2.g_2.g(g2.g_2.b.b()),
                0L,
                0,
                false,
                0,
                null,
                headlineMedium,
                composer,
                0,
                0,
                32250
            )

            // These calls close the price column, then the row's groups -678309503 and 2058660585,
            // the row node, and the row's -1323940314 and 693286680 groups. Anything emitted next
            // becomes a child of the outer column.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Lucky deal banner, only while the offer is active
            val offers: Offers? = pass.offers
            val luckyDeal = offers?.getLuckyDeal()

            // The banner requires a lucky deal that reports itself active at the remembered date;
            // a null offers or a null deal hides it.
            val showDeal = luckyDeal != null && luckyDeal.isOfferActive(date)

            if (showDeal) {
                val offers2: Offers? = pass.offers
                val getEndTime = offers2?.getLuckyDeal()?.endTime

                // A deal without endTime shows no banner, even when it is active.
                if (getEndTime != null) {
                    val offers3: Offers? = pass.offers
                    val luckyDeal2 = offers3?.getLuckyDeal()

                    if (luckyDeal2 != null) {
                        // endTime was checked on an earlier lookup, so this !! relies on
                        // getLuckyDeal returning a deal with a non-null endTime on this second
                        // lookup.
                        val getEndTime2 = luckyDeal2.endTime!!

                        val getPrize = luckyDeal2.prize ?: ""

                        val getImageInfo = luckyDeal2.imageInfo
                        // The banner image uses the prize image's min variant passed through
                        // ImageLoader.getImageUrl; it is null if imageInfo, the prize image or min
                        // is missing.
                        val url = getImageInfo?.getPrizeImage()?.min?.let { ImageLoader.getImageUrl(it) }

                        val title = pass.title

                        val lambda =
                            object :
                                Function0<Unit> {
                                // The click handler reads the deal's fields when it is clicked,
                                // not during composition. Its max image URL is used as stored,
                                // without ImageLoader, and defaults to "". Missing rules become an
                                // empty list and a missing prize becomes "".
                                override fun invoke() {
                                    val getImageInfo1 = luckyDeal2.imageInfo
                                    val urlMax = getImageInfo1?.getPrizeImage()?.max ?: ""

                                    val getContestRules = luckyDeal2.contestRules ?: emptyList()

                                    val getPrize2 = luckyDeal2.prize ?: ""
                                    onClick(
                                        PlansKnowMoreDTO(
                                            urlMax,
                                            getContestRules,
                                            getPrize2,
                                            pass.title
                                        )
                                    )
                                }
                            }

                        // The banner gets a null modifier, changed 0 and defaults 1, with the pass
                        // title as its message.
                        OfferBanner(
                            null,
                            getEndTime2,
                            getPrize,
                            url,
                            title,
                            lambda,
                            composer,
                            0,
                            1
                        )
                    }
                }
            }
            // These calls close the outer column after the banner, so the banner is the column's
            // last child.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        } else {
            // skipToGroupEnd keeps the slots written by the previous composition.
            composer.skipToGroupEnd()
        }
    }
}

/** The lucky-deal strip (showOfferBanner) in the form the card above calls it: the prize names the deal, the pass title is its message. */
private fun OfferBanner(modifier: Modifier?, endTime: String, prize: String, imageUrl: String?, title: String?, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
    // The composable lambda is invoked as a (Composer, Int) function with changed 0; the modifier,
    // changed and defaults arguments are not passed on to showOfferBanner.
    val content: @androidx.compose.runtime.Composable () -> Unit = { app.talnevik.ui.showOfferBanner(endTime, prize, imageUrl, title, onClick) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/*
 * Draws one goal card in a constraint layout scope: an image, a title read from HTML, then either
 * pricing text for an inactive card or an active label with an optional validity date. invoke
 * decides whether to skip, runs invokeContent, and calls onLayout if scope.k() differs before and
 * after. invokeContent takes seven references from scope.q() and gives each text a
 * (ConstrainScope) -> Unit block from this package. Each block is remembered in the composer and
 * rebuilt only when a reference it reads changes. Start and end group calls must stay balanced on
 * every branch.
 */
package app.zalmeren

import a0.i1_2
import a0.j3_2
import androidx.core.text.HtmlCompat
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalCard
import androidx.compose.runtime.Composer
import java.util.concurrent.TimeUnit
import l2.h_2
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import n2.m_2
import p.a0_2
import s.l0_2
import s.y0_2
import app.ui.typography.ThemeColors
import app.ui.typography.TypographyKt
import androidx.compose.ui.text.TextStyle
import z0.i0_2
import z0.x_2

/**
 * card supplies the image, titles, costs and validity; isActive picks which lower layout is drawn,
 * and validTill is read only when isActive is true.
 */
class GoalCardContent(
    private val scope: m_2,
    private val changed: Int,
    private val onLayout: () -> Unit,
    private val card: GoalCard,
    private val isActive: Boolean,
    private val validTill: String?,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Infix and and xor bind before ==, so this holds only when p2 and 0xb equals 2: p2 = 2 or
        // 6 skips if the composer is skipping, while p2 = 3 always redraws.
        if ((p2 and 0xb xor 2) == 0 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            val helpersHashCode = scope.k()
            invokeContent(p1)

            // helper references changed during composition, so the layout has to be redone
            if (scope.k() != helpersHashCode) {
                onLayout()
            }
        }
    }

    private fun invokeContent(it: Composer) {
        val composer = it
        this.scope.m()
        val scope = this.scope
        val constraintLayoutScope = scope
        val flags = (changed shr 3 and 0x70) or 8
        val dirty = if ((flags and 0xe) == 0) {
            flags or (if (composer.changed(constraintLayoutScope)) 4 else 2)
        } else {
            flags
        }
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Components map to elements: 1 image, 2 title, 3 old cost, 4 discount, 5 price, 6 active
        // label, 7 validity date; inactive cards use 1 to 5, active cards use 1, 2, 6 and 7.
        val refs = scope.q()
        val component1 = refs.a()
        val component2 = refs.b()
        val component3 = refs.c()
        val component4 = refs.d()
        val component5 = refs.e()
        val component6 = refs.f()
        val component7 = refs.g()
        val image = card.properties.cardIcon?.url
        // True when cardIcon or its url is null or the url is empty; for example, an empty url
        // falls back to properties.icon even if icon is null.
        val finalImage = if (image?.isEmpty() != false) {

            card.properties.icon
        } else {
            card.properties.cardIcon?.url


        }

        // A null finalImage skips ImageLoader.getImageUrl and passes null on as the first
        // argument.
        val img = u4.j.a(
            finalImage?.let { app.paging.ImageLoader.getImageUrl(it) }, null, null, null, 0, composer, 0, 30
        )

        val modifier = androidx.compose.ui.Modifier
        // The image is bound to component1 through ParentEdgesConstraints; the title, old cost,
        // price and active label blocks all pair anchors with component1.
        a0_2.a(
            img,
            "combo goals image",
            scope.o(
                y0_2.o(y0_2.A(modifier, h_2.m(100f)), h_2.m(92f)).clip(x.g_2.c(h_2.m(8f))),
                component1,
                ParentEdgesConstraints
            ),
            null,
            null,
            0.0f,
            null,
            composer,
            48,
            120
        )

        // Same fallback as the image: cardTitle is used only when it is non-null and non-empty.
        val title = if (card.properties.cardTitle?.isEmpty() != false) card.properties.title else card.properties.cardTitle
        // When title is null, Kotlin's toString on the null fromHtml yields the text "null".
        val fromHtml = if (title != null) HtmlCompat.fromHtml(title, 0, null, null) else null
        val titleText = fromHtml.toString()
        val textAlign = g2.g_2.b.f()
        val fontSize = 16.sp
        val fontFamily = TypographyKt.getAppFontFamily()
        val fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
        val lineHeight = 24.sp
        val titleStyle = TextStyle(fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily, lineHeight = lineHeight)
        val theme = i1_2.a
        val titleColor = theme.a(composer, 8).i()
        val alignment = u0.a_2.a
        val titleModifier = y0_2.D(y0_2.H(modifier, alignment.k(), false, 2, null), alignment.l(), false, 2, null)
        // Repeated for every text: the block is rebuilt when changed(component1) reports a new
        // value or nothing is stored yet, and otherwise the stored one is reused; each start needs
        // its matching end.
        composer.startReplaceableGroup(1157296644)
        val titleRefChanged = composer.changed(component1)
        var titleConstraints = composer.rememberedValue()
        if (titleRefChanged || titleConstraints == Composer.Empty) {
            titleConstraints = TitleConstraints(component1)
            composer.updateRememberedValue(titleConstraints)
        }
        composer.endReplaceableGroup()
        j3_2.c(
            titleText,
            y0_2.q(scope.o(titleModifier, component2, titleConstraints as (ConstrainScope) -> Unit), h_2.m(50f), 0.0f, 2, null),
            titleColor, 0L, null, null, null, 0L, null, g2.g_2.g(textAlign), 0L, 0, false, 0, null,
            titleStyle, composer, 0, 0, 32248
        )

        // Both branches open one group here, and the final endReplaceableGroup closes it.
        if (!isActive) {
            composer.startReplaceableGroup(-2048786110)
            composer.startReplaceableGroup(-2048786087)
            // Null reads as 0, so oldCost 999 with cost 499 shows the struck price, and a null
            // oldCost never does unless cost is negative. toInt throws NumberFormatException for a
            // value that does not print as an integer.
            if ((card.goalSubs?.oldCost ?: 0).toString()
                    .toInt() > (card.goalSubs?.cost ?: 0).toString().toInt()
            ) {
                val oldCostText = (card.goalSubs?.oldCost).toString()
                val oldCostAlign = g2.g_2.b.f()
                val oldCostStyle = TypographyKt.getLabelStyle().copy(textDecoration = g2.h_2.b.b())
                val oldCostColor = ThemeColors.getOldPriceColor(theme.a(composer, 8).colors, composer, 0)
                composer.startReplaceableGroup(1618982084)
                // Uses or, not ||, so all three changed calls run every time; each records its
                // reference for the next comparison.
                val oldCostRefsChanged = composer.changed(component2) or composer.changed(component1) or composer.changed(component5)
                var oldCostConstraints = composer.rememberedValue()
                if (oldCostRefsChanged || oldCostConstraints == Composer.Empty) {
                    // Its arguments go to titleReference, priceReference and validityReference:
                    // the title's bottom, the image's end and the price text's top.
                    oldCostConstraints = SubtitleConstraints(component2, component1, component5)
                    composer.updateRememberedValue(oldCostConstraints)
                }
                composer.endReplaceableGroup()
                j3_2.c(
                    oldCostText,
                    scope.o(modifier, component3, oldCostConstraints as (ConstrainScope) -> Unit),
                    oldCostColor, 0L, null, null, null, 0L, null, g2.g_2.g(oldCostAlign), 0L, 0, false, 0, null,
                    oldCostStyle, composer, 0, 0, 32248
                )
                // Nested in the old-cost branch, so a discount appears only when old cost exceeds
                // cost; a percent of 33 gives "33% OFF".
                if ((card.discountPercent) != null) {
                    val discountText = card.discountPercent?.toInt()?.toString() + "% OFF"
                    val discountAlign = g2.g_2.b.f()
                    val discountStyle = TypographyKt.getLabelStyle()
                    val discountColor = ThemeColors.getDiscountColor()
                    composer.startReplaceableGroup(1157296644)
                    val oldCostRefChanged = composer.changed(component3)
                    var discountConstraints = composer.rememberedValue()
                    if (oldCostRefChanged || discountConstraints == Composer.Empty) {
                        discountConstraints = DiscountConstraints(component3)
                        composer.updateRememberedValue(discountConstraints)
                    }
                    composer.endReplaceableGroup()
                    j3_2.c(
                        discountText,
                        scope.o(modifier, component4, discountConstraints as (ConstrainScope) -> Unit),
                        discountColor, 0L, null, null, null, 0L, null, g2.g_2.g(discountAlign), 0L, 0, false, 0, null,
                        discountStyle, composer, 0, 0, 32248
                    )
                }


            }
            composer.endReplaceableGroup()


            // Price shows for any non-null goalSubs. validity is read as nanoseconds, and months
            // are whole days divided by 30 with the remainder dropped: 15552000000000000 is 180
            // days, giving "6 months", and 200 days also gives 6. A null validity makes toLong
            // throw.
            card.goalSubs?.let {

                //price text
                val priceText = "₹${
                    (card.goalSubs)?.cost
                } for ${
                    TimeUnit.NANOSECONDS.toDays(
                        (card.goalSubs)?.validity.toString().toLong()
                    ) / 30
                } months"
                val priceAlign = g2.g_2.b.f()
                val priceStyle = TypographyKt.getPriceStyle()
                val priceColor = theme.a(composer, 8).i()
                composer.startReplaceableGroup(1157296644)
                val imageRefChanged = composer.changed(component1)
                var priceConstraints = composer.rememberedValue()
                if (imageRefChanged || priceConstraints == Composer.Empty) {
                    priceConstraints = ValidityConstraints(component1)
                    composer.updateRememberedValue(priceConstraints)
                }
                composer.endReplaceableGroup()
                j3_2.c(
                    priceText,
                    scope.o(modifier, component5, priceConstraints as (ConstrainScope) -> Unit),
                    priceColor, 0L, null, null, null, 0L, null, g2.g_2.g(priceAlign), 0L, 0, false, 0, null,
                    priceStyle, composer, 0, 0, 32248
                )
            }
        } else {
            composer.startReplaceableGroup(-2048783566)
            val activeLabel = s1.d_2.b(com.dornerio.tbapp.base_tb_super.R.string.active_label, composer, 0)
            val labelColor = i0_2.b.h()
            // The clip with 4 comes before the p.g_2.b call that takes the start colour then the
            // end colour, and l0_2.j wraps both with 6 and 2.
            val labelModifier = l0_2.j(
                p.g_2.b(
                    modifier.clip(x.g_2.c(h_2.m(4f))),
                    x_2.a_2.c(
                        x_2.b, listOf(
                            i0_2.j(ThemeColors.getActiveGradientStartColor()),
                            i0_2.j(ThemeColors.getActiveGradientEndColor())
                        ), 0.0f, 0.0f, 0,
                        14, null
                    ), null, 0.0f, 6, null
                ), h_2.m(6f), h_2.m(2f)
            )
            composer.startReplaceableGroup(1157296644)
            val imageRefChanged = composer.changed(component1)
            var labelConstraints = composer.rememberedValue()
            if (imageRefChanged || labelConstraints == Composer.Empty) {
                // OldCostConstraints pairs the label's start and bottom with the image's end and
                // bottom.
                labelConstraints = OldCostConstraints(component1)
                composer.updateRememberedValue(labelConstraints)
            }
            composer.endReplaceableGroup()
            GradientText(
                activeLabel,
                labelColor,
                scope.o(labelModifier, component6, labelConstraints as (ConstrainScope) -> Unit),
                composer, 48
            )


            // A null validTill omits the date text.
            if (validTill != null) {
                val validTillText = "${"Valid till "}${DateUtils2.formatDate(validTill)}"
                val validTillStyle = TypographyKt.getValidityStyle()
                val validTillColor = ThemeColors.getValidityColor(theme.a(composer, 8).colors, composer, 0)
                composer.startReplaceableGroup(1157296644)
                val labelRefChanged = composer.changed(component6)
                var validTillConstraints = composer.rememberedValue()
                if (labelRefChanged || validTillConstraints == Composer.Empty) {
                    // Reads component6, so the date pairs anchors with the active label, not the
                    // image.
                    validTillConstraints = ValidTillConstraints(component6)
                    composer.updateRememberedValue(validTillConstraints)
                }
                composer.endReplaceableGroup()
                j3_2.c(
                    validTillText,
                    scope.o(modifier, component7, validTillConstraints as (ConstrainScope) -> Unit),
                    validTillColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    validTillStyle, composer, 0, 0, 32760
                )

            }
        }
        // Closes -2048786110 when inactive or -2048783566 when active; the inner old-cost group
        // was closed earlier.
        composer.endReplaceableGroup()
    }
}

/** The active card's label: plain text in [color] over the gradient that its modifier paints, in the form the card above calls it. */
private fun GradientText(text: String, color: Long, modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) {
    // toULong keeps the Long's bits as Color's packed value, so color must already be in that
    // form.
    val content: @androidx.compose.runtime.Composable () -> Unit = {
        androidx.compose.material.Text(text = text, modifier = modifier, color = androidx.compose.ui.graphics.Color(color.toULong()))
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/*
 * Composable body for one coupon card: an image, a title, an apply or remove button, an optional
 * countdown chip and an optional description. Each child gets its modifier from scope.o, which
 * pairs a reference from scope.q() with a constraint block. The constraint blocks are remembered
 * in the composer and rebuilt only when their keys change. The couponCode state decides whether
 * the chip appears and, through PriceConstraints, where the title ends. After the body runs,
 * scope.k() is compared with its earlier value, and onHelpersChanged fires when they differ.
 */
@file:OptIn(InternalComposeApi::class)

package app.coupon

import androidx.compose.runtime.InternalComposeApi

import a0.e1_2
import a0.i1_2
import a0.j3_2
import android.text.TextUtils
import androidx.compose.ui.platform.g0_2
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.platform.w0_2
import com.dornerio.tbapp.resource_module.R
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import i0.k2_2
import i0.p1_2
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import l2.h_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.draw.clip
import coupon.Coupon
import androidx.compose.ui.layout.MeasurePolicy
import n1.x_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.m_2
import p.a0_2
import p.n
import s.l0_2
import s.u0_2
import s.x0_2
import s.y0_2
import s1.d_2
import app.ui.typography.AppTheme
import app.ui.typography.ThemeColors
import app.ui.typography.TypographyKt
import app.paging.ImageLoader
import androidx.compose.ui.text.TextStyle

/**
 * parentChanged holds change bits from the enclosing call and is shifted into dirty below.
 * outerComposer is used only to open and close the description group; every other group goes
 * through the composer passed to content.
 */
class OfferTagContent(
    private val scope: m_2,
    private val parentChanged: Int,
    private val onHelpersChanged: kotlin.Function0<Unit>,
    private val itemData: Coupon,
    private val couponCode: MutableState<String?>,
    private val isApplied: Boolean,
    private val outerComposer: Composer,
    private val onTestClick: Function1<String, Unit>,
    private val onRemoveClick: kotlin.Function0<Unit>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int): Unit {
        content(p1, p2)
        return Unit
    }

    /**
     * Group starts and ends below are paired along each branch. Compose needs this balance, and an
     * unmatched start or end puts the composer's slot table out of step for the rest of the
     * composition.
     */
    fun content(composer: Composer, changed: Int) {
        // When changed signals no new input and the composer allows skipping, the previous output
        // is kept and the body does not run.
        if (((changed and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // scope.k() is captured before scope.m() and the children run, so the check at the end
            // can tell whether composing them changed the value.
            val helpersHashCode = scope.k()
            scope.m()
            var dirty = ((parentChanged shr 3) and 0x70) or 8
            if ((dirty and 0xe) == 0) {
                dirty = dirty or (if (composer.changed(scope)) 4 else 2)
            }
            if ((dirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The references from scope.q() are passed on below in fixed roles: itemType
                // anchors the image, nickName the title, couponFooter the button, price the timer
                // chip and pointOfView the description.
                val item = scope.q()
                val itemType = item.a()
                val nickName = item.b()
                item.c()
                val price = item.d()
                val couponFooter = item.e()
                val pointOfView = item.f()
                // Coupon image, with a placeholder depending on the coupon kind.
                val imageModel: AsyncImagePainter
                if (itemData.isCGCoupon) {
                    // Each image branch sits in its own replaceable group with a distinct key, so
                    // the composer never matches state from one branch against the other.
                    composer.startReplaceableGroup(927445040)
                    // The value consumed from g0_2.g() becomes the builder's context, and the
                    // image URL comes from ImageLoader.getImageUrl applied to itemData.img.
                    val builder = ImageRequest.Builder(composer.consume(g0_2.g()))
                        .data(ImageLoader.getImageUrl(itemData.img))
                    // Placeholder and error use the same drawable, so a failed load looks the same
                    // as one still loading.
                    builder.placeholder(if (isApplied) R.drawable.cg_coupon_svg_applied else R.drawable.cg_coupon_svg_unapplied)
                    builder.error(if (isApplied) R.drawable.cg_coupon_svg_applied else R.drawable.cg_coupon_svg_unapplied)
                    imageModel = u4.j.a(builder.build(), null, null, null, 0, composer, 8, 30)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(927446119)
                    val builder = ImageRequest.Builder(composer.consume(g0_2.g()))
                        .data(ImageLoader.getImageUrl(itemData.img))
                    val placeholder = R.drawable.ic_offer_tag_circular_white
                    builder.placeholder(placeholder)
                    builder.error(placeholder)
                    imageModel = u4.j.a(builder.build(), null, null, null, 0, composer, 8, 30)
                    composer.endReplaceableGroup()
                }
                val modifierCompanion = androidx.compose.ui.Modifier
                // The painter is drawn with a modifier built from y0_2.w and h_2.m(30f), tied to
                // the itemType reference under ChipConstraints.
                a0_2.a(
                    imageModel,
                    null,
                    scope.o(y0_2.w(modifierCompanion, h_2.m(30f)), itemType, ChipConstraints),
                    u0.a_2.a.e(),
                    null,
                    0.0f,
                    null,
                    composer,
                    3120,
                    112
                )
                val title = itemData.title
                val fillWidth = y0_2.n(modifierCompanion, 0.0f, 1, null)
                // This is a hand-written remember with four keys. changed is called on every key
                // on every run, because the composer records those calls in order. A new
                // PriceConstraints is stored when any key differs or when nothing has been stored
                // yet (Composer.Empty). couponCode is keyed as the state object, and its value is
                // read later inside PriceConstraints.
                val titleKeys = arrayOf<Any?>(itemType, couponCode, price, couponFooter)
                composer.startReplaceableGroup(-568225417)
                var titleChanged = false
                for (index in 0 until 4) {
                    titleChanged = titleChanged or composer.changed(titleKeys[index])
                }
                var titleConstraints = composer.rememberedValue()
                if (titleChanged || titleConstraints == Composer.Empty) {
                    titleConstraints = PriceConstraints(itemType, price, couponFooter, couponCode)
                    composer.updateRememberedValue(titleConstraints)
                }
                composer.endReplaceableGroup()
                val titleModifier = scope.o(fillWidth, nickName, titleConstraints as Function1<androidx.constraintlayout.compose.ConstrainScope, Unit>)
                val titleStyle: TextStyle = TypographyKt.titleStyle()
                val textAlignCompanion = g2.g_2.b
                val textAlign = textAlignCompanion.f()
                composer.startReplaceableGroup(927447755)
                // Applied CG coupons use Lime500 for the title. All other cases take the i()
                // colour from i1_2.a.a(composer, 8), read inside the group opened just above.
                val titleColor = if (itemData.isCGCoupon && isApplied) ThemeColors.Lime500().value.toLong() else i1_2.a.a(composer, 8).i()
                composer.endReplaceableGroup()
                j3_2.c(title, titleModifier, titleColor, 0L, null, null, null, 0L, null, g2.g_2.g(textAlign), 0L, 0, false, 0, null, titleStyle, composer, 0, 0, 32248)
                // The button text resource switches between remove and apply with isApplied,
                // matching the branch ClickAction takes on a click.
                val buttonText = d_2.b(
                    if (isApplied) R.string.remove else R.string.apply,
                    composer,
                    0
                )
                composer.startReplaceableGroup(927448104)
                val buttonColor = if (itemData.isCGCoupon && isApplied) ThemeColors.Lime500().value.toLong() else i1_2.a.a(composer, 8).m()
                composer.endReplaceableGroup()
                val buttonStyle: TextStyle = TypographyKt.titleStyle()
                val baseModifier = androidx.compose.ui.Modifier
                // A new ClickAction is built on each run, capturing the current isApplied, coupon
                // and callbacks. It is passed to n.e along with y0_2.F's result to form the
                // button's modifier.
                val buttonModifier = n.e(
                    y0_2.F(
                        baseModifier,
                        null, false, 3, null
                    ), false, null, null,
                    ClickAction(isApplied, onTestClick, itemData, onRemoveClick),
                    7, null
                )
                // SubtitleConstraints is remembered with only pointOfView as its key. It places
                // the button's end from the parent's end and pairs its bottom with that
                // reference's bottom.
                composer.startReplaceableGroup(1157296644)
                val buttonChanged = composer.changed(pointOfView)
                var buttonConstraints = composer.rememberedValue()
                if (buttonChanged || buttonConstraints == Composer.Empty) {
                    buttonConstraints = SubtitleConstraints(
                        pointOfView
                    )
                    composer.updateRememberedValue(buttonConstraints)
                }
                composer.endReplaceableGroup()
                j3_2.c(buttonText, scope.o(
                    buttonModifier,
                    couponFooter,
                    buttonConstraints as Function1<androidx.constraintlayout.compose.ConstrainScope, Unit>
                ), buttonColor, 0L, null, null, null, 0L, null, g2.g_2.g(textAlignCompanion.a()), 0L, 0, false, 0, null, buttonStyle, composer, 0, 0, 32248)
                // PriceConstraints applies the same non-null test to the same couponCode state, so
                // the chip's presence and the title's end anchor agree.
                val timerText = getCouponCode(couponCode)
                // This group is opened whether or not the chip shows, so the slots after it stay
                // in the same position in both cases.
                composer.startReplaceableGroup(927448830)
                // Countdown chip: clock icon followed by the remaining time.
                if (timerText != null) {
                    // The chip's modifier starts from the price reference under
                    // CenteredConstraints and then passes through y0_2.F.
                    val timerModifier = y0_2.F(
                        scope.o(
                            baseModifier,
                            price,
                            CenteredConstraints
                        ), null,
                        false,
                        3, null
                    )
                    val padding = 8f
                    val radius = h_2.m(padding)
                    // The clip shape receives h_2.m(8f) in two of its float arguments and zeros in
                    // the others. The clipped area is then given ThemeColors.cyan100 through
                    // p.g_2.d.
                    val timerBackground = p.g_2.d(
                        timerModifier.clip(x.g_2.e(0.0f, h_2.m(padding), 0.0f, radius, 5, null)),
                        ThemeColors.cyan100,
                        null,
                        2,
                        null
                    )
                    val verticalAlignment = u0.a_2.a.i()
                    val arrangement = s.c_2.a.b()
                    // From here to endNode, a layout node is emitted by hand. Its measure policy
                    // comes from u0_2.a with the arrangement and alignment above, and density,
                    // layout direction and view configuration are read from the composition.
                    composer.startReplaceableGroup(693286680)
                    val measurePolicy: MeasurePolicy = u0_2.a(arrangement, verticalAlignment, composer, 54)
                    composer.startReplaceableGroup(-1323940314)
                    val density: androidx.compose.ui.unit.Density = composer.consume(w0_2.e())
                    val layoutDirection: LayoutDirection = composer.consume(w0_2.k())
                    val viewConfiguration: ViewConfiguration = composer.consume(w0_2.o())
                    val nodeCompanion: p1.a_2.a_3 = p1.a_2.S
                    val nodeFactory: kotlin.Function0<p1.a_2> = nodeCompanion.a()
                    val skippableContent: Function3<p1_2<p1.a_2>, Composer, Int, Unit> = x_2.b(timerBackground)
                    if (composer.applier !is Applier<*>) {
                        i0.i_2.c()
                    }
                    composer.startReusableNode()
                    // On the first composition a node is built from nodeFactory. On later runs the
                    // existing node is reused, and the four values are passed to it through
                    // k2_2.c.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    composer.disableReusing()
                    val updater = k2_2.a(composer)
                    k2_2.c(updater, measurePolicy, nodeCompanion.d())
                    k2_2.c(updater, density, nodeCompanion.b())
                    k2_2.c(updater, layoutDirection, nodeCompanion.c())
                    k2_2.c(updater, viewConfiguration, nodeCompanion.f())
                    composer.enableReusing()
                    skippableContent.invoke(
                        p1_2.a(p1_2.b(composer)),
                        composer,
                        0
                    )
                    composer.startReplaceableGroup(2058660585)
                    composer.startReplaceableGroup(-678309503)
                    val rowScopeInstance = x0_2.a
                    // The clock icon is tinted Lime500, carries the description "offer icon", and
                    // gets h_2.m(8f) and h_2.m(2f) values through l0_2.m.
                    val clockIcon: Painter = s1.c_2.c(R.drawable.ic_clock_new_white_13dp, composer, 0)
                    val iconTint = ThemeColors.Lime500()
                    val iconStart = h_2.m(padding)
                    val verticalPadding = 2f
                    e1_2.a(
                        clockIcon,
                        "offer icon",
                        l0_2.m(baseModifier, iconStart, h_2.m(verticalPadding), 0.0f, h_2.m(verticalPadding), 4, null),
                        iconTint,
                        composer,
                        440,
                        0
                    )
                    val timerColor = ThemeColors.Lime500()
                    val paddingTop = h_2.m(verticalPadding)
                    val paddingBottom = h_2.m(verticalPadding)
                    j3_2.c(timerText, l0_2.l(baseModifier, h_2.m(5f), paddingTop, h_2.m(padding), paddingBottom), timerColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, TypographyKt.captionStyle(), composer, 0, 0, 32760)
                    // Closing happens in reverse order of opening: the two inner groups, then the
                    // node, then the two groups opened before the node.
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
                composer.endReplaceableGroup()
                outerComposer.startReplaceableGroup(-1247700149)
                // TextUtils.isEmpty treats null and "" alike, so the description appears only when
                // desc has text.
                if (!TextUtils.isEmpty(itemData.desc)) {
                    val couponDesc = itemData.desc
                    val descStyle: TextStyle = TypographyKt.captionStyle()
                    val overflow = g2.q.a.b()
                    val descColor: Long
                    // In the dark theme the description always takes the i() colour. In the light
                    // theme, CG coupons use Lime500 when applied and i() otherwise, and other
                    // coupons go through ThemeColors.resolveTextColor. Each theme branch opens its
                    // own group, and the single end call after the if closes whichever one was
                    // opened.
                    if (AppTheme.isDarkTheme(composer, 0)) {
                        composer.startReplaceableGroup(927450642)
                        descColor = i1_2.a.a(composer, 8).i()
                    } else {
                        composer.startReplaceableGroup(927450657)
                        if (itemData.isCGCoupon) {
                            composer.startReplaceableGroup(927450706)
                            descColor = if (isApplied) ThemeColors.Lime500().value.toLong() else i1_2.a.a(composer, 8).i()
                            composer.endReplaceableGroup()
                        } else {
                            composer.startReplaceableGroup(927450851)
                            descColor = ThemeColors.resolveTextColor(i1_2.a.a(composer, 8).colors, composer, 0).value.toLong()
                            composer.endReplaceableGroup()
                        }
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(511388516)
                    // or on Booleans does not short-circuit, so both changed calls run every time.
                    // DescriptionConstraints is rebuilt when either reference changes.
                    val descChanged = composer.changed(nickName) or composer.changed(couponFooter)
                    var descConstraints = composer.rememberedValue()
                    if (descChanged || descConstraints == Composer.Empty) {
                        descConstraints = DescriptionConstraints(nickName, couponFooter)
                        composer.updateRememberedValue(descConstraints)
                    }
                    composer.endReplaceableGroup()
                    // The description text is tied to pointOfView and positioned by the remembered
                    // DescriptionConstraints relative to the title and the button.
                    j3_2.c(couponDesc, scope.o(
                        baseModifier,
                        pointOfView,
                        descConstraints as Function1<androidx.constraintlayout.compose.ConstrainScope, Unit>
                    ), descColor, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, null, descStyle, composer, 0, 3120, 22520)
                }
                outerComposer.endReplaceableGroup()
            }
            // This check runs whether or not the children were skipped. A value that differs from
            // the one captured earlier triggers onHelpersChanged; an equal value leaves it
            // uncalled.
            if (scope.k() != helpersHashCode) {
                onHelpersChanged.invoke()
            }
        }
    }
}

package app.coupon

import kotlin.Function1 as l_2
import kotlin.Function4 as r_2
import androidx.compose.runtime.Composer as j
import kotlin.jvm.internal.Lambda
import coupon.Coupon
import unnamed.r2
import kotlin.Unit as k0_2

class ListItemContent(
    private val items: List<Any?>,
    private val couponCode: String?,
    private val onApply: l_2<String, k0_2>,
    private val flags: Int,
    private val onRemove: kotlin.Function0<k0_2>
) : Lambda<k0_2>(4), r_2<r2.l, Int, j, Int, k0_2> {

    override fun A(p1: r2.l, p2: Int, p3: j, p4: Int): k0_2 {
        drawItem(p1, p2, p3, p4)
        return k0_2
    }

    fun drawItem(lazyItemScope: r2.l, i: Int, composer: j, changed: Int) {
        var dirty = changed
        // Bits 0xe hold the scope's change state; when the caller left them zero, the composer is
        // asked and 4 (changed) or 2 (same) is recorded.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(lazyItemScope)) 4 else 2) or changed
        }
        // Bits 0x70 do the same for the index: 32 when it changed, 16 when unchanged.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(i)) 32 else 16)
        }
        // Masked value 146 means every input is known unchanged, so the whole item can be skipped
        // if the composer allows it.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Every element must be a Coupon; anything else throws a ClassCastException here.
            val coupon = items[i] as Coupon
            val isSelected = coupon.code == couponCode
            composer.startReplaceableGroup(1157296644)
            val applyChanged = composer.changed(onApply)
            // The apply callback is remembered and only rebuilt when onApply changes, so the item
            // keeps one callback instance across recompositions.
            var applyCallback = composer.rememberedValue()
            if (applyChanged || applyCallback == j.Empty) {
                applyCallback = CouponApplyCallback(onApply)
                composer.updateRememberedValue(applyCallback)
            }

            composer.endReplaceableGroup()
            val onApplyClick = applyCallback as l_2<String, k0_2>

            composer.startReplaceableGroup(1157296644)
            val removeChanged = composer.changed(onRemove)
            var removeCallback = composer.rememberedValue()
            // The remove callback is cached the same way, keyed on onRemove.
            if (removeChanged || removeCallback == j.Empty) {
                removeCallback = RemoveCouponCallback(onRemove)
                composer.updateRememberedValue(removeCallback)
            }

            composer.endReplaceableGroup()
            CouponItem(
                coupon,
                null,
                isSelected,
                onApplyClick,
                removeCallback as kotlin.Function0<k0_2>,
                composer,
                8,
                2
            )
        }
    }
}

/*
 * One-argument function object for a semantics receiver; each call passes the receiver and
 * t1.h_2.b.a() to w_2.O.
 */
package educator.ui

import kotlin.jvm.internal.Lambda
import t1.w_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object SemanticsConfigurer : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        w_2.O(semantics, t1.h_2.b.a())
    }
}

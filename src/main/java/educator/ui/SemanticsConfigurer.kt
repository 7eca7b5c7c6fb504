package educator.ui

import kotlin.jvm.internal.Lambda
import t1.w_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as y_2

/**
 * Adds one fixed semantics property to whatever node it configures.
 */
internal object SemanticsConfigurer : Lambda<Unit>(1), Function1<y_2, Unit> {
    override fun invoke(semantics: y_2) {
        w_2.O(semantics, t1.h_2.b.a())
    }
}

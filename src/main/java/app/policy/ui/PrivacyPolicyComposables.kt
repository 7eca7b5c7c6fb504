/*
 * Holds two lambdas built through c_2.c with a fixed key and cast to function types that take a
 * Composer and an Int flag. Each one either calls j3_2.c with a string from R.string or skips its
 * group.
 */
package app.policy.ui

import a0.j3_2
import com.dornerio.tbapp.resource_module.R
import androidx.compose.runtime.Composer
import l2.t
import p0.c_2
import androidx.compose.foundation.layout.RowScope
import s1.d_2
import androidx.compose.foundation.lazy.LazyItemScope

object PrivacyPolicyComposables {

    val privacyPolicyContent: (LazyItemScope, Int, Composer, Int) -> Unit =
        c_2.c(-423140016, false) { _: LazyItemScope, _: Int, composer: Composer, i: Int ->
            if (i.and(0x281) != 128 || !composer.skipping) {

                j3_2.c(
                    d_2.b(
                        R.string.privacy_policy_content,
                        composer,
                        0
                    ),
                    null, 0L, t.f(16), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                    composer, 3072, 0, 65526
                )
            } else {
                composer.skipToGroupEnd()
            }
        } as (LazyItemScope, Int, Composer, Int) -> Unit


    val okayButton: (RowScope, Composer, Int) -> Unit =
        c_2.c(-1518752355, false) { _: RowScope, composer: Composer, i: Int ->
            if (i.and(0x51) != 16 || !composer.skipping) {


                j3_2.c(
                    d_2.b(R.string.okay_got_it, composer, 0),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                    composer, 0, 0, 65534
                )

            } else {
                composer.skipToGroupEnd()
            }
        } as (RowScope, Composer, Int) -> Unit

}

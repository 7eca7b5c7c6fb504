// Stand-in for the obfuscated library name sp0.x0_2 = kotlinx.coroutines.DelayKt, as compiled code
// calls it: x0_2.b(duration) is delay(Duration).
package sp0

import kotlinx.coroutines.delay
import kotlin.time.Duration

object x0_2 {
    @JvmStatic
    suspend fun b(duration: Duration) = delay(duration)
}

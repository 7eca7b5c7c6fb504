// Stand-in for the obfuscated library name rp0.c_2 = kotlin.time.DurationKt, as compiled code calls it:
// c_2.i(value, unit) is value.toDuration(unit).
package rp0

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object c_2 {
    @JvmStatic
    fun i(value: Double, unit: DurationUnit): Duration = value.toDuration(unit)
}

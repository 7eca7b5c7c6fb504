/*
 * Extension helpers that join a list without whitespace, turn milliseconds into seconds and count
 * digits.
 */
package app.course.progress

import kotlin.math.abs
import kotlin.math.log10

fun <E> List<E>.removeWhitespace(): String = joinToString().replace("\\s".toRegex(), "")

fun Long.toSeconds(): Long = this / 1000

fun Int.digitCount() = if (this != 0) 1 + log10(abs(this.toDouble())).toInt() else 1

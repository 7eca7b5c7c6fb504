/*
 * Backs RandomSource with ThreadLocalRandom, fetching the current thread's instance on every call.
 */
package app.random

import app.randomcore.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource : RandomSource() {

  override fun nextInt(from: Int, until: Int): Int =
    ThreadLocalRandom.current().nextInt(from, until)

  override val random: Random
    get() = ThreadLocalRandom.current()
}

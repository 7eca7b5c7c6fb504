package app.util

import java.util.UUID

object IdUtils {
    /** A UUID derived from [seed]: the same seed always gives the same id. */
    @JvmStatic
    fun generateId(seed: String): String = UUID.nameUUIDFromBytes(seed.toByteArray()).toString()
}

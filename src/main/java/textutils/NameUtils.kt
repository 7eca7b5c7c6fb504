package textutils

import java.util.Locale

/** Text shown in place of a missing profile picture. */
object NameUtils {

    /** The first letters of the first and the last word, upper case: "ravi kumar singh" gives "RS"; no name gives "". */
    fun getInitials(name: String?): String {
        val words = name?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() } ?: return ""
        if (words.isEmpty()) return ""
        val initials = if (words.size == 1) words[0].take(1) else words.first().take(1) + words.last().take(1)
        return initials.uppercase(Locale.getDefault())
    }
}

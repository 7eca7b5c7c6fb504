package app.utils

/** Text helpers for filling placeholders such as "{totalQs}" in resource strings. */
object StringUtils {

    /** Replaces [target] in [text] with [replacement]: every occurrence when [all], else the first. */
    @JvmStatic
    fun replace(text: String, target: String, replacement: String, all: Boolean): String =
        if (all) text.replace(target, replacement) else text.replaceFirst(target, replacement)

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}

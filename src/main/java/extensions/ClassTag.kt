package extensions

/**
 * A tag for logs and fragment transactions: the simple name of the receiver's class, or of the
 * class around it when the receiver is a companion object.
 */
fun Any.getClassTag(): String {
    val type = javaClass
    return if (type.simpleName == "Companion") type.enclosingClass?.simpleName ?: type.simpleName else type.simpleName
}

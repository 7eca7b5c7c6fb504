/*
 * Wraps a list of attachment strings, settable only inside the class; instances are equal when
 * their lists hold equal strings in the same order.
 */
package doubt.model

class DoubtAttachments(
    attachments : ArrayList<String> = ArrayList<String>()
) {

    var attachments : ArrayList<String> = attachments
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DoubtAttachments

        if (attachments != other.attachments) return false

        return true
    }

    override fun hashCode(): Int {
        return attachments.hashCode()
    }
}

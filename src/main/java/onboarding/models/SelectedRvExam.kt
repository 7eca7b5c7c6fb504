/*
 * Identifies a selected exam by its immutable id, with mutable display and enrollment fields set
 * after construction.
 */
package onboarding.models

import com.dornerio.tbapp.models.onboarding.SuperGroupInfo

class SelectedRvExam(val id: String) {
    var title: String = ""
    var subtitle: String = ""
    var superGroups: List<SuperGroupInfo>? = null
    var isState: Boolean = false
    var isEnrolled: Boolean = false

    /**
     * Only `id` is compared, so two instances with different titles or flags but the same id are
     * equal, and a set keeps just one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedRvExam) return false

        if (id != other.id) return false

        return true
    }

    /**
     * Hashing uses only the immutable id, so changing the mutable fields never changes an
     * instance's hash.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "SelectedRvExam(id=$id)"
    }
}

/*
 * Decides DiffUtil identity and content equality for certificates by the app field of each
 * certificate's banner. Both checks use that one field, so other certificate changes do not count
 * as content changes.
 */
package app.course.adapters

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.course.CourseCertificate

class CourseCertificateDiffCallback: DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        // A pair that is not two certificates counts as the same item.
        return if (oldItem is CourseCertificate && newItem is CourseCertificate) {
            oldItem.certificateBanner.app == newItem.certificateBanner.app
        } else {
            true
        }
    }

    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        if (oldItem is CourseCertificate && newItem is CourseCertificate) {
            return oldItem.certificateBanner.app == newItem.certificateBanner.app
        }
        else return true
    }
}

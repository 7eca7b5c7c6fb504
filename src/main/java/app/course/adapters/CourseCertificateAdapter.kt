/*
 * Lists CourseCertificate items, each drawn by a CertificateContainerViewHolder. The holder's
 * reported layout id doubles as the view type, so getItemViewType and onCreateViewHolder must
 * agree on it. Binding casts the item back to CourseCertificate.
 */
package app.course.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.course.viewholder.CertificateContainerViewHolder
import com.dornerio.tbapp.models.course.CourseCertificate

class CourseCertificateAdapter(
    private val context: Context
) : ListAdapter<Any, RecyclerView.ViewHolder>(CourseCertificateDiffCallback()) {

    /**
     * Items of any other class get type 0, for which onCreateViewHolder has no holder.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return when (getItem(position)) {
            is CourseCertificate -> CertificateContainerViewHolder.getLayoutId()
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is CertificateContainerViewHolder -> holder.bindCertificate(item as CourseCertificate)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Unknown types make the when yield null, and the !! then throws.
        return when (viewType) {
            CertificateContainerViewHolder.getLayoutId() -> {
                CertificateContainerViewHolder.create(inflater, parent)
            }
            else -> null
        }!!
    }

}

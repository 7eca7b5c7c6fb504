/*
 * Binds one certificate detail string into a title text view; create inflates
 * certificate_detail_item as a TitleIconBinding that is not attached to the parent, so a
 * RecyclerView adapter can attach it.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TitleIconBinding
import com.dornerio.tbapp.select.R

class CertificateDetailViewHolder(private val binding: TitleIconBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Only the title text changes per item; nothing else in the layout is touched on bind.
     */
    fun bindDetails(courseCertificateDetails: String) {
        binding.titleTv.text = courseCertificateDetails
    }

    companion object {
        private val LAYOUT_ID = R.layout.certificate_detail_item

        fun create(inflater: LayoutInflater, parent: ViewGroup): CertificateDetailViewHolder {
            val binding = DataBindingUtil.inflate<TitleIconBinding>(inflater, getLayoutId(), parent, false)
            return CertificateDetailViewHolder(binding)
        }

        fun getLayoutId() = LAYOUT_ID
    }
}

/*
 * Shows a horizontal row of course certificates inside a parent list. bind points the inner
 * RecyclerView at an adapter kept for the holder's lifetime and submits the item's certificate
 * list to it.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.adapters.CourseCertificateAdapter
import app.course.decoration.CertificateItemDecoration
import app.databinding2.TwoTextListBaseBinding
import com.dornerio.tbapp.models.course.CourseCertificate
import com.dornerio.tbapp.models.calveDex.CalveDexCourseCertificateData
import com.dornerio.tbapp.select.R

class CertificateHeaderViewHolder(private val binding: TwoTextListBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * One adapter per holder, reused across binds; each bind replaces its list instead of creating
     * a new adapter.
     */
    var adapter = CourseCertificateAdapter(binding.root.context)
    fun bind(item: CalveDexCourseCertificateData) {
        binding.itemsList.layoutManager =
            LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.itemsList.adapter = adapter

        binding.itemsList.run {
            // Keeps as many off-screen child views as there are certificates, so scrolling the row
            // back does not rebind them.
            setItemViewCacheSize(item.data.size)
            // The CertificateItemDecoration is added only once, so a recycled holder keeps the
            // same spacing.
            if (itemDecorationCount == 0) addItemDecoration(CertificateItemDecoration())
        }
        adapter.submitList(item.data as ArrayList<Any>)
    }

    companion object CREATOR {
        @LayoutRes
        private val LAYOUT_ID = R.layout.skill_academy_certificate_header_layout

        @LayoutRes
        fun getLayoutId() = LAYOUT_ID

        /**
         * Inflates the certificate header layout unattached; RecyclerView adds the view itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): CertificateHeaderViewHolder {
            return CertificateHeaderViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    getLayoutId(),
                    parent,
                    false
                )
            )
        }
    }
}

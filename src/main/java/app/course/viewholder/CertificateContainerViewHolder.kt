/*
 * Shows a course certificate as a banner image above a vertical list of detail strings.
 * bindCertificate loads the banner with a grey placeholder and makes a tap open the same banner in
 * ImagePreviewDialogFragment. It then hands the certificate's details to a StringItemAdapter held
 * in a nested RecyclerView. The companion create inflates the layout into a RecyclerImageBinding.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.adapters.StringItemAdapter
import app.databinding2.RecyclerImageBinding
import com.dornerio.tbapp.base.ui.dialogFragments.ImagePreviewDialogFragment
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.libs.PackageUtils
import com.dornerio.tbapp.models.course.CourseCertificate
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.velviRa.VelviRaActivity

class CertificateContainerViewHolder(private val binding: RecyclerImageBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * One adapter per holder, reused across binds; each bind replaces its list rather than
     * creating a new adapter.
     */
    private val adapter = StringItemAdapter(binding.root.context)

    fun bindCertificate(courseCertificateDetails: CourseCertificate) {
        ImageUtils.loadImageWithOptions(
            itemView.context, binding.imageView,
            courseCertificateDetails.certificateBanner.app, com.dornerio.tbapp.resource_module.R.drawable.bg_grey_placeholder
        )

        // The listener captures the banner URL of the certificate bound at this moment, so a
        // recycled holder previews its current banner.
        binding.imageView.setOnDebouncedClickListener {
            val newFragment = ImagePreviewDialogFragment.newInstance(
                courseCertificateDetails.certificateBanner.app
            )
            // The context is cast to AppCompatActivity or VelviRaActivity depending on the
            // app; if it is a different type, the cast throws a ClassCastException.
            val isCalveDex = PackageUtils.isCalveDexPackage(itemView.context.applicationContext.packageName)
            if (isCalveDex) {
                newFragment.show((itemView.context as AppCompatActivity).supportFragmentManager, "ImagePreviewDialogFragment")
            } else newFragment.show((itemView.context as VelviRaActivity).supportFragmentManager, "ImagePreviewDialogFragment")
        }

        // Layout manager and adapter are reassigned on every bind, so a recycled holder shows this
        // certificate's details.
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // Cache size follows the detail count: for example, 4 details keep 4 off-screen rows
        // cached instead of RecyclerView's default of 2.
        binding.recyclerView.setItemViewCacheSize(courseCertificateDetails.details.size)

        adapter.submitList(courseCertificateDetails.details as ArrayList<*>)
    }

    companion object {
        private val LAYOUT_ID = R.layout.certificate_details_container_layout

        fun create(inflater: LayoutInflater, parent: ViewGroup): CertificateContainerViewHolder {
            // attachToRoot is false because RecyclerView adds the item view to its parent itself.
            val binding = DataBindingUtil.inflate<RecyclerImageBinding>(inflater, getLayoutId(), parent, false)
            return CertificateContainerViewHolder(binding)
        }

        fun getLayoutId() = LAYOUT_ID
    }
}

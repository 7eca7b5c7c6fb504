/*
 * Shows one "how it works" step as a RecyclerView row with an icon, a title and a subtitle. create
 * inflates the passes_how_it_works_items layout through DataBinding, and bind fills the three
 * views from a HowItWorks model.
 */
package pass.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ImageTextRowBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.passes.models.HowItWorks

class HowItWorksViewHolder(context: Context, binding: ImageTextRowBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val context: Context = context
    private val binding = binding

    companion object {
        fun create(
            context: Context, inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): HowItWorksViewHolder {
            return HowItWorksViewHolder(
                context,
                DataBindingUtil.inflate<ImageTextRowBinding>(
                    inflater, R.layout.passes_how_it_works_items,
                    viewGroup, false
                )
            )
        }
    }

    /**
     * HowItWorks supplies resource ids rather than text. image is set as a drawable resource, and
     * heading and subHeading are turned into strings with the held context.
     */
    fun bind(howItWorks: HowItWorks) {
        binding.icon.setImageResource(howItWorks.image)
        binding.title.setText(context.getString(howItWorks.heading))
        binding.subtitle.setText(context.getString(howItWorks.subHeading))
    }
}

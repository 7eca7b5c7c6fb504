/*
 * Shows a section title row for exam lists, with an optional call-to-action subtitle. bind sets
 * the title text and its text appearance from SectionTitleViewType2, then bindCta decides whether
 * the subtitle is shown. When it is shown, taps post a SectionTitle2Clicked event on the default
 * EventBus.
 */
package app.course.holder

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.layouts.LabelBaseBinding
import com.dornerio.tbapp.models.SectionTitle2Clicked
import com.dornerio.tbapp.models.viewType.SectionTitleViewType2
import com.dornerio.tbapp.ui.R
import de.greenrobot.event.EventBus

class ExamSectionTitleViewHolder(
        private val context: Context,
        private val binding: LabelBaseBinding
) : RecyclerView.ViewHolder(
        binding.root
) {
    private fun bindCta(type: SectionTitleViewType2) {
        // cta holds a string resource id, and null or -1 means there is no call to action. The
        // listener is cleared too, so a recycled row stops posting events for an item it no longer
        // shows.
        if((type.cta==null) || type.cta?.toInt()==-1) {
            binding.subtitleText.visibility = View.GONE
            binding.subtitleText.setOnClickListener(null)
        } else {
            binding.subtitleText.visibility = View.VISIBLE
            type.cta?.let {
                binding.subtitleText.text = context.getString(it.toInt())
            }
            binding.subtitleText.setOnClickListener {
                EventBus.getDefault().post(
                        SectionTitle2Clicked(
                                type
                        )
                )
            }
        }
    }

    fun bind(viewType2: SectionTitleViewType2) {
        binding.divider.visibility = View.GONE
        binding.titleText.text = viewType2.getTitle(context)

        // Before API 23 only the setTextAppearance overload taking a Context exists, so the
        // version check picks the overload the running platform provides.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            binding.titleText.setTextAppearance(
                context,
                viewType2.textStyle
            )
        } else {
            binding.titleText.setTextAppearance(viewType2.textStyle)
        }

        bindCta(viewType2)
    }

    companion object {
        @LayoutRes
        val layoutRes = R.layout.exam_item_section_title

        fun create(
                context: Context,
                inflater: LayoutInflater,
                viewGroup: ViewGroup
        ): ExamSectionTitleViewHolder {
            val binding = DataBindingUtil.inflate<LabelBaseBinding>(
                    inflater,
                    layoutRes,
                    viewGroup,
                    false
            )

            return ExamSectionTitleViewHolder(
                    context,
                    binding
            )
        }
    }
}

/*
 * Binds a view-all header row from an ImgTitleViewAllModel, with a heading, an icon, a
 * call-to-action text, a free tag and a chip. Each view is shown only when its model field is
 * present, and is then filled. The icon picture is resolved from a theme attribute rather than
 * taken from the model. The context given at creation is cast to Activity to read that theme, so
 * the holder must be created with an Activity context.
 */
package app.viewall

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ChipBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.exam.examScreen.ImgTitleViewAllModel
import com.dornerio.tbapp.resource_module.R as tbR

class ImgTitleViewHolder(
    private var context: Context,
    private val binding: ChipBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val layoutId = R.layout.item_img_title_view_all

        /**
         * Creates a view holder set to a corresponding layout from android resource file.
         */
        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup): ImgTitleViewHolder {
            val binding = DataBindingUtil.inflate<ChipBinding>(
                inflater,
                layoutId,
                parent,
                false
            )
            return ImgTitleViewHolder(context, binding)
        }
    }

    fun bind(
        item: ImgTitleViewAllModel,
        isSkillLogo: Boolean = false
    ) {
        binding.titleText.isVisible = item.heading != null

        // item.img only decides whether the icon shows; the picture itself comes from the theme
        // below.
        binding.icon.isVisible = item.img != 0

        binding.textOne.isVisible = item.cta != null

        binding.textTwo.isVisible = item.freeTagVisible

        binding.chip.isVisible = item.chipCta != null

        // isSkillLogo picks which theme attribute supplies the icon, and defaults to the select
        // title.
        val resource =
            if (isSkillLogo)
                tbR.attr.tb_skill_logo_title
            else
                tbR.attr.tb_select_title

        // With resolveRefs true, references are followed so resourceId names the final drawable; a
        // theme without the attribute leaves resourceId at 0.
        val typedValue = TypedValue()
        (context as Activity).theme.resolveAttribute(resource, typedValue, true)
        binding.icon.setImageResource(typedValue.resourceId)
        binding.titleText.text = item.heading
        binding.textOne.text = item.cta
        binding.chip.text = item.chipCta

        // The chip and the call-to-action text both trigger the same model listener.
        binding.chip.setOnClickListener(item.listener)
        binding.textOne.setOnClickListener(item.listener)
    }
}

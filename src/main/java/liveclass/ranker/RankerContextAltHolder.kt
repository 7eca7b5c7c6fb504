/*
 * Fills a ranker row with the name, seconds per question, rank badge, correct count and a circular
 * avatar, then sizes the avatar from showBigImageForRanker and the compact flag. The name goes
 * into tvQstnCorrect and the rank into tvRankerName. The badge background must be a
 * GradientDrawable, because it is cast to one and filled with the colour resource in badgeColor.
 */
package liveclass.ranker

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.paging.loadImage
import app.paging.loadUrl
import com.dornerio.tbapp.models.liveClassPolling.summary.Ranker
import com.dornerio.tbapp.resource_module.R
import app.databinding4.RankerResultBinding
import com.bumptech.glide.request.RequestOptions
import utils.NumberFormatter
import util.dpToPxInt

class RankerContextAltHolder(
    private val binding: RankerResultBinding,
    private val ctx: Context,
    private val compact: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    fun bindRanker(ranker: Ranker) {
        binding.tvQstnCorrect.text = ranker.name
        val timeTaken = NumberFormatter.format(ranker.at.toInt())
        binding.tvTimeTaken.text = "$timeTaken Sec/Q"
        binding.tvRankerName.text = ranker.rank.toString()
        binding.tvRank.text = "${ranker.cc} Qs Correct"
        // A null image falls back to the bundled default avatar drawable; a non-null image is
        // loaded from its URL with a circle crop.
        if(ranker.image != null){
            ranker.image?.let {
                binding.ivRanker.loadUrl(it, options = RequestOptions().circleCrop())
            }
        }
        else{
            ContextCompat.getDrawable(binding.ivRanker.context,R.drawable.default_user_dp)
                ?.let { binding.ivRanker.loadImage(it) }
        }
        (binding.tvRankerName.background as GradientDrawable).setColor(
            ContextCompat.getColor(
                binding.tvRankerName.context,
                ranker.badgeColor
            )
        )
        // Big and not compact gives an 88dp square, big and compact gives 50dp, and normal and not
        // compact gives 68dp. Normal and compact leaves the layout params untouched. requestLayout
        // is needed because changing the params in place does not start a new layout pass.
        if (ranker.showBigImageForRanker) {
            // show Big Image
            if (!compact) {
                binding.ivRanker.layoutParams.height = 88.dpToPxInt()
                binding.ivRanker.layoutParams.width = 88.dpToPxInt()
                binding.ivRanker.requestLayout()
            }
            else{
                binding.ivRanker.layoutParams.height = 50.dpToPxInt()
                binding.ivRanker.layoutParams.width = 50.dpToPxInt()
                binding.ivRanker.requestLayout()
            }
        } else {
            // show Normal Image
            if (!compact) {
                binding.ivRanker.layoutParams.height = 68.dpToPxInt()
                binding.ivRanker.layoutParams.width = 68.dpToPxInt()
                binding.ivRanker.requestLayout()
            }
        }
    }

}

/*
 * Fills a ranker row with the name, average seconds per question, rank badge, correct-question
 * count and a circular avatar, then sizes the avatar. The rank badge's background must be a
 * GradientDrawable, because it is cast to one and filled with the colour resource in badgeColor.
 */
package liveclass.ranker

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding4.RankerRowBaseBinding
import app.paging.loadImage
import app.paging.loadUrl
import com.dornerio.tbapp.models.liveClassPolling.summary.Ranker
import com.dornerio.tbapp.resource_module.R
import com.bumptech.glide.request.RequestOptions
import utils.NumberFormatter
import util.dpToPxInt

class RankerContextHolder(
    private val binding: RankerRowBaseBinding,
    private val ctx: Context,
    private val compact: Boolean
) : RecyclerView.ViewHolder(binding.root) {


    fun bindRanker(ranker: Ranker) {
        binding.tvRankerName.text = ranker.name
        val timeTaken = NumberFormatter.format(ranker.at.toInt())
        binding.tvTimeTaken.text = "$timeTaken Sec/Q"
        binding.tvRank.text = ranker.rank.toString()
        // A cc of 7 shows as "7 Qs Correct".
        binding.tvQstnCorrect.text = "${ranker.cc} Qs Correct"
        // With a null image the default avatar drawable is loaded; otherwise the URL is loaded
        // with a circle crop.
        if(ranker.image != null){
            ranker.image?.let {
                binding.ivRanker.loadUrl(it, options = RequestOptions().circleCrop())
            }
        }
        else{
            ContextCompat.getDrawable(binding.ivRanker.context,R.drawable.default_user_dp)
                ?.let { binding.ivRanker.loadImage(it) }
        }
        (binding.tvRank.background as GradientDrawable).setColor(
            ContextCompat.getColor(
                binding.tvRank.context,
                ranker.badgeColor
            )
        )
        // Big and not compact gives 88dp, big and compact gives 50dp, and normal and not compact
        // gives 68dp. Normal and compact keeps the current params. requestLayout makes the
        // in-place change to the params take effect.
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

/*
 * Fills a ranker row with the name, time, rank badge and circular avatar, and sizes the avatar
 * from showBigImageForRanker alone, with no compact mode. The time comes from the nullable tt and
 * is shown in plain seconds. The badge background must be a GradientDrawable to receive
 * badgeColor.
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
import app.databinding4.RankerNameBaseBinding
import com.bumptech.glide.request.RequestOptions
import utils.NumberFormatter
import util.dpToPxInt

class RankerTimeHolder(
    private val binding: RankerNameBaseBinding,
    private val ctx: Context
) : RecyclerView.ViewHolder(binding.root) {
    fun bindRanker(ranker: Ranker) {
        binding.tvRankerName.text = ranker.name

        // With a null time the text is cleared, so a recycled row does not keep the previous
        // ranker's time.
        binding.tvRankerTimeTaken.text = ""
        ranker.tt?.let {
            val timeTaken = NumberFormatter.format(it.toInt())
            binding.tvRankerTimeTaken.text = "$timeTaken sec"
        }
        binding.tvRank.text = ranker.rank.toString()

        // A null image loads the default avatar drawable; otherwise the URL is loaded with a
        // circle crop.
        if(ranker.image != null){
            ranker.image?.let {
                binding.ivRanker.loadUrl(it, options = RequestOptions().circleCrop())
            }
        } else{
            ContextCompat.getDrawable(binding.ivRanker.context,R.drawable.default_user_dp)
                ?.let { binding.ivRanker.loadImage(it) }
        }
        (binding.tvRank.background as GradientDrawable).setColor(
            ContextCompat.getColor(
                binding.tvRank.context,
                ranker.badgeColor
            )
        )

        // Both branches set the size, 88dp for big and 68dp otherwise, so a recycled row never
        // keeps an old size. requestLayout applies the in-place change to the params.
        if(ranker.showBigImageForRanker){
            // show Big Image
            binding.ivRanker.layoutParams.height = 88.dpToPxInt()
            binding.ivRanker.layoutParams.width =  88.dpToPxInt()
            binding.ivRanker.requestLayout()
        }
        else {
            // show Normal Image
            binding.ivRanker.layoutParams.height = 68.dpToPxInt()
            binding.ivRanker.layoutParams.width =  68.dpToPxInt()
            binding.ivRanker.requestLayout()
        }
    }
}

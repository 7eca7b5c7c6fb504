/*
 * Fills a summary ranker card with time per question, rank, correct count, avatar and name. It
 * appends " (You)" to the name when woahIaminTopRanker is true.
 */
package liveclass.ranker

import androidx.recyclerview.widget.RecyclerView
import app.paging.loadUrl
import com.dornerio.tbapp.models.liveClassPolling.summary.Ranker
import app.databinding4.RankerSummaryBaseBinding
import com.bumptech.glide.request.RequestOptions
import utils.NumberFormatter

class RankerImageHolder(
    private val binding: RankerSummaryBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindRanker(ranker: Ranker) {
        val timeTaken = NumberFormatter.format(ranker.at.toInt())
        binding.tvTimeTaken.text = "$timeTaken Sec/Q"
        binding.tvRank.text = ranker.rank.toString()
        binding.tvCorrectQsnts.text = "${ranker.cc} Qs Correct"

        // Without an image the default avatar resource is set directly; otherwise the URL is
        // loaded with a circle crop.
        if( ranker.image == null) {
            binding.ivRanker.setImageResource(com.jaltetia.liveclasspolling.R.drawable.default_user_dp)
        } else{
            binding.ivRanker.loadUrl(ranker.image!!, options = RequestOptions().circleCrop())
        }
        // Only an explicit true adds the suffix; null and false show the plain name.
        if(ranker.woahIaminTopRanker == true){
            binding.tvRanker.text = ranker.name + " (You)"
        }
        else {
            binding.tvRanker.text = ranker.name
        }
    }

}

/*
 * Binds a ranker into a plain row: time per question, rank, correct count, avatar and name. It
 * appends " (You)" to the name when woahIaminTopRanker is true.
 */
package liveclass.ranker

import androidx.recyclerview.widget.RecyclerView
import app.paging.loadUrl
import com.dornerio.tbapp.models.liveClassPolling.summary.Ranker
import app.databinding4.RankerBaseBinding
import com.bumptech.glide.request.RequestOptions
import utils.NumberFormatter

class RankerPlainHolder(
    private val binding: RankerBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindRanker(ranker: Ranker) {
        val timeTaken = NumberFormatter.format(ranker.at.toInt())
        binding.tvTimeTaken.text = "$timeTaken Sec/Q"
        binding.tvRank.text = ranker.rank.toString()
        binding.tvCorrectQsnts.text = "${ranker.cc} Qs Correct"

        // A null image sets the default avatar resource; any other value is loaded as a URL and
        // circle-cropped.
        if( ranker.image == null) {
            binding.ivRanker.setImageResource(com.jaltetia.liveclasspolling.R.drawable.default_user_dp)
        } else{
            binding.ivRanker.loadUrl(ranker.image!!, options = RequestOptions().circleCrop())
        }
        // Null counts as false here, so only true adds the suffix.
        if(ranker.woahIaminTopRanker == true){
            binding.tvRanker.text = ranker.name + " (You)"
        }
        else {
            binding.tvRanker.text = ranker.name
        }
    }

}

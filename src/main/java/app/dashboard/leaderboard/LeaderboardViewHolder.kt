/*
 * Renders one class leaderboard row with the name, the score, a padded rank text, a medal icon for
 * ranks one to three, and an avatar loaded from a URL or a default image. bindItem resets
 * visibility and colors on each call, since a recycled holder may still show a previous item's
 * medal or colors. Row colors take one of two paths: the user's own row is painted indigo with
 * white text, while other rows take white or black from the app theme via applyRowTheme.
 */
package app.dashboard.leaderboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.CircularAvatarBinding
import app.prefs.AppPrefs
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassLeaderboardItemDetails

class LeaderboardViewHolder(private val binding: CircularAvatarBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val layoutRes = R.layout.item_select_dashboard_leaderboard_layout

        fun create(inflater: LayoutInflater, parent: ViewGroup): LeaderboardViewHolder {
            val binding: CircularAvatarBinding = DataBindingUtil.inflate(inflater, layoutRes, parent, false)
            return LeaderboardViewHolder(binding)
        }

        fun getLayoutRes(): Int {
            return layoutRes
        }
    }

    /*
    * This method adds padding for a rank relative to length
    * */
    private fun padRank(rank: String): String {
        // Ranks of length one or two get spaces so they line up with wider ranks: "7" becomes four
        // spaces then "7", and "12" becomes two spaces, "12", then one space. A rank of any other
        // length is returned unchanged.
        var rank1 = rank
        when (rank.length) {
            1 -> rank1 = "    $rank"
            2 -> rank1 = "  $rank "
        }
        return rank1
    }

    /*
    * This method applies row theme
    * */
    private fun applyRowTheme() {
        // Theme 0 gives a white background with black name and score, and any other theme value
        // gives black with white text. The rank text color is set by bindItem, not here.
        if (AppPrefs.theme == 0) {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.color.white
                )
            )
            binding.textThree.setTextColor(ContextCompat.getColor(itemView.context, com.dornerio.tbapp.resource_module.R.color.black))
            binding.textFour.setTextColor(ContextCompat.getColor(itemView.context, com.dornerio.tbapp.resource_module.R.color.black))
        } else {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.color.black
                )
            )
            binding.textThree.setTextColor(ContextCompat.getColor(itemView.context, com.dornerio.tbapp.resource_module.R.color.white))
            binding.textFour.setTextColor(ContextCompat.getColor(itemView.context, com.dornerio.tbapp.resource_module.R.color.white))
        }
    }

    fun bindItem(item: ClassLeaderboardItemDetails) {

        binding.textThree.text = item.name
        binding.textFour.text = item.score

        // Rank must be "NA" or an integer string, because toInt throws NumberFormatException on
        // anything else. Only ranks 1 to 3 get a medal: rank 3, for example, falls through to the
        // bronze branch, while 0, 4 and above, or "NA" hide the icon.
        if (item.rank != "NA") {
            if (item.rank.toInt() < 4 && item.rank.toInt() != 0) {
                when {
                    item.rank.toInt() == 1 -> {
                        binding.iconOne.setImageDrawable(
                            ContextCompat.getDrawable(
                                itemView.context,
                                com.dornerio.tbapp.resource_module.R.drawable.ic_gold_medal_leaderboard
                            )
                        )
                    }
                    item.rank.toInt() == 2 -> {
                        binding.iconOne.setImageDrawable(
                            ContextCompat.getDrawable(
                                itemView.context,
                                com.dornerio.tbapp.resource_module.R.drawable.ic_silver_medal
                            )
                        )
                    }
                    else -> {
                        binding.iconOne.setImageDrawable(
                            ContextCompat.getDrawable(
                                itemView.context,
                                com.dornerio.tbapp.resource_module.R.drawable.ic_bronze_medal
                            )
                        )
                    }
                }
                binding.iconOne.visibility = View.VISIBLE
            } else
                binding.iconOne.visibility = View.INVISIBLE
        } else
            binding.iconOne.visibility = View.INVISIBLE

        // A null or empty URL shows the default profile drawable; otherwise the URL is passed
        // through ensureHttpPrefix before loading.
        if (item.imageUrl.isNullOrEmpty()) {
            binding.avatarImage.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_profile_image)
        } else {
            ImageUtils.loadImageWithOptions(
                itemView.context, binding.avatarImage,
                ImageUtils.ensureHttpPrefix(item.imageUrl)
            )
        }

        binding.textTwo.text = if (item.rank != "NA") padRank(item.rank) else "NA"

        // The current user's row overrides the theme. Both branches set the rank color, so a
        // recycled holder does not keep the previous row's colors.
        if (item.myStats) {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.color.indigo
                )
            )
            binding.textThree.setTextColor(ContextCompat.getColor(itemView.context, com.dornerio.tbapp.resource_module.R.color.white))
            binding.textFour.setTextColor(ContextCompat.getColor(itemView.context, com.dornerio.tbapp.resource_module.R.color.white))
            binding.textTwo.setTextColor(ContextCompat.getColor(itemView.context, com.dornerio.tbapp.resource_module.R.color.white))
        } else {
            binding.textTwo.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.color.blue_grey
                )
            )
            applyRowTheme()
        }
    }
}

/*
 * Shows a row of five stars and turns a tap into a rating event. bind gives each star a click
 * handler. The handler for star n highlights stars up to index n-1, greys out the rest, stores n
 * in a RatingNotes and posts it on the default EventBus. starViews and starDrawables are parallel
 * lists indexed 0 to 4.
 */
package drariro

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.R
import app.databinding3.IconRowBinding
import de.greenrobot.event.EventBus

class RatingViewHolder(
    private val binding: IconRowBinding,
    private val listener: DrariRoAdapter.Listener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Order matters: position i in starViews pairs with position i in starDrawables and with a
     * rating of i + 1.
     */
    private val starViews = listOf(binding.iconOne, binding.iconTwo, binding.iconThree, binding.iconFour, binding.iconFive)
    private val starDrawables = listOf(
        com.dornerio.tbapp.resource_module.R.drawable.ic_poor_star_selected_svg,
        com.dornerio.tbapp.resource_module.R.drawable.ic_bad_star_selected_svg,
        com.dornerio.tbapp.resource_module.R.drawable.ic_avg_star_selected_svg,
        com.dornerio.tbapp.resource_module.R.drawable.ic_good_star_selected_svg,
        com.dornerio.tbapp.resource_module.R.drawable.ic_excellent_star_selected_svg
    )

    fun bind(ratingNotes: RatingNotes) {
        // A new RatingNotes is made on each bind and shared by all five handlers, so a later tap
        // overwrites the rating on the same posted object.
        val rate = RatingNotes()
        binding.iconOne.setOnClickListener { onFirstStarClicked(this, rate, it) }
        binding.iconTwo.setOnClickListener { onSecondStarClicked(this, rate, it) }
        binding.iconThree.setOnClickListener { onThirdStarClicked(this, rate, it) }
        binding.iconFour.setOnClickListener { onFourthStarClicked(this, rate, it) }
        binding.iconFive.setOnClickListener { onFifthStarClicked(this, rate, it) }
    }

    /**
     * Tints each star from index from through the last with light_gray_3 using SRC_IN, so the
     * drawable's shape shows only in grey; a from of 5 or more tints nothing.
     */
    private fun greyOutStarsFrom(from: Int) {
        for (i in from until starViews.size) {
            starViews[i].clearColorFilter()
            starViews[i].setColorFilter(
                ContextCompat.getColor(
                    starViews[i].context,
                    com.dornerio.tbapp.resource_module.R.color.light_gray_3
                ), PorterDuff.Mode.SRC_IN
            )
            starViews[i].invalidate()
        }
    }

    /**
     * upto must be 0 to 4. Stars before it get a light_mustard SRC_IN tint, and the star at upto
     * loses its tint and shows its own drawable. For example, with upto 2, indices 0 and 1 turn
     * mustard and index 2 shows ic_avg_star_selected_svg.
     */
    private fun highlightStarsUpTo(upto: Int) {
        var i = 0
        while (i != upto) {
            starViews[i].clearColorFilter()
            starViews[i].invalidate()
            starViews[i].setColorFilter(
                ContextCompat.getColor(
                    starViews[i].context,
                    com.dornerio.tbapp.resource_module.R.color.light_mustard
                ), PorterDuff.Mode.SRC_IN
            )
            i++
        }
        starViews[i].clearColorFilter()
        starViews[i].invalidate()
        // Only the star at upto gets a new image; earlier stars keep whatever image they had and
        // are only tinted.
        starViews[i].setImageResource(starDrawables[i])
    }

    companion object Factory {
        private val layoutId = R.layout.item_study_notes_rating

        private fun onFirstStarClicked(
            holder: RatingViewHolder,
            it: RatingNotes,
            view: View?
        ) {
            holder.highlightStarsUpTo(0)
            holder.greyOutStarsFrom(1)
            it.rating = 1
            EventBus.getDefault().post(it)
        }

        private fun onSecondStarClicked(
            holder: RatingViewHolder,
            it: RatingNotes,
            view: View?
        ) {
            holder.highlightStarsUpTo(1)
            holder.greyOutStarsFrom(2)
            it.rating = 2
            EventBus.getDefault().post(it)
        }

        private fun onThirdStarClicked(
            holder: RatingViewHolder,
            it: RatingNotes,
            view: View?
        ) {
            // For the third star, indices 0 and 1 turn mustard, index 2 shows its own drawable,
            // indices 3 and 4 turn grey, and the rating is 3.
            holder.highlightStarsUpTo(2)
            holder.greyOutStarsFrom(3)
            it.rating = 3
            EventBus.getDefault().post(it)
        }

        private fun onFourthStarClicked(holder: RatingViewHolder,
                                        it: RatingNotes, view: View?) {
            holder.highlightStarsUpTo(3)
            holder.greyOutStarsFrom(4)
            it.rating = 4
            EventBus.getDefault().post(it)
        }

        private fun onFifthStarClicked(holder: RatingViewHolder,
                                       it: RatingNotes, view: View?) {
            // There is no greyOutStarsFrom call here, since index 4 is the last star and
            // highlightStarsUpTo already covers it.
            holder.highlightStarsUpTo(4)
            it.rating = 5
            EventBus.getDefault().post(it)
        }

        fun getLayoutId(): Int {
            return layoutId
        }

        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            listener: DrariRoAdapter.Listener
        ): RatingViewHolder {
            val binding =
                DataBindingUtil.inflate<IconRowBinding>(
                    inflater, getLayoutId(), parent, false
                )
            return RatingViewHolder(binding, listener)
        }
    }

}

/*
 * Fills a video card from an Entity: a thumbnail loaded with Glide, the name, the first tag as
 * category, and a duration badge whose text and background depend on the entity state. For
 * entities that are not live, duration is read as milliseconds until going live, and a minutes,
 * hours, date or live-now label is picked from it. The class is open, and VideoEntityViewHolder
 * extends bind, so the layout used with that subclass must also contain the views looked up here.
 */
package ixbevex

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.ixbeVex.model.Entity
import com.dornerio.tbapp.libs.DateFormatter
import java.util.concurrent.TimeUnit

open class EntityViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {

    /**
     * All five views are looked up once at construction, so the item layout must contain every id,
     * or assigning a null view to these non-null fields throws.
     */
    private val thumbnail: ImageView =
        itemView.findViewById(R.id.video_thumbnail)
    private val duration: TextView =
        itemView.findViewById(R.id.video_duration)
    private val durationIcon: ImageView =
        itemView.findViewById(R.id.video_duration_icon)
    private val title: TextView =
        itemView.findViewById(R.id.video_title)
    private val category: TextView =
        itemView.findViewById(R.id.video_category)

    open fun bind(entity: Entity) {
        // youtubeUrl is placed between a fixed prefix and suffix as a path segment, not used as a
        // full link. The cross-fade softens the swap when a recycled card loads a new image.
        Glide.with(itemView.context).load(
            "https://img.youtube.com/vi/" + entity
                .youtubeUrl + "/0.jpg"
        ).transition(DrawableTransitionOptions.withCrossFade()).into(thumbnail)
        title.text = entity.name
        if (!entity.tags.isNullOrEmpty()) {
            // Only the first tag is shown. With null or empty tags the
            // category keeps whatever text it had before.
            category.text = entity.getTags()[0].name
        }

        // Live entities show the precomputed durationToShow text on a black tag with the duration
        // icon visible. Every other state hides the icon.
        if (entity.state == "live") {
            duration.text = entity.durationToShow
            duration.background = ContextCompat.getDrawable(
                itemView.context,
                com.dornerio.tbapp.resource_module.R.drawable.bg_black_solid_tag
            )
            durationIcon.visibility = View.VISIBLE
        } else {
            durationIcon.visibility = View.GONE
            duration.setPadding(10, 0, 10, 0)
            duration.background =
                ContextCompat.getDrawable(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.drawable.bg_maroon_tag
                )
            duration.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.color.white
                )
            )
            // Each conversion truncates. For example, 90,000 ms is 1 minute. 7,200,000 ms is 120
            // minutes, which fails 1..60, then 2 hours, so the hours label is used. 4 whole hours
            // or more falls through to the date label.
            if (TimeUnit.MILLISECONDS.toMinutes(entity.duration.toLong()) in 1..60) {
                duration.text = itemView
                    .resources
                    .getQuantityString(
                        com.dornerio.tbapp.resource_module.R.plurals.live_in_minutes,
                        TimeUnit.MILLISECONDS.toMinutes(entity.duration.toLong())
                            .toInt(),
                        TimeUnit.MILLISECONDS.toMinutes(
                            entity.duration.toLong()
                        )
                    )
            } else if (TimeUnit.MILLISECONDS.toHours(entity.duration.toLong()) in 1..3
            ) { // Live after 1 - 3 hours
                duration.text = itemView
                    .resources
                    .getQuantityString(
                        com.dornerio.tbapp.resource_module.R.plurals.live_in_hours,
                        TimeUnit.MILLISECONDS.toHours(entity.duration.toLong()).toInt(),
                        TimeUnit.MILLISECONDS.toHours(
                            entity.duration.toLong()
                        )
                    )
            } else if (TimeUnit.MILLISECONDS.toHours(entity.duration.toLong()) > 3
            ) { // Live after 3 hours
                // Beyond 3 whole hours, the label switches from a countdown to live_on plus
                // availableFrom, parsed as an ISO date and formatted as month and day.
                duration.text =
                    (itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.live_on)
                            + DateFormatter.formatDate(DateFormatter.parseIsoDate(entity.availableFrom), "MMM dd"))
            } else {
                // Reached when duration is under one minute, including zero or a negative value,
                // so the card is marked live now on a red tag.
                duration.text =
                    itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.live_now)
                duration.background =
                    ContextCompat.getDrawable(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.drawable.bg_red_solid_tag
                    )
                duration.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.color.white
                    )
                )
            }
        }
    }

}

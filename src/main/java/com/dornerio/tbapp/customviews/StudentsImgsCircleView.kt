package com.dornerio.tbapp.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * A row of small round student pictures, each overlapping the one before, as shown on cards that
 * tell how many students prepare with a course. Scheme-relative urls ("//host/...") load over
 * https.
 */
class StudentsImgsCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var imageCount = DEFAULT_COUNT
    private val sizePx = (SIZE_DP * resources.displayMetrics.density).toInt()

    init {
        orientation = HORIZONTAL
    }

    /** How many pictures the row shows at most. */
    fun setImageCount(count: Int) {
        imageCount = count
    }

    fun setImages(urls: List<String?>) {
        removeAllViews()
        urls.take(imageCount).forEachIndexed { index, url ->
            val imageView = ImageView(context)
            addView(imageView, LayoutParams(sizePx, sizePx).apply {
                if (index > 0) marginStart = -sizePx / 3
            })
            Glide.with(this)
                .load(if (url != null && url.startsWith("//")) "https:$url" else url)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView)
        }
    }

    private companion object {
        const val DEFAULT_COUNT = 3
        const val SIZE_DP = 24
    }
}

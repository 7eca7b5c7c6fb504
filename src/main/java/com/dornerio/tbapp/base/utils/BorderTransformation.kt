package com.dornerio.tbapp.base.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Draws a thin light-grey border (1dp) round an image Glide loads, inside its edges, so that
 * pictures on a white card stay set apart from it.
 */
class BorderTransformation(context: Context) : BitmapTransformation() {

    private val borderWidth = context.resources.displayMetrics.density

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val config = toTransform.config ?: Bitmap.Config.ARGB_8888
        val result = pool.get(toTransform.width, toTransform.height, config)
        val canvas = Canvas(result)
        canvas.drawBitmap(toTransform, 0f, 0f, null)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
            color = BORDER_COLOR
        }
        val inset = borderWidth / 2
        canvas.drawRect(inset, inset, result.width - inset, result.height - inset, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((ID + borderWidth).toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is BorderTransformation && other.borderWidth == borderWidth

    override fun hashCode(): Int = ID.hashCode() * 31 + borderWidth.hashCode()

    private companion object {
        const val ID = "com.dornerio.tbapp.base.utils.BorderTransformation"
        val BORDER_COLOR = Color.rgb(0xDD, 0xDD, 0xDD)
    }
}

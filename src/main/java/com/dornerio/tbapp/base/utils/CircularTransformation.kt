package com.dornerio.tbapp.base.utils

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Glide transformation that crops the loaded image to a circle (used by UiUtils.loadCircularImage). */
class CircularTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun equals(other: Any?): Boolean = other is CircularTransformation

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "com.dornerio.tbapp.base.utils.CircularTransformation"
        val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}

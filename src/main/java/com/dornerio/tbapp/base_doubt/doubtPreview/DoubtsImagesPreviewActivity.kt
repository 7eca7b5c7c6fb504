/*
 * Shows a preview of a doubt's images by hosting DoubtImagesFragment. Callers use launch, which
 * stores an ImagePreviewStartExtras under one fixed key in the intent. Then onCreate sets the
 * layout, and init copies that same object under the same key into a new Bundle that becomes the
 * fragment's arguments.
 */
package com.dornerio.tbapp.base_doubt.doubtPreview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.Keep
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base_doubt.R
import kotlinx.parcelize.Parcelize

class DoubtsImagesPreviewActivity : BaseActivity() {
    @Keep
    @Parcelize
    data class ImagePreviewStartExtras(
        var activePosition: Int,
        var images: List<String>,
        var doubtId: String,
        var allowAnswering: Boolean,
        var productId: String?,
        var answerId: String = "",
        var isMyDoubt: Boolean = false,
        var requireReview: Boolean? = false,
        var isModeratorAns: Boolean? = false,
        var bestAnswer: Boolean? = false,
        var images1:List<String>? = null,
        var entityType: String? = "",
        var userName: String? = "",
        var filterId: String? = "",
        var subjectId: String? = "",
        var fromDashboard: Boolean = false,
        var fromSingleDoubtView: Boolean = false,
        var isFromExamScreen: Boolean = false,
        var subject: String? = "",
    ) : Parcelable

    companion object {

        private val startExtrasKey = "start_extras"

        /**
         * Exposes the private key so code outside the companion can read the extras under the same
         * name.
         */
        fun getStartExtrasKey(): String {
            return this.startExtrasKey
        }

        fun launch(context: Context, extras: ImagePreviewStartExtras) {
            context.startActivity(Intent(context, DoubtsImagesPreviewActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putParcelable(getStartExtrasKey(), extras)
                this.putExtras(bundle)
            })
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doubts_images_preview)
        init()
    }

    private fun init() {
        if (intent == null)
            return
        // This is null when the intent has no extras under the key, and that null is still put
        // into the bundle below.
        val extras = intent.getParcelableExtra<ImagePreviewStartExtras>(startExtrasKey)
        val bundle = Bundle().apply {
            putParcelable(startExtrasKey, extras)
        }
        // Runs on every onCreate; a fragment restored on recreation is kept instead of adding another.
        if (supportFragmentManager.findFragmentByTag("DoubtImagePreviewFragment") != null)
            return
        // The fragment goes into fragmentContainer from the layout inflated in onCreate, so
        // setContentView must run before init.
        supportFragmentManager.beginTransaction()
            .add(R.id.fragmentContainer,DoubtImagesFragment.newInstance(bundle),"DoubtImagePreviewFragment").commit()
    }
}

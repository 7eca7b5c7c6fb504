package com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.notes

import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dornerio.tbapp.base.ui.activities.BaseActivity

/**
 * Full-screen view of one screenshot note. The "img_path" extra is a file path or an image link;
 * pinching zooms the image between its fitted size and five times that.
 */
class ZoomNotesActivity : BaseActivity() {

    private lateinit var imageView: ImageView
    private var scale = 1f

    private val scaleDetector by lazy {
        ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                scale = (scale * detector.scaleFactor).coerceIn(1f, 5f)
                imageView.scaleX = scale
                imageView.scaleY = scale
                return true
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageView = ImageView(this).apply {
            setBackgroundColor(Color.BLACK)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        setContentView(imageView)
        intent.getStringExtra("img_path")?.let { Glide.with(this).load(it).into(imageView) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean =
        scaleDetector.onTouchEvent(event) || super.onTouchEvent(event)
}

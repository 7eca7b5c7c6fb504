/*
 * Turns the course name and the three content counts from the intent's string extras into text
 * rows. It lists them in a RecyclerView with a one-off adapter, and the button's only action is to
 * finish this activity.
 */
package com.dornerio.tbapp.android.courseScreen.courseScreenAnimation

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.ui.activities.BaseActivity

/**
 * Shown once a course enrolment succeeds: the course name and what it holds (the "videos", "quiz"
 * and "pdf" counts that CourseActivity puts in the extras). "Start preparing" returns to the
 * course screen.
 */
class CourseScreenAnimationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.course_screen_animation_fragment)

        // An extra that is missing adds no row, so with course_name "Physics", videos "12", pdf
        // "3" and no quiz, the list reads Physics, 12 Videos, 3 Notes.
        val rows = mutableListOf<String>()
        intent.getStringExtra("course_name")?.let { rows.add(it) }
        intent.getStringExtra("videos")?.let { rows.add("$it Videos") }
        intent.getStringExtra("quiz")?.let { rows.add("$it Quizzes") }
        intent.getStringExtra("pdf")?.let { rows.add("$it Notes") }

        val list = findViewById<RecyclerView>(R.id.free_course_purchase_rv)
        list.layoutManager = LinearLayoutManager(this)
        // The rows are fixed before the adapter exists, so it needs no update calls; each row is a
        // plain padded TextView.
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 16, 32, 16) }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = rows[position]
            }

            override fun getItemCount(): Int = rows.size
        }

        findViewById<android.view.View>(R.id.start_preparing_cta_btn).setOnClickListener { finish() }
    }
}

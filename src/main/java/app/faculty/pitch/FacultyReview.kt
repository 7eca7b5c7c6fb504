package app.faculty.pitch

import com.dornerio.tbapp.models.tb_super.faculty.Review

/** The students' reviews shown on an educator's profile. */
data class FacultyReview(
    val reviews: List<Review>
)

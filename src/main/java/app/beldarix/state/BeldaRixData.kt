package app.beldarix.state

import com.dornerio.tbapp.models.tb_super.faculty.individualEducator.LessonModel

/** The lessons fetched for a goal's lessons page. */
class BeldaRixData(val lessons: List<LessonModel>)

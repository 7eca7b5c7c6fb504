package coursedetails

/** The course details repository the select course page declares; the page calls nothing on it. */
class CourseDetailsRepository

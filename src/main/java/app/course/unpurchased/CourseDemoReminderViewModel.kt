package app.course.unpurchased

/** CourseDemoViewModel (demo list clicks and class reminders) under the name some screens import. */
typealias CourseDemoReminderViewModel = CourseDemoViewModel

package app.listener

/** The course dashboard's module click listener, under the package some callers import. */
typealias ModuleClickListener = app.course.listener.ModuleClickListener

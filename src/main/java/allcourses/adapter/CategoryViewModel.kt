package allcourses.adapter

/**
 * The type of the all-courses category row's categoryViewModel variable (CategoryItemBinding);
 * AllCoursesViewModel, which CategoryViewHolder binds there, is it.
 */
interface CategoryViewModel

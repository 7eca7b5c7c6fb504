/*
 * Holds the views of a popular-course card as public final fields. A subclass supplies them once
 * at construction, and callers then read them directly. The class is abstract and has no binding
 * logic of its own, so the ViewDataBinding methods for rebinding, dirty tracking and variables
 * must come from a subclass. localFieldCount is passed straight up to ViewDataBinding.
 */
package scholarship.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of PopularCoursesBindingImpl: the views its layout holds, by id, and its variables.
 */
public abstract class PopularCourseBinding extends ViewDataBinding {
    public final android.widget.TextView courseTitleTv;
    public final android.widget.ImageView facultiesIv;
    public final androidx.constraintlayout.widget.Guideline guideline6;
    public final android.widget.TextView lessonsCountTv;
    public final android.widget.TextView liveClassCountTv;
    public final android.widget.TextView notesCountTv;
    public final androidx.constraintlayout.widget.ConstraintLayout popularCoursesCl;
    public final android.widget.TextView startsInTv;
    public final android.widget.ImageView tbSelectIv;

    /**
     * The views arrive in the same order as the fields. A subclass that swaps two views of the
     * same type, such as two of the TextViews, still compiles but binds the wrong view to each
     * field.
     */
    protected PopularCourseBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView courseTitleTv
            , android.widget.ImageView facultiesIv
            , androidx.constraintlayout.widget.Guideline guideline6
            , android.widget.TextView lessonsCountTv
            , android.widget.TextView liveClassCountTv
            , android.widget.TextView notesCountTv
            , androidx.constraintlayout.widget.ConstraintLayout popularCoursesCl
            , android.widget.TextView startsInTv
            , android.widget.ImageView tbSelectIv) {
        super(bindingComponent, root, localFieldCount);
        this.courseTitleTv = courseTitleTv;
        this.facultiesIv = facultiesIv;
        this.guideline6 = guideline6;
        this.lessonsCountTv = lessonsCountTv;
        this.liveClassCountTv = liveClassCountTv;
        this.notesCountTv = notesCountTv;
        this.popularCoursesCl = popularCoursesCl;
        this.startsInTv = startsInTv;
        this.tbSelectIv = tbSelectIv;
    }
}

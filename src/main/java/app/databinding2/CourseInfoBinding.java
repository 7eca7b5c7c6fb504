/*
 * Gives callers direct, final references to the course name, duration and language views of a
 * course info layout. A subclass sets them once when it builds the binding from its mapped views.
 * Each language label view is paired with a data view that holds its value.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of CourseInfoBindingImpl: the views its layout holds, by id, and its variables.
 */
public abstract class CourseInfoBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout courseDurationCl;
    public final android.widget.TextView courseDurationTv;
    public final android.widget.TextView courseLangDataTv;
    public final android.widget.TextView courseLangTv;
    public final android.widget.TextView courseMaterialLangDataTv;
    public final android.widget.TextView courseMaterialLangTv;
    public final android.widget.TextView skillCourseName;
    /**
     * Typed as a plain View, so any view type the layout uses for the divider fits this field.
     */
    public final android.view.View verticalDivider;

    /**
     * Six of these parameters are TextViews, so the compiler cannot catch a subclass passing them
     * in the wrong order. The subclass must keep exactly this order.
     */
    protected CourseInfoBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout courseDurationCl
            , android.widget.TextView courseDurationTv
            , android.widget.TextView courseLangDataTv
            , android.widget.TextView courseLangTv
            , android.widget.TextView courseMaterialLangDataTv
            , android.widget.TextView courseMaterialLangTv
            , android.widget.TextView skillCourseName
            , android.view.View verticalDivider) {
        // localFieldCount tells ViewDataBinding how many observable fields it must track for this
        // binding.
        super(bindingComponent, root, localFieldCount);
        this.courseDurationCl = courseDurationCl;
        this.courseDurationTv = courseDurationTv;
        this.courseLangDataTv = courseLangDataTv;
        this.courseLangTv = courseLangTv;
        this.courseMaterialLangDataTv = courseMaterialLangDataTv;
        this.courseMaterialLangTv = courseMaterialLangTv;
        this.skillCourseName = skillCourseName;
        this.verticalDivider = verticalDivider;
    }
}

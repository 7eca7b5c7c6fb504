/*
 * Abstract holder for four views of a course detail layout: a recycler view, a course name text, a
 * divider and a short description text. A subclass locates the views and passes them to the
 * constructor, which stores them as final fields for callers to read; localFieldCount goes
 * straight to the base class.
 */
package app.databinding5;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class of CourseDetailBinding: the views its layout holds, by id, and its variables.
 */
public abstract class CourseDescriptionBinding extends ViewDataBinding {
    public final RecyclerView courseDetailPointerRv;
    public final TextView courseNameTextview;
    public final View horizontalDiv;
    public final TextView shortDescTv;

    protected CourseDescriptionBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView courseDetailPointerRv
            , TextView courseNameTextview
            , View horizontalDiv
            , TextView shortDescTv) {
        super(bindingComponent, root, localFieldCount);
        this.courseDetailPointerRv = courseDetailPointerRv;
        this.courseNameTextview = courseNameTextview;
        this.horizontalDiv = horizontalDiv;
        this.shortDescTv = shortDescTv;
    }
}

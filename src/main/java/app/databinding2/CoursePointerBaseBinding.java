/*
 * Holds the icon, root layout and title views of a course pointer item, together with the
 * CourseDetailPointerItem it shows. The item is written through the subclass's setPointerItem and
 * read back through getPointerItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.dornerio.tbapp.models.velviRa.CourseDetailPointerItem;

/**
 * Base class of CoursePointerBinding2: the views its layout holds, by id, and its variables.
 */
public abstract class CoursePointerBaseBinding extends ViewDataBinding {
    public final ImageView coursePointerIv;
    public final ConstraintLayout rootLayout;
    public final TextView titleTv;
    /**
     * Null until a subclass assigns it. getPointerItem returns it as it is, so callers must handle
     * null before any item has been set.
     */
    protected CourseDetailPointerItem mPointerItem;
    public CourseDetailPointerItem getPointerItem() { return mPointerItem; }

    protected CoursePointerBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView coursePointerIv
            , ConstraintLayout rootLayout
            , TextView titleTv) {
        super(bindingComponent, root, localFieldCount);
        this.coursePointerIv = coursePointerIv;
        this.rootLayout = rootLayout;
        this.titleTv = titleTv;
    }

    /**
     * Each concrete binding decides how the item reaches the three views.
     */
    public abstract void setPointerItem(CourseDetailPointerItem pointerItem);
}

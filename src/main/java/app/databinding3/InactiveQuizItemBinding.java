package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.dornerio.tbapp.base.NumberCircleProgress;

/**
 * Base class of EnrolledClassBinding (course_progress_item): an EnrolledClassItemBinding, the type
 * its readers inflate that layout as; the views come in EnrolledClassItemBinding's order.
 */
public abstract class InactiveQuizItemBinding extends EnrolledClassItemBinding {
    protected InactiveQuizItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView courseTitleTv
            , NumberCircleProgress customCircleProgress
            , View divider
            , TextView liveClassTv
            , ImageView viewCourseIv) {
        super(bindingComponent, root, localFieldCount, courseTitleTv, customCircleProgress, divider, liveClassTv, viewCourseIv);
    }
}

package app.databinding3;

import allcourses.adapter.ClassClickHandler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dornerio.tbapp.base.NumberCircleProgress;
import com.dornerio.tbapp.models.course.allCourses.EnrolledClassData;

/**
 * Base class of EnrolledClassBinding: the views its layout holds, by id, and its variables.
 */
public abstract class InactiveQuizItemBinding extends ViewDataBinding {
    public final TextView courseTitleTv;
    public final NumberCircleProgress customCircleProgress;
    public final View divider;
    public final TextView liveClassTv;
    public final ImageView viewCourseIv;
    protected ClassClickHandler mClassProgress;
    public ClassClickHandler getClassProgress() { return mClassProgress; }
    protected EnrolledClassData mEnrolledClass;
    public EnrolledClassData getEnrolledClass() { return mEnrolledClass; }

    protected InactiveQuizItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView courseTitleTv
            , NumberCircleProgress customCircleProgress
            , View divider
            , TextView liveClassTv
            , ImageView viewCourseIv) {
        super(bindingComponent, root, localFieldCount);
        this.courseTitleTv = courseTitleTv;
        this.customCircleProgress = customCircleProgress;
        this.divider = divider;
        this.liveClassTv = liveClassTv;
        this.viewCourseIv = viewCourseIv;
    }

    public abstract void setClassProgress(ClassClickHandler ClassProgress);

    public abstract void setEnrolledClass(EnrolledClassData EnrolledClass);
}

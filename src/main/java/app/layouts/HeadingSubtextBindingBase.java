package app.layouts;

import android.view.View;

/**
 * Base class of TimerItemBinding: the views its layout holds, by id, and its variables. They are
 * also the title, subtitle and icon of TitleSubtitleImageBinding, as which the course-completed
 * card (item_course_completed) is read.
 */
public abstract class HeadingSubtextBindingBase extends TitleSubtitleImageBinding {
    public final android.widget.TextView courseTextTv;
    public final android.widget.TextView dateTv;
    public final android.widget.ImageView timerIv;

    protected HeadingSubtextBindingBase(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView courseTextTv
            , android.widget.TextView dateTv
            , android.widget.ImageView timerIv) {
        super(bindingComponent, root, localFieldCount, courseTextTv, dateTv, timerIv);
        this.courseTextTv = courseTextTv;
        this.dateTv = dateTv;
        this.timerIv = timerIv;
    }
}

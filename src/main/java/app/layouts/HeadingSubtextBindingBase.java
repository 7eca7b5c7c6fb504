package app.layouts;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of TimerItemBinding: the views its layout holds, by id, and its variables.
 */
public abstract class HeadingSubtextBindingBase extends ViewDataBinding {
    public final android.widget.TextView courseTextTv;
    public final android.widget.TextView dateTv;
    public final android.widget.ImageView timerIv;

    protected HeadingSubtextBindingBase(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView courseTextTv
            , android.widget.TextView dateTv
            , android.widget.ImageView timerIv) {
        super(bindingComponent, root, localFieldCount);
        this.courseTextTv = courseTextTv;
        this.dateTv = dateTv;
        this.timerIv = timerIv;
    }
}

/*
 * Holds typed references to ModuleWithDividerBinding's image, title text and included divider
 * layout, which the protected constructor assigns once.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.layouts.SingleViewBinding;

/**
 * Base class of ModuleWithDividerBinding: the views its layout holds, by id, and its variables.
 */
public abstract class ImageTextBinding3 extends ViewDataBinding {
    public final ImageView moduleIv;
    public final TextView practiceTitleTvWithoutQuestions;
    /**
     * This is the included layout's binding, not a View, so the divider's own views are reached
     * through it.
     */
    public final SingleViewBinding divider;

    protected ImageTextBinding3(Object bindingComponent, View root, int localFieldCount
            , ImageView moduleIv
            , TextView practiceTitleTvWithoutQuestions
            , SingleViewBinding divider) {
        super(bindingComponent, root, localFieldCount);
        this.moduleIv = moduleIv;
        this.practiceTitleTvWithoutQuestions = practiceTitleTvWithoutQuestions;
        this.divider = divider;
    }
}

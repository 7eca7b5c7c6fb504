/*
 * Abstract binding for an inactive video lesson row that exposes its background view, title and
 * duration as public final fields, set once in the constructor, with localFieldCount passed
 * straight to ViewDataBinding.
 */
package app.testseries.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class InactiveVideoLessonItemBinding extends ViewDataBinding {
    public final android.view.View lessonBackground;

    public final androidx.appcompat.widget.AppCompatTextView lessonTitle;

    public final android.widget.TextView lessonDuration;

    protected InactiveVideoLessonItemBinding(Object bindingComponent, View root, int localFieldCount
          , android.view.View lessonBackground
          , androidx.appcompat.widget.AppCompatTextView lessonTitle
          , android.widget.TextView lessonDuration
) {
        super(bindingComponent, root, localFieldCount);
        this.lessonBackground = lessonBackground;
        this.lessonTitle = lessonTitle;
        this.lessonDuration = lessonDuration;
    }

}

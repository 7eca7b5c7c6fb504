/*
 * Holds a FrameLayout and a toolbar view for a subclass binding. The toolbar is typed only as
 * View, so callers must cast it before using any toolbar-specific calls.
 */
package study.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class LessonToolbarBaseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout lessonFrame;
    @NonNull
    public final View toolbarActionBar;

    protected LessonToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout lessonFrame
        , View toolbarActionBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lessonFrame = lessonFrame;
        this.toolbarActionBar = toolbarActionBar;
    }

}

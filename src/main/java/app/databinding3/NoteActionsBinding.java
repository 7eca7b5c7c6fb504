package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout include_video_screen_action: the views with ids.
 */
public abstract class NoteActionsBinding extends ViewDataBinding {

    protected NoteActionsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

package app.classes.bindings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for a lesson row: the bottom button, the container root and two text views.
 */
public abstract class LessonBaseBinding extends ViewDataBinding{

    public final ImageButton bottomButton;

    public final ConstraintLayout container;

    public final TextView instructorName;

    public final TextView lessonTitle;

    /**
     * The container is the root view; LessonBinding passes bindings[0] for it.
     */
    protected LessonBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                ImageButton bottomButton,
                                ConstraintLayout container,
                                TextView instructorName,
                                TextView lessonTitle) {
        super(bindingComponent, root, localFieldCount);
        this.bottomButton = bottomButton;
        this.container = container;
        this.instructorName = instructorName;
        this.lessonTitle = lessonTitle;
    }
}

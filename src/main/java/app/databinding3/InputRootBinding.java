/*
 * Holds typed references to NoteBinding's image, editable note field and container layout, set
 * once by the protected constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of NoteBinding: the views its layout holds, by id, and its variables.
 */
public abstract class InputRootBinding extends ViewDataBinding {
    public final ImageView imageView4;
    /**
     * An EditText, so unlike the other fields it holds text the user can change, which callers
     * read back from this view.
     */
    public final EditText noteTv;
    public final ConstraintLayout containerLayout;

    protected InputRootBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView4
            , EditText noteTv
            , ConstraintLayout containerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.imageView4 = imageView4;
        this.noteTv = noteTv;
        this.containerLayout = containerLayout;
    }
}

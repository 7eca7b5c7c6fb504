package app.classes.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.masterclass.R;

/**
 * Binding for the lesson row; the exposed container doubles as the root.
 */
public class LessonBinding extends LessonBaseBinding{

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    private long dirtyFlags = -1L;

    public LessonBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 covers the root plus the three mapped ids at indices 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private LessonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go by index: the bottom button is 2, the instructor 3 and the title 1, which is
        // not their argument order.
        super(bindingComponent, root, 0,
                (ImageButton) bindings[2],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[3],
                (TextView) bindings[1]);

        // The container is the root, so its layout tag is cleared before setRootTag.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewIds = new SparseIntArray();

        viewIds.put(R.id.mc_video_lesson_title_tv, 1);
        viewIds.put(R.id.mc_video_bottom_button, 2);
        viewIds.put(R.id.mc_video_lesson_instructor_tv, 3);
    }

    @Override
    protected void executeBindings() {
        synchronized (this){
            // Clearing the flag is the whole bind, since this layout has no variables.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

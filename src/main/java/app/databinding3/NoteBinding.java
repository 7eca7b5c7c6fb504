/*
 * Binds a note layout made of a ConstraintLayout root, an EditText and an ImageView, with no
 * variables or observed fields. Construction maps the views and passes them to the superclass,
 * which also receives the root. It then clears a tag and marks everything dirty, so one rebind is
 * requested.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class NoteBinding extends InputRootBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.note_tv, 1);
        sViewsWithIds.put(R.id.imageView4, 2);
    }

    /**
     * Holds -1 until the first executeBindings, so hasPendingBindings is true from creation up to
     * that point.
     */
    private long dirtyFlags = -1L;

    public NoteBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // A count of 3 gives slots for the root and the two ids in sViewsWithIds: note_tv goes to
        // slot 1 and imageView4 to slot 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private NoteBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (ImageView) objects[2], (EditText) objects[1], (ConstraintLayout) objects[0]);
        this.containerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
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

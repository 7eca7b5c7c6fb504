/*
 * Binds an empty notes layout that has an image, a message text and an add-note text, with no data
 * variables. The public constructor maps four slots: the root at slot 0 and three views by id. The
 * private constructor hands them to the parent in its own argument order. Nothing is bound from
 * data, so executeBindings only clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class NotesEmptyBinding extends TitleIconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_notes_iv, 1);
        sViewsWithIds.put(R.id.no_notes_tv, 2);
        sViewsWithIds.put(R.id.add_note_tv, 3);
    }

    private long mDirtyFlags = -1L;

    public NotesEmptyBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Size 4 is the largest id slot, 3, plus one.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private NotesEmptyBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root, Object[] bindings) {
        // Slots are passed in the order 3, 1, 2, then the root in slot 0. The two TextView slots
        // share a type, so swapping them would not be caught by the compiler.
        super(_bindingComponent, _root, 0
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]);
        this.layout.setTag(null);
        this.setRootTag(_root);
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

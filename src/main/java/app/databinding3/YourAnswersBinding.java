/*
 * Binds an answers section: a ConstraintLayout root holding a TextView and a RecyclerView, with no
 * variables. The public constructor maps these views into three slots. The private constructor
 * passes the RecyclerView and the text view to the superclass, keeps the root, and requests a
 * rebind. executeBindings only clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

public class YourAnswersBinding extends BaseAnswersBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.your_answers_tv, 1);
        sViewsWithIds.put(R.id.your_answers_rv, 2);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Begins at -1, so the binding counts as pending until its first executeBindings;
     * invalidateAll sets it back to 1.
     */
    private long dirtyFlags = -1L;

    public YourAnswersBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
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

    private YourAnswersBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
            Object[] objects) {
        // The RecyclerView from slot 2 goes before the TextView from slot 1 to match the
        // superclass's parameter order.
        super(bindingComponent, view, 0, (RecyclerView) objects[2], (TextView) objects[1]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * No variables are declared, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

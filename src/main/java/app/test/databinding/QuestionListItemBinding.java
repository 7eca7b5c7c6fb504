/*
 * Binds a layout of a title text and a recycler view with no binding expressions. Mapping fills a
 * three-slot array, and the two id-mapped views reach the parent in crossed order, because the
 * parent takes the recycler first. A dirty mask guarded by this object's lock records whether a
 * rebind is owed: invalidateAll sets it and schedules the rebind, and executeBindings clears it.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.test.R;

public class QuestionListItemBinding extends QuestionListBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        // These slot numbers must match the casts in the private constructor. Slot 1 is read as a
        // TextView and slot 2 as a RecyclerView, so swapping them here would throw a
        // ClassCastException at construction.
        viewIdsMap.put(R.id.title_tv, 1);
        viewIdsMap.put(R.id.question_recycler, 2);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public QuestionListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdsMap));
    }

    private QuestionListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With zero local fields, the invalidate bit is bit 0, which has the value 0x1.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long dirtyFlags = -1;
}

/*
 * Binds a subject row layout that has no includes. mapBindings fills five slots, with the root at
 * 0 and four ids at 1 to 4, and the constructor casts them into the base fields. There are no
 * variables, observable fields or contained bindings, so the only state is the flag word that
 * invalidateAll sets and executeBindings clears.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.doubt.R;

public class SubjectItemBinding extends SubjectItemBindingBase {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    /**
     * Every bit is set until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.subject_cb, 1);
        viewIdMap.put(R.id.subject_tv, 2);
        viewIdMap.put(R.id.subject_down_arrow, 3);
        viewIdMap.put(R.id.chapter_rv, 4);
    }

    public SubjectItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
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
            // Zero local fields go to super, so bit 0 alone marks everything dirty.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private SubjectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, the RecyclerView, is passed first, and slot 0 becomes the base field rootLayout.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[4]
                , (AppCompatCheckBox) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
        );
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

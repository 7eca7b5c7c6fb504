/*
 * Binds a layout with a title, a RecyclerView, a checkbox and an info text to RecyclerCheckBinding
 * after ViewDataBinding.mapBindings fills a five-slot array. Slot 0 is the ConstraintLayout root,
 * kept privately. The layout has no variables, so setVariable and onFieldChange refuse everything
 * and a binding pass only clears mDirtyFlags.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class ChooseLanguageBinding extends RecyclerCheckBinding {


    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Ids map to slots 1 to 4, which with the root slot gives the count 5 handed to mapBindings.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title_tv, 1);
        viewIdMap.put(R.id.choose_lang_container_rv, 2);
        viewIdMap.put(R.id.default_lang_cb, 3);
        viewIdMap.put(R.id.default_lang_info_tv, 4);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ChooseLanguageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private ChooseLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent arguments follow its parameter order, not slot order: RecyclerView (slot 2),
        // CheckBox (slot 3), info text (slot 4), then title (slot 1).
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // True from construction until the first executeBindings, since invalidateAll leaves
            // the flag at 1.
            if (mDirtyFlags != 0) {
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
    // dirty flag
    private  long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

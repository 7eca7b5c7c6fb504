/*
 * Binds a quiz list item: a ConstraintLayout root holding one included header layout and views for
 * title, an inner layout, two images, date and quiz titles and a type text. The public constructor
 * maps these into a nine-slot array, and the private constructor passes them to the superclass,
 * registers the header as contained, clears the root's tag and invalidates. Each pass clears this
 * binding's flags and then binds the header, and hasPendingBindings stays true while either one
 * still has work.
 */
package app.databinding3;

import app.layouts.SingleViewBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class QuizItemBinding extends ConstraintCardDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Replaced with 0x2 during construction; executeBindings returns it to zero.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    private final ConstraintLayout root;

    static {
        // Nine slots: root at 0, the include at 1 and ids at 2 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The header include takes slot 1, and its layout reference comes from the ui module's R
        // class.
        sIncludes.setIncludes(0, new String[]{"divider_horizontal"}, new int[]{1}, new int[]{R.layout.divider_horizontal});
        sViewsWithIds = new SparseIntArray();
        // Ids are qualified with com.dornerio.tbapp.R because the bare R here resolves to the
        // imported ui-module class.
        sViewsWithIds.put(com.dornerio.tbapp.R.id.title, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.item_cl, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.imageView7, 4);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.quiz_title_tv, 5);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.quiz_date_tv, 6);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.seen_iv, 7);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.type_text, 8);
    }

    public QuizItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Binds the included header along with this binding.
        executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding stays pending while the header has work.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets bit 0x2; any nonzero value counts as pending.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the header as well, so both rebind on the next pass.
        header.invalidateAll();
        requestRebind();
    }

    private QuizItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 comes from mapBindings as a binding object and is cast to SingleViewBinding;
        // slots 2 to 8 are views. The local field count passed is 1.
        super(bindingComponent, root, 1, (SingleViewBinding) bindings[1], (ImageView) bindings[4],
                (ConstraintLayout) bindings[3], (TextView) bindings[6], (TextView) bindings[5],
                (ImageView) bindings[7], (TextView) bindings[2], (TextView) bindings[8]);
        // Placed right after super, where header has just been assigned.
        setContainedBinding(this.header);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed to change, so field updates never request a rebind here.
        return false;
    }
}

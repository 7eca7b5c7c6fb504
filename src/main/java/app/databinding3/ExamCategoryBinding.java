/*
 * Binds a MaterialCardView item holding an image and a text view, each found by id into a
 * three-slot array whose slot 0 is the card root. The private constructor passes the image and
 * text to the superclass, clears the root's tag, sets the root tag and invalidates. A category can
 * be stored, but executeBindings only resets the dirty flags and writes nothing to the views.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.models.testSeries.cylaTix.TestCategoryData;

public class ExamCategoryBinding extends TestCategoryItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 and 2; with no includes, mapBindings needs 3 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = 0xffffffffffffffffL;

    private final MaterialCardView root;

    static {
        sViewsWithIds.put(R.id.exam_category_iv, 1);
        sViewsWithIds.put(R.id.exam_category_tv, 2);
    }

    public ExamCategoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setCategory(TestCategoryData category) {
        // Stores the category in the inherited mCategory field only; no dirty bit is set and no
        // rebind is requested by this call.
        this.mCategory = category;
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // One bit is enough to make hasPendingBindings return true until the next
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ExamCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (TextView) bindings[2]);
        this.root = (MaterialCardView) bindings[0];
        // Clearing the root's tag stops the tag left by inflation from being read again as a
        // binding marker.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // setCategory is the only setter; the generic setVariable rejects every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

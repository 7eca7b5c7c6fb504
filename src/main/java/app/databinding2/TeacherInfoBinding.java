/*
 * Binds a card-rooted layout with six child views to ProfileCardBindingBase, with no data
 * variables. The public constructor fills a 7-slot array through ViewDataBinding.mapBindings. The
 * private constructor passes the root card (slot 0) to the superclass as its last argument instead
 * of keeping a field of its own. It then clears the tag through the inherited cardView, registers
 * this binding on the root and invalidates.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public
class TeacherInfoBinding extends ProfileCardBindingBase {
    

    private static final ViewDataBinding.IncludedLayouts includeLayoutIds = null;
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    
    static {
        viewIdToIndex.put(R.id.teacher_name_tv, 1);
        viewIdToIndex.put(R.id.teacher_experience_tv, 2);
        viewIdToIndex.put(R.id.teacher_description_tv, 3);
        viewIdToIndex.put(R.id.teacher_image_iv, 4);
        viewIdToIndex.put(R.id.line, 5);
        viewIdToIndex.put(R.id.teacher_vide_tv, 6);
    }
    
    private long dirtyFlags = -1L;

    public TeacherInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
            // 7 is the highest slot, 6 for teacher_vide_tv, plus one.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includeLayoutIds, viewIdToIndex));
        
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private TeacherInfoBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
        final Object[] bindings) {
        // Slots follow the superclass parameter order, starting with slot 5 (line). Casts are to
        // exact classes, including a NetworkCircularImageView at slot 4 and an AppCompatTextView
        // at slot 6, so changing those views' classes in the layout breaks construction with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.dornerio.tbapp.ui.NetworkCircularImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        this.cardView.setTag(null);
        setRootTag(root);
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

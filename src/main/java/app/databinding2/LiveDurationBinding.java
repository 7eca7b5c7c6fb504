/*
 * Binds a constraint-layout root with twelve child views to CourseHeaderBindingBase, with no data
 * variables: seven TextViews, two ImageViews, a FrameLayout, a nested ConstraintLayout and a plain
 * divider View. The public constructor fills a 13-slot array through ViewDataBinding.mapBindings,
 * with slot 0 as the root. The private constructor casts each slot in the superclass's parameter
 * order, stores the root in rootLayout5, clears its tag, tags it with this binding and
 * invalidates. executeBindings only resets dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public
class LiveDurationBinding extends CourseHeaderBindingBase {
    

    private static final ViewDataBinding.IncludedLayouts includeLayoutIds = null;
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    
    static {
        viewIdToIndex.put(R.id.title_tv, 1);
        viewIdToIndex.put(R.id.live_duration_count_tv_frame, 2);
        viewIdToIndex.put(R.id.live_duration_count_tv, 3);
        viewIdToIndex.put(R.id.imageView3, 4);
        viewIdToIndex.put(R.id.start_data_tv, 5);
        viewIdToIndex.put(R.id.constraintLayout2, 6);
        viewIdToIndex.put(R.id.lang_icon_iv, 7);
        viewIdToIndex.put(R.id.classes_lang_tv, 8);
        viewIdToIndex.put(R.id.lang_text_tv, 9);
        viewIdToIndex.put(R.id.vertical_divider, 10);
        viewIdToIndex.put(R.id.course_material_lang_tv, 11);
        viewIdToIndex.put(R.id.lang_study_material, 12);
    }
    
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout5;

    public LiveDurationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
            // 13 is the highest slot, 12 for lang_study_material, plus one.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includeLayoutIds, viewIdToIndex));
        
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

    private LiveDurationBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
        final Object[] bindings) {
        // The order follows the superclass parameters, not the ids: slot 8 (classes_lang_tv) is
        // passed first. The FrameLayout at slot 2 and the View at slot 10 are cast to those exact
        // types, so the layout must keep those view classes or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[10]
            );
        this.rootLayout5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout5.setTag(null);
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

/*
 * Binds a live-class card whose 28 views, from the root MaterialCardView to the reschedule text,
 * are mapped once and passed to the base class as typed fields. The layout declares no variables:
 * setVariable rejects every id, onFieldChange reports no change and executeBindings only clears
 * the dirty flag, so all content must be set on the exposed views directly. The constructor maps
 * the views, keeps the root as mRoot, tags the root view with this binding and then schedules the
 * first pass with invalidateAll.
 */
package app.databinding2;

import android.view.View;

import com.dornerio.tbapp.select.R;

public class LiveClassCardBinding extends CourseCardBaseBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to a slot in the bindings array; the 27 entries take slots 1 to 27 and slot 0
     * stays for the root card.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.live_class_demo_upper_cl, 1);
        sViewsWithIds.put(R.id.inner_dark_cl, 2);
        sViewsWithIds.put(R.id.class_completed_tick, 3);
        sViewsWithIds.put(R.id.live_class_tag_cl, 4);
        sViewsWithIds.put(R.id.live_class_icon_iv, 5);
        sViewsWithIds.put(R.id.live_class_tv, 6);
        sViewsWithIds.put(R.id.class_name_tv, 7);
        sViewsWithIds.put(R.id.subject_cl, 8);
        sViewsWithIds.put(R.id.subject_iv, 9);
        sViewsWithIds.put(R.id.subject_tv, 10);
        sViewsWithIds.put(R.id.modules_iv, 11);
        sViewsWithIds.put(R.id.modules_tv, 12);
        sViewsWithIds.put(R.id.iv_teacher, 13);
        sViewsWithIds.put(R.id.instructor_tv, 14);
        sViewsWithIds.put(R.id.bottom_class_info_cl, 15);
        sViewsWithIds.put(R.id.class_info_cl, 16);
        sViewsWithIds.put(R.id.calendar_iv, 17);
        sViewsWithIds.put(R.id.class_date_tv, 18);
        sViewsWithIds.put(R.id.class_time_cl, 19);
        sViewsWithIds.put(R.id.clock_iv, 20);
        sViewsWithIds.put(R.id.class_time_tv, 21);
        sViewsWithIds.put(R.id.reminder_ll, 22);
        sViewsWithIds.put(R.id.inner_cl, 23);
        sViewsWithIds.put(R.id.registered_iv, 24);
        sViewsWithIds.put(R.id.cta_tv, 25);
        sViewsWithIds.put(R.id.play_iv, 26);
        sViewsWithIds.put(R.id.module_list_reschedule_tv, 27);
    }
    /**
     * Root card from slot 0, held privately so its layout tag can be cleared after construction.
     */
    private final com.google.android.material.card.MaterialCardView mRoot;
    private long mDirtyFlags = -1L;
    public LiveClassCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 28 equals the root plus the 27 id entries; the count must grow with every id added
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private LiveClassCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of sequence to fit the constructor's argument order: slot 15 comes
        // first and slot 0 is not passed up at all.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (android.widget.TextView) bindings[21]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.TextView) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.TextView) bindings[14]
                , (android.widget.ImageView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[27]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[10]
        );
        this.mRoot = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Removes the layout binding tag from the root card; setRootTag then links the root to
        // this binding.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, a pass only resets the flag so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks the binding pending; 0x1 is the only bit this class uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, the value that signals an unknown variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds a LinearLayout-rooted layout to its view fields without any data. The public constructor
 * has mapBindings collect thirteen id-tagged views plus the root into a 14-slot array. The private
 * constructor passes those slots to ReminderPanelBinding in that class's parameter order. No
 * variables or observable fields are bound, so the rebind cycle only moves mDirtyFlags:
 * invalidateAll sets it and schedules a rebind, hasPendingBindings reads it, and executeBindings
 * clears it.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class ClassDetailBinding extends ReminderPanelBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings builds no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the bindings-array slot that mapBindings fills for that id. Slot 0 is kept
        // for the root, so these run from 1 to 13.
        sViewsWithIds.put(R.id.mClassDalnoZoRootBottom, 1);
        sViewsWithIds.put(R.id.live_chats_notes_cl, 2);
        sViewsWithIds.put(R.id.selectLl, 3);
        sViewsWithIds.put(R.id.skillSectionLl, 4);
        sViewsWithIds.put(R.id.skills_button_iv, 5);
        sViewsWithIds.put(R.id.skillSection_tv, 6);
        sViewsWithIds.put(R.id.selectSection_tv, 7);
        sViewsWithIds.put(R.id.liveChatLl, 8);
        sViewsWithIds.put(R.id.liveChatSection_tv, 9);
        sViewsWithIds.put(R.id.notesLl, 10);
        sViewsWithIds.put(R.id.textView40, 11);
        sViewsWithIds.put(R.id.rankLl, 12);
        sViewsWithIds.put(R.id.rankTextview, 13);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll call replaces it with 0x1 before
     * construction ends.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    public ClassDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the array size: slots 0 through 13, one more than the largest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ClassDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observable local field count given to ViewDataBinding. Each cast throws
        // ClassCastException if the inflated layout has a different view type at that id.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind, so hasPendingBindings is true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since there are no bound expressions to push into the views.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true; requestRebind is called
                // after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are recognised here, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

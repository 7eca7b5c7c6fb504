/*
 * Binds the live panel layout's ten id-tagged views into the fields of LivePanelBinding. It takes
 * two variables, a panel data wrapper and a position, through setters that only store them.
 * executeBindings reads neither value, so the rebind cycle only sets and clears mDirtyFlags.
 * setVariable accepts no ids, so the typed setters are how the values get stored here.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class LivePanelBinding2 extends LivePanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // scholarship_tag_include is mapped by id into slot 1 and passed on as a plain View,
        // because sIncludes is null and no nested binding is built for it.
        sViewsWithIds.put(R.id.scholarship_tag_include, 1);
        sViewsWithIds.put(R.id.red_dot_iv, 2);
        sViewsWithIds.put(R.id.live_panel_type_tv, 3);
        sViewsWithIds.put(R.id.live_test_title_tv, 4);
        sViewsWithIds.put(R.id.language_info, 5);
        sViewsWithIds.put(R.id.syllabus_info_tooltip_ll, 6);
        sViewsWithIds.put(R.id.syllabus_info_tooltip_tv, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.live_status_tv, 9);
        sViewsWithIds.put(R.id.live_test_avail_date_tv, 10);
    }
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LivePanelBinding2(DataBindingComponent bindingComponent, View root) {
        // 11 covers the root in slot 0 plus slots 1 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LivePanelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass's parameter order: slot 5 (language_info) first and slot 8
        // last. Each must have the cast type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2; any non-zero value makes hasPendingBindings return true.
                mDirtyFlags = 0x4L;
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
    public void setLivePanelData(com.dornerio.tbapp.models.livePanel.model.LivePanelDataWrapper LivePanelDataWrapper) {
        // Only assigns the inherited field; mDirtyFlags is left as it was.
        this.mLivePanelData = LivePanelDataWrapper;
    }
    @Override
    public void setPosition(java.lang.Integer Position) {
        // The boxed Integer parameter lets null be stored as the position.
        this.mPosition = Position;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, so values passed this way are not stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

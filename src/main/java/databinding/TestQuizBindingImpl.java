/*
 * Finds the fragment_test_attempt_vp layout's nine id-bearing views and hands them to
 * TestQuizBinding. The public constructor has mapBindings walk the root once into a ten-slot
 * array. The private one casts each slot to its field's type, clears the root's layout tag, stores
 * this binding on the root and schedules the first bind. No variables or observed fields exist, so
 * executeBindings only clears the dirty flag.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_test_attempt_vp: the views with ids, no variables.
 */
public class TestQuizBindingImpl extends TestQuizBinding {
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.view_pager, 1);
        // Fields follow slot order, not id names: tab_layout in slot 2 becomes sectionTabLayout,
        // and timer_tv in slot 5 becomes timerText.
        sViewsWithIds.put(com.dornerio.tbapp.R.id.tab_layout, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.language_info_tooltip_ll, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.language_info_tooltip_tv, 4);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.timer_tv, 5);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.next_btn, 6);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.submit_button, 7);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.taq_count_cv, 8);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.taq_count_tv, 9);
    }
    private long mDirtyFlags = -1L;

    public TestQuizBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private TestQuizBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or construction fails with
        // ClassCastException. For example, slot 6 must be a MaterialButton to reach nextButton.
        super(bindingComponent, root, 0,
                (androidx.viewpager2.widget.ViewPager2) bindings[1],
                (com.google.android.material.tabs.TabLayout) bindings[2],
                (android.widget.LinearLayout) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5],
                (com.google.android.material.button.MaterialButton) bindings[6],
                (com.google.android.material.button.MaterialButton) bindings[7],
                (androidx.cardview.widget.CardView) bindings[8],
                (android.widget.TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

/*
 * Wires a study-plan row to its variables. Each setter stores its value, marks the binding dirty
 * and asks for a rebind. executeBindings later applies the state by setting or clearing the row's
 * click handler and rebinding the included divider. The static tables tell mapBindings which view
 * fills which slot of the bindings array, and the private constructor casts those slots into the
 * base class's fields. After construction, every read and write of mDirtyFlags is inside
 * synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.purchase.SelvoLiaSectionListener;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaSectionBundle;

/**
 * Binding of layout studyplan_subjectwise_item: a tap on the row hands the section bundle and the
 * row's position to the click listener. The divider row is the included item_landing_screen_title.
 */
public class StudyPlanSubjectwiseItemBindingImpl extends StudyPlanSubjectwiseItemBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 to 6 are the views with ids, and 7 is the included
        // item_landing_screen_title, placed under the root in slot 0.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"item_landing_screen_title"}, new int[]{7},
                new int[]{R.layout.item_landing_screen_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.index_tv, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.demo_tag, 3);
        sViewsWithIds.put(R.id.progress_tv, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.status_tv, 6);
    }
    /**
     * Starts at -1, with all bits set, so the first check reports pending bindings.
     */
    private long mDirtyFlags = -1L;

    public StudyPlanSubjectwiseItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private StudyPlanSubjectwiseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (ProgressBar) bindings[5], (View) bindings[6],
                (TitleDividerBaseBinding) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Links the divider binding to this one as its container.
        setContainedBinding(this.dividerLayout);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void setPosition(Integer position) {
        this.mPosition = position;
        synchronized(this) {
            // All three variables share bit 0x1, so any change causes a full rebind.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(SelvoLiaSectionListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setSectionBundle(SelvoLiaSectionBundle sectionBundle) {
        this.mSectionBundle = sectionBundle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    private void onRowClick(View view) {
        SelvoLiaSectionListener listener = mClickListener;
        if (listener != null && mSectionBundle != null) {
            // Needs both a listener and a bundle; a null position is passed as 0.
            listener.onSectionClicked(mSectionBundle, mPosition == null ? 0 : mPosition);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single flag bit instead of ORing it. The divider is invalidated too, so it
            // rebinds with this row.
            mDirtyFlags = 0x1L;
        }
        dividerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this row or the divider still has some.
        return dividerLayout.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the state is applied, so a setter called during this pass marks the
            // binding dirty again.
            mDirtyFlags = 0;
        }
        // With no listener, the root's click handler is cleared. The bundle is checked only when a
        // tap arrives.
        getRoot().setOnClickListener(mClickListener != null ? this::onRowClick : null);
        executeBindingsOn(dividerLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the variables can be set only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change triggers a rebind.
        return false;
    }
}

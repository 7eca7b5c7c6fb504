/*
 * Builds a SubsectionBase from an inflated subsection row. mapBindings fills seven slots (root,
 * progress bar, container, content layout, title, count and divider), and the private constructor
 * casts slots 1 to 6 into the base. setSubsection and setViewModel only store their argument in
 * the base's fields, setVariable accepts no id, and executeBindings only clears the dirty bit, so
 * nothing in this class writes to a view.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import app.testseries.sections2.SectionViewModel;
import com.dornerio.tbapp.models.testSeriesSections.models.Subsection;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

/**
 * SubsectionBase for test_series_section_item_subsection: the root and the views below by id; no variables.
 */
public class SubsectionItemBinding extends SubsectionBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slot order must match the cast order in the constructor. Slots 2 and 3 are both
        // ConstraintLayouts, so swapping them would compile and run with the wrong views.
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.count_text, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    private long mDirtyFlags = -1;

    public SubsectionItemBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the root slot plus the six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SubsectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ProgressBar) bindings[1],
                (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (View) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setSubsection(@Nullable Subsection subsection) {
        // Only stores the value: unlike invalidateAll it sets no dirty bit and calls no
        // requestRebind, and null is stored as given.
        this.mSubsection = subsection;
    }

    @Override
    public void setViewModel(@Nullable SectionViewModel sectionViewModel) {
        // Like setSubsection, this stores the model without scheduling a rebind.
        this.mSectionViewModel = sectionViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id even though the two setters exist, so the values reach this
        // binding only through those setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

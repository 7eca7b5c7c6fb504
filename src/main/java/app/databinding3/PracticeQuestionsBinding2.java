/*
 * Binds a layout whose root ConstraintLayout holds one included divider layout and four views
 * found by id. mapBindings fills a six-slot array, slots 1 to 5 go to the SectionItemBinding base
 * and slot 0 is kept as the root. With no variables or observed fields, a rebind only clears flags
 * and runs the divider's pending bindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewBinding;

import com.dornerio.tbapp.ui.R;

public class PracticeQuestionsBinding2 extends SectionItemBinding {

           /**
            * The include on slot 0, the root, puts the divider_horizontal layout's binding object
            * into slot 1.
            */
           @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
  private static final SparseIntArray sViewsWithIds;
    static {
            sIncludes = new ViewDataBinding.IncludedLayouts(6);
          sIncludes.setIncludes(0,
                  new String[] {"divider_horizontal"},
                  new int[] {1},
                  new int[] { R.layout.divider_horizontal});
          // Maps the four view ids to slots 2 to 5 of the array that mapBindings returns.
          sViewsWithIds = new SparseIntArray();
          sViewsWithIds.put(com.dornerio.tbapp.R.id.imageView17, 2);
          sViewsWithIds.put(com.dornerio.tbapp.R.id.practiceTitleTv, 3);
          sViewsWithIds.put(com.dornerio.tbapp.R.id.questions_title_tv, 4);
          sViewsWithIds.put(com.dornerio.tbapp.R.id.practticeQstnCountTv, 5);
        }
      @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // bit 0: this binding, bit 1: the included divider binding
  private  long mDirtyFlags = -1;

    public PracticeQuestionsBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
                                                      }
    private PracticeQuestionsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // A local field count of 1 is passed; slot 5 is handed over before slot 4.
            super(bindingComponent, root, 1
                    , (android.widget.ImageView) bindings[2]
                    , (android.widget.TextView) bindings[3]
                    , (android.widget.TextView) bindings[5]
                    , (android.widget.TextView) bindings[4]
                    , (SingleViewBinding) bindings[1]
                    );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Must follow super, which assigns includedBinding; it registers this binding as the
        // divider's container, so the divider's rebind requests go through this one.
        setContainedBinding(this.includedBinding);
        // Tags the root with this binding so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        // The included divider is invalidated as well, so a full rebind also reaches it.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included divider counts as pending for this binding too.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // After clearing its own flags, it runs the divider's pending bindings in the same pass.
        executeBindingsOn(includedBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

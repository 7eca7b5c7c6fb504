/*
 * Builds the question pop-up binding around one included question-card layout. Slot 1 holds the
 * include, slots 2 to 5 hold the four views, and slot 0 is the root. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's one dirty bit first and then
 * pass the same call on to the nested card. One call on the pop-up therefore keeps both in step.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.saved_module.R;

public class RemoveQuestionPopUpBindingImpl extends RemoveQuestionPopUpBaseBinding  {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots in total. The include under the root (index 0) becomes slot 1, inflated from
    // remove_question_pop_up_layout.
    sIncludes = new IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"remove_question_pop_up_layout"},
            new int[] {1},
            new int[] {R.layout.remove_question_pop_up_layout});
    sViewsWithIds = new SparseIntArray();
    // Item icon 2, title 3, option icon 4, source 5, matching the casts in the super call.
    sViewsWithIds.put(R.id.itemIv, 2);
    sViewsWithIds.put(R.id.titleTv, 3);
    sViewsWithIds.put(R.id.optionIv, 4);
    sViewsWithIds.put(R.id.sourceTv, 5);
  }
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;
  public RemoveQuestionPopUpBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private RemoveQuestionPopUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the local field count, one for the included card, which is read from slot 1.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (app.databinding6.RemoveQuestionCardBaseBinding) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers this binding as the card's container, so that the card's rebind requests are
    // handled through this binding.
    setContainedBinding(removeQuestionCard);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 belongs to the included card's field, so the invalidate-all flag is 1 shifted left
        // by 1, which is 0x2.
        mDirtyFlags = 0x2L;
    }
    // Invalidates the card as well, because its dirty state is kept separately from this
    // binding's.
    removeQuestionCard.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A nested card with pending work keeps the pop-up reported as pending.
    if (removeQuestionCard.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Clears this binding's flags and then runs the card's pending bindings, so one call settles
    // both.
    ViewDataBinding.executeBindingsOn(removeQuestionCard);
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

/*
 * Binds a doubt card made of plain views and four included layouts, and keeps those four child
 * bindings in step with itself. mapBindings fills ten slots: the card at 0, two containers at 1
 * and 2, a load-more view at 3, the four includes at 4 to 7, and the answer container and button
 * at 8 and 9. executeBindings, hasPendingBindings and invalidateAll each handle this object's own
 * flag first, then walk the children in one fixed order: tickmark, metadata, actions, user. The
 * binding accepts no variables.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.base_doubt.R;

import app.doubt.binding.AnalysisTickmarkCardBinding;
import app.doubt.binding.DoubtUserBinding;

public class DoubtAnalysisBindingImpl extends BaseDoubtAnalysisBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots in total. The three includes under slot 2, the doubt container, take slots 5, 6
    // and 7 in the order of the name arrays. The single include under slot 1, the answer
    // container, takes slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(2, 
        new String[]{"similar_doubt_metadata_include", "similar_doubt_actions_include", "doubt_user_include"},
        new int[]{5, 6, 7},
        new int[]{com.dornerio.tbapp.doubt.R.layout.similar_doubt_metadata_include,com.dornerio.tbapp.doubt.R.layout.similar_doubt_actions_include,R.layout.doubt_user_include});
    sIncludes.setIncludes(1, 
        new String[]{"doubt_answered_on_analysis_tickmark_card"},
        new int[]{4},
        new int[]{R.layout.doubt_answered_on_analysis_tickmark_card});
    sViewsWithIds = new SparseIntArray();
    // Slot 3 comes from an id and is stored only as a plain View.
    sViewsWithIds.put(com.dornerio.tbapp.doubt.R.id.load_more_include, 3);
    sViewsWithIds.put(com.dornerio.tbapp.doubt.R.id.doubt_answer_container_cl, 8);
    sViewsWithIds.put(com.dornerio.tbapp.doubt.R.id.answer_now_bt, 9);
  }

  /**
   * Stays -1 (all bits set) until the constructor's invalidateAll replaces it.
   */
  private long mDirtyFlags = -1L;

  public DoubtAnalysisBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Each child runs after this object's flag is cleared, in the same order that
    // hasPendingBindings and invalidateAll use.
    executeBindingsOn(tickmarkCardInclude);
    executeBindingsOn(metadataInclude);
    executeBindingsOn(actionsInclude);
    executeBindingsOn(doubtUserInclude);
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns on the first pending source found, checking its own flag and then each child in
    // turn. It returns false only when all five are clean.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (tickmarkCardInclude.hasPendingBindings()) {
        return true;
    }
    if (metadataInclude.hasPendingBindings()) {
        return true;
    }
    if (actionsInclude.hasPendingBindings()) {
        return true;
    }
    if (doubtUserInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value means pending, and executeBindings resets it to 0.
        mDirtyFlags = 16;
    }
    tickmarkCardInclude.invalidateAll();
    metadataInclude.invalidateAll();
    actionsInclude.invalidateAll();
    doubtUserInclude.invalidateAll();
    // One rebind request for the parent is enough, because executeBindings then runs each child.
    requestRebind();
  }

  private DoubtAnalysisBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Worked example: slot 9 goes to answerNowButton, 6 to actionsInclude, 4 to
    // tickmarkCardInclude, 2 to doubtContainerLayout, 1 to answerContainerLayout and 0, the root,
    // to cardView. Arguments follow the base constructor's order, not slot order.
    super(bindingComponent, root, 4, (Button) bindings[9],(BaseDoubtAnswerBinding) bindings[6],(AnalysisTickmarkCardBinding) bindings[4],(ConstraintLayout) bindings[8],(ConstraintLayout) bindings[2],(DoubtCardBindingBase) bindings[5],(View) bindings[3],(ConstraintLayout) bindings[1],(MaterialCardView) bindings[0],(DoubtUserBinding) bindings[7]);
    // Each include is registered as contained before invalidateAll reaches it.
    setContainedBinding(actionsInclude);
    setContainedBinding(tickmarkCardInclude);
    // Only the two containers and the card have their tags cleared; the other slots are id-found
    // views or nested bindings.
    this.doubtContainerLayout.setTag(null);
    setContainedBinding(metadataInclude);
    this.answerContainerLayout.setTag(null);
    this.cardView.setTag(null);
    setContainedBinding(doubtUserInclude);
    // Tags the root with this binding so the binding can later be found from the view.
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

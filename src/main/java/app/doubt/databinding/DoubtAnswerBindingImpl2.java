/*
 * Fills DoubtAnswerBinding2 from a sixteen-slot array that ViewDataBinding.mapBindings builds from
 * the inflated tree. One slot holds a nested action-row binding created from an included layout.
 * That nested binding is registered as contained. invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's own dirty flag and then forward to it, so the two
 * refresh together. No variables are accepted, so a rebind only clears flags.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.doubt.R;

public class DoubtAnswerBindingImpl2 extends DoubtAnswerBinding2 {

  private static final IncludedLayouts includes = new IncludedLayouts(16);

  private static final SparseIntArray viewIds;
  static {
    // Declares the included layout under the root view in slot 0 and asks mapBindings to place its
    // binding in slot 2, which is why viewIds skips 2.
    includes.setIncludes(0
        , new String[] {"doubt_answer_actions_include"}
        , new int[] {2}
        , new int[] {com.dornerio.tbapp.doubt.R.layout.doubt_answer_actions_include});
    // Tagged views take slots 1 and 3 to 15; with the root at 0 and the include at 2, all sixteen
    // slot numbers are in use.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.load_more_include, 1);
    viewIds.put(R.id.mark_answer_best_animation, 3);
    viewIds.put(R.id.user_iv, 4);
    viewIds.put(R.id.answer_data_cl, 5);
    viewIds.put(R.id.doubt_user_name_tv, 6);
    viewIds.put(R.id.doubt_date_since_tv, 7);
    viewIds.put(R.id.mark_as_best_tv, 8);
    viewIds.put(R.id.doubt_tv, 9);
    viewIds.put(R.id.image_rv, 10);
    viewIds.put(R.id.feedback, 11);
    viewIds.put(R.id.line, 12);
    viewIds.put(R.id.feedback_text, 13);
    viewIds.put(R.id.negative_fb, 14);
    viewIds.put(R.id.positive_fb, 15);
  }
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public DoubtAnswerBindingImpl2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewIds));
  }
  private DoubtAnswerBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the local field count, where layouts without an include pass 0. Example:
    // bindings[2] is cast to AnswerItemBinding, not to a view type, because the include sits
    // there.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (app.doubt.databinding.AnswerItemBinding) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (android.widget.ImageView) bindings[4]
        );
    // Links the nested binding to this one before invalidateAll runs, so its rebind requests are
    // routed through this binding.
    setContainedBinding(includeAnswerActions);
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
    executeBindingsOn(includeAnswerActions);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeAnswerActions.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    includeAnswerActions.invalidateAll();
    requestRebind();
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

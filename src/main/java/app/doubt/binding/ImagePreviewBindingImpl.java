/*
 * Concrete binding for the image preview layout, which includes one child layout. Parent and child
 * are handled together: executing bindings, checking for pending work and invalidating all reach
 * into solutionLayout as well as this binding's own dirty flag.
 */
package app.doubt.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dornerio.tbapp.base_doubt.R;

public class ImagePreviewBindingImpl extends ImagePreviewBinding {

  @Nullable
  private static final IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Six binding slots. The include at the root (slot 0) is the named child layout, placed in
    // slot 1, and the four mapped ids take slots 2 to 5.
    includes = new IncludedLayouts(6);
    includes.setIncludes(0, new String[] {"feedback_image_solution_layout"}, new int[] {1}, new int[] {R.layout.feedback_image_solution_layout});
    viewIdMap.put(R.id.imagesCounterTV, 2);
    viewIdMap.put(R.id.backIV, 3);
    viewIdMap.put(R.id.imgPreviewVP, 4);
    viewIdMap.put(R.id.button2, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // dirty flag
  private long dirtyFlags = -1;

  public ImagePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    // The child is executed after this binding's flag is cleared, so the included layout is bound
    // in the same pass.
    ViewDataBinding.executeBindingsOn(solutionLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending for the parent, even when this binding's own
    // flag is 0.
    if (solutionLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2;
    }
    solutionLayout.invalidateAll();
    requestRebind();
  }
  private ImagePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes a local field count of 1, where the other bindings here pass 0.
    super(bindingComponent, root, 1
        , (AppCompatImageView) bindings[3]
        , (Button) bindings[5]
        , (EmiHowItWorksBinding) bindings[1]
        , (TextView) bindings[2]
        , (ViewPager2) bindings[4]
        );
    // Registers solutionLayout as a binding contained in this one.
    setContainedBinding(this.solutionLayout);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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

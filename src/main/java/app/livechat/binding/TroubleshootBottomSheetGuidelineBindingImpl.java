/*
 * Serves the landscape variant of the troubleshooting sheet with the same contract as the portrait
 * binding: the same three ids go to the same slots 1 to 3, so TroubleshootBottomSheetBinding's
 * fields mean the same views whichever layout was inflated. After mapping, the constructor tags
 * the root with this binding and requests a rebind that only clears the dirty flag.
 */
package app.livechat.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.livechat_module.R;

/**
 * Binds the landscape layout chat_troubleshoot_bottomsheet_dialogfragment (layout-land): the root in slot 0, then the views in the order of their fields; no variables.
 */
public class TroubleshootBottomSheetGuidelineBindingImpl extends TroubleshootBottomSheetBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // These ids and slot numbers must stay matched with TroubleshootBottomSheetBindingImpl, since
    // callers read both through the shared base fields.
    viewIdMap.put(R.id.img_instructions, 1);
    viewIdMap.put(R.id.instructions_button, 2);
    viewIdMap.put(R.id.bottom_sheet_image, 3);
  }

  private long dirtyFlags = -1;

  public TroubleshootBottomSheetGuidelineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
  }

  private TroubleshootBottomSheetGuidelineBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Same casts as the portrait binding: ImageView for slots 1 and 3 and plain View for slot 2,
    // so a view of the wrong class throws here.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (View) bindings[2]
        , (ImageView) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}

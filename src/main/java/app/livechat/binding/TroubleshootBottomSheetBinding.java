/*
 * Declares the three views of the troubleshooting sheet that callers read, and gives a single
 * inflate entry point. Subclass constructors fill the final fields once from the mapped views.
 * inflate lets DataBindingUtil build whichever registered subclass matches the inflated layout, so
 * callers depend only on this type.
 */
package app.livechat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.livechat_module.R;

/**
 * A binding holder for the chat troubleshooting sheet: the instructions image, the button that
 * opens the help page, and the close image.
 */
public abstract class TroubleshootBottomSheetBinding extends ViewDataBinding {
  public final ImageView imgInstructions;

  public final View instructionsButton;

  public final ImageView bottomSheetImage;

  protected TroubleshootBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgInstructions, View instructionsButton, ImageView bottomSheetImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgInstructions = imgInstructions;
    this.instructionsButton = instructionsButton;
    this.bottomSheetImage = bottomSheetImage;
  }

  @NonNull
  public static TroubleshootBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params, and the caller adds
    // the view itself.
    return DataBindingUtil.inflate(inflater, R.layout.chat_troubleshoot_bottomsheet_dialogfragment, root, attachToRoot);
  }
}

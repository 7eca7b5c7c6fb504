package app.livechat.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import androidx.databinding.ViewDataBinding;

/**
 * A binding holder for the report dialog of a chat message: the reasons to pick from, the two buttons and the close view.
 */
public abstract class ReportDialogBinding extends ViewDataBinding {
  public final Button cancelButton;

  public final Button reportButton;

  public final ImageView reportChat;

  public final RadioGroup reportMessagesGroup;

  protected ReportDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button reportButton, ImageView reportChat, RadioGroup reportMessagesGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.reportButton = reportButton;
    this.reportChat = reportChat;
    this.reportMessagesGroup = reportMessagesGroup;
  }
}

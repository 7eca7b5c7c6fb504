package app.doubt.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * A binding holder for the report dialog of a doubt: the question, the reasons to pick from and the two buttons. The delete and block dialogs reuse it with their own texts.
 */
public abstract class ReportDialogBinding extends ViewDataBinding {
  public final Button cancelButton;

  public final Button reportButton;

  public final RadioGroup reportMessagesGroup;

  public final TextView reportTextView;

  protected ReportDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button reportButton, RadioGroup reportMessagesGroup, TextView reportTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.reportButton = reportButton;
    this.reportMessagesGroup = reportMessagesGroup;
    this.reportTextView = reportTextView;
  }
}

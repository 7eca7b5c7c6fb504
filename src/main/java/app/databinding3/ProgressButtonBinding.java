/*
 * Keeps final references to a progress bar, a title, a message and an action button, stored after
 * ViewDataBinding receives the component, root and field count.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressButtonBinding extends ViewDataBinding {

  public final ProgressBar progressBar;
  public final TextView titleText;
  public final TextView messageText;
  public final Button actionButton;
  /**
   * titleText and messageText share the TextView type, so only argument order separates them.
   */
  protected ProgressButtonBinding(Object bindingComponent, View root, int localFieldCount,
      ProgressBar progressBar, TextView titleText, TextView messageText, Button actionButton) {
    super(bindingComponent, root, localFieldCount);

    this.progressBar = progressBar;
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionButton = actionButton;
  }

     }

/*
 * Holds the enroll bar's five views as final public fields, assigned once from the constructor.
 * EnrollBottomBinding is the concrete binding here that fills them, and CourseDetailBindingBase
 * uses this type for its enrollBottomInclude field.
 */
package app.layouts;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class EnrollButtonsBindingBase extends ViewDataBinding {
  public final Button chatWhatsappButton;

  public final MaterialButton startButton;

  /**
   * This field is typed as a plain View, so any kind of view can be passed in.
   */
  public final View includeLayout;

  public final LinearLayout startLayout;

  public final Button startDemoButton;

  protected EnrollButtonsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button chatWhatsappButton, MaterialButton startButton, View includeLayout,
      LinearLayout startLayout, Button startDemoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatWhatsappButton = chatWhatsappButton;
    this.startButton = startButton;
    this.includeLayout = includeLayout;
    this.startLayout = startLayout;
    this.startDemoButton = startDemoButton;
  }
}

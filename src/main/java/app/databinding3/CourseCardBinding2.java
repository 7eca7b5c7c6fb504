/*
 * Holds final references to a card's heading, two icons, a FrameLayout container, a footer row and
 * two texts, passing the component, root and field count to ViewDataBinding first.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CourseCardBinding2 extends ViewDataBinding {

  public final TextView heading;
  public final ImageView leadingIcon;
  public final ImageView trailingIcon;
  public final FrameLayout container;
  public final LinearLayout footer;
  public final TextView titleText;
  public final TextView subtitleText;
  /**
   * The two ImageView parameters and the three TextView parameters share types, so only argument
   * order keeps leadingIcon apart from trailingIcon and the texts apart from one another.
   */
  protected CourseCardBinding2(Object bindingComponent, View root, int localFieldCount, TextView heading,
      ImageView leadingIcon, ImageView trailingIcon, FrameLayout container,
      LinearLayout footer, TextView titleText, TextView subtitleText) {
    super(bindingComponent, root, localFieldCount);

    this.heading = heading;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.container = container;
    this.footer = footer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

     }

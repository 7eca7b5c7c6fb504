/*
 * Exposes four views of an entity row as public final fields: an icon, a text, a Lottie animation
 * and a LinearLayout section. They are set once from a subclass's mapped views. The other
 * constructor arguments go straight to ViewDataBinding, and nothing here rebinds or observes data.
 */
package app.lorvelin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class EntityBindingBase extends ViewDataBinding {
  public final LinearLayout bottomSection;

  public final ImageView entityIcon;

  public final TextView entityText;

  public final LottieAnimationView liveDotAnimation;

  protected EntityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSection, ImageView entityIcon, TextView entityText,
      LottieAnimationView liveDotAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSection = bottomSection;
    this.entityIcon = entityIcon;
    this.entityText = entityText;
    this.liveDotAnimation = liveDotAnimation;
  }
}

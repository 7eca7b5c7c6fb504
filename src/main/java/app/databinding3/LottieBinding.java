/*
 * Abstract binding holding an ImageView, a LottieAnimationView and a TextView, each assigned once
 * by the protected constructor; it declares no variables, so animation playback is driven through
 * the animation field.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBinding extends ViewDataBinding {
    
    public final ImageView icon;
    public final LottieAnimationView animation;
    public final TextView text;
    
    protected LottieBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, LottieAnimationView animation, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.animation = animation;
        this.text = text;
    }
    
}

/*
 * Holds typed references to a layout built around a Lottie animation view, two text views, a
 * container and a RecyclerView, all found and passed in by a subclass.
 */
package app.lorvelin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieListBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView footerText;

    /**
     * Each argument goes to its own field. messageText and footerText share a type, so swapping
     * them would still compile.
     */
    protected LottieListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView animationView, TextView messageText, ConstraintLayout containerLayout,
            RecyclerView itemList, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.messageText = messageText;
        this.containerLayout = containerLayout;
        this.itemList = itemList;
        this.footerText = footerText;
    }
}

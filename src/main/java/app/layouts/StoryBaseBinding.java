/*
 * Holds the story item views: round image views for the story and pin icons, a title TextView, a
 * foreground View and a vod ImageView, each set once in the constructor after ViewDataBinding. The
 * static inflate methods inflate the story layout without attaching it and cast the resulting
 * binding to this type.
 */
package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base.utils.customView.PeltedorRoundImageView;
import com.dornerio.tbapp.ui.R;

public abstract class StoryBaseBinding extends ViewDataBinding {
    public final PeltedorRoundImageView storyIcon;
    public final PeltedorRoundImageView pinIcon;
    public final TextView titleText;
    public final View foregroundView;

    /**
     * The parameter order (storyIcon, titleText, pinIcon, foregroundView, vodIcon) differs from
     * the field order, and subclasses must follow the parameter order.
     */
    protected StoryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PeltedorRoundImageView storyIcon
        , TextView titleText
        , PeltedorRoundImageView pinIcon
        , View foregroundView
        , ImageView vodIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storyIcon = storyIcon;
        this.pinIcon = pinIcon;
        this.titleText = titleText;
        this.foregroundView = foregroundView;
        this.vodIcon = vodIcon;
    }
    public final ImageView vodIcon;

    public static StoryBaseBinding inflate(LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component, so callers need not supply one.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StoryBaseBinding inflateWithComponent(LayoutInflater inflater,
    Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so the caller must add the returned
        // root to a container; the cast throws ClassCastException if the layout's binding is not a
        // StoryBaseBinding.
        return (StoryBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.peltedor_custom_view,
                  null, false, bindingComponent);
    }

};

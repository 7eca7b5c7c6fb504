/*
 * Exposes the title text and request button of an action card as final fields. A subclass
 * constructor sets them once, after ViewDataBinding has received the component, the root and the
 * count of observed fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Abstract base of layout skill_book_now: a title and a request button.
 */
public abstract class ActionCardBaseBinding extends ViewDataBinding {
    public final TextView titleTv;

    public final MaterialButton requestButton;

    protected ActionCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleTv, MaterialButton requestButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
        this.requestButton = requestButton;
    }
}

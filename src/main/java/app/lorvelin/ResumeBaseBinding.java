/*
 * Abstract binding for a resume layout, holding a logo image, three text views, a MaterialButton
 * and an inner ConstraintLayout. The constructor forwards the binding arguments to ViewDataBinding
 * and stores each view in its public final field. The view parameters are in alphabetical order of
 * their field names, not in layout order, so callers must match that order.
 */
package app.lorvelin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ResumeBaseBinding extends ViewDataBinding {
    public final ImageView entityLogo;
    public final TextView moduleDetailsText;
    public final TextView moduleNameText;
    public final MaterialButton resumeButton;
    public final ConstraintLayout resumeLayout;
    public final TextView sectionNameText;

    protected ResumeBaseBinding(Object bindingComponent, View view, int localFieldCount, ImageView entityLogo, TextView moduleDetailsText, TextView moduleNameText, MaterialButton resumeButton, ConstraintLayout resumeLayout, TextView sectionNameText) {
        super(bindingComponent, view, localFieldCount);
        this.entityLogo = entityLogo;
        this.moduleDetailsText = moduleDetailsText;
        this.moduleNameText = moduleNameText;
        this.resumeButton = resumeButton;
        this.resumeLayout = resumeLayout;
        this.sectionNameText = sectionNameText;
    }
}

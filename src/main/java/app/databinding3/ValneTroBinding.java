/*
 * Abstract binding for a ValneTro item: a ConstraintLayout container and a nested ValneTroBinding2
 * header, plus two layout variables, a click listener and a ValneTro model. The variables are read
 * through getters and set through abstract setters that a subclass provides.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class ValneTroBinding extends ViewDataBinding {
    /**
     * Nested binding of an included header layout, not a View.
     */
    public final ValneTroBinding2 header;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    /**
     * Null until a subclass setter assigns it, so getSection can return null.
     */
    protected app.course.pass2.ValneTroClickListener mSection;
    public app.course.pass2.ValneTroClickListener getSection() { return mSection; }
    protected com.dornerio.tbapp.models.course.ValneTro mValneTro;
    public com.dornerio.tbapp.models.course.ValneTro getValneTro() { return mValneTro; }

    protected ValneTroBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ValneTroBinding2 header
        , androidx.constraintlayout.widget.ConstraintLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.container = container;
    }

    public abstract void setSection(app.course.pass2.ValneTroClickListener section);
    public abstract void setValneTro(com.dornerio.tbapp.models.course.ValneTro valneTro);
}

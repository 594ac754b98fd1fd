package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import databinding.BindingBase;

/**
 * Base binding for a layout with a root ConstraintLayout and a BottomNavigationView. Subclasses
 * supply the binding logic.
 */
public abstract class BottomNavBinding extends BindingBase {
    public final ConstraintLayout rootLayout;
    public final BottomNavigationView bottomNav;

    public BottomNavBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, BottomNavigationView bottomNav) {
        super(0, root, bindingComponent);
        this.rootLayout = rootLayout;
        this.bottomNav = bottomNav;
    }
}

/*
 * Abstract binding base that only holds a layout's ConstraintLayout root and its bottom navigation
 * bar; subclasses supply all binding logic.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.databinding.ViewDataBinding;

public abstract class BottomNavBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final BottomNavigationView bottomNav;

    public BottomNavBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, BottomNavigationView bottomNav) {
        // Passes zero observable field slots, so subclasses register no observables here.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.bottomNav = bottomNav;
    }
}

/*
 * Holds the home screen's root and bottom navigation bar in final fields that the constructor sets
 * once; BottomNavListener kind 4 handles the bar's selections.
 */
package home;

import android.widget.LinearLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Views of HomeActivity's layout (2131492895): the root and the bottom navigation bar.
 */
public final class HomeBinding {

    public final LinearLayout root;
    public final BottomNavigationView bottomNavigationView;

    public HomeBinding(LinearLayout root, BottomNavigationView bottomNavigationView) {
        this.root = root;
        this.bottomNavigationView = bottomNavigationView;
    }
}

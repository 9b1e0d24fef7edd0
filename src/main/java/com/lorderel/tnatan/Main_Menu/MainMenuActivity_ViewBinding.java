/*
 * Binds MainMenuActivity's container and drawerLayout fields to views looked up by id, and clears
 * them again in unbind. ButterKnife.bind finds this class by its name.
 */
package com.lorderel.tnatan.Main_Menu;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

public class MainMenuActivity_ViewBinding implements Unbinder {

    private MainMenuActivity target;

    public MainMenuActivity_ViewBinding(MainMenuActivity main_menu_F) {
        // The one-argument form searches the window's decor view, so the activity's content view
        // must already be set.
        this(main_menu_F, main_menu_F.getWindow().getDecorView());
    }

    public MainMenuActivity_ViewBinding(MainMenuActivity main_menu_F, View view) {
        this.target = main_menu_F;
        // Each lookup is required, so a missing id or a view of another class makes
        // findRequiredViewAsType throw, and the message names the field.
        main_menu_F.container = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.container, "field 'container'", RelativeLayout.class);
        main_menu_F.drawerLayout = (DrawerLayout) Utils.findRequiredViewAsType(view, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    }

    /**
     * A second call throws, because target is set to null on the first call.
     */
    public void unbind() {
        MainMenuActivity main_menu_F = this.target;
        if (main_menu_F != null) {
            this.target = null;
            main_menu_F.container = null;
            main_menu_F.drawerLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

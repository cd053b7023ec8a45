/*
 * Lets hosted screens ask their host activity to open its drawer menu.
 */
package com.peldevia.cashboi.ui.drawer;

public interface DrawerMenu {
    public void openDrawerMenu();
}

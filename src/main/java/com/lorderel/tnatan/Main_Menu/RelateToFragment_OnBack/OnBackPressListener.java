/*
 * Contract for a screen that handles a back press and reports a boolean result.
 */
package com.lorderel.tnatan.Main_Menu.RelateToFragment_OnBack;

public interface OnBackPressListener {
    boolean onBackPressed();
}

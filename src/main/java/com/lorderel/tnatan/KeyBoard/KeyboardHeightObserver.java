/*
 * Callback that receives a keyboard height together with the current orientation.
 */
package com.lorderel.tnatan.KeyBoard;

/**
 * Keyboard height observer
 */
public interface KeyboardHeightObserver {

    void onKeyboardHeightChanged(int height, int orientation);
}

package com.lorderel.tnatan.SimpleClasses;

import android.view.View;

/**
 * Row click of a list adapter: the clicked view, its adapter position and the row's item.
 */
public interface Adapter_Click_Listener {
    /**
     * The item is passed as Object, so receivers cast it to the adapter's row type.
     */
    void onItemClick(View view, int position, Object item);
}

package com.lorderel.tnatan.Main_Menu.RelateToFragment_OnBack;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Back handling for a fragment that stacks screens in its child fragment manager: the top child
 * gets the press first, otherwise the child back stack is popped.
 */
public class BackPressImplimentation implements OnBackPressListener {
    private final Fragment parentFragment;

    public BackPressImplimentation(Fragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    public boolean onBackPressed() {
        // A detached fragment does not handle the press, leaving it to the caller.
        if (parentFragment == null || !parentFragment.isAdded()) {
            return false;
        }
        FragmentManager childManager = parentFragment.getChildFragmentManager();
        // With no stacked child screens the press is not handled, even if children exist.
        if (childManager.getBackStackEntryCount() == 0) {
            return false;
        }
        List<Fragment> children = childManager.getFragments();
        // The last entry of getFragments is taken as the top child.
        Fragment top = children.isEmpty() ? null : children.get(children.size() - 1);
        if (top instanceof OnBackPressListener && ((OnBackPressListener) top).onBackPressed()) {
            return true;
        }
        // popBackStack runs asynchronously; the press counts as handled right away.
        childManager.popBackStack();
        return true;
    }
}

package com.telvovan.libcredit.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Puts the steps of the auth flows into their containers. Each fragment is tagged with its class
 * name, so a step that is already there is shown again instead of created twice.
 */
public class FragmentUtils {

    /** Replaces the container's content with a new fragment of the class. */
    public static void addFragment(FragmentManager manager, Class<? extends Fragment> clazz, int containerId, Bundle args) {
        // No animation and no back stack entry, so back does not return to the previous step.
        addFragmentWithAnim(manager, clazz, containerId, args, false, false);
    }

    /**
     * Replaces the container's content with a new fragment of the class, sliding it in when isAnim
     * is set; with isBack the step goes on the back stack so back returns to the previous one.
     */
    public static void addFragmentWithAnim(FragmentManager manager, Class<? extends Fragment> clazz, int containerId, Bundle args,
                                           boolean isAnim, boolean isBack) {
        FragmentTransaction transaction = manager.beginTransaction();
        if (isAnim) {
            transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                    android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        // Replace removes every fragment in the container first. The class-name tag is what
        // showFragment's findFragmentByTag looks up later.
        transaction.replace(containerId, newFragment(clazz, args), clazz.getName());
        if (isBack) {
            transaction.addToBackStack(clazz.getName());
        }
        // Commits even after the activity saved its state, so the change can be lost on restore
        // instead of throwing.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows the fragment of the class in the container and hides (or with isRemove removes) the
     * others there; a fragment of the class already added is shown again with the new args.
     */
    public static void showFragment(FragmentManager manager, Class<? extends Fragment> clazz, int containerId, Bundle args,
                                    boolean isRemove, boolean isAddToBackStack) {
        FragmentTransaction transaction = manager.beginTransaction();
        if (manager.getFragments() != null) {
            for (Fragment fragment : manager.getFragments()) {
                // Only the other fragments in this container are hidden or removed. Null entries
                // and the target class itself are skipped.
                if (fragment == null || fragment.getId() != containerId || clazz.getName().equals(fragment.getTag())) {
                    continue;
                }
                if (isRemove) {
                    transaction.remove(fragment);
                } else {
                    transaction.hide(fragment);
                }
            }
        }
        // Looked up by tag across the whole manager, not just this container. A fragment of the
        // class added to another container is shown there instead.
        Fragment target = manager.findFragmentByTag(clazz.getName());
        if (target == null) {
            transaction.add(containerId, newFragment(clazz, args), clazz.getName());
        } else {
            // New args are merged into the old ones, so keys not in args keep their earlier
            // values.
            if (args != null && target.getArguments() != null) {
                target.getArguments().putAll(args);
            }
            transaction.show(target);
        }
        if (isAddToBackStack) {
            transaction.addToBackStack(clazz.getName());
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * The class needs a public no-argument constructor, or the failure becomes
     * IllegalArgumentException. A null args becomes an empty Bundle, so showFragment's merge
     * always has one.
     */
    private static Fragment newFragment(Class<? extends Fragment> clazz, Bundle args) {
        try {
            Fragment fragment = clazz.newInstance();
            fragment.setArguments(args == null ? new Bundle() : args);
            return fragment;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("cannot create " + clazz.getName(), e);
        }
    }
}

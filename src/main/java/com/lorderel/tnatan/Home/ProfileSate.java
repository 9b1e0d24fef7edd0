/*
 * Single-method callback reporting whether the profile page is currently shown.
 */
package com.lorderel.tnatan.Home;

public interface ProfileSate {
    void isOnProfile(boolean isProfile);
}

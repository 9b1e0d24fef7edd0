/*
 * Mutable holder for one user row filled from the list API; is_show_follow_unfollow_btn starts
 * true and the activity may clear it.
 */
package com.lorderel.tnatan.Following;

public class FollowingGetSet {

    public String fb_id;
    public String first_name;
    public  String last_name;
    public  String bio;
    public  String username;
    public  String profile_pic;
    public  String follow;
    public  String follow_status_button;
    public String gender;
    public boolean is_show_follow_unfollow_btn = true;

}

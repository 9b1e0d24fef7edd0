/*
 * Plain data holder for one user search result; every field is a public String.
 */
package com.lorderel.tnatan.Search;

public class UsersModel {
    public String username;
    public String first_name;
    public String last_name;
    public String gender;
    public String profile_pic;
    public String fb_id;
    public String signup_type;
    public String isVerified;
    public String videos;
}

/*
 * Plain record of one comment: its text, video and user ids, author names, picture and creation
 * value.
 */
package com.lorderel.tnatan.Comments;

public class CommentGetSet {

    public String comments;
    public String video_id;
    public String fb_id;
    public String first_name;
    public String last_name;
    public String profile_pic;
    public String created;

}

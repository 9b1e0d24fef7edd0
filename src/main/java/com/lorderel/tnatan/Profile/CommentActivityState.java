/*
 * Single-method callback interface; implementers receive OnCommentClosed with no arguments.
 */
package com.lorderel.tnatan.Profile;

public interface CommentActivityState {
    void OnCommentClosed();
}

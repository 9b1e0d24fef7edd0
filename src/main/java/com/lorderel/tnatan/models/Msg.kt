/*
 * Holds one user's id, names, profile picture and username, all as strings.
 */
package com.lorderel.tnatan.models

data class Msg(
    val fb_id: String,
    val first_name: String,
    val last_name: String,
    val profile_pic: String,
    val username: String
)

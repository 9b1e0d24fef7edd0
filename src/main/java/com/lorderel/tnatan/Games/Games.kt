/*
 * Holds one game: sized image addresses, text details, the orientation string and the page address
 * to open.
 */
package com.lorderel.tnatan.Games

data class Games(
    val _1024x500: String,
    val _310x150: String,
    val _512x512: String,
    val _600x492: String,
    val Category: String,
    val Description: String,
    val Name: String,
    val Orientation: String,
    val Screen_1: String,
    val Screen_2: String,
    val Screen_3: String,
    val URL: String
)

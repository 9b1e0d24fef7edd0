/*
 * Gson-shaped wrapper that holds a list of Games under the key Games.
 */
package com.lorderel.tnatan.Games

data class GamesModel(

    val Games: ArrayList<com.lorderel.tnatan.Games.Games>
)

/*
 * Pairs a string code with a list of Msg user entries.
 */
package com.lorderel.tnatan.models

data class WinnerModel(
    val code: String,
    val msg: List<Msg>
)

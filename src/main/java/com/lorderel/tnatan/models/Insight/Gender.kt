/*
 * Holds female and male values for one sponsor, each kept as a String.
 */
package com.lorderel.tnatan.models.Insight

data class Gender(
    val female: String,
    val id: String,
    val male: String,
    val sponsor_id: String
)

/*
 * Holds one location record, linked to a sponsor by sponsor_id.
 */
package com.lorderel.tnatan.models.Insight

data class Location(
    val id: String,
    val location: String,
    val sponsor_id: String
)

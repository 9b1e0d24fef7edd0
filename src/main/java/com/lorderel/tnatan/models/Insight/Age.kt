/*
 * Holds one age group record, linked to a sponsor by sponsor_id.
 */
package com.lorderel.tnatan.models.Insight

data class Age(
    val age_group: String,
    val id: String,
    val sponsor_id: String
)

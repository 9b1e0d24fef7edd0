/*
 * Immutable insight entry that combines sponsor, product caption, user and type with a nested
 * Insight; its dates are plain strings.
 */
package com.lorderel.tnatan.models.Insight

data class Msg(
    val end_date: String,
    val id: String,
    val insight: Insight,
    val product_caption: String,
    val sponsor_name: String,
    val start_date: String,
    val type: String,
    val username: String
)

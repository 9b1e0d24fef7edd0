/*
 * Wraps a status code and a list of sponsor ad Msg entries, while interval and start_index are
 * kept as strings.
 */
package com.lorderel.tnatan.models.SponsorAd

data class SponsorVideoResponse(
    val code: Int,
    val interval: String,
    val msg: List<Msg>,
    val start_index: String
)

/*
 * Pairs a string code with a list of Msg entries as one response.
 */
package com.lorderel.tnatan.models.Insight

data class InsightModelResponse(
    val code: String,
    val msg: List<Msg>
)

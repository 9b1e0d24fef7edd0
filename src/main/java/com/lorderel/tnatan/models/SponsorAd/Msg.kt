/*
 * Immutable sponsor video ad with a link, a coupon code and skip settings, where skip_time is an
 * Int but skip is a String.
 */
package com.lorderel.tnatan.models.SponsorAd

data class Msg(
    val coupon_code: String,
    val id: Int,
    val product_caption: String,
    val skip: String,
    val skip_time: Int,
    val sponsor_link: String,
    val video: String
)

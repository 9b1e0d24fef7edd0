/*
 * Gathers one sponsor's counts, all kept as strings, with its Age, Gender and Location breakdown
 * lists.
 */
package com.lorderel.tnatan.models.Insight

data class Insight(
    val age: List<Age>,
    val clickes_count: String,
    val gender: List<Gender>,
    val id: String,
    val likes_count: String,
    val total_videos: String,
    val location: List<Location>,
    val share_count: String,
    val sponsor_id: String,
    val views_count: String
)

/*
 * Holds the TrueType file names for three Muli font weights as constants.
 */
package com.lorderel.tnatan.GalleryPicker.utils.font

object FontsConstants {

    val MULI_REGULAR = "Muli-Regular.ttf"
    val MULI_SEMIBOLD = "Muli-SemiBold.ttf"

    val MULI_BOLD = "Muli-Bold.ttf"



}

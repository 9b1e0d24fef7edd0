package com.lorderel.tnatan.Insight

/**
 * Keys under which the fragment's two arguments are stored in its Bundle.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

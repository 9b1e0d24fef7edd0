package com.lorderel.tnatan.models.category_interest

/**
 * One interest the user can pick on the interest screen; flag is whether it is picked.
 */
class InterestCategory(val drawableID: Int, val title: String, var flag: Boolean)

package com.privivel.vinconnect.customers.model

import com.google.gson.annotations.Expose

/**
 * The site an online-activity fact happened on; the url opens in the browser.
 */
data class Website(
    @Expose
    val name: String,

    @Expose
    val url: String
)

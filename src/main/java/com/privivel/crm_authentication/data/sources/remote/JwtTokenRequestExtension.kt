package com.privivel.crm_authentication.data.sources.remote

import com.privivel.crm_authentication.data.model.JwtTokenRequest
import java.net.URLEncoder

/**
 * Builds the form body for the token POST, each value URL-encoded, with the fields joined by "&" in
 * this fixed order.
 */
fun JwtTokenRequest.toUrlEncodedString() = "client_id=${URLEncoder.encode(clientId, "UTF-8")}" +
        "&client_secret=${URLEncoder.encode(clientSecret, "UTF-8")}" +
        "&grant_type=${URLEncoder.encode(grantType, "UTF-8")}" +
        "&scope=${URLEncoder.encode(scope, "UTF-8")}" +
        "&username=${URLEncoder.encode(username, "UTF-8")}" +
        "&password=${URLEncoder.encode(password, "UTF-8")}"

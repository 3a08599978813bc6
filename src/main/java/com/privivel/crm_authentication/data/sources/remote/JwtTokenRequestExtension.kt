package com.privivel.crm_authentication.data.sources.remote

import com.privivel.crm_authentication.data.model.JwtTokenRequest

/**
 * Builds the form body for the token POST, with the fields joined by "&" in this fixed order.
 */
fun JwtTokenRequest.toUrlEncodedString() = "client_id=$clientId" +
        "&client_secret=$clientSecret" +
        "&grant_type=$grantType" +
        "&scope=$scope" +
        "&username=$username" +
        "&password=$password"

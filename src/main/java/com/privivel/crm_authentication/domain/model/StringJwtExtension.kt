package com.privivel.crm_authentication.domain.model

/**
* Represent a jwt encoded string as a bearer token
*
* @return a bearer compatible string with the "Bearer " prefix prepended to the jwt value
*/
fun String.toBearerTokenRepresentation(): String = "Bearer $this"

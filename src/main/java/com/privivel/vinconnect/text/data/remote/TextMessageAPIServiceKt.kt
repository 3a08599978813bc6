/*
 * Holds the URL prefix shared by the generative-AI endpoint paths.
 */
@file:JvmName("TextMessageAPIServiceKt")

package com.privivel.vinconnect.text.data.remote

const val GEN_AI_URL_PATH = "/api/v2/bff"

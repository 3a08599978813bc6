/*
 * Ties a login message's image URL to a saved file path and matches it against messages.
 */
package com.privivel.vinconnect.authentication.model

data class LoginImageCache(val messageId: Int, val url: String, val filePath: String) {

  /**
   * filePath is not compared.
   */
  fun isEqualTo(loginMessage: LoginMessage): Boolean {
    return messageId == loginMessage.messageId && url == loginMessage.imageUrl
  }
}

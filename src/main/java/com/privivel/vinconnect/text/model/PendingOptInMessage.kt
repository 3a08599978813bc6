package com.privivel.vinconnect.text.model

import com.privivel.vinconnect.R
import com.privivel.vinconnect.util.StringUtils

/**
 * Footer Message for pre-emptive opted in number
 */
object PendingOptInMessage: FooterMessage(StringUtils.s(R.string.pre_emptive_opt_in_message))

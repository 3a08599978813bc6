package com.privivel.vinconnect.text.model

import com.privivel.vinconnect.R
import com.privivel.vinconnect.util.StringUtils

/**
 * Footer Message for the opted out number
 */
object OptedOutMessage: FooterMessage(StringUtils.s(R.string.text_opt_out))

package com.privivel.vinconnect.tasks.models

import com.google.gson.annotations.SerializedName
import com.privivel.vinconnect.R
import com.privivel.vinconnect.util.StringUtils

/**
 * The TaskType class is a public Enum that contains all task types that
 * fall within the task category. Each task type has a serialized name which
 * defines to the server which semantic task type it falls under.
 *
 * There is also an integer value for each enum list item to aid in conversion.
 */
enum class TaskType(val value: Int, strResId: Int) {
    /**
     * Gson reads either the camel-case name or the upper-case alternate, but always writes the
     * first value, such as "MailLetter" for LETTER.
     */
    @SerializedName(value = "None", alternate = ["NONE"])
    NONE(0, R.string.task_phone),
    @SerializedName("Phone", alternate = ["PHONE"])
    PHONE(1, R.string.task_phone),
    @SerializedName("Email", alternate = ["EMAIL"])
    EMAIL(2, R.string.task_email),
    @SerializedName("MailLetter", alternate = ["MAIL_LETTER"])
    LETTER(3, R.string.task_letter),
    @SerializedName("EmailCustomerReply", alternate = ["EMAIL_CUSTOMER_REPLY"])
    EMAIL_REPLY(4, R.string.task_email_reply),
    @SerializedName("Alert", alternate = ["ALERT"])
    ALERT(5, R.string.task_alert),
    @SerializedName("Generic", alternate = ["GENERIC"])
    GENERIC(6, R.string.task_generic),
    @SerializedName("VctPhoneCall", alternate = ["VCT_PHONE_CALL"])
    VCT_PHONE_CALL(7, R.string.task_vct_phone_call),
    @SerializedName("SmsCustomerReply", alternate = ["TEXT_CUSTOMER_REPLY"])
    TEXT_REPLY(8, R.string.text_reply_task),
    @SerializedName("Text", alternate = ["TEXT"])
    TEXT(9, R.string.text_task),
    /**
     * BUYING_SIGNALS has no alternate, so only that exact spelling is read back.
     */
    @SerializedName("BUYING_SIGNALS")
    BUYING_SIGNALS(10, R.string.buying_signal_task);

    // The display text of the type, loaded from string resources
    private val str: String = StringUtils.s(strResId)

    // Override the toString function to print this string instead
    override fun toString() = str
}

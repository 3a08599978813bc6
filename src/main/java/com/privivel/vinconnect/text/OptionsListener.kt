/*
 * Callback pair for showing and hiding options; implementers decide what that means.
 */
package com.privivel.vinconnect.text

interface OptionsListener {
    fun showOptions()
    fun hideOptions()
}

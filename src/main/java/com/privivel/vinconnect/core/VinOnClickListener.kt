package com.privivel.vinconnect.core

import android.view.View

/**
 * Click listener that carries the bound item and hands it to [onViewClicked] with the clicked view.
 */
abstract class VinOnClickListener<T>(private val data: T?) : View.OnClickListener {

    override fun onClick(v: View) {
        onViewClicked(v, data)
    }

    abstract fun onViewClicked(v: View, data: T?)
}

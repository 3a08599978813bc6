/*
 * Gathers Fragment helpers that show a Snackbar with an optional action, hide the soft keyboard,
 * check that the host activity is still usable, and style a save menu item as enabled or dimmed.
 */
package com.privivel.vinconnect.core.extensions

import android.content.Context
import android.view.Menu
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.privivel.vinconnect.R

fun FragmentUtilityPresenter.showSnackBar(
    context: Context,
    view: View,
    text: String,
    length: Int,
    action: ActionBarCreator?
) {
    // A null action leaves the snackbar without a button.
    val snackbar = Snackbar.make(context, view, text, length)
    action?.let { creator ->
        snackbar.setAction(creator.actionTitle) {
            creator.action()
        }
    }
    snackbar.show()
}

fun Fragment.dismissKeyboard() {
    // Does nothing while the fragment has no context; a null view gives a null window token.
    context?.let { ctx ->
        val sysService = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        sysService.hideSoftInputFromWindow(view?.windowToken, 0)
    }
}

/**
 * True only while the fragment is added to an activity that is neither finishing nor destroyed.
 */
fun Fragment.validActivity() =
    this.isAdded && activity != null && activity?.isFinishing == false && activity?.isDestroyed == false

fun Fragment.runAndPrepareSaveMenu(context: Context, menu: Menu, @DrawableRes resourceIcon: Int, isEnabled: Boolean){
    val item = menu.findItem(R.id.save)
    val menuBtnIcon = ContextCompat.getDrawable(context, resourceIcon)?.mutate()
    // A disabled item keeps its icon at alpha 64 of 255, about a quarter of full opacity; mutate
    // keeps this alpha off other users of the same drawable.
    menuBtnIcon?.alpha = if (isEnabled) 255 else 64
    // The menu must already hold the save item, or this dereference throws.
    item.isEnabled = isEnabled
    item.icon = menuBtnIcon
}

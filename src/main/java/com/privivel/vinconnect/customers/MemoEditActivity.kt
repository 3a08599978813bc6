/*
 * Lets the user edit one customer's memo and send it to the server. A caller builds the launch
 * intent with newIntent, and the screen shows the note passed in. The check menu item calls
 * saveNote, which disables that item, uploads on the IO dispatcher and handles the outcome on the
 * main thread. On success the note goes back to the caller under the same key it came in with, and
 * the caller reads it with getUpdatedNote. On failure saving is re-enabled and a retry is offered.
 */
package com.privivel.vinconnect.customers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.google.android.material.snackbar.Snackbar
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.databinding.MemoEditActivityBinding
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.SnackBarUtils

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MemoEditActivity : BaseActivity() {
    @Inject lateinit var networkRepository: NetworkRepository

    /**
     * Injection runs when the object is constructed, so networkRepository is set before onCreate
     * or saveNote can use it.
     */
    init {
        VinConnect.getInstance().networkComponent.inject(this)
    }

    companion object {
        private const val KEY_CUSTOMER = "key:customer"
        /**
         * This key serves three purposes: the launch extra, the saved instance state entry and the
         * result extra set by onSaved.
         */
        private const val KEY_NOTE = "key:note"

        fun newIntent(context: Context, customerId: Long, note: String?): Intent {
            val intent = Intent(context, MemoEditActivity::class.java)
            intent.putExtra(KEY_CUSTOMER, customerId)
            intent.putExtra(KEY_NOTE, note)
            return intent
        }

        /**
         * Meant for the result intent delivered to the caller; onCreate also calls it on the
         * launch intent, where it returns the original note.
         */
        fun getUpdatedNote(intent: Intent): String? {
            return intent.getStringExtra(KEY_NOTE)
        }
    }

    /**
     * Set in preSetContentView; reading it earlier, including through getFrameView, throws because
     * it is lateinit.
     */
    lateinit var binding: MemoEditActivityBinding
    /**
     * Only its id and note are set in this class before it is passed to updateCustomerAsync.
     */
    private val customer = CustomerListItem()

    override fun preSetContentView() {
        super.preSetContentView()
        binding = MemoEditActivityBinding.inflate(layoutInflater)
    }

    override fun getFrameView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields id 0.
        customer.globalCustomerId = intent.getLongExtra(KEY_CUSTOMER, 0)
        // After recreation, the note saved in onSaveInstanceState takes precedence over the launch
        // extra.
        customer.note = savedInstanceState?.getString(KEY_NOTE) ?: intent.getStringExtra(KEY_NOTE)

        AnalyticsUtils.logScreenView(this, "Memo_Edit")
        val actionBar = supportActionBar
        actionBar?.setTitle(R.string.edit_memo)

        // The text field is filled from the launch extra, not from customer.note.
        val note = getUpdatedNote(intent)
        binding.customerNote.setText(note)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_NOTE, binding.customerNote.text.toString())
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.save_only_menu, menu)
        return true
    }

    /**
     * Read by onPrepareOptionsMenu; change it only through toggleSaveButton so that the menu is
     * refreshed.
     */
    private var isSaveButtonEnabled: Boolean = true

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val item = menu?.findItem(R.id.save)
        if (item != null) {
            // mutate gives this item its own drawable state, so changing alpha does not alter
            // other users of ic_check; when disabled, alpha is 64 of 255, about a quarter opacity.
            val icon = ContextCompat.getDrawable(this, R.drawable.ic_check)!!.mutate()
            icon.alpha = if (isSaveButtonEnabled) 255 else 64
            item.icon = icon
            item.isEnabled = isSaveButtonEnabled
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.save -> {
                saveNote()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun saveNote() {
        // Copied before the network call so that the request and onSaved both use the text as it
        // was when save was tapped.
        customer.note = binding.customerNote.text.toString()
        if (!isFinishing) {
            val imr = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imr.hideSoftInputFromWindow(binding.root.windowToken, 0)
        }
        // Disabling save first stops a second tap from starting a parallel update.
        toggleSaveButton(false)
        val msg: Snackbar? = SnackBarUtils.make(binding.customerNote.rootView, R.string.saving, Snackbar.LENGTH_INDEFINITE)
        msg?.show()

        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val status = networkRepository.updateCustomerAsync(customer)
            // Menu, snackbar and result handling must run on the main thread.
            withContext(Dispatchers.Main) {
                if (status.isSuccess) {
                    onSaved()
                } else {
                    toggleSaveButton(true)
                    // On failure the screen stays open with an indefinite message. Swiping the
                    // message away closes the activity with no result set, other dismissals leave
                    // it open, and Retry runs the whole save again.
                    SnackBarUtils.make(binding.customerNote.rootView, status.errorMessage, Snackbar.LENGTH_INDEFINITE)?.addCallback(object : Snackbar.Callback() {
                        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                            when (event) {
                                DISMISS_EVENT_SWIPE -> {
                                    finish()
                                }
                            }
                        }
                    })?.setAction(R.string.retry) { saveNote() }?.show()
                }
            }
        }
    }

    /**
     * Returns the saved note to the caller under KEY_NOTE with RESULT_OK.
     */
    fun onSaved() {
        val data = Intent()
        data.putExtra(KEY_NOTE, customer.note)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun toggleSaveButton(shouldEnable: Boolean) {
        isSaveButtonEnabled = shouldEnable
        // Skipped while finishing, since the menu will not be shown again.
        if (!isFinishing) {
            invalidateOptionsMenu()
        }
    }
}

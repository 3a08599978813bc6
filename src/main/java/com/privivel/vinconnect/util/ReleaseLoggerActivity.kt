/*
 * Shows log rows stored in the app database in a list and lets the user clear them, copy them,
 * email them, or view auth details. Dagger fields are filled at construction, the binding is
 * inflated in preSetContentView, and onCreate then wires the toolbar, bottom bar and FAB. Database
 * reads and writes run on the IO dispatcher, and results switch back to the main thread for view
 * updates. getLogText renders the rows as text for both the clipboard and email, and
 * updateListState refreshes the empty hint or scroll position after loads and clears.
 */
package com.privivel.vinconnect.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.databinding.ReleaseLoggerActivityBinding
import com.privivel.vinconnect.text.database.VinConnectDatabase
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.openid.appauth.AuthState

class ReleaseLoggerActivity : BaseActivity() {
    init {
        VinConnect.instance.networkComponent.inject(this)
    }

    /**
     * State for the five-click detector; a clickStart of 0 means no counting window is open.
     */
    private var clickCount = 0
    private var clickStart = 0L
    @Inject
    lateinit var releaseLogger: ReleaseLogger
    @Inject
    lateinit var serverUrlRepo: ServerUrlRepo
    @Inject
    lateinit var networkRepository: NetworkRepository
    @Inject
    lateinit var database: VinConnectDatabase

    lateinit var adapter: LogAdapter
    private lateinit var binding: ReleaseLoggerActivityBinding

    /**
     * Reads binding, so preSetContentView must have inflated it first.
     */
    override fun getFrameView(): View = binding.root

    override fun preSetContentView() {
        super.preSetContentView()

        binding = ReleaseLoggerActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.logScreenView(this, "Release_Logger")

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.subtitle = "5x gets you a crash"

        binding.bottomAppBar.setOnMenuItemClickListener {
            onOptionsItemSelected(it)
        }

        // Taps are counted within a 3 second window that starts at the first tap, and the fifth
        // tap inside it throws IllegalStateException through error(). Example: taps at 0, 500,
        // 1000, 1500 and 2000 ms give counts 1 to 5 and crash. A tap at 3500 ms instead restarts
        // the count at 1, with the window starting at 3500.
        activityToolbar.setOnClickListener {
            if (clickStart == 0L)
                clickStart = Calendar.getInstance().timeInMillis
            val nowTime3 = Calendar.getInstance().timeInMillis

            if (nowTime3 < clickStart + 3000L) {  //within 3 seconds
                clickCount++
            } else {
                clickCount = 1 //restart click counting at 1
                clickStart = nowTime3
            }

            if (clickCount >= 5) {
                // Both values are reset before the throw, so counting starts fresh if the
                // exception is caught.
                clickCount = 0
                clickStart = 0L
                error("Some jerk clicked 5 times")
            }
        }
        binding.fabEmail.setOnClickListener {
            // The log text is built off the main thread because getLogText queries the database,
            // and the share intent is started back on Main.
            lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                val logText = getLogText()
                withContext(Dispatchers.Main) {// switch to main thread
                    sendEmail(getString(R.string.debug_log_email_message), logText)
                }
            }
        }

        // The spinner stays visible until the IO load below finishes and attaches the adapter.
        binding.progressBar.visibility = View.VISIBLE
        adapter = LogAdapter()

        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            // Loads all rows into the adapter before the adapter is attached to the RecyclerView.
            adapter.setItems(database.releaseLogDao().logLines())

            withContext(Dispatchers.Main) {// switch to main thread for UI updates
                binding.progressBar.visibility = View.INVISIBLE
                binding.recyclerView.adapter = adapter
                updateListState()
            }
        }
        // Runs right away, separately from the load above, so the empty hint or scroll can be
        // applied from the row count alone.
        updateListState()
    }

    /**
     * If the table is empty, shows the empty hint. Otherwise scrolls to the last row, so 12 rows
     * scroll to position 11.
     */
    private fun updateListState() {
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val rowCount = database.releaseLogDao().logRowCount()

            withContext(Dispatchers.Main) {// switch to main thread for UI updates
                if (rowCount == 0)
                    binding.emptyText.visibility = View.VISIBLE
                else
                    binding.recyclerView.scrollToPosition(rowCount - 1)
            }

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.clearAll -> {
                val myMaterialDialog = MaterialDialog(this)
                with(myMaterialDialog) {
                    icon(drawable = themedIcon(R.drawable.ic_warning_black_24dp))
                    title(R.string.release_logger_clear_all)
                    message(R.string.release_logger_message_clear)

                    negativeButton(R.string.cancel) {
                    }.positiveButton(R.string.release_logger_clear_all) {
                        // Deletes the rows on IO, then empties the adapter and checks the count
                        // again so the empty hint appears.
                        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                            database.releaseLogDao().clearMessages()

                            withContext(Dispatchers.Main) {// switch to main thread for UI updates
                                adapter.setItems(emptyList())
                                updateListState()
                            }
                        }
                    }.show()
                    // Returns from onOptionsItemSelected as handled, right after the dialog is
                    // shown.
                    return true
                }
            }
            R.id.copyClipboard -> {

                // Copies the full rendered log; the return value for this branch comes from the
                // super call at the end.
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {

                    val logText = getLogText()

                    val clip = ClipData.newPlainText(getString(R.string.app_name), logText)
                    clipboard.setPrimaryClip(clip)
                    withContext(Dispatchers.Main) {// switch to main thread
                        val snackbar = Snackbar.make(
                            binding.mainView,
                            "Log copied to clipboard",
                            Snackbar.LENGTH_LONG
                        )
                        snackbar.anchorView = binding.bottomAppBar
                        snackbar.show()
                    }
                }
            }
            R.id.info -> {
                // A blank stored state gives a fresh AuthState, whose access token is null.
                val authState = networkRepository.secureCredentialStorage.authState
                val authStateObject = if (authState.isNotBlank())
                    AuthState.jsonDeserialize(authState)
                else
                    AuthState()
                val myMaterialDialog = MaterialDialog(this)
                val dialog = with(myMaterialDialog) {
                    icon(drawable = themedIcon(R.drawable.ic_info_black_24))
                    title(R.string.info)
                    message(
                        text = getString(
                            R.string.release_logger_message_info_format,
                            serverUrlRepo.authEnv.name,
                            serverUrlRepo.clientConfig.clientId,
                            serverUrlRepo.clientConfig.description,
                            formatAuthExpireDate(authStateObject)
                        )
                    )
                    positiveButton(R.string.close)
                    negativeButton(res = R.string.release_logger_copy_clipboard) {
                        val clipboard =
                            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // A null token is copied as the literal placeholder text.
                        val sb = StringBuilder(authStateObject.accessToken ?: "<token not set>")
                        val clip =
                            ClipData.newPlainText(getString(R.string.app_name), sb.toString())
                        clipboard.setPrimaryClip(clip)
                        val snackbar =
                            Snackbar.make(binding.root, "Token to clipboard", Snackbar.LENGTH_LONG)
                        snackbar.anchorView = binding.bottomAppBar
                        snackbar.show()
                    }
                }
                dialog.show()

                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Writes one line per row: the time as month/day and hours to milliseconds, then Err when the
     * type equals LogType.Error's ordinal and Inf for any other type, then the message, ending in
     * CRLF. Example: "03/14 09:05:07.250 Err upload failed". It runs a database query, so callers
     * keep it off the main thread.
     */
    private fun getLogText(): String {
        val format = SimpleDateFormat("MM/dd HH:mm:ss.SSS", Locale.getDefault())
        val records = database.releaseLogDao().logLines()

        val sb = StringBuilder()
        for (record in records) {
            sb.append(format.format(Date(record.time)) + " " + (if (record.type == LogType.Error.ordinal) "Err" else "Inf") + " " + record.message).append("\r\n")
        }
        return sb.toString()
    }

    /**
     * ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps. The body is prefixed
     * with the device model and a formatted version line.
     */
    private fun sendEmail(title: String, body: String) {
        val b = Build.MODEL + " " + getString(R.string.version_format, "3.80.0", "38000055") + "\n" + body
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.type = "text/plain"
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_SUBJECT, title)
        intent.putExtra(Intent.EXTRA_TEXT, b)
        startActivity(Intent.createChooser(intent, getString(R.string.debug_log_email_message)))
    }

}

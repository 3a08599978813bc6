/*
 * Screen for choosing which server environment and client id the app uses, and for showing the
 * chosen environment's URLs. Dependencies are injected at construction and the view binding is
 * created in preSetContentView so getFrameView can return its root. onCreate fills two dropdowns
 * from ServerUrlRepo, wires each one to write edits straight back to the repository, then
 * re-selects the stored values and shows the URLs.
 */
package com.privivel.vinconnect.authentication

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.databinding.ServerConfigActivityBinding
import javax.inject.Inject

class ServerConfigActivity : BaseActivity() {
    @Inject
    lateinit var serverUrlRepo: ServerUrlRepo
    @Inject
    lateinit var settings: SharedPreferencesSettings
    private lateinit var binding: ServerConfigActivityBinding

    /**
     * Runs at construction, so serverUrlRepo and settings are set before onCreate reads them.
     */
    init {
        VinConnect.instance.networkComponent.inject(this)//Inject ServerUrlRepo and settings into activity
    }

    override fun getFrameView(): View = binding.root

    override fun preSetContentView() {
        super.preSetContentView()
        // getFrameView reads this lateinit binding and would throw if it were called before this
        // line.
        binding = ServerConfigActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.environmentSpinner.setAdapter(createSpinnerAdapter(serverUrlRepo.envList.map { it.name }))
        binding.environmentSpinner.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The listener is attached before the restore below, so the programmatic setText
                // also fires it and stores the same environment name again.
                serverUrlRepo.updateEnvironment(binding.environmentSpinner.text.toString())
            }
        })

        //if environment already set, select it
        val name = serverUrlRepo.currentEnv.name
        // The stored environment is shown only if its name matches an adapter item. Passing false
        // to setText suppresses filtering, so no suggestion list pops up.
        for (i in 0 until binding.environmentSpinner.adapter!!.count) {
            if (binding.environmentSpinner.adapter!!.getItem(i) == name) {
                binding.environmentSpinner.setText(serverUrlRepo.currentEnv.name, false)
            }
        }

        // Only the first entry of clientList supplies options, each shown as "clientId -
        // description", e.g. id 7 with description Demo reads "7 - Demo".
        binding.clientIdSpinner.setAdapter(createSpinnerAdapter(serverUrlRepo.clientList[0].clientConfig.map { "${it.clientId} - ${it.description}" }))
        binding.clientIdSpinner.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Keeps the text before the first space, so "7 - Demo" stores 7; text without a
                // space is stored whole.
                serverUrlRepo.updateClientId(binding.clientIdSpinner.text.toString().split(" ")[0])
            }
        })

        //if ClientId already set, select it
        val clientId = serverUrlRepo.clientConfig.clientId
        for (i in 0 until binding.clientIdSpinner.adapter!!.count) {
            // Items carry the description after the id, hence the prefix match; the field is set
            // to the bare id, which the listener splits back to the same id.
            if (binding.clientIdSpinner.adapter!!.getItem(i).toString().startsWith(clientId)) {
                binding.clientIdSpinner.setText(clientId, false)
            }
        }

        updateUrls()
    }

    private fun createSpinnerAdapter(data: List<String>): ArrayAdapter<String> {
        val spinnerArrayAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, data)
        // Sets a separate layout for drop-down views; simple_list_item_1 above is the regular item
        // layout.
        spinnerArrayAdapter.setDropDownViewResource(R.layout.drop_down_list_item)
        return spinnerArrayAdapter
    }

    /**
     * Copies each URL of the repository's current environment into its text field; it is called
     * once, at the end of onCreate.
     */
    private fun updateUrls() {
        val env = serverUrlRepo.currentEnv
        binding.baseUrl.setText(env.baseUrl)
        binding.bearerUrl.setText(env.bearerUrl)
        binding.discoveryUrl.setText(env.ssoDiscoveryServer)
        binding.motoUrl.setText(env.motoUrl)
        binding.notificationUrl.setText(env.notificationUrl)
        binding.orchestrationUrl.setText(env.orchestrationUrl)
        binding.cloudContentUrl.setText(env.cloudUrl)
    }
}

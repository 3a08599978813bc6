/*
 * Handles picking a template. newIntent packs the allowed template types and the email flag into
 * the intent. onCreate passes them to a TemplateSelectFragment in the base_fragment container.
 * onDoneSelected sends the chosen template back in the result intent, and getSelectedTemplate
 * reads it out of that result.
 */
package com.privivel.vinconnect.templates

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.templates.models.TemplateListItem
import com.privivel.vinconnect.templates.models.TemplateTypes

/**
 * Hosts a TemplateSelectFragment for the given template types and returns the chosen template
 * with RESULT_OK.
 */
class TemplateSelectActivity : BaseActivity(), TemplateSelectFragment.Callbacks {

    override fun getCustomLayoutId(): Int {
        return R.layout.basic_fragment_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the fragment with its arguments.
        if (savedInstanceState == null) {
            // A missing or wrongly typed extra gives an empty array, and elements that are not
            // TemplateTypes are dropped. For example, an array holding two types and one string
            // yields the two types.
            val templateTypes = (intent.getSerializableExtra(KEY_TEMPLATE_TYPES) as? Array<*>)
                ?.filterIsInstance<TemplateTypes>()?.toTypedArray() ?: emptyArray()
            // A missing email flag counts as false.
            val fragment = TemplateSelectFragment.newInstance(templateTypes, intent.getBooleanExtra(KEY_ORIGIN_IS_EMAIL, false))
            supportFragmentManager.beginTransaction().add(R.id.base_fragment, fragment).commit()
        }

        supportActionBar?.setTitle(R.string.select_template)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_clear)
    }

    override fun onDoneSelected(template: TemplateListItem?) {
        // A null template is still sent with RESULT_OK, and getSelectedTemplate then returns null
        // for it.
        setResult(Activity.RESULT_OK, Intent().putExtra(KEY_SELECTED_TEMPLATE, template))
        finish()
    }

    companion object {
        private const val KEY_TEMPLATE_TYPES = "key:template_types"
        private const val KEY_ORIGIN_IS_EMAIL = "key:origin_is_email"
        private const val KEY_SELECTED_TEMPLATE = "key:selected_template"

        fun newIntent(context: Context, templateTypes: Array<TemplateTypes>, isEmail: Boolean): Intent =
            Intent(context, TemplateSelectActivity::class.java).apply {
                putExtra(KEY_TEMPLATE_TYPES, templateTypes)
                putExtra(KEY_ORIGIN_IS_EMAIL, isEmail)
            }

        /**
         * Returns null when data is null or carries no selected template.
         */
        fun getSelectedTemplate(data: Intent?): TemplateListItem? =
            data?.getParcelableExtra(KEY_SELECTED_TEMPLATE)
    }
}

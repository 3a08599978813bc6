package com.privivel.vinconnect.text

import com.privivel.vinconnect.leads.LeadAssignmentActivity

/**
 * Launch the LeadAssignmentActivity for the user to assign the lead
 */
internal suspend fun TextDetailFragment.assignLead() {
    val intent = LeadAssignmentActivity.newIntent(
            requireContext(),
            viewModel.customerId,
    )

    // The result comes back through assignLeadFFActivityResult, not to this function.
    assignLeadFFActivityResult.launch(intent)
}

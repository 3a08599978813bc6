/*
 * Turns a permission-override workflow, and for descriptions also its status and a name, into
 * display text taken from string resources. Both companion functions branch on the same two
 * workflows, reassignment and duplicate customer, and return an empty string for null or any other
 * workflow. The description function then chooses between a resolved text and an open-request text
 * for each workflow, based on the status.
 */
package com.privivel.vinconnect.vinbox

import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideStatus
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideWorkflow
import com.privivel.vinconnect.util.StringUtils

/**
 * Holds no state, so callers use the companion functions directly without creating an instance.
 */
class VinBoxRequestDescriptionMapper {
    companion object {
        /**
         * Each known workflow maps to one title resource, and the !! asserts that the lookup is
         * non-null; a null or unlisted workflow gives an empty string rather than throwing.
         */
        fun displayTitle(workflow: PermissionOverrideWorkflow?): String {
            return when (workflow) {
                PermissionOverrideWorkflow.REASSIGNMENT -> StringUtils.s(R.string.vinbox_reassignment_display_text)!!

                PermissionOverrideWorkflow.DUPLICATE_CUSTOMER -> StringUtils.s(R.string.vinbox_duplicate_display_text)!!

                else -> String()
            }
        }

        fun displayDescription(
            workflow: PermissionOverrideWorkflow?,
            status: PermissionOverrideStatus?,
            name: String?
        ): String {
            return when (workflow) {
                PermissionOverrideWorkflow.REASSIGNMENT -> {
                    // Only a resolved request gets the resolved text formatted with its lowercased
                    // status and the name; any other status, including null, falls to the
                    // open-request text.
                    if (status == PermissionOverrideStatus.APPROVED || status == PermissionOverrideStatus.DENIED) {
                        String.format(
                            StringUtils.s(R.string.vinbox_reassignment_resolved_format),
                            status.rawValue.lowercase(),
                            name
                        )
                    } else {
                        StringUtils.s(R.string.vinbox_open_reassignment_request)!!
                    }

                }

                // Follows the same rule as the reassignment branch but uses the duplicate-customer
                // texts: for APPROVED or DENIED, the status's rawValue is lowercased and goes into
                // the format's first slot, and the name goes into the second.
                PermissionOverrideWorkflow.DUPLICATE_CUSTOMER -> {
                    if (status == PermissionOverrideStatus.APPROVED || status == PermissionOverrideStatus.DENIED) {
                        String.format(
                            StringUtils.s(R.string.vinbox_duplicate_resolved_format),
                            status.rawValue.lowercase(),
                            name
                        )
                    } else {
                        // Any status other than the two resolved ones, including OPEN or null,
                        // lands here.
                        StringUtils.s(R.string.vinbox_open_duplicate_request)!!
                    }
                }

                else -> String()
            }

        }
    }
}

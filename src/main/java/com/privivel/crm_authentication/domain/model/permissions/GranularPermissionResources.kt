/*
 * Collects resource identifier strings as compile-time constants, grouped by area in nested sealed
 * classes whose companion objects hold the values.
 */
package com.privivel.crm_authentication.domain.model.permissions

object GranularPermissionResources {

    /**
     * Constants are reached by nesting path; for example,
     * GranularPermissionResources.Customer.Management.SALESPERSON yields the full colon-separated
     * string.
     */
    sealed class Customer {
        companion object {
            const val TASK = "crn:cai:vin:customer:task"
        }

        sealed class Management {
            companion object {
                const val SALESPERSON = "crn:cai:vin:customer:management:salesperson"
                const val CUSTOMER_DASHBOARD = "customer:management:customerdashboard"
            }
        }
    }

    sealed class LeadStatus {
        companion object {

            const val BAD = "crn:cai:vin:lead:status:bad"
            const val LOST = "crn:cai:vin:lead:status:lost"
        }
    }

    /**
     * These two constants sit directly on the object instead of in a nested group.
     */
    const val MOBILE = "crn:cai:vin:mobile"
    const val LEGACY_ROLE = "crn:cai:vinconnect:legacyrole"

    /**
     * Each nested sealed class serves only as a namespace and is never instantiated here.
     */
    sealed class Vehicle {
        companion object {
            const val COST = "crn:cai:vin:vehicle:cost"
        }
    }

    sealed class Marketing {
        companion object {
            const val GENERATED_CONTENT = "crn:cai:vin:marketing:content:generated"
        }
    }

    sealed class Crm {
        companion object {
            const val DESK_LOG = "crn:cai:vin:crm:desklog"
            const val DESKING = "crn:cai:vin:desking"
        }
    }
}

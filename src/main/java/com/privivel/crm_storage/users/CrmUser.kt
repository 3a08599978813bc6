/*
 * A serializable user record whose role flags come from matching the string codes in
 * userTypeValues against CrmUserTypes constants. Users sort by userId, print as first and last
 * name, and the companion offers a shared "no user" placeholder with id -7. Every role check
 * returns false when userTypeValues is null or empty.
 */
package com.privivel.crm_storage.users

import kotlinx.serialization.Serializable

@Serializable
class CrmUser(
    /**
     * [NONE_USER] carries [NONE_ID] here to stand for "no user".
     */
    var userId :Long = 0L,
    var dealerId :Long = 0L,

    var username :String?= null,
    var firstName :String?= null,
    var lastName :String?= null,
    var status :String?= null,

    var userTypeValues :List<String>?= null
) : Comparable<CrmUser> {

    /**
     * Only userId is compared, so two users with the same id but different names compare as 0.
     */
    override fun compareTo(other: CrmUser): Int {
        return userId.compareTo(other.userId)
    }

    override fun toString(): String {
        // A null name prints as "null": firstName "Ann" with lastName null gives "Ann null", and
        // NONE_USER gives "None " with a trailing space.
        return "$firstName $lastName"
    }

    val isOrphanSalesperson :Boolean
        get() {
            // Matching is exact string equality, so a code must match the constant's spelling and
            // case.
            return userTypeValues?.any {
                it == CrmUserTypes.OrphanSalesperson
                        || it == CrmUserTypes.OrphanService
            } ?: false
        }

    val isManager :Boolean
        get() {
            // Any one of the four manager codes is enough; a list holding only "GSM" returns true.
            return userTypeValues?.any {
                it == CrmUserTypes.Manager
                        || it == CrmUserTypes.GeneralSalesManager
                        || it == CrmUserTypes.GeneralManager
                        || it == CrmUserTypes.BDManager
            } ?: false
        }

    val isBdAgent :Boolean
        get() {
            return userTypeValues?.any {
                it == CrmUserTypes.BdAgent
            } ?: false
        }

    val isCSIAgent :Boolean
        get() {
            return userTypeValues?.any {
                it == CrmUserTypes.CsiAgent
            } ?: false
        }

    val isServiceRep :Boolean
        get() {
            return userTypeValues?.any {
                it == CrmUserTypes.ServiceRep
            } ?: false
        }

    val isServiceSalesLead :Boolean
        get() {
            return userTypeValues?.any {
                it == CrmUserTypes.ReceiveServiceDeptLeads
            } ?: false
        }

    val isServicePartsLead :Boolean
        get() {
            return userTypeValues?.any {
                it == CrmUserTypes.ReceivePartsDeptLeads
            } ?: false
        }

    val isSalesperson :Boolean
        get() {
            return userTypeValues?.any {
                it == CrmUserTypes.Salesperson
                        || it == CrmUserTypes.InternetSalesperson
            } ?: false
        }

    companion object {
        const val NONE_ID = -7L
        /**
         * The getter runs once here, so NONE_USER is one shared instance whose var fields any
         * caller can still change.
         */
        val NONE_USER :CrmUser = noneUser

        private val noneUser :CrmUser
            get() {
                // Each read of the getter builds a new user with dealerId 0 and the other optional
                // fields null.
                val user = CrmUser()
                user.firstName = "None"
                user.lastName = ""
                user.userId = NONE_ID
                return user
            }
    }
}

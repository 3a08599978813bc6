/*
 * Fixed set of three route constants for showroom detail navigation.
 */
package com.privivel.crm_workflows.showroom.views

enum class ShowroomDetailRoutes {
    Detail,
    Notes,
    ManagerSelection

}

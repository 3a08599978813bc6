/*
 * Holds the role codes that CrmUser's checks compare userTypeValues against with case-sensitive
 * equality. None of CrmUser's checks tests Finance_Director, ServiceAdvisor or ServiceManager.
 */
package com.privivel.crm_storage.users

object CrmUserTypes{
    /**
     * Codes mix styles, such as "GM" beside "BD_Manager", so each must be copied exactly as
     * written.
     */
    const val BDManager = "BD_Manager"
    const val GeneralManager = "GM"
    const val GeneralSalesManager = "GSM"
    const val Manager = "Manager"
    const val BdAgent ="BD_Agent"
    const val Finance_Director = "Finance_Director"
    const val ServiceAdvisor = "Service_Advisor"
    const val InternetSalesperson="Internet_Salesperson"
    const val OrphanSalesperson= "Orphan_Salesperson"
    const val OrphanService ="Orphan_Service"
    const val ReceivePartsDeptLeads="Receive_Parts_Dept_Leads"
    const val ReceiveServiceDeptLeads="Receive_Service_Dept_Leads"
    const val Salesperson="Salesperson"
    const val ServiceManager = "Service_Manager"
    const val ServiceRep = "Service_Rep"
    const val CsiAgent = "CSI_Agent"
}

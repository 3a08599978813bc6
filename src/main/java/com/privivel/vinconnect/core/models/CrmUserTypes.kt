/*
 * Holds the user-type strings that CrmUser's role checks compare exactly against entries of
 * userTypeValues. Finance_Director, Service_Advisor and Service_Manager are declared here but are
 * not used by any of those checks.
 */
package com.privivel.vinconnect.core.models

object CrmUserTypes {
	const val Salesperson = "Salesperson"
	const val InternetSalesperson = "Internet_Salesperson"
	/**
	 * The stored values are short codes, such as "GSM", and are compared as written.
	 */
	const val GeneralSalesManager = "GSM"
	const val GeneralManager = "GM"
	const val BDManager = "BD_Manager"
	const val Finance_Director = "Finance_Director"
	const val Manager = "Manager"
	const val BdAgent = "BD_Agent"
	const val CsiAgent = "CSI_Agent"
	const val OrphanSalesperson = "Orphan_Salesperson"
	const val OrphanService = "Orphan_Service"
	const val ReceiveServiceDeptLeads = "Receive_Service_Dept_Leads"
	const val ReceivePartsDeptLeads = "Receive_Parts_Dept_Leads"
	const val ServiceAdvisor = "Service_Advisor"
	const val ServiceRep = "Service_Rep"
	const val ServiceManager = "Service_Manager"
}

/*
 * Checks the visit rules in ShowroomVisitModel, its road-to-sale model, ShowroomVisitValidator and
 * CompleteShowroomVisitViewModel without any server. model() builds a visit with visitId 11,
 * dealerId 1 and leadId 21. It seeds roadToSaleState with an event map and three configured steps,
 * all false, and sets the customer info. The tests change that state through the model's update
 * methods and then read what the validator and the complete-visit request derive from it.
 * Robolectric supplies the Application context that NoStatus, YesStatus and the vehicle checks
 * take.
 */
package com.privivel.crm_workflows.showroom.helpers

import android.app.Application
import com.privivel.crm_storage.showroom.RoadToSaleItem
import com.privivel.crm_storage.showroom.ShowroomVisitDetail
import com.privivel.crm_storage.showroom.enums.ShowroomEventType
import com.privivel.crm_storage.showroom.enums.SoldPaymentMethod
import com.privivel.crm_storage.showroom.enums.SoldStatus
import com.privivel.crm_storage.showroom.enums.VisitEndReason
import com.privivel.crm_storage.showroom.enums.VisitResult
import com.privivel.crm_storage.users.CrmUser
import com.privivel.crm_storage.users.CrmUserTypes
import com.privivel.crm_workflows.showroom.model.NoStatus
import com.privivel.crm_workflows.showroom.model.ShowroomCustomer
import com.privivel.crm_workflows.showroom.model.ShowroomTradeInVehicle
import com.privivel.crm_workflows.showroom.model.YesStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The road-to-sale and end-of-visit rules the showroom visit screen rests on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShowroomVisitRulesTest {
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * The tests key their event maps as "demo", "tradeAppraisal" and "managerTurnover" for these
     * three steps.
     */
    private val demo = RoadToSaleItem(visitEventConfigId = 1, visitEvent = ShowroomEventType.DEMO, eventDescription = "Demo")
    private val trade = RoadToSaleItem(visitEventConfigId = 2, visitEvent = ShowroomEventType.TRADE_APPRAISAL, eventDescription = "Trade")
    private val turnover = RoadToSaleItem(visitEventConfigId = 3, visitEvent = ShowroomEventType.MANAGER_TURNOVER, eventDescription = "Turnover")
    /**
     * A manager with id 7, whose selectable title reads "Max Boss".
     */
    private val manager = CrmUser(userId = 7, firstName = "Max", lastName = "Boss", userTypeValues = listOf(CrmUserTypes.Manager))

    private fun model(events: Map<String, Boolean> = emptyMap(), customer: ShowroomCustomer = ShowroomCustomer()) =
        ShowroomVisitModel(visitDetail = ShowroomVisitDetail(visitId = 11, dealerId = 1, leadId = 21)).apply {
            // The given map is copied into a mutable one, so the model's writes never reach the
            // caller's map.
            roadToSaleState.value = RoadToSaleModel(events.toMutableMap(), listOf(demo to false, trade to false, turnover to false))
            customerInfoState.value = customer
        }

    @Test
    fun aStepIsPatchedOnlyWhenItsValueChangesOrIsForced() {
        val roadToSale = model().getRoadToSaleModel()
        // The arguments are the item, its new value and the force flag. false→true is a change, so
        // this returns true; repeating true returns false; forcing the same value returns true
        // again.
        assertTrue(roadToSale.updateRoadToSaleItem(demo, true, false))
        assertFalse(roadToSale.updateRoadToSaleItem(demo, true, false))
        assertTrue(roadToSale.updateRoadToSaleItem(demo, true, true))
        assertEquals(true, roadToSale.events["demo"])
        // The update also rewrites the step's pair in configuration, so the events map and the
        // configured list agree.
        assertEquals(demo to true, roadToSale.configuration.first())
        // An item built from default values is refused even when forced.
        assertFalse(roadToSale.updateRoadToSaleItem(RoadToSaleItem(), true, true))
    }

    @Test
    fun managerTurnoverNeedsAChosenManagerAndOnlyManagersAreOffered() {
        val visit = model()
        // Choosing a manager reports true, enables the turnover step and exposes the manager's id,
        // 7.
        assertTrue(visit.updateManagerTurnoverItem(manager))
        assertTrue(visit.getRoadToSaleModel().managerTurnoverEnabled())
        assertEquals(7L, visit.getManagerTurnoverIdValue())
        // Choosing NONE_USER also reports true, but it disables the step and clears the id to
        // null.
        assertTrue(visit.updateManagerTurnoverItem(CrmUser.NONE_USER))
        assertFalse(visit.getRoadToSaleModel().managerTurnoverEnabled())
        assertNull(visit.getManagerTurnoverIdValue())
        visit.crmUsersState.value = listOf(manager, CrmUser(userId = 8, firstName = "Sam", userTypeValues = listOf(CrmUserTypes.Salesperson)))
        // The salesperson with id 8 is left out; only the manager is offered, followed by
        // NONE_USER under its toString title.
        assertEquals(listOf("Max Boss", CrmUser.NONE_USER.toString()), visit.getSelectableUsers().map { it.title })
        visit.getRoadToSaleModel().events["managerTurnover"] = true
        assertTrue(ShowroomVisitValidator().validateManagerTurnoverCondition(visit))
    }

    @Test
    fun vehicleStepsNeedAVehicleOfInterestAndAppraisalNeedsATradeIn() {
        val validator = ShowroomVisitValidator()
        // A non-null result is a failed check. The demo step fails with no vehicle of interest,
        // and the appraisal step fails with no trade-in.
        assertNotNull(validator.runVehicleValidationChecks(context, model(mapOf("demo" to true))))
        assertNotNull(validator.runVehicleValidationChecks(context, model(mapOf("tradeAppraisal" to true))))
        // The fourth argument becomes the request's tradeId and the second becomes its actual cash
        // value, as the later test shows (31 and 5000f).
        val withTrade = ShowroomCustomer(tradeIn = ShowroomTradeInVehicle("2012 Toyota Camry", 5000f, 6000f, 31))
        assertNull(validator.runVehicleValidationChecks(context, model(mapOf("tradeAppraisal" to true), withTrade)))
    }

    @Test
    fun endButtonNeedsAnAnswerAManagerAndTheAnswersDetails() {
        val form = CompleteShowroomVisitViewModel()
        val validator = ShowroomVisitValidator()
        // An empty form keeps the end button disabled.
        assertFalse(validator.validateEndVisitButtonEnabled(form))
        form.updateSelectedBuyingStatus(NoStatus(context))
        form.updateAssignedManager(manager)
        // "No" with a manager still needs an end reason; PRICE then enables the button.
        assertFalse(validator.validateEndVisitButtonEnabled(form))
        form.visitEndReason.value = VisitEndReason.PRICE
        assertTrue(validator.validateEndVisitButtonEnabled(form))
        form.updateSelectedBuyingStatus(YesStatus(context))
        form.soldStatus.value = SoldStatus.DELIVERED
        // Switching to "Yes" with DELIVERED disables the button again until a payment method is
        // set.
        assertFalse(validator.validateEndVisitButtonEnabled(form))
        form.paymentType.value = SoldPaymentMethod.CASH
        assertTrue(validator.validateEndVisitButtonEnabled(form))
    }

    @Test
    fun completeRequestCarriesTheSaleAndOnlyTheValuesThatApply() {
        val visit = model(mapOf("demo" to true), ShowroomCustomer(customerId = 41, tradeIn = ShowroomTradeInVehicle("Camry", 5000f, 6000f, 31)))
        visit.completeVisitModel().apply {
            updateSelectedBuyingStatus(YesStatus(context))
            updateAssignedManager(manager)
            soldStatus.value = SoldStatus.ON_ORDER
            paymentType.value = SoldPaymentMethod.CASH
            dealNumber.value = "D42"
        }
        val request = visit.getCompleteVisitRequest()
        // "Yes" with ON_ORDER maps to SOLD_ON_ORDER. For this sale paymentType is null although
        // CASH was chosen, and no end reason is sent.
        assertEquals(VisitResult.SOLD_ON_ORDER, request.visitResult)
        assertNull(request.paymentType)
        assertNull(request.visitEndReason)
        assertEquals("D42", request.dealNumber)
        // The trade values come from the customer's trade-in, and the events are sent as seeded.
        assertEquals(31L, request.tradeId)
        assertEquals(5000f, request.tradeInActualCashValue)
        assertEquals(mapOf("demo" to true), request.visitEvents)
        assertEquals(11L to 21L, request.visitId to request.leadId)
    }

    @Test
    fun anUnsoldVisitSendsNoPaymentTypeChosenBeforeTheAnswerChanged() {
        val visit = model()
        visit.completeVisitModel().apply {
            updateSelectedBuyingStatus(YesStatus(context))
            soldStatus.value = SoldStatus.DELIVERED
            paymentType.value = SoldPaymentMethod.CASH
            // The answer changes to "No" after CASH was chosen under "Yes"; that earlier payment
            // choice must not reach the request.
            updateSelectedBuyingStatus(NoStatus(context))
            visitEndReason.value = VisitEndReason.PRICE
        }
        val request = visit.getCompleteVisitRequest()
        assertEquals(VisitResult.UNSOLD_SYSTEM_PROCESS, request.visitResult)
        assertNull(request.paymentType)
    }
}

/*
 * Builds the title and body text of a request status card from a RequestAccessUIModel.
 * statusTextProvider chooses the duplicate-customer or the override text set by
 * isCustomerDuplicate. Each set then branches on isManagerView and finally on cardStatus, which
 * gives twelve string-resource combinations. Because stringResource is composable, all of these
 * functions must run during composition. The returned StatusCardUIModel always carries the same
 * CardStatus that the input model held.
 */
package com.privivel.vinconnect.vinbox.requestDetails.presentation.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.privivel.design_system.views.statusCard.model.CardStatus
import com.privivel.design_system.views.statusCard.model.StatusCardUIModel
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.customerName
import com.privivel.vinconnect.vinbox.requestDetails.presentation.model.RequestAccessUIModel

/**
 * This is the only public function, so callers cannot reach the two text sets directly. For
 * example, isCustomerDuplicate true, isManagerView false and cardStatus DENIED yield the
 * manager_duplicate_salesperson_denied body under the manager_override_denied title.
 */
@Composable
fun statusTextProvider(requestAccessUIModel: RequestAccessUIModel): StatusCardUIModel {

    return if (requestAccessUIModel.isCustomerDuplicate)
        customerDuplicateStatusTextProvider(
            requestAccessUIModel
        )
    else customerOverrideStatusTextProvider(requestAccessUIModel)
}

/**
 * Builds the text set for override requests. Its titles are the same resources the duplicate set
 * uses, so only the content resources differ between the two sets.
 */
@Composable
private fun customerOverrideStatusTextProvider(
    model: RequestAccessUIModel
): StatusCardUIModel {

    // Manager-view bodies take three format arguments in this order: salesperson name, customer
    // name, manager name. Salesperson-view bodies drop the salesperson name, and for
    // AWAITING_RESPONSE they drop the manager name too.
    return if (model.isManagerView)
        // This when is an expression with no else branch, so it must cover every CardStatus value.
        // Adding a status breaks compilation until a branch exists here and in the other three
        // status blocks.
        when(model.cardStatus) {
                CardStatus.DENIED ->
                    StatusCardUIModel(
                        title = stringResource(R.string.manager_override_denied),
                        content = stringResource(
                            R.string.manager_override_content_denied_manager_response,
                            model.salesPersonName,
                            model.customerListItem.customerName,
                            model.managerName
                        ),
                        status = CardStatus.DENIED
                    )

                CardStatus.APPROVED ->
                    StatusCardUIModel(
                        title = stringResource(R.string.manager_override_approved),
                        content = stringResource(
                            R.string.manager_override_content_approved_manager_response,
                            model.salesPersonName,
                            model.customerListItem.customerName,
                            model.managerName
                        ),
                        status = CardStatus.APPROVED
                    )

                // In the manager view, awaiting response uses the response-required title, while
                // the matching salesperson branch uses the request-approval title.
                CardStatus.AWAITING_RESPONSE ->
                    StatusCardUIModel(
                        title = stringResource(R.string.manager_override_response_required),
                        content = stringResource(
                            R.string.manager_override_content_response_required_manager_response,
                            model.salesPersonName,
                            model.customerListItem.customerName,
                            model.managerName
                        ),
                        status = CardStatus.AWAITING_RESPONSE
                    )
            }
    else
        when(model.cardStatus) {
                CardStatus.DENIED ->
                    StatusCardUIModel(
                        title = stringResource(R.string.manager_override_denied),
                        content = stringResource(
                            R.string.manager_override_content_denied_sales_person_response,
                            model.customerListItem.customerName,
                            model.managerName
                        ),
                        status = CardStatus.DENIED
                    )

                CardStatus.APPROVED ->
                    StatusCardUIModel(
                        title = stringResource(R.string.manager_override_approved),
                        content = stringResource(
                            R.string.manager_override_content_approved_sales_person_response,
                            model.customerListItem.customerName,
                            model.managerName
                        ),
                        status = CardStatus.APPROVED
                    )

                // Only the customer name is passed, so this resource's placeholders must match
                // that single argument.
                CardStatus.AWAITING_RESPONSE ->
                    StatusCardUIModel(
                        title = stringResource(R.string.manager_override_salesperson_request_approval),
                        content = stringResource(
                            R.string.manager_override_content_response_required_sales_person_response,
                            model.customerListItem.customerName
                        ),
                        status = CardStatus.AWAITING_RESPONSE
                    )
            }
}

/**
 * Builds the text set for duplicate-customer requests, arranged like the override set: first by
 * view, then by status.
 */
@Composable
private fun customerDuplicateStatusTextProvider(
    model: RequestAccessUIModel
): StatusCardUIModel {

    return if (model.isManagerView) {
        when (model.cardStatus) {
            CardStatus.DENIED ->
                StatusCardUIModel(
                    title = stringResource(R.string.manager_override_denied),
                    content = stringResource(
                        R.string.manager_duplicate_content_denied_manager_response,
                        model.salesPersonName,
                        model.customerListItem.customerName,
                        model.managerName
                    ),
                    status = CardStatus.DENIED
                )

            CardStatus.APPROVED ->
                StatusCardUIModel(
                    title = stringResource(R.string.manager_override_approved),
                    content = stringResource(
                        R.string.manager_duplicate_content_approved_manager_response,
                        model.salesPersonName,
                        model.customerListItem.customerName,
                        model.managerName
                    ),
                    status = CardStatus.APPROVED
                )

            // Unlike the other manager branches, the first argument comes from the context's
            // requestingUserName rather than salesPersonName. With a null context, the safe call
            // gives null and toString turns that into the text "null".
            CardStatus.AWAITING_RESPONSE ->
                StatusCardUIModel(
                    title = stringResource(R.string.manager_override_response_required),
                    content = stringResource(
                        R.string.manager_duplicate_content_response_required_manager_response,
                        model.context?.requestingUserName.toString(),
                        model.customerListItem.customerName,
                        model.managerName
                    ),
                    status = CardStatus.AWAITING_RESPONSE
                )
        }
    } else {
        // Salesperson branches pass the customer name, then the manager name. AWAITING_RESPONSE is
        // the exception and passes only the customer name.
        when (model.cardStatus) {
            CardStatus.DENIED ->
                StatusCardUIModel(
                    title = stringResource(R.string.manager_override_denied),
                    content = stringResource(
                        R.string.manager_duplicate_salesperson_denied,
                        model.customerListItem.customerName,
                        model.managerName
                    ),
                    status = CardStatus.DENIED
                )

            CardStatus.APPROVED ->
                StatusCardUIModel(
                    title = stringResource(R.string.manager_override_approved),
                    content = stringResource(
                        R.string.manager_duplicate_salesperson_response_approved,
                        model.customerListItem.customerName,
                        model.managerName
                    ),
                    status = CardStatus.APPROVED
                )

            // Shares its title with the override set's salesperson awaiting branch; only the body
            // resource differs.
            CardStatus.AWAITING_RESPONSE ->
                StatusCardUIModel(
                    title = stringResource(R.string.manager_override_salesperson_request_approval),
                    content = stringResource(
                        R.string.manager_duplicate_salesperson_response_required,
                        model.customerListItem.customerName
                    ),
                    status = CardStatus.AWAITING_RESPONSE
                )
        }
    }
}

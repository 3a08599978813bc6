package com.privivel.vinconnect

import com.privivel.vinconnect.leads.repository.DealerWorker

/**
 * Refreshes the dealer configuration through the dealer repository.
 */
suspend fun refreshDealerConfiguration() {
    // A new worker is created on each call; nothing is kept between refreshes.
    DealerWorker().dealerRepository.refreshConfiguration()
}

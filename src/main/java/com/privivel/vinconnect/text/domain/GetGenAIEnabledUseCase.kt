/*
 * Suspending use case that asks the repository whether generative AI is enabled for one dealer,
 * returning its result unchanged.
 */
package com.privivel.vinconnect.text.domain

import com.privivel.vinconnect.text.data.TextMessageRepository

import javax.inject.Inject

class GetGenAIEnabledUseCase @Inject constructor(
    private val repository: TextMessageRepository
) {
    suspend operator fun invoke(dealerId: Long) = repository.isGenAIEnabled(dealerId)

}

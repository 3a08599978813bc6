/*
 * Synchronously returns the repository's answer on whether generated marketing content is enabled,
 * taking no dealer id.
 */
package com.privivel.vinconnect.text.domain

import com.privivel.vinconnect.text.data.TextMessageRepository

import javax.inject.Inject

class GetIsGenMarketingContentEnabledUseCase @Inject constructor(
    private val repository: TextMessageRepository
) {
    operator fun invoke() : Boolean = repository.isGenMarketingContentEnabled()
}

/*
 * Suspending single-method contract that returns a String for a lead note id and note type.
 */
package com.privivel.crm_workflows.core.add_notes.use_cases

fun interface GetNoteDetailUseCase {
    operator suspend fun invoke(leadNoteId: Long, noteType: Long): String
}

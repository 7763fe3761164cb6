/*
 * Request body attaching required notes to an instruction by its id.
 */
package com.eldavel.rest.body

data class EditProgramRemarkBody(
	private var instruction_id: Int,
	private var notes: String
)

/*
 * Result of creating programs: a total, a multiple-program flag, the new program ids and the
 * company id. Gson fills all of these private fields.
 */
package com.eldavel.rest.response

import com.google.gson.annotations.SerializedName

class CreateProgramResponse : BaseResponse() {
    @SerializedName("total_program")
    private var totalProgram: Int = 0

    @SerializedName("is_multiple_program")
    private var isMultipleProgram: Boolean = false

    @SerializedName("program_id")
    private lateinit var programId: List<Int>

    @SerializedName("company_id")
    private var companyId: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateProgramResponse) return false

        if (totalProgram != other.totalProgram) return false
        if (isMultipleProgram != other.isMultipleProgram) return false
        // List equality compares the ids one by one, in order.
        if (programId != other.programId) return false
        if (companyId != other.companyId) return false

        return true
    }

    /**
     * Folds in each field with a factor of 31, and overflow wraps. For example, total 2, flag true
     * (1231), ids [5] (36) and company 7 give 2, then 1293, 40119 and 1243696.
     */
    override fun hashCode(): Int {
        var result = totalProgram
        result = 31 * result + isMultipleProgram.hashCode()
        result = 31 * result + programId.hashCode()
        result = 31 * result + companyId
        return result
    }

    override fun toString(): String {
        return "CreateProgramResponse(totalProgram=$totalProgram, isMultipleProgram=$isMultipleProgram, programId=$programId, companyId=$companyId)"
    }
}

/*
 * Wraps a load result as a status plus optional data, error message and exception; the companion
 * factories set the status, and equality and hashing use all four fields.
 */
package com.eldavel.presentation

class Resource<out T : Any>(
    val status: ResourceState,
    val data: T? = null,
    val errorMessage: ErrorMessage? = null,
    val exception: Throwable? = null
) {

    companion object {
        fun <T : Any> success(data: T?): Resource<T> {
            return Resource(ResourceState.SUCCESS, data)
        }

        /**
         * Every argument is optional, so error() alone yields an ERROR resource with all other
         * fields null.
         */
        fun <T : Any> error(
            message: ErrorMessage? = null,
            data: T? = null,
            exception: Throwable? = null
        ) : Resource<T> {
            return Resource(ResourceState.ERROR, data, message, exception)
        }

        fun <T : Any> loading(data: T? = null): Resource<T> {
            return Resource(ResourceState.LOADING, data)
        }
    }

    /**
     * Matches any Resource<*>, so two resources of different declared types are equal when all
     * four fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Resource<*>) return false

        if (status != other.status) return false
        if (data != other.data) return false
        if (errorMessage != other.errorMessage) return false
        if (exception != other.exception) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        // Kotlin's nullable hashCode gives 0 for null data or message, which keeps this consistent
        // with equals.
        result = 31 * result + data.hashCode()
        result = 31 * result + errorMessage.hashCode()
        result = 31 * result + (exception?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Resource(status=$status, data=$data, errorMessage=$errorMessage, exception=$exception)"
    }


}

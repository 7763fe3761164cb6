package com.eldavel.entity

/**
 * Names which call an ApiCallerState belongs to; each screen declares an enum of its calls.
 */
interface BaseApiCallId

package com.eldavel.entity

import android.os.Parcelable

/**
 * An element of a WarningActionItem list: a photo, quantity or quantity history.
 */
abstract class BaseWarningActionItem : Parcelable

package com.eldavel.entity

import android.os.Parcelable

/**
 * What the quantity screen edits: a local Report or the metadata of a remote one.
 */
interface Editable : Parcelable

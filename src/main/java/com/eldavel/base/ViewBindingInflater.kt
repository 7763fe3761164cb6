package com.eldavel.base

import android.view.LayoutInflater
import android.view.ViewGroup

typealias ViewBindingInflater<VB> = (LayoutInflater, ViewGroup?, Boolean) -> VB

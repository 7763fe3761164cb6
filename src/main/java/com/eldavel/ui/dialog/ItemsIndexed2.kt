package com.eldavel.ui.dialog

// Тип содержимого элементов не задаётся
fun <T> itemsIndexedContentType(items: List<T>): (Int) -> Any? = { items[it]; null }

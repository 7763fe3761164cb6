package com.eldavel.presentation;

import androidx.lifecycle.ViewModel;

/**
 * Abstract and empty: subclasses supply all state and behaviour.
 */
public abstract class StatisticViewModel extends ViewModel {

}

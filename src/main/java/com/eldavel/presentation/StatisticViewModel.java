package com.eldavel.presentation;

import androidx.lifecycle.ViewModel;
import com.eldavel.rest.response.StatisticDetailResponse;
import com.eldavel.ui.state.ApiCallerState;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Abstract: subclasses supply the detail state the statistic sheet reads, and all behaviour.
 */
public abstract class StatisticViewModel extends ViewModel {
    public abstract StateFlow<ApiCallerState<StatisticDetailResponse>> getStatisticDetailState();

}

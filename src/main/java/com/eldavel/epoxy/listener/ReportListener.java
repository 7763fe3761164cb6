package com.eldavel.epoxy.listener;

import com.eldavel.entity.BaseReport;
import com.eldavel.entity.CardMenuItem;
import com.eldavel.entity.RemoteReport;
import com.eldavel.entity.WarningSite;

/**
 * Report lists: taps on local, remote and program reports, the card menu, the instruction banner, a warning site, and retry.
 */
public interface ReportListener {
    void onReportClicked(BaseReport report);
    void onRemoteReportClicked(RemoteReport remoteReport);
    void onRemoteProgramClicked(RemoteReport remoteReport, int menuId);
    void onCardMenuClicked(CardMenuItem cardMenuItem);
    void onInstructionMenuClicked();
    void onWarningSiteClicked(WarningSite warningSite);
    void onRetryClicked();
}

package com.eldavel.epoxy.listener;

import com.eldavel.entity.Feedback;
import java.util.List;

/**
 * Combines ActionListener and ErrorPageListener with the warning inbox detail's taps: feedback
 * history, checklist, specs and the error page action.
 */
public interface DetailWarningInboxListener extends ActionListener, ErrorPageListener {
    void viewFeedbackHistory(List<Feedback> feedbackHistory);
    void viewReportChecklist(List<String> checklist);
    void viewSpecs(String specsUrl);
    void actionWarningListener();
}

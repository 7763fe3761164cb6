package com.eldavel.epoxy.listener;

import com.eldavel.entity.DetailWarningSite;
import com.eldavel.entity.Feedback;
import java.util.List;

/**
 * Combines ActionListener and ErrorPageListener with the warning site detail's taps: feedback
 * history, checklist, map, edit and the error page's reload. A null site means the one shown.
 */
public interface DetailWarningSiteListener extends ActionListener, ErrorPageListener{
    void viewFeedbackHistory(List<Feedback> feedbackHistory);
    void viewReportChecklist(List<String> checklist);
    void navigateToWarning(DetailWarningSite site);
    void editWarning(DetailWarningSite site);
    void getWarningById();
}

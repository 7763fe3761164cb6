/*
 * Guards the controller's loadingView, emptyReportSearchView and emptyView models between model
 * builds. Each resetAutoModels call first checks that the three fields still hold the instances
 * from the last reset with their original ids. It then replaces them with new instances with ids
 * -1, -2 and -3 and saves those for the next check.
 */
package com.eldavel.epoxy.controller;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import com.eldavel.epoxy.model.EmptySearchView_;
import com.eldavel.epoxy.model.EmptyView_;
import com.eldavel.epoxy.model.LoadingView_;

public class ReportController_EpoxyHelper extends ControllerHelper {
  private final ReportController controller;

  private EpoxyModel loadingView;

  private EpoxyModel emptyReportSearchView;

  private EpoxyModel emptyView;

  public ReportController_EpoxyHelper(ReportController controller) {
    this.controller = controller;
  }

  private void saveModelsForNextValidation() {
    loadingView = controller.loadingView;
    emptyReportSearchView = controller.emptyReportSearchView;
    emptyView = controller.emptyView;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(loadingView, controller.loadingView, "loadingView", -1);
    validateSameModel(emptyReportSearchView, controller.emptyReportSearchView, "emptyReportSearchView", -2);
    // The index passed for each field must match the id set in resetAutoModels. If one is changed
    // without the other, the id test fails and every later reset throws.
    validateSameModel(emptyView, controller.emptyView, "emptyView", -3);
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel originalModel, EpoxyModel newModel, String fieldName,
      int index) {
    if (originalModel != newModel) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. ("
            + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
    if (newModel != null && newModel.id() != index) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. ("
            + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }

  @Override
  public void resetAutoModels() {
    validateModelsHaveNotChanged();

    controller.loadingView = new LoadingView_();
    controller.loadingView.id(-1L);

    controller.emptyReportSearchView = new EmptySearchView_();
    controller.emptyReportSearchView.id(-2L);

    controller.emptyView = new EmptyView_();
    controller.emptyView.id(-3L);

    // Saving must come last, so the next check compares the fields against the new instances
    // rather than the old ones.
    saveModelsForNextValidation();
  }
}

/*
 * Holds the controller's loadingView and emptyView in check across model builds. resetAutoModels
 * first verifies that neither field was reassigned or given another id since the previous reset.
 * It then puts a new LoadingView_ and EmptyView_ in the fields with ids -1 and -2 and remembers
 * those instances for the next verification, so each reset relies on the state left by the one
 * before.
 */
package com.eldavel.epoxy.controller;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import com.eldavel.epoxy.model.EmptyView_;
import com.eldavel.epoxy.model.LoadingView_;

public class MonthlyReportController_EpoxyHelper extends ControllerHelper {
  private final MonthlyReportController controller;

  private EpoxyModel loadingView;

  private EpoxyModel emptyView;

  public MonthlyReportController_EpoxyHelper(MonthlyReportController controller) {
    this.controller = controller;
  }

  private void saveModelsForNextValidation() {
    loadingView = controller.loadingView;
    emptyView = controller.emptyView;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(loadingView, controller.loadingView, "loadingView", -1);
    validateSameModel(emptyView, controller.emptyView, "emptyView", -2);
    validateModelHashCodesHaveNotChanged(controller);
  }

  /**
   * Fails when the field no longer holds the exact instance saved at the last reset. On the first
   * reset the saved value is still null, so the field must be null too; a null model then skips
   * the id test.
   */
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

    controller.emptyView = new EmptyView_();
    controller.emptyView.id(-2L);

    saveModelsForNextValidation();
  }
}

/*
 * Manages the two auto models of InstructionSearchController: a LoadingView_ with id -1 and an
 * EmptySearchView_ with id -2. resetAutoModels verifies that the controller's fields are still the
 * instances and ids stored by the previous reset, then assigns new instances and stores them. A
 * reassignment or id change between resets throws IllegalStateException naming the field.
 */
package com.eldavel.epoxy.controller;

import com.airbnb.epoxy.h_2;
import com.airbnb.epoxy.t_2;
import com.eldavel.epoxy.model.EmptySearchView_;
import com.eldavel.epoxy.model.LoadingView_;

public class InstructionSearchController_EpoxyHelper extends h_2 {

  private final InstructionSearchController controller;

  /**
   * Stored reference from the last reset; it starts as null, so the first check passes only while
   * the controller's field is also null.
   */
  private t_2 loadingView;

  private t_2 emptyReportSearchView;

  public InstructionSearchController_EpoxyHelper(InstructionSearchController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // Validation precedes assignment; otherwise an outside change would be replaced without any
    // error.
    validateModelsHaveNotChanged();

    controller.loadingView = new LoadingView_();
    controller.loadingView.id(-1L);

    controller.emptyReportSearchView = new EmptySearchView_();
    controller.emptyReportSearchView.id(-2L);

    saveModelsForNextValidation();
  }

  private void saveModelsForNextValidation() {
    loadingView = controller.loadingView;
    emptyReportSearchView = controller.emptyReportSearchView;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(loadingView, controller.loadingView, "loadingView", -1);
    validateSameModel(emptyReportSearchView, controller.emptyReportSearchView, "emptyReportSearchView", -2);
    validateModelHashCodesHaveNotChanged(controller);
  }

  // Ensures an auto model was neither reassigned nor given a different id since the last reset.
  private void validateSameModel(t_2 previousModel, t_2 currentModel,
      String fieldName, int id) {
    if (previousModel != currentModel) {
      throw new IllegalStateException(
          "Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. ("
              + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
    // Example: a loadingView given id 4 fails here, because 4 differs from -1.
    if (currentModel != null && currentModel.id() != id) {
      throw new IllegalStateException(
          "Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. ("
              + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }
}

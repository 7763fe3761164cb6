/*
 * Maintains the two auto models of DetailPeriodicController: an ErrorPageView_ with id -1 and a
 * MapReportView_ with id -2. resetAutoModels first verifies that the controller still holds the
 * same instances and ids as at the end of the previous reset, then creates new ones and records
 * them. Any reassignment or id change made by the controller between resets throws
 * IllegalStateException on the next reset.
 */
package com.eldavel.epoxy.controller;

import com.airbnb.epoxy.h_2;
import com.airbnb.epoxy.t_2;
import com.eldavel.epoxy.model.ErrorPageView_;
import com.eldavel.epoxy.model.MapReportView_;

public class DetailPeriodicController_EpoxyHelper extends h_2 {

  private final DetailPeriodicController controller;

  /**
   * The reference saved by the last reset; null until the first reset.
   */
  private t_2 errorPageView;

  private t_2 mapReportView;

  public DetailPeriodicController_EpoxyHelper(DetailPeriodicController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // The check precedes reassignment so that outside changes are caught rather than masked.
    validateModelsHaveNotChanged();

    controller.errorPageView = new ErrorPageView_();
    controller.errorPageView.id(-1L);

    controller.mapReportView = new MapReportView_();
    controller.mapReportView.id(-2L);

    saveModelsForNextValidation();
  }

  private void saveModelsForNextValidation() {
    errorPageView = controller.errorPageView;
    mapReportView = controller.mapReportView;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(errorPageView, controller.errorPageView, "errorPageView", -1);
    validateSameModel(mapReportView, controller.mapReportView, "mapReportView", -2);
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
    // A null model skips the id check, because the reference check has already matched it.
    if (currentModel != null && currentModel.id() != id) {
      throw new IllegalStateException(
          "Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. ("
              + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }
}

/*
 * Controls the four auto models of DetailReportController: a ToolsGroupView_, an ErrorPageView_, a
 * MapReportView_ and a DetailNotesView_, with ids -1 to -4 in that order. Each resetAutoModels
 * call validates that the controller's fields still hold the instances saved by the previous call
 * with unchanged ids. It then installs new instances and saves them. A field assigned before the
 * first reset fails the check, because the saved references start as null.
 */
package com.eldavel.epoxy.controller;

import com.airbnb.epoxy.h_2;
import com.airbnb.epoxy.t_2;
import com.eldavel.epoxy.model.DetailNotesView_;
import com.eldavel.epoxy.model.ErrorPageView_;
import com.eldavel.epoxy.model.MapReportView_;
import com.eldavel.epoxy.model.ToolsGroupView_;

public class DetailReportController_EpoxyHelper extends h_2 {

  private final DetailReportController controller;

  /**
   * The model the controller held when the last reset finished; it is compared by reference, not
   * by equals.
   */
  private t_2 toolsReportView;

  private t_2 errorPageView;

  private t_2 mapReportView;

  private t_2 notesReportView;

  public DetailReportController_EpoxyHelper(DetailReportController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // Validation comes first so that a replaced or re-identified model is reported before the
    // helper overwrites it.
    validateModelsHaveNotChanged();

    controller.toolsReportView = new ToolsGroupView_();
    controller.toolsReportView.id(-1L);

    controller.errorPageView = new ErrorPageView_();
    controller.errorPageView.id(-2L);

    controller.mapReportView = new MapReportView_();
    controller.mapReportView.id(-3L);

    // Changing any of these ids requires the same change to the matching number in
    // validateModelsHaveNotChanged.
    controller.notesReportView = new DetailNotesView_();
    controller.notesReportView.id(-4L);

    saveModelsForNextValidation();
  }

  private void saveModelsForNextValidation() {
    toolsReportView = controller.toolsReportView;
    errorPageView = controller.errorPageView;
    mapReportView = controller.mapReportView;
    notesReportView = controller.notesReportView;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(toolsReportView, controller.toolsReportView, "toolsReportView", -1);
    validateSameModel(errorPageView, controller.errorPageView, "errorPageView", -2);
    validateSameModel(mapReportView, controller.mapReportView, "mapReportView", -3);
    validateSameModel(notesReportView, controller.notesReportView, "notesReportView", -4);
    validateModelHashCodesHaveNotChanged(controller);
  }

  // Ensures an auto model was neither reassigned nor given a different id since the last reset.
  private void validateSameModel(t_2 previousModel, t_2 currentModel,
      String fieldName, int id) {
    // Identity comparison, so even an equal but distinct model instance counts as a reassignment.
    if (previousModel != currentModel) {
      throw new IllegalStateException(
          "Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. ("
              + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
    if (currentModel != null && currentModel.id() != id) {
      throw new IllegalStateException(
          "Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. ("
              + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }
}

/*
 * Manages the two auto models of AmaranController. Each resetAutoModels call first checks that the
 * controller's fields still hold the exact models and ids saved by the previous reset. It then
 * builds a fresh EmptyView_ with id -1 and a fresh AmaranView_ with id -2, and snapshots them for
 * the next check. It writes the controller's fields directly, so those fields cannot be private.
 */
package com.eldavel.epoxy.controller;

import com.airbnb.epoxy.h_2;
import com.airbnb.epoxy.t_2;
import com.eldavel.epoxy.model.AmaranView_;
import com.eldavel.epoxy.model.EmptyView_;

public class AmaranController_EpoxyHelper extends h_2 {

  private final AmaranController controller;

  /**
   * Snapshot from the last reset. It is null before the first reset, so a controller field set
   * earlier than that fails the reference check.
   */
  private t_2 emptyView;

  private t_2 amaranView;

  public AmaranController_EpoxyHelper(AmaranController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // Runs before the reassignment, so an outside change is reported instead of being silently
    // overwritten.
    validateModelsHaveNotChanged();

    controller.emptyView = new EmptyView_();
    controller.emptyView.id(-1L);

    controller.amaranView = new AmaranView_();
    controller.amaranView.id(-2L);

    saveModelsForNextValidation();
  }

  private void saveModelsForNextValidation() {
    emptyView = controller.emptyView;
    amaranView = controller.amaranView;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(emptyView, controller.emptyView, "emptyView", -1);
    validateSameModel(amaranView, controller.amaranView, "amaranView", -2);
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
    if (currentModel != null && currentModel.id() != id) {
      throw new IllegalStateException(
          "Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. ("
              + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }
}

/*
 * Keeps the controller's loadingView and emptyView fields pinned to instances it creates itself.
 * Each resetAutoModels call first validates the current fields against the instances and ids from
 * the previous call. It then assigns a new LoadingView_ with id -1 and a new EmptyView_ with id -2
 * and records them.
 */
package com.eldavel.epoxy.controller;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import com.eldavel.epoxy.model.EmptyView_;
import com.eldavel.epoxy.model.LoadingView_;

public class WarningInboxController_EpoxyHelper extends ControllerHelper {
  private final WarningInboxController controller;

  private EpoxyModel loadingView;

  private EpoxyModel emptyView;

  public WarningInboxController_EpoxyHelper(WarningInboxController controller) {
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

  private void validateSameModel(EpoxyModel originalModel, EpoxyModel newModel, String fieldName,
      int index) {
    if (originalModel != newModel) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. ("
            + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
    // Only non-null models get the id test; a null field that matches a null saved value passes
    // both tests.
    if (newModel != null && newModel.id() != index) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. ("
            + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }

  @Override
  public void resetAutoModels() {
    // Validation must run before replacement. Checked afterwards, the fresh instances would differ
    // from the saved ones, so it would throw on every call once any model exists.
    validateModelsHaveNotChanged();

    controller.loadingView = new LoadingView_();
    controller.loadingView.id(-1L);

    controller.emptyView = new EmptyView_();
    controller.emptyView.id(-2L);

    saveModelsForNextValidation();
  }
}

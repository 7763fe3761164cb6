/*
 * Handles the four auto models of DetailWarningInboxController: a DoneButtonView_, an
 * ErrorPageView_, a WarningSpecButtonView_ and a DetailWarningInboxHeaderView_, with ids -1 to -4.
 * A reset first confirms that the controller's fields are the same objects, carrying the same ids,
 * as those recorded by the previous reset. It then assigns new instances and records them. Any
 * mismatch throws IllegalStateException, which names the controller class and the field.
 */
package com.eldavel.epoxy.controller;

import com.airbnb.epoxy.h_2;
import com.airbnb.epoxy.t_2;
import com.eldavel.epoxy.model.DetailWarningInboxHeaderView_;
import com.eldavel.epoxy.model.DoneButtonView_;
import com.eldavel.epoxy.model.ErrorPageView_;
import com.eldavel.epoxy.model.WarningSpecButtonView_;

public class DetailWarningInboxController_EpoxyHelper extends h_2 {

  private final DetailWarningInboxController controller;

  /**
   * Last recorded reference; null before the first reset, when the controller's field must also
   * still be null.
   */
  private t_2 doneButtonView;

  private t_2 errorPageView;

  private t_2 specButtonView;

  private t_2 headerView;

  public DetailWarningInboxController_EpoxyHelper(DetailWarningInboxController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // Checking before reassigning keeps a field that the controller altered from being silently
    // replaced.
    validateModelsHaveNotChanged();

    controller.doneButtonView = new DoneButtonView_();
    controller.doneButtonView.id(-1L);

    controller.errorPageView = new ErrorPageView_();
    controller.errorPageView.id(-2L);

    controller.specButtonView = new WarningSpecButtonView_();
    controller.specButtonView.id(-3L);

    controller.headerView = new DetailWarningInboxHeaderView_();
    // These ids are repeated as the expected values in validateModelsHaveNotChanged; the two
    // places must stay in step.
    controller.headerView.id(-4L);

    saveModelsForNextValidation();
  }

  private void saveModelsForNextValidation() {
    doneButtonView = controller.doneButtonView;
    errorPageView = controller.errorPageView;
    specButtonView = controller.specButtonView;
    headerView = controller.headerView;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(doneButtonView, controller.doneButtonView, "doneButtonView", -1);
    validateSameModel(errorPageView, controller.errorPageView, "errorPageView", -2);
    validateSameModel(specButtonView, controller.specButtonView, "specButtonView", -3);
    validateSameModel(headerView, controller.headerView, "headerView", -4);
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
    // Example: a headerView whose id was set to 10 fails here, because 10 differs from -4.
    if (currentModel != null && currentModel.id() != id) {
      throw new IllegalStateException(
          "Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. ("
              + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }
}

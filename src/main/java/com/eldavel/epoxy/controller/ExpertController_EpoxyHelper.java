/*
 * Keeps the three auto models of ExpertController, a LoadingView_ with id -1, an EmptyView_ with
 * id -2 and an EmptyCompanySearchView_ with id -3. Every resetAutoModels call checks that the
 * controller's fields are still the instances saved last time with their ids intact, throwing
 * otherwise. It then builds new instances and saves them. The controller's fields are written from
 * this class, so they must be accessible in the package.
 */
package com.eldavel.epoxy.controller;

import com.airbnb.epoxy.h_2;
import com.airbnb.epoxy.t_2;
import com.eldavel.epoxy.model.EmptyCompanySearchView_;
import com.eldavel.epoxy.model.EmptyView_;
import com.eldavel.epoxy.model.LoadingView_;

public class ExpertController_EpoxyHelper extends h_2 {

  private final ExpertController controller;

  /**
   * Reference taken at the end of the previous reset; null before the first one.
   */
  private t_2 loadingView;

  private t_2 emptyView;

  private t_2 emptyCompanySearchView;

  public ExpertController_EpoxyHelper(ExpertController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // Done first so that a change made between resets is thrown rather than overwritten.
    validateModelsHaveNotChanged();

    controller.loadingView = new LoadingView_();
    controller.loadingView.id(-1L);

    controller.emptyView = new EmptyView_();
    controller.emptyView.id(-2L);

    controller.emptyCompanySearchView = new EmptyCompanySearchView_();
    controller.emptyCompanySearchView.id(-3L);

    saveModelsForNextValidation();
  }

  private void saveModelsForNextValidation() {
    loadingView = controller.loadingView;
    emptyView = controller.emptyView;
    emptyCompanySearchView = controller.emptyCompanySearchView;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(loadingView, controller.loadingView, "loadingView", -1);
    validateSameModel(emptyView, controller.emptyView, "emptyView", -2);
    validateSameModel(emptyCompanySearchView, controller.emptyCompanySearchView, "emptyCompanySearchView", -3);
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
    // Example: an emptyView given id 3 between resets fails here, because 3 is not -2.
    if (currentModel != null && currentModel.id() != id) {
      throw new IllegalStateException(
          "Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. ("
              + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }
}

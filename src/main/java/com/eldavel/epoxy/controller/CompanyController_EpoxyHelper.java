/*
 * Owns the three auto models of CompanyController, a LoadingView_, an EmptyView_ and an
 * EmptyCompanySearchView_, with fixed ids -1, -2 and -3. On every resetAutoModels call it first
 * compares the controller's fields against the references and ids it saved last time and throws on
 * any difference. It then replaces them with new instances and saves those for the next call. The
 * helper assigns the controller's fields directly, which requires them to be visible within the
 * package.
 */
package com.eldavel.epoxy.controller;

import com.airbnb.epoxy.h_2;
import com.airbnb.epoxy.t_2;
import com.eldavel.epoxy.model.EmptyCompanySearchView_;
import com.eldavel.epoxy.model.EmptyView_;
import com.eldavel.epoxy.model.LoadingView_;

public class CompanyController_EpoxyHelper extends h_2 {

  private final CompanyController controller;

  /**
   * Holds the model that the controller had after the previous reset; it stays null until the
   * first reset has run.
   */
  private t_2 loadingView;

  private t_2 emptyCompanyView;

  private t_2 emptyCompanySearchView;

  public CompanyController_EpoxyHelper(CompanyController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // Must run before the new models are assigned; otherwise a field changed between resets would
    // be overwritten and go unnoticed.
    validateModelsHaveNotChanged();

    controller.loadingView = new LoadingView_();
    controller.loadingView.id(-1L);

    controller.emptyCompanyView = new EmptyView_();
    controller.emptyCompanyView.id(-2L);

    controller.emptyCompanySearchView = new EmptyCompanySearchView_();
    // Each id here must equal the number passed for the same field in
    // validateModelsHaveNotChanged, or the next reset throws.
    controller.emptyCompanySearchView.id(-3L);

    saveModelsForNextValidation();
  }

  private void saveModelsForNextValidation() {
    loadingView = controller.loadingView;
    emptyCompanyView = controller.emptyCompanyView;
    emptyCompanySearchView = controller.emptyCompanySearchView;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(loadingView, controller.loadingView, "loadingView", -1);
    validateSameModel(emptyCompanyView, controller.emptyCompanyView, "emptyCompanyView", -2);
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
    // Example: if emptyCompanyView were given id 7 between resets, 7 differs from -2 and this
    // throws.
    if (currentModel != null && currentModel.id() != id) {
      throw new IllegalStateException(
          "Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. ("
              + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }
}

/*
 * Epoxy model subclass around FilterTitleView with a single title field. The chained title setter
 * calls onMutation before the parent setter, so a change made after the model is added is caught.
 * equals and hashCode use the title by value and the bound listener only by presence. The bind
 * hooks check that the state recorded in addTo is unchanged.
 */
package com.eldavel.epoxy.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class FilterTitleView_ extends FilterTitleView
    implements GeneratedModel<ViewBindingHolder> {
  private OnModelBoundListener<FilterTitleView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController modelCollector) {
    // The parent adds the model to the controller, and the debug step then records its state for
    // the bind checks below.
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FilterTitleView_)) return false;
    if (!super.equals(o)) return false;
    FilterTitleView_ that = (FilterTitleView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The title text is compared, so changing "A" to "B" makes the models differ and Epoxy
    // rebinds.
    if ((getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 == 31^4
    result = 923521 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    return result;
  }

  public FilterTitleView_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  @Override
  public String toString() {
    // The title appears before the parent's own fields, which follow the closing brace.
    return "FilterTitleView_{"
        + "title=" + getTitle()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      final ViewBindingHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This runs after the listener, so a listener that changes the title during bind is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FilterTitleView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  /**
   * Returns this subtype so a string key can be set mid-chain.
   */
  public FilterTitleView_ id(CharSequence key) {
    super.id(key);
    return this;
  }
}

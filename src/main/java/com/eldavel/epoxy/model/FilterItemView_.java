/*
 * Epoxy model subclass around FilterItemView, a selectable row with a title and a click action.
 * The title, selected and viewAction setters each call onMutation first and return this, so a row
 * is built by chaining them before addTo. equals and hashCode drive Epoxy's diff and cover the
 * same fields in the same order, which keeps equal models hashing alike. Both bind hooks re-check
 * the hash recorded when the model was added.
 */
package com.eldavel.epoxy.model;

import Db.Function0;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

/**
 * Generated Epoxy model for FilterItemView. selected and title are compared by value, while
 * viewAction counts only as null or non-null.
 */
public class FilterItemView_ extends FilterItemView
    implements GeneratedModel<ViewBindingHolder> {
  private OnModelBoundListener<FilterItemView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FilterItemView_)) return false;
    if (!super.equals(o)) return false;
    FilterItemView_ that = (FilterItemView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if ((getViewAction() == null) != (that.getViewAction() == null)) {
      return false;
    }
    // Toggling selection changes both equals and hashCode, so the item rebinds. Renaming a
    // title does too.
    if (getSelected() != that.getSelected()) {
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
    result = 31 * result + (getViewAction() != null ? 1 : 0);
    // With the other parts fixed, selected adds 1 when true and 0 when false at the last step, so
    // a toggled item's hash differs by exactly 1.
    result = 31 * result + (getSelected() ? 1 : 0);
    return result;
  }

  public FilterItemView_ selected(boolean selected) {
    // onMutation comes first, so toggling a model already added to a controller is caught before
    // the field changes.
    onMutation();
    super.setSelected(selected);
    return this;
  }

  public FilterItemView_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  @Override
  public String toString() {
    return "FilterItemView_{"
        + "title=" + getTitle()
        + ", selected=" + getSelected()
        + "}"
        + super.toString();
  }

  public FilterItemView_ viewAction(Function0 viewAction) {
    onMutation();
    super.setViewAction(viewAction);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      final ViewBindingHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The listener, when set, runs after binding and before the final check, so a change it makes
    // is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FilterItemView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  /**
   * Numeric ids of any count are passed on to the parent, which reduces them to a single id.
   */
  public FilterItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Overload for string keys that keeps the FilterItemView_ return type for chaining.
   */
  public FilterItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }
}

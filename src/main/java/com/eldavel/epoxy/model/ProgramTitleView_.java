/*
 * Builds an Epoxy list model that carries a single title string, set through a chained setter that
 * calls onMutation before storing it in the base class. equals and hashCode see the bound listener
 * and the title only as set or unset. addTo records the state that the bind hooks compare against.
 */
package com.eldavel.epoxy.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class ProgramTitleView_ extends ProgramTitleView
    implements GeneratedModel<ViewBindingHolder> {
  private OnModelBoundListener<ProgramTitleView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ProgramTitleView_)) return false;
    if (!super.equals(o)) return false;
    ProgramTitleView_ that = (ProgramTitleView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The title text is not compared, so titles "A" and "B" give equal models and the same hash.
    // Changing only the text of a non-null title is not a change to Epoxy's diff.
    if ((getTitle() == null) != (that.getTitle() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With a super hash of 2, no listener and a title set, the result is 31*2+0 = 62, then
    // 62*923521+1 = 57258303.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 31^4: three further listener slots that always hash to zero
    result = 923521 * result + ((getTitle() == null) ? 0 : 1);
    return result;
  }

  @Override
  public ProgramTitleView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProgramTitleView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public ProgramTitleView_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, final ViewBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public String toString() {
    return "ProgramTitleView_{"
        + "title=" + getTitle()
        + "}"
        + super.toString();
  }
}

/*
 * Builds an Epoxy list model whose own state is a rate action kept in the base class, set through
 * a chained setter that calls onMutation first. equals and hashCode see the action and the bound
 * listener only as present or absent. Beyond base-class state, two such models differ only in
 * which of these are set.
 */
package com.eldavel.epoxy.model;

import Db.l_2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class RatingInputView_ extends RatingInputView
    implements GeneratedModel<ViewBindingHolder> {
  private OnModelBoundListener<RatingInputView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RatingInputView_)) return false;
    if (!super.equals(o)) return false;
    RatingInputView_ that = (RatingInputView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((getRateAction() == null) != (that.getRateAction() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With a super hash of 0, no listener and an action set: 0, then 0*923521+1 = 1. With no
    // action the result stays 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 31^4: three further listener slots that always hash to zero
    result = 923521 * result + ((getRateAction() == null) ? 0 : 1);
    return result;
  }

  @Override
  public RatingInputView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RatingInputView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public RatingInputView_ rateAction(l_2 rateAction) {
    onMutation();
    super.setRateAction(rateAction);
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
    // This class prints none of its own fields, so the output is the empty braces followed by the
    // base class's text.
    return "RatingInputView_{"
        + "}"
        + super.toString();
  }
}

/*
 * Wraps the user row model in an Epoxy generated model that adds chainable setters, value-based
 * equality and bind-time checks. Every setter calls onMutation before it writes through to the
 * base class, so Epoxy can refuse changes once the model belongs to a controller. The equals and
 * hashCode results drive Epoxy's diffing and also the checks in handlePreBind and handlePostBind,
 * which compare the current hash with the one taken when addTo ran.
 */
package com.eldavel.epoxy.model;

import functions.Function1;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.EldaVelUser;

/**
 * Chainable model over EldaVelUserView. Setters return this for chaining.
 */
public class EldaVelUserView_ extends EldaVelUserView implements GeneratedModel<ViewBindingHolder> {
  private OnModelBoundListener<EldaVelUserView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  public EldaVelUserView_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add and records the hash that validateStateHasNotChangedSinceAdded later
    // compares against, so fields must not change after this point.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EldaVelUserView_)) return false;
    if (!super.equals(o)) return false;
    EldaVelUserView_ that = (EldaVelUserView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The user is compared with its own equals, and null matches only null.
    if (getRcUser() != null ? !getRcUser().equals(that.getRcUser()) : that.getRcUser() != null) {
      return false;
    }
    // Only whether an item listener is set counts, so swapping one non-null listener for another
    // leaves two models equal.
    if ((getItemListener() == null) != (that.getItemListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 is 31^4, which spreads the user's hash further from the super hash than the single-31
    // steps do.
    result = 923521 * result + (getRcUser() != null ? getRcUser().hashCode() : 0);
    result = 31 * result + (getItemListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EldaVelUserView_{"
        + "rcUser=" + getRcUser()
        + "}" + super.toString();
  }

  public EldaVelUserView_ rcUser(EldaVelUser rcUser) {
    // onMutation runs before the write, so a model already added is rejected without its user
    // being changed.
    onMutation();
    super.setRcUser(rcUser);
    return this;
  }

  public EldaVelUserView_ itemListener(Function1 itemListener) {
    onMutation();
    super.setItemListener(itemListener);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, ViewBindingHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ViewBindingHolder holder, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the second check, so a listener that edits the model is
      // caught there.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EldaVelUserView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EldaVelUserView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }
}

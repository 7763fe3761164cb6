/*
 * Wraps a generic state row model, typed by a bottom sheet data class, in an Epoxy generated model
 * with chainable setters. The setters call onMutation before writing, so they only succeed before
 * the model is added to a controller. Equality and hash compare the three booleans by value but
 * the state and the item listener only by whether they are set. Because of this, replacing one
 * non-null state with another does not change the hash that the bind checks compare against the
 * value saved in addTo.
 */
package com.eldavel.epoxy.model;

import functions.Function1;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.BaseBottomSheetData;

public class StateView_<T extends BaseBottomSheetData> extends StateView<T> implements GeneratedModel<ViewBindingHolder> {
  private OnModelBoundListener<StateView_<T>, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  public StateView_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Saves the hash for the pre-bind and post-bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // The generic argument is erased at runtime, so the check and the cast below use the raw or
    // wildcard type and any T passes.
    if (!(o instanceof StateView_)) return false;
    if (!super.equals(o)) return false;
    StateView_<?> that = (StateView_<?>) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Only nullness of the state is compared, so two rows with different non-null states compare
    // equal.
    if ((getState() == null) != (that.getState() == null)) {
      return false;
    }
    if ((getItemListener() == null) != (that.getItemListener() == null)) {
      return false;
    }
    // The three flags are compared by value.
    if (getHideDivider() != that.getHideDivider()) {
      return false;
    }
    if (getHasNextIcon() != that.getHasNextIcon()) {
      return false;
    }
    if (getSelectableItem() != that.getSelectableItem()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 is 31^4; the state adds 1 when set and 0 when null, not its own hash.
    result = 923521 * result + (getState() != null ? 1 : 0);
    result = 31 * result + (getItemListener() != null ? 1 : 0);
    result = 31 * result + (getHideDivider() ? 1 : 0);
    result = 31 * result + (getHasNextIcon() ? 1 : 0);
    // With result r before the flags, hideDivider true, hasNextIcon false and selectableItem true
    // give 31*(31*(31*r+1)+0)+1 = 29791r+962.
    result = 31 * result + (getSelectableItem() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "StateView_{"
        + "state=" + getState()
        + ", hideDivider=" + getHideDivider()
        + ", hasNextIcon=" + getHasNextIcon()
        + ", selectableItem=" + getSelectableItem()
        + "}" + super.toString();
  }

  public StateView_<T> state(T state) {
    // onMutation first, so a model already added keeps its old state.
    onMutation();
    super.setState(state);
    return this;
  }

  public StateView_<T> hideDivider(boolean hideDivider) {
    onMutation();
    super.setHideDivider(hideDivider);
    return this;
  }

  public StateView_<T> hasNextIcon(boolean hasNextIcon) {
    onMutation();
    super.setHasNextIcon(hasNextIcon);
    return this;
  }

  public StateView_<T> selectableItem(boolean selectableItem) {
    onMutation();
    super.setSelectableItem(selectableItem);
    return this;
  }

  public StateView_<T> itemListener(Function1 itemListener) {
    onMutation();
    super.setItemListener(itemListener);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, ViewBindingHolder holder, final int position) {
    // Catches changes to the flags or to state or listener presence made after add; a swap between
    // non-null states passes.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ViewBindingHolder holder, final int position) {
    // The listener runs before the final hash check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public StateView_<T> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StateView_<T> id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }
}

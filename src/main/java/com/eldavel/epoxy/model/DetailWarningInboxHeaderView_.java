/*
 * Model for a header row built on DetailWarningInboxHeaderView, holding a DetailWarningInbox entry
 * and an ActionListener set through chained calls. It also reads a button action from the base
 * class through getButtonAction. Setters call onMutation before writing. addTo records the
 * add-time state, and both bind hooks check it. equals and hashCode use only the null-ness of the
 * inbox, the button action and the listener.
 */
package com.eldavel.epoxy.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.DetailWarningInbox;
import com.eldavel.epoxy.listener.ActionListener;

public class DetailWarningInboxHeaderView_ extends DetailWarningInboxHeaderView implements GeneratedModel<ViewBindingHolder> {
  /**
   * Post-bind callback, called from handlePostBind when set and compared only by null-ness.
   */
  private OnModelBoundListener<DetailWarningInboxHeaderView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  public DetailWarningInboxHeaderView_ actionListener(ActionListener actionListener) {
    // The mutation check runs before the listener is stored.
    onMutation();
    super.setActionListener(actionListener);
    return this;
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Records the add-time state after super.addTo has placed the model in the controller.
    addWithDebugValidation(modelCollector);
  }

  public DetailWarningInboxHeaderView_ detailWarningInbox(DetailWarningInbox detailWarningInbox) {
    onMutation();
    // Only the null-ness of this entry counts in equals and hashCode, so its contents never make
    // two models differ.
    super.setDetailWarningInbox(detailWarningInbox);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DetailWarningInboxHeaderView_)) return false;
    // The base-class comparison runs first, and a mismatch there ends the check.
    if (!super.equals(o)) return false;
    DetailWarningInboxHeaderView_ that = (DetailWarningInboxHeaderView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((getDetailWarningInbox() == null) != (that.getDetailWarningInbox() == null)) {
      return false;
    }
    // The button action comes from the base class and is compared only by whether it is null.
    if ((getButtonAction() == null) != (that.getButtonAction() == null)) {
      return false;
    }
    if ((getActionListener() == null) != (that.getActionListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener presence adds 1 or 0, matching equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 == 31 * 31 * 31 * 31
    result = 923521 * result + (getDetailWarningInbox() != null ? 1 : 0);
    result = 31 * result + (getButtonAction() != null ? 1 : 0);
    // Example: base hash 0, no bound listener, and inbox, button action and listener all set gives
    // 1, then 31*1+1 = 32, then 31*32+1 = 993.
    result = 31 * result + (getActionListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the inbox and the listener, followed by the base class's own text.
    return "DetailWarningInboxHeaderView_{"
        + "detailWarningInbox=" + getDetailWarningInbox()
        + ", actionListener=" + getActionListener()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(ViewBindingHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Runs after the callback, so a change the callback makes during bind is reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eventHandlerContext,
      ViewBindingHolder holder, int position) {
    // Fails if the model was changed after addTo and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DetailWarningInboxHeaderView_ id(long id) {
    // Covariant return type, so id can be chained with the setters.
    super.id(id);
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }
}

/*
 * Model for a title row built on DetailTitleView, with a title, subtitle, optional error text, an
 * optional button, colours and a spannable flag. Each chained setter calls onMutation and then
 * writes through the base class. addTo records the add-time state, and both bind hooks check it.
 * equals compares the texts by value and the other fields directly, while hashCode reduces every
 * text and the action to a null or non-null flag.
 */
package com.eldavel.epoxy.model;

import actions.Action;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class DetailTitleView_ extends DetailTitleView implements GeneratedModel<ViewBindingHolder> {
  /**
   * Post-bind callback, compared only by null-ness and called from handlePostBind when it is set.
   */
  private OnModelBoundListener<DetailTitleView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // The add-time state is stored only after super.addTo has placed the model in the controller.
    addWithDebugValidation(modelCollector);
  }

  public DetailTitleView_ backgroundColor(int backgroundColor) {
    // Every setter here follows the same order: onMutation first, then the base setter, then this
    // for chaining.
    onMutation();
    super.setBackgroundColor(backgroundColor);
    return this;
  }

  public DetailTitleView_ buttonAction(Action buttonAction) {
    onMutation();
    super.setButtonAction(buttonAction);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DetailTitleView_)) return false;
    // Base-class fields are compared first, so a difference there ends the check before any field
    // declared here is read.
    if (!super.equals(o)) return false;
    DetailTitleView_ that = (DetailTitleView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Title, subtitle, error text and button text are compared by value. Button action is compared
    // only by whether it is null. Changing its content alone keeps two models equal, and the row is
    // not rebound for it.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    if (getErrorText() != null ? !getErrorText().equals(that.getErrorText()) : that.getErrorText() != null) {
      return false;
    }
    if (getTextButton() != null ? !getTextButton().equals(that.getTextButton()) : that.getTextButton() != null) {
      return false;
    }
    // The three colours are plain ints and are compared directly, so any change of value makes the
    // models unequal.
    if (getBackgroundColor() != that.getBackgroundColor()) {
      return false;
    }
    if (getTextColor() != that.getTextColor()) {
      return false;
    }
    if (getSubtitleColor() != that.getSubtitleColor()) {
      return false;
    }
    if (getShowErrorText() != that.getShowErrorText()) {
      return false;
    }
    // spannable is a boolean flag and is compared directly, like showErrorText and showButton.
    if (getSpannable() != that.getSpannable()) {
      return false;
    }
    if ((getButtonAction() == null) != (that.getButtonAction() == null)) {
      return false;
    }
    if (getShowButton() != that.getShowButton()) {
      return false;
    }
    return true;
  }

  public DetailTitleView_ errorText(String errorText) {
    // errorText and showErrorText are set separately, so the text can stay stored while the flag
    // is false.
    onMutation();
    super.setErrorText(errorText);
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies the running value by 31 before adding the next field, so the order of
    // fields affects the result.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 == 31 * 31 * 31 * 31
    result = 923521 * result + (getTitle() != null ? 1 : 0);
    // Texts add only 1 or 0, so two titles with different text hash the same. Equal models still
    // get equal hashes because equals is stricter.
    result = 31 * result + (getSubtitle() != null ? 1 : 0);
    result = 31 * result + (getErrorText() != null ? 1 : 0);
    result = 31 * result + (getTextButton() != null ? 1 : 0);
    // Colour ints are added as they are, and sums that pass the int range wrap around.
    result = 31 * result + getBackgroundColor();
    result = 31 * result + getTextColor();
    result = 31 * result + getSubtitleColor();
    result = 31 * result + (getShowErrorText() ? 1 : 0);
    result = 31 * result + (getSpannable() ? 1 : 0);
    result = 31 * result + (getButtonAction() != null ? 1 : 0);
    // Example: buttonAction set, showButton true, and every other field zero, null or false gives
    // 0 up to this point, 31*0+1 = 1 after the action, then 31*1+1 = 32.
    result = 31 * result + (getShowButton() ? 1 : 0);
    return result;
  }

  public DetailTitleView_ showButton(boolean showButton) {
    onMutation();
    // The button's visibility flag is separate from textButton and buttonAction, and each is set
    // on its own.
    super.setShowButton(showButton);
    return this;
  }

  public DetailTitleView_ showErrorText(boolean showErrorText) {
    onMutation();
    super.setShowErrorText(showErrorText);
    return this;
  }

  public DetailTitleView_ spannable(boolean spannable) {
    onMutation();
    super.setSpannable(spannable);
    return this;
  }

  public DetailTitleView_ subtitle(String subtitle) {
    onMutation();
    super.setSubtitle(subtitle);
    return this;
  }

  public DetailTitleView_ subtitleColor(int subtitleColor) {
    onMutation();
    super.setSubtitleColor(subtitleColor);
    return this;
  }

  public DetailTitleView_ textButton(String textButton) {
    onMutation();
    super.setTextButton(textButton);
    return this;
  }

  public DetailTitleView_ textColor(int textColor) {
    onMutation();
    super.setTextColor(textColor);
    return this;
  }

  public DetailTitleView_ title(CharSequence title) {
    // Takes a CharSequence, so styled text can be passed in. equals compares it with the equals
    // method of that object.
    onMutation();
    super.setTitle(title);
    return this;
  }

  @Override
  public String toString() {
    // Lists every field except buttonAction, followed by the base class's own text.
    return "DetailTitleView_{"
        + "title=" + getTitle()
        + ", subtitle=" + getSubtitle()
        + ", errorText=" + getErrorText()
        + ", textButton=" + getTextButton()
        + ", backgroundColor=" + getBackgroundColor()
        + ", textColor=" + getTextColor()
        + ", subtitleColor=" + getSubtitleColor()
        + ", showErrorText=" + getShowErrorText()
        + ", spannable=" + getSpannable()
        + ", showButton=" + getShowButton()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(ViewBindingHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Runs after the bound callback, so a change the callback makes to the model during bind fails
    // the check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eventHandlerContext,
      ViewBindingHolder holder, int position) {
    // Fails if any setter changed the model after addTo and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DetailTitleView_ id(long id) {
    // Covariant override, so an id call can sit anywhere in the setter chain.
    super.id(id);
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  public DetailTitleView_ id(CharSequence key) {
    // String key form of id, used instead of a number.
    super.id(key);
    return this;
  }
}

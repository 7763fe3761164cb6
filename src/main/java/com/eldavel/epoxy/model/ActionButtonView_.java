/*
 * Epoxy model wrapping ActionButtonView with chainable setters for the button's action, text,
 * colours and optional icon. Each setter calls onMutation before storing the value and returns
 * this typed as ActionButtonView_, so calls chain without casts. equals and hashCode cover the
 * same properties. The bind hooks compare the model's state with its state when added to a
 * controller, so a change made after adding is reported at bind time.
 */
package com.eldavel.epoxy.model;

import kotlin.jvm.functions.Function0;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class ActionButtonView_ extends ActionButtonView implements GeneratedModel {

    /**
     * The bound listener counts in equality and hashing only by whether it is set, never by which
     * listener it is.
     */
    private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;

    /**
     * Adds to the controller first, then registers the model for debug validation, so the later
     * bind checks have a state to compare against.
     */
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        this.addWithDebugValidation(modelCollector);
    }

    public ActionButtonView_ buttonAction(Function0 buttonAction) {
        this.onMutation();
        super.setButtonAction(buttonAction);
        return this;
    }

    public ActionButtonView_ buttonColor(int buttonColor) {
        this.onMutation();
        super.setButtonColor(buttonColor);
        return this;
    }

    public ActionButtonView_ buttonText(String buttonText) {
        this.onMutation();
        super.setButtonText(buttonText);
        return this;
    }

    public ActionButtonView_ buttonTextColor(int buttonTextColor) {
        this.onMutation();
        super.setButtonTextColor(buttonTextColor);
        return this;
    }

    /**
     * Two models are equal only when the base model agrees and every property matches, but the
     * button action counts only as present or absent. Example: two models with text "OK", the same
     * colours, no icon and different non-null actions are equal, so swapping only the action is
     * not seen as a change.
     */
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(!(o instanceof ActionButtonView_)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            ActionButtonView_ that = (ActionButtonView_)o;
            if((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if((this.getButtonAction() == null) != (that.getButtonAction() == null)) {
                return false;
            } else {
                String buttonText = this.getButtonText();
                String otherButtonText = that.getButtonText();
                if(buttonText != null) {
                    if(!buttonText.equals(otherButtonText)) {
                        return false;
                    }
                } else if(otherButtonText != null) {
                    return false;
                }

                // Colours, icon flag and icon resource compare by value, in the same order in
                // which hashCode folds them in.
                if(this.getButtonColor() != that.getButtonColor()) {
                    return false;
                } else if(this.getButtonTextColor() != that.getButtonTextColor()) {
                    return false;
                } else if(this.getHasIcon() != that.getHasIcon()) {
                    return false;
                } else {
                    return this.getIconRes() == that.getIconRes();
                }
            }
        }
    }

    public ActionButtonView_ hasIcon(boolean hasIcon) {
        this.onMutation();
        super.setHasIcon(hasIcon);
        return this;
    }

    /**
     * Folds each property in with the factor 31, in the same order equals checks them, so equal
     * models hash the same. The action and the listener add only 1 or 0.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null?1:0);
        // three unused listener slots, each contributing zero
        result = 31 * 31 * 31 * result;
        result = 31 * result + (this.getButtonAction() != null?1:0);
        result = 31 * result + (this.getButtonText() != null?this.getButtonText().hashCode():0);
        result = 31 * result + this.getButtonColor();
        result = 31 * result + this.getButtonTextColor();
        result = 31 * result + (this.getHasIcon()?1:0);
        result = 31 * result + this.getIconRes();
        return result;
    }

    public ActionButtonView_ iconRes(int IconRes) {
        this.onMutation();
        super.setIconRes(IconRes);
        return this;
    }

    public ActionButtonView_ id(long id) {
        super.id(id);
        return this;
    }

    public ActionButtonView_ idWithCharSequence(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Leaves out the action and the listener and prints only the value properties, followed by the
     * base model's text.
     */
    public String toString() {
        return "ActionButtonView_{buttonText=" + this.getButtonText() + ", buttonColor=" + this.getButtonColor() + ", buttonTextColor=" + this.getButtonTextColor() + ", hasIcon=" + this.getHasIcon() + ", iconRes=" + this.getIconRes() + "}" + super.toString();
    }

    /**
     * Runs the bound listener before the state check, so a listener that mutates the model during
     * binding is caught too.
     */
    @Override
    public void handlePostBind(ViewBindingHolder holder, int position) {
        if(this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void handlePreBind(EpoxyViewHolder eventBuilder, ViewBindingHolder holder, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }
}

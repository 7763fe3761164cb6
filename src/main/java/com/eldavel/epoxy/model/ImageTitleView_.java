/*
 * Epoxy model for an image-and-title row, built by chaining the setters below, each of which
 * returns this. Every setter calls onMutation before writing the value through the superclass.
 * equals and hashCode combine the superclass state, whether a bound listener is set, the int
 * title, the image URL text and whether an image action is set. addTo registers the model with
 * debug validation, and both bind hooks then check that its state still matches what was recorded
 * when it was added.
 */
package com.eldavel.epoxy.model;

import Db.a_2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class ImageTitleView_ extends ImageTitleView implements GeneratedModel {
    private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;

    /**
     * The int is passed to the superclass constructor unchanged.
     */
    public ImageTitleView_(int i) {
        super(i);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImageTitleView_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ImageTitleView_ imageTitleView_ = (ImageTitleView_) obj;
        // The title is an int, so it is compared with != rather than equals, and the listener
        // counts only by whether it is present.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (imageTitleView_.onModelBoundListener_epoxyGeneratedModel == null) || getTitle() != imageTitleView_.getTitle()) {
            return false;
        }
        if (getFirstImageUrl() == null ? imageTitleView_.getFirstImageUrl() == null : getFirstImageUrl().equals(imageTitleView_.getFirstImageUrl())) {
            // The image action counts only by presence, so replacing one non-null action with
            // another leaves two models equal.
            return (getImageAction() == null) == (imageTitleView_.getImageAction() == null);
        }
        return false;
    }

    public ImageTitleView_ firstImageUrl(String str) {
        // onMutation runs before the write, so a change to a model that has already been added is
        // caught before the field changes.
        onMutation();
        super.setFirstImageUrl(str);
        return this;
    }

    @Override
    public int hashCode() {
        // 923521 is 31 to the fourth power; with super.hashCode() 1, no listener and title 5, this
        // gives 31 * 923521 + 5 = 28629156, and int overflow wraps silently.
        int hashCode = (((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 923521) + getTitle();
        return (((hashCode * 31) + (getFirstImageUrl() != null ? getFirstImageUrl().hashCode() : 0)) * 31) + (getImageAction() != null ? 1 : 0);
    }

    public ImageTitleView_ imageAction(a_2 action) {
        onMutation();
        super.setImageAction(action);
        return this;
    }

    public ImageTitleView_ title(int i) {
        onMutation();
        super.setTitle(i);
        return this;
    }

    @Override
    public String toString() {
        return "ImageTitleView_{title=" + getTitle() + ", firstImageUrl=" + getFirstImageUrl() + "}" + super.toString();
    }

    @Override
    public void handlePostBind(ViewBindingHolder viewBindingHolder, int i) {
        OnModelBoundListener listener = this.onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, viewBindingHolder, i);
        }
        // Validation runs after the listener, so a listener that changes the model during the bind
        // trips this check.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ViewBindingHolder viewBindingHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public ImageTitleView_ id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public void unbind(ViewBindingHolder viewBindingHolder) {
        super.unbind(viewBindingHolder);
    }

    @Override
    public ImageTitleView_ id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }
}

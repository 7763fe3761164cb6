/*
 * Epoxy model for a key-value row, built with two booleans for the superclass constructor and
 * chained setters for key, value and show-divider flag. Each setter calls onMutation before
 * writing through the superclass. equals and hashCode compare the key, the value and the flag by
 * value, and the listener by presence. addTo registers the model with debug validation, and the
 * bind hooks check that nothing changed afterwards.
 */
package com.eldavel.epoxy.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class KeyValueView_ extends KeyValueView implements GeneratedModel {
    private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;

    /**
     * Both booleans pass to the superclass constructor in the same order.
     */
    public KeyValueView_(boolean z, boolean z2) {
        super(z, z2);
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
        if (!(obj instanceof KeyValueView_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        KeyValueView_ keyValueView_ = (KeyValueView_) obj;
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (keyValueView_.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // A null key matches only another null key; otherwise String.equals decides.
        if (getKey() == null ? keyValueView_.getKey() != null : !getKey().equals(keyValueView_.getKey())) {
            return false;
        }
        if (getValue() != null ? getValue().equals(keyValueView_.getValue()) : keyValueView_.getValue() == null) {
            // The divider flag is checked only once both the key and the value match.
            return getShowDivider() == keyValueView_.getShowDivider();
        }
        return false;
    }

    public KeyValueView_ key(String str) {
        // onMutation runs before the key is stored, so a change after the model was added is
        // flagged.
        onMutation();
        super.setKey(str);
        return this;
    }

    @Override
    public int hashCode() {
        int hashCode = ((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 923521;
        // With a zero base, key "a" (hash 97), null value and showDivider true: (97 * 31 + 0) * 31
        // + 1 = 93218.
        return ((((hashCode + (getKey() != null ? getKey().hashCode() : 0)) * 31) + (getValue() != null ? getValue().hashCode() : 0)) * 31) + (getShowDivider() ? 1 : 0);
    }

    public KeyValueView_ showDivider(boolean z) {
        onMutation();
        super.setShowDivider(z);
        return this;
    }

    @Override
    public String toString() {
        // All three properties appear, followed by the superclass text.
        return "KeyValueView_{key=" + getKey() + ", value=" + getValue() + ", showDivider=" + getShowDivider() + "}" + super.toString();
    }

    public KeyValueView_ value(String str) {
        onMutation();
        super.setValue(str);
        return this;
    }

    @Override
    public void handlePostBind(ViewBindingHolder viewBindingHolder, int i) {
        OnModelBoundListener listener = this.onModelBoundListener_epoxyGeneratedModel;
        // A listener, when set, is called before validation, which then catches any change it made
        // during the bind.
        if (listener != null) {
            listener.onModelBound(this, viewBindingHolder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ViewBindingHolder viewBindingHolder, int i) {
        // Fails before binding if the model changed after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public KeyValueView_ id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public void unbind(ViewBindingHolder viewBindingHolder) {
        super.unbind(viewBindingHolder);
    }

    @Override
    public KeyValueView_ id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public KeyValueView_ id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }
}

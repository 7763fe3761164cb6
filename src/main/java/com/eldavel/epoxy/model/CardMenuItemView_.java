/*
 * Epoxy model wrapping CardMenuItemView: a CardMenuItem held as news, plus an item listener, both
 * set through chainable setters that call onMutation first. In equals and hashCode, news counts by
 * value and both the item listener and the bound listener count only by presence. A new lambda for
 * an unchanged item therefore keeps the model equal. Bind hooks check that this state has not
 * changed since the model was added.
 */
package com.eldavel.epoxy.model;

import callback.Function0;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.CardMenuItem;

public class CardMenuItemView_ extends CardMenuItemView implements GeneratedModel {

    private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;

    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        this.addWithDebugValidation(modelCollector);
    }

    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(!(o instanceof CardMenuItemView_)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            CardMenuItemView_ that = (CardMenuItemView_)o;
            if((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
                return false;
            } else {
                CardMenuItem news = this.getNews();
                CardMenuItem otherNews = that.getNews();
                // A null news equals only another null news. Otherwise CardMenuItem.equals
                // decides, so that class's equals sets how fine-grained change detection is.
                if(news != null) {
                    if(!news.equals(otherNews)) {
                        return false;
                    }
                } else if(otherNews != null) {
                    return false;
                }

                return (this.getItemListener() == null) == (that.getItemListener() == null);
            }
        }
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null?1:0);
        // three unused listener slots, each contributing zero
        result = 31 * 31 * 31 * result;
        // Same order as equals: the news hash (0 when null), then 1 or 0 for the item listener.
        result = 31 * result + (this.getNews() != null?this.getNews().hashCode():0);
        result = 31 * result + (this.getItemListener() != null?1:0);
        return result;
    }

    public CardMenuItemView_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * CharSequence ids go through the base model's id method; returns this for chaining.
     */
    public CardMenuItemView_ idWithCharSequence(CharSequence id) {
        super.id(id);
        return this;
    }

    public CardMenuItemView_ itemListener(Function0 itemListener) {
        this.onMutation();
        super.setItemListener(itemListener);
        return this;
    }

    public CardMenuItemView_ news(CardMenuItem news) {
        this.onMutation();
        super.setNews(news);
        return this;
    }

    /**
     * Prints news and the base model's text, not the listener.
     */
    public String toString() {
        return "CardMenuItemView_{news=" + this.getNews() + "}" + super.toString();
    }

    @Override
    public void handlePostBind(ViewBindingHolder holder, int position) {
        if(this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Reports a model that changed after being added and before this bind, naming the position.
     */
    public void handlePreBind(EpoxyViewHolder eventBuilder, ViewBindingHolder holder, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }
}

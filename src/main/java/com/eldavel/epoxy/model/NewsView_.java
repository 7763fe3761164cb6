/*
 * Epoxy model for one news row with an item listener. Chained setters guard each write with
 * onMutation, addTo records the model for debug validation, and handlePreBind and handlePostBind
 * then check that it has not changed. equals and hashCode compare the News by contents and compare
 * the listener and the bound callback by presence.
 */
package com.eldavel.epoxy.model;

import Db.a_2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.News;

public class NewsView_ extends NewsView implements GeneratedModel<ViewBindingHolder> {
  private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NewsView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NewsView_ that = (NewsView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // News is compared with equals, so an edited copy with different contents counts as a change,
    // while the listener matters only as null or not.
    if (getNews() != null ? !getNews().equals(that.getNews()) : that.getNews() != null) {
      return false;
    }
    if ((getItemListener() == null) != (that.getItemListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 == 31^4
    result = 923521 * result + (getNews() != null ? getNews().hashCode() : 0);
    result = 31 * result + (getItemListener() != null ? 1 : 0);
    return result;
  }

  public NewsView_ itemListener(a_2 itemListener) {
    onMutation();
    super.setItemListener(itemListener);
    return this;
  }

  public NewsView_ news(News news) {
    onMutation();
    super.setNews(news);
    return this;
  }

  @Override
  public String toString() {
    return "NewsView_{"
        + "news=" + getNews()
        + "}"
        + super.toString();
  }

  /**
   * The callback runs first and the validation second, so changes made inside the callback are
   * caught.
   */
  @Override
  public void handlePostBind(ViewBindingHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eventBuilder,
      ViewBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  /**
   * Returns this type so that id can be chained with the other setters.
   */
  @Override
  public NewsView_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Epoxy combines all the given numbers into one long id, so the same numbers in the same order
   * always give the same id.
   */
  public NewsView_ idFromNumbers(Number... ids) {
    super.id(ids);
    return this;
  }
}

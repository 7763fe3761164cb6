/*
 * Collects references for a ConstraintLayout group made of a title row in a LinearLayoutCompat,
 * title, subtitle and date text views, and an EpoxyRecyclerView. bind resolves the five children
 * in order and throws, naming the first one absent. The root is cast only when all five exist, and
 * it is not exposed as any public field; getRoot alone returns it.
 */
package com.eldavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class ModelProgramPreviewGroupBinding implements ViewBinding {
    public final TextView dateTextView;
    public final EpoxyRecyclerView programRecyclerView;
    private final ConstraintLayout rootView;
    public final TextView subTitleTextView;
    public final TextView title;
    public final LinearLayoutCompat titleContainer;

    private ModelProgramPreviewGroupBinding(ConstraintLayout rootView, TextView dateTextView, EpoxyRecyclerView programRecyclerView, TextView subTitleTextView, TextView title, LinearLayoutCompat titleContainer) {
        this.rootView = rootView;
        this.dateTextView = dateTextView;
        this.programRecyclerView = programRecyclerView;
        this.subTitleTextView = subTitleTextView;
        this.title = title;
        this.titleContainer = titleContainer;
    }

    public static ModelProgramPreviewGroupBinding bind(View rootView) {
        // id is updated before each of the five lookups, so on failure it holds the earliest
        // missing child's id.
        int id = 2131362164;
        TextView dateTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131362164);
        if (dateTextView != null) {
            id = 2131362793;
            // The cast requires the Epoxy library's EpoxyRecyclerView under this id; a plain
            // RecyclerView there would throw ClassCastException.
            EpoxyRecyclerView programRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, 2131362793);
            if (programRecyclerView != null) {
                id = 2131363050;
                TextView subTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131363050);
                if (subTitleTextView != null) {
                    id = 2131363135;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, 2131363135);
                    if (title != null) {
                        id = 2131363138;
                        // The title container is found as a descendant by its own id, not taken
                        // from the root.
                        LinearLayoutCompat titleContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, 2131363138);
                        if (titleContainer != null) {
                            // The cast of the root happens last, so missing children are reported
                            // before a wrongly typed root.
                            return new ModelProgramPreviewGroupBinding((ConstraintLayout) rootView, dateTextView, programRecyclerView, subTitleTextView, title, titleContainer);
                        }
                    }
                }
            }
        }
        // For example, if the date, list and subtitle are found but the title is not, id holds the
        // title's id and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the item_question_answer layout, a LinearLayout root with one TextView, to a typed holder.
 * inflate creates the view tree and hands it to bind. bind finds the single child by ID and either
 * wraps it with the root or throws, naming the absent ID.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;

public final class ItemQuestionAnswerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAnswer;

    private ItemQuestionAnswerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAnswer) {
        this.rootView = rootView;
        this.tvAnswer = tvAnswer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params here; with attachToRoot false the inflater returns the
        // new root itself, which is what bind has to receive.
        View root = inflater.inflate(R.layout.item_question_answer, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it; the
        // one-argument overload passes null together with false, so it never reaches this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuestionAnswerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.tv_answer;
            TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a view of another type fails here with
            // a ClassCastException even when tv_answer was found.
            return new ItemQuestionAnswerBinding((LinearLayout) rootView, tvAnswer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

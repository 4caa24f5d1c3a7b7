/*
 * Binds the item_customer_center layout to typed fields: inflate creates the view tree and bind
 * looks up the four TextViews inside it. bind is the single place that builds an instance, so
 * every binding, however it is obtained, has all four views or was never created.
 */
package com.zalsalin.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalin.customer.R;

public final class ItemCustomerCenterBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView itemContent;

    @NonNull
    public final TextView itemDeal;

    @NonNull
    public final TextView itemTime;

    @NonNull
    public final TextView itemType;

    private ItemCustomerCenterBinding(@NonNull CardView rootView, @NonNull TextView itemContent,
            @NonNull TextView itemDeal, @NonNull TextView itemTime, @NonNull TextView itemType) {
        this.rootView = rootView;
        this.itemContent = itemContent;
        this.itemDeal = itemDeal;
        this.itemTime = itemTime;
        this.itemType = itemType;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomerCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout parameters from the root element are not applied
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomerCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself; attaching is done by hand below so that root
        // is always the inflated view.
        View root = inflater.inflate(R.layout.item_customer_center, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in a fixed order (content, deal, time, type). For example, if item_time
     * is missing, id still holds R.id.item_time at the break, and the exception names that
     * resource. The root must be a CardView, or the cast fails.
     */
    @NonNull
    public static ItemCustomerCenterBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id to report it below.
        int id;
        missingId: {
            id = R.id.item_content;
            TextView itemContent = ViewBindings.findChildViewById(rootView, id);
            if (itemContent == null) {
                break missingId;
            }

            id = R.id.item_deal;
            TextView itemDeal = ViewBindings.findChildViewById(rootView, id);
            if (itemDeal == null) {
                break missingId;
            }

            id = R.id.item_time;
            TextView itemTime = ViewBindings.findChildViewById(rootView, id);
            if (itemTime == null) {
                break missingId;
            }

            id = R.id.item_type;
            TextView itemType = ViewBindings.findChildViewById(rootView, id);
            if (itemType == null) {
                break missingId;
            }

            return new ItemCustomerCenterBinding((CardView) rootView, itemContent, itemDeal,
                    itemTime, itemType);
        }
        // Resolves the id to its resource name so the message shows which layout child is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

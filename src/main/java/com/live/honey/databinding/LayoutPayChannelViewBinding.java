/*
 * Binds one payment channel row: logo, name, provider, fee, special tag and amount texts and
 * icons, an operation icon, a divider, a channel container and a LabelsListView. inflate creates
 * the row detached from the parent, adds it only when asked, and binds the new root. bind resolves
 * thirteen children by id in a fixed order and builds the binding only when all are found;
 * otherwise it throws naming the first missing id. getRoot returns the root cast to
 * RelativeLayout.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.module.wallet.view.LabelsListView;

public final class LayoutPayChannelViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TypeCompatTextView amountAddDiffText;

    @NonNull
    public final TypeCompatTextView amountAddText;

    @NonNull
    public final LinearLayout amountDiffView;

    @NonNull
    public final ImageView amountIcon;

    @NonNull
    public final View channelDividerView;

    @NonNull
    public final LinearLayout channelView;

    @NonNull
    public final TypeCompatTextView feeMoneyText;

    @NonNull
    public final ImageView logoIcon;

    @NonNull
    public final TypeCompatTextView nameText;

    @NonNull
    public final ImageView operationIcon;

    @NonNull
    public final LabelsListView payChannelView;

    @NonNull
    public final TypeCompatTextView providerText;

    @NonNull
    public final TypeCompatTextView specialTagText;

    public LayoutPayChannelViewBinding(@NonNull RelativeLayout rootView,
            @NonNull TypeCompatTextView amountAddDiffText,
            @NonNull TypeCompatTextView amountAddText, @NonNull LinearLayout amountDiffView,
            @NonNull ImageView amountIcon, @NonNull View channelDividerView,
            @NonNull LinearLayout channelView, @NonNull TypeCompatTextView feeMoneyText,
            @NonNull ImageView logoIcon, @NonNull TypeCompatTextView nameText,
            @NonNull ImageView operationIcon, @NonNull LabelsListView payChannelView,
            @NonNull TypeCompatTextView providerText, @NonNull TypeCompatTextView specialTagText) {
        this.rootView = rootView;
        this.amountAddDiffText = amountAddDiffText;
        this.amountAddText = amountAddText;
        this.amountDiffView = amountDiffView;
        this.amountIcon = amountIcon;
        this.channelDividerView = channelDividerView;
        this.channelView = channelView;
        this.feeMoneyText = feeMoneyText;
        this.logoIcon = logoIcon;
        this.nameText = nameText;
        this.operationIcon = operationIcon;
        this.payChannelView = payChannelView;
        this.providerText = providerText;
        this.specialTagText = specialTagText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPayChannelViewBinding bind(@NonNull View rootView) {
        // id is set before every lookup; after a break it names the lookup that came back null.
        int id;
        // Breaks out with id set to the first required view that is missing.
        missingId: {
            // The lookups run in this order and stop at the first failure, so with amount_iv and
            // provider_tv both absent only amount_iv is reported and later views are never
            // searched.
            id = R.id.amount_add_diff_tv;
            TypeCompatTextView amountAddDiffText = ViewBindings.findChildViewById(rootView, id);
            if (amountAddDiffText == null) {
                break missingId;
            }

            id = R.id.amount_add_tv;
            TypeCompatTextView amountAddText = ViewBindings.findChildViewById(rootView, id);
            if (amountAddText == null) {
                break missingId;
            }

            id = R.id.amount_diff_view;
            LinearLayout amountDiffView = ViewBindings.findChildViewById(rootView, id);
            if (amountDiffView == null) {
                break missingId;
            }

            id = R.id.amount_iv;
            ImageView amountIcon = ViewBindings.findChildViewById(rootView, id);
            if (amountIcon == null) {
                break missingId;
            }

            id = R.id.channel_divider_view;
            // The target type is plain View, so this lookup can fail only when the id is absent,
            // never on the view's class.
            View channelDividerView = ViewBindings.findChildViewById(rootView, id);
            if (channelDividerView == null) {
                break missingId;
            }

            id = R.id.channel_view;
            LinearLayout channelView = ViewBindings.findChildViewById(rootView, id);
            if (channelView == null) {
                break missingId;
            }

            id = R.id.fee_money_tv;
            TypeCompatTextView feeMoneyText = ViewBindings.findChildViewById(rootView, id);
            if (feeMoneyText == null) {
                break missingId;
            }

            // Ids and field names differ here: logo_view fills logoIcon, name_view fills nameText
            // and operation_view fills operationIcon.
            id = R.id.logo_view;
            ImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
            if (logoIcon == null) {
                break missingId;
            }

            id = R.id.name_view;
            TypeCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.operation_view;
            ImageView operationIcon = ViewBindings.findChildViewById(rootView, id);
            if (operationIcon == null) {
                break missingId;
            }

            id = R.id.pay_channel_view;
            LabelsListView payChannelView = ViewBindings.findChildViewById(rootView, id);
            if (payChannelView == null) {
                break missingId;
            }

            id = R.id.provider_tv;
            TypeCompatTextView providerText = ViewBindings.findChildViewById(rootView, id);
            if (providerText == null) {
                break missingId;
            }

            id = R.id.special_tag_tv;
            TypeCompatTextView specialTagText = ViewBindings.findChildViewById(rootView, id);
            if (specialTagText == null) {
                break missingId;
            }

            // Every one of the thirteen lookups succeeded to get here; the root is cast to
            // RelativeLayout, which throws ClassCastException for any other root type.
            return new LayoutPayChannelViewBinding((RelativeLayout) rootView, amountAddDiffText,
                    amountAddText, amountDiffView, amountIcon, channelDividerView, channelView,
                    feeMoneyText, logoIcon, nameText, operationIcon, payChannelView, providerText,
                    specialTagText);
        }
        // getResourceName expands the stored id, e.g. for a missing fee_money_tv it yields that
        // id's package:id/fee_money_tv name, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutPayChannelViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than parent, and a
        // non-null parent still provides that root's layout parameters.
        View root = inflater.inflate(R.layout.layout_pay_channel_view, parent, false);
        // addView runs only when attachToParent is true, and then parent must be non-null; with
        // false, the caller adds the row wherever it needs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the new row root, so the binding's root is that row itself and parent is
        // not searched.
        return bind(root);
    }
}

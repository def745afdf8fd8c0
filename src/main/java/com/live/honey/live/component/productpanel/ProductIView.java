/*
 * Shows the gift panel dialog and three tip dialogs (high gift, recharge and VIP) and keeps one
 * reference to each, so a new one replaces the old one. Each dismiss listener clears its own
 * reference. onDetach and onReset run the same teardown: destroy the panel, then dismiss and
 * forget every tip dialog. Show and dismiss calls are wrapped so that a failure is logged instead
 * of thrown.
 */
package com.live.honey.live.component.productpanel;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelStoreOwner;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elmelin.hiui.HJLOG;
import com.live.honey.R;
import com.live.honey.bean.User;
import com.live.honey.live.LiveReport;
import com.live.honey.live.base.component.OrderIView;
import com.live.honey.live.bean.LinkDataBean;
import com.live.honey.live.bean.OnlineUserBean;
import com.live.honey.module.config.ConfigUtil;
import com.live.honey.module.wallet.repository.WalletRepository;
import com.live.honey.module.wallet.ui.WalletActivity;
import com.live.honey.module.webview.WebViewActivity;
import com.live.honey.view.MaterialDialogFactory;

import java.util.List;

public class ProductIView extends OrderIView implements IProductView {
    private ProductPanelDialog mGiftPanelDialog;
    private MaterialDialog mHighGiftTipsDialog;
    private MaterialDialog mRechargeTipsDialog;
    private MaterialDialog mVipTipsDialog;

    public ProductIView(FrameLayout view, int dialogId) {
        super(view, dialogId);
    }

    /**
     * Resets the panel's data before dismissing it, and drops the reference even when the panel
     * was not showing.
     */
    private void destroyGiftPanelDialog() {
        if (mGiftPanelDialog != null) {
            mGiftPanelDialog.resetData();
            if (mGiftPanelDialog.isShowing()) {
                mGiftPanelDialog.dismiss();
            }
            mGiftPanelDialog = null;
        }
    }

    /**
     * Does nothing for a null dialog or one that is not showing; an exception from dismiss is
     * logged and swallowed.
     */
    private void dismissDialogSafely(MaterialDialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (Exception e) {
            HJLOG.instance.logError("ProductIView", "dismissDialogSafely failed: " + e.getMessage());
        }
    }

    private void logger(String opt) {
        HJLOG.instance.logInfo("ProductIView", "opt=" + opt);
    }

    /**
     * Catches only RuntimeException from show, logging it so a failed show does not crash the
     * caller.
     */
    private void showDialogSafely(MaterialDialog dialog) {
        try {
            dialog.show();
        } catch (RuntimeException e) {
            HJLOG.instance.logError("ProductIView", "showDialogSafely failed: " + e.getMessage());
        }
    }

    @Override
    public void closeGiftPanel() {
        destroyGiftPanelDialog();
        logger("closeGiftPanel");
    }

    @Override
    public void onDetach() {
        destroyGiftPanelDialog();
        dismissDialogSafely(this.mRechargeTipsDialog);
        this.mRechargeTipsDialog = null;
        dismissDialogSafely(this.mVipTipsDialog);
        this.mVipTipsDialog = null;
        dismissDialogSafely(this.mHighGiftTipsDialog);
        this.mHighGiftTipsDialog = null;
        logger("onDetach");
    }

    @Override
    public void onReset() {
        destroyGiftPanelDialog();
        dismissDialogSafely(this.mRechargeTipsDialog);
        this.mRechargeTipsDialog = null;
        dismissDialogSafely(this.mVipTipsDialog);
        this.mVipTipsDialog = null;
        dismissDialogSafely(this.mHighGiftTipsDialog);
        this.mHighGiftTipsDialog = null;
        logger("onReset");
    }

    @Override
    public void showGiftPanel(User profileUser, User currentMaster, List<LinkDataBean> linkBeans, List<OnlineUserBean> onlineData, String scene, String handleType) {
        ProductPanelDialog productPanelDialog = this.mGiftPanelDialog;
        // A panel that is already showing is left alone rather than opened a second time.
        if (productPanelDialog != null && productPanelDialog.isShowing()) {
            return;
        }
        final ProductPanelDialog dialog = new ProductPanelDialog();
        ViewModelStoreOwner viewModelStoreOwner = this.mIComponent.getViewModelStoreOwner();
        // The dialog is shown and remembered only when a ViewModelStoreOwner is available; its
        // dismiss listener clears the reference so the next call can open a new panel.
        if (viewModelStoreOwner != null) {
            dialog.showInLifecycle(viewModelStoreOwner);
            this.mGiftPanelDialog = dialog;
            dialog.setOnDismissListener(() -> this.mGiftPanelDialog = null);
        }
        logger("showGiftPanel");
    }

    @Override
    public void showHighGiftTips() {
        final String wealthGiftUrl = ConfigUtil.instance.getWealthGiftUrl();
        // With no configured URL the tip is not shown at all.
        if (TextUtils.isEmpty(wealthGiftUrl)) {
            return;
        }
        dismissDialogSafely(this.mHighGiftTipsDialog);
        // The dialog's callback opens the configured URL in WebViewActivity.
        MaterialDialog tipsDialog = MaterialDialogFactory.instance.createTitledDialog(getActivity(), R.string.text_details, dialog -> {
            Uri.Builder uriBuilder = Uri.parse(wealthGiftUrl).buildUpon();
            WebViewActivity.start(getActivity(), uriBuilder.build().toString());
            return null;
        });
        if (tipsDialog != null) {
            tipsDialog.message(R.string.text_gift_wealth_tip_content, (CharSequence) null, null);
            this.mHighGiftTipsDialog = tipsDialog;
            // The dismiss listener compares against the field, so the dismissal of an older dialog
            // cannot clear the reference to a newer one that has already replaced it.
            tipsDialog.setOnDismissListener(dialog -> {
                if (this.mHighGiftTipsDialog == tipsDialog) {
                    this.mHighGiftTipsDialog = null;
                }
            });
            showDialogSafely(tipsDialog);
        }
    }

    @Override
    public void showRechargeTips(final int code, String msg) {
        final int buttonTextRes;
        dismissDialogSafely(this.mRechargeTipsDialog);

        // Code 20405 gets the recharge label and every other code the exchange label.
        if (code == 20405) {
            buttonTextRes = R.string.text_recharge;
        } else {
            buttonTextRes = R.string.text_exchange;
        }
        MaterialDialog tipsDialog = MaterialDialogFactory.instance.createDialog(getActivity());
        if (tipsDialog != null) {
            tipsDialog.message(null, msg, null);
            tipsDialog.positiveButton(buttonTextRes, null, dialog -> {
                Integer sourceType = 1;
                // On the positive button, 20405 reports the click and opens the wallet, and 20406
                // launches the wallet with fixed arguments; other codes start nothing here.
                if (code == 20405) {
                    LiveReport.INSTANCE.clickVoiceRoomRecharge(2, sourceType);
                    WalletActivity.start(getActivity());
                } else if (code == 20406) {
                    WalletActivity.launch(getActivity(), 1, sourceType, Boolean.FALSE);
                }
                return null;
            });
            // Cancelling reports a status to WalletRepository.
            tipsDialog.negativeButton(R.string.btn_cancel, null, dialog -> {
                WalletRepository.INSTANCE.reportStatus(1, null, null);
                return null;
            });
            this.mRechargeTipsDialog = tipsDialog;
            tipsDialog.setOnDismissListener(dialog -> {
                if (this.mRechargeTipsDialog == tipsDialog) {
                    this.mRechargeTipsDialog = null;
                }
            });
            showDialogSafely(tipsDialog);
        }
    }

    @Override
    public void showVipTips() {
        final String nobilityStoreUrl = ConfigUtil.instance.getNobilityStoreUrl();
        if (TextUtils.isEmpty(nobilityStoreUrl)) {
            return;
        }
        dismissDialogSafely(this.mVipTipsDialog);
        MaterialDialog tipsDialog = MaterialDialogFactory.instance.createCallbackDialog(getActivity(), dialog -> {
            Uri.Builder uriBuilder = Uri.parse(nobilityStoreUrl).buildUpon();
            // Adds src=vipGift to the store URL before opening it.
            uriBuilder.appendQueryParameter("src", "vipGift");
            WebViewActivity.start(getActivity(), uriBuilder.build().toString());
            return null;
        });
        if (tipsDialog != null) {
            tipsDialog.message(R.string.text_noble_gift_tip, (CharSequence) null, null);
            this.mVipTipsDialog = tipsDialog;
            tipsDialog.setOnDismissListener(dialog -> {
                if (this.mVipTipsDialog == tipsDialog) {
                    this.mVipTipsDialog = null;
                }
            });
            showDialogSafely(tipsDialog);
        }
    }
}

package com.elmelin.hiui.dialog.fragment

/**
 * Callbacks without a DialogInterface argument. BaseDialogFragment clears them in onDestroyView.
 */
interface CompatDialogInterface {
    /**
     * This interface is the contract for receiving the result from Dialog.
     */
    fun interface OnDismissListener {
        /**
         * If Dialog dismissed successfully, called here
         */
        fun onDismiss()
    }

    /**
     * This interface is the contract for receiving the result from Dialog.
     */
    fun interface OnCancelListener {
        /**
         * If Dialog canceled successfully, called here
         */
        fun onCancel()
    }

    interface OnShowListener
}

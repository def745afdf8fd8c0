/*
 * Callback for the recipient uid list and the gift scope number.
 */
package com.live.honey.live.component.productpanel;

import java.util.List;

public interface OnSelectUserListener {
    void onSelectUser(List<String> userIdList);
    void onSendGiftScope(int sendGiftScope);

}

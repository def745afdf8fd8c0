/*
 * Callback interface through which the PK view signals a finished PK round.
 */
package com.live.honey.live.component.pk;

public interface IPKListener {
    void onPKFinish();
}

/*
 * API response bean with a single int relationship value, set through the constructor or the
 * setter. The field has no access modifier, so code in the same package can also read it directly.
 */
package com.live.honey.bean;

import com.welvavik.core.api.base.BaseApiBean;

public class BlockResult extends BaseApiBean {

    int relationship;

    public BlockResult(int relationship) {
        this.relationship = relationship;
    }

    public int getRelationship() {
        return relationship;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }
}

package com.live.honey.view.flowlayout;

import java.util.List;

/**
 * Adapter of a TagFlowLayout, which wraps each view it returns in a checkable TagView.
 */
public abstract class TagAdapter<T> extends FlowAdapter<T> {

    public TagAdapter(List<T> data) {
        super(data);
    }
}

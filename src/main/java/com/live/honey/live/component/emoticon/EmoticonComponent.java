/*
 * Binds an emoticon view to its activity and accepts a view model, passing it straight to the base
 * class with no extra handling. It reports its component name as "EmoticonComponent".
 */
package com.live.honey.live.component.emoticon;

import android.app.Activity;

import com.live.honey.live.component.AbstractComponent;
import com.welvavik.core.common.component.AbsViewModel;

public class EmoticonComponent extends AbstractComponent<EmoticonIView>  {

    public EmoticonComponent(Activity activity, EmoticonIView iView) {
        super(activity, iView);
    }

    @Override
    public void setViewModel(AbsViewModel viewModel) {
        super.setViewModel(viewModel);

    }

    @Override
    public String getName() {
        return "EmoticonComponent";
    }

}

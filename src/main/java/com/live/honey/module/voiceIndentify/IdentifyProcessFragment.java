/*
 * Processing page of identification: shows a waiting layout whose close button finishes the
 * hosting activity.
 */
package com.live.honey.module.voiceIndentify;

import android.view.View;

import com.live.honey.R;
import com.live.honey.base.BaseFragment;

public class IdentifyProcessFragment extends BaseFragment {

  @Override
  public int provideLayoutId() {
    return R.layout.fragment_identify_processing;
  }

  @Override public void initOnCreateView() {
    super.initOnCreateView();
    mView.findViewById(R.id.close_view).setOnClickListener(v -> finishActivity(v));
  }

  private void finishActivity(View v) {
    getActivity().finish();
  }

}

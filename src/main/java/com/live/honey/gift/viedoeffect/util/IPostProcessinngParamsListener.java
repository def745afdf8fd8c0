/*
 * Callback contract for loading post-processing parameters: onParamsReady delivers the parsed
 * parameters and onError delivers a failure message.
 */
package com.live.honey.gift.viedoeffect.util;

import com.live.honey.gift.viedoeffect.anim.model.PostProcessingModel;

public interface IPostProcessinngParamsListener {
  void onError(String str);

  void onParamsReady(PostProcessingModel.ParamsModel paramsModel);
}

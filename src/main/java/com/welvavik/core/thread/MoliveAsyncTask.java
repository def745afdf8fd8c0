package com.welvavik.core.thread;

import android.os.AsyncTask;

/**
 * An AsyncTask that runs its background part on the Normal pool of {@link MoliveThreadUtils}.
 */
public abstract class MoliveAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    @SafeVarargs
    public final void executeTask(Params... params) {
        executeOnExecutor(MoliveThreadUtils.getExecutor(), params);
    }
}

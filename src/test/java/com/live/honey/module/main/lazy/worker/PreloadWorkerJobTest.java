/*
 * Runs the two preload workers directly, the way WorkManager would start them, and checks for each
 * a success result and a request to the matching list path on the mock server. params() builds the
 * parameters a worker needs without a WorkManager instance. Each test logs a user in and starts a
 * fresh mock server first.
 */
package com.live.honey.module.main.lazy.worker;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.live.honey.testsupport.MockApi;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Workers: the periodic preload workers that PreloadWorkerInstaller schedules, run as WorkManager
 * runs them (startWork with its parameters), fetch the gift and effect lists.
 */
@RunWith(RobolectricTestRunner.class)
public class PreloadWorkerJobTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private MockApi api;

    @Before
    public void setUp() throws Exception {
        api = MockApi.start();
        MockApi.login("1001", 2);
    }

    @After
    public void tearDown() throws Exception {
        api.close();
    }

    /**
     * Each call builds a new single-thread executor and a random work id with empty input and no
     * tags. The two counters stay 0 and the last two arguments are null.
     */
    private static WorkerParameters params() {
        Executor executor = Executors.newSingleThreadExecutor();
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, executor, new WorkManagerTaskExecutor(executor),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
    }

    @Test
    public void effectWorkerFetchesTheEffectList() throws Exception {
        api.answer("/api/voice/effect/effectList", "{}");
        // startWork returns a future; the 10-second bound keeps a stuck worker from hanging the
        // test.
        ListenableWorker.Result result = new EffectPreloadWorker(app, params()).startWork().get(10, TimeUnit.SECONDS);
        assertEquals(ListenableWorker.Result.success(), result);
        api.await("/api/voice/effect/effectList");
    }

    @Test
    public void productWorkerFetchesTheGiftList() throws Exception {
        // No answer is registered for the product path, yet the worker must still report success
        // and send the request.
        ListenableWorker.Result result = new ProductPreloadWorker(app, params()).startWork().get(10, TimeUnit.SECONDS);
        assertEquals(ListenableWorker.Result.success(), result);
        api.await("/api/money/product/productListsALL");
    }
}

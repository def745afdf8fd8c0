/*
 * Opens the main screen after saving a config whose tab mode is 6, switches to the tab that mode
 * maps to, and then waits on the mock server for the guild member page request. Each test starts
 * its own mock server with a logged-in user. tearDown resets the saved config and the tab mode,
 * because both are held by process-wide singletons.
 */
package com.live.honey.module.guild;

import android.app.Application;
import android.content.Intent;

import com.live.honey.bean.ConfigBean;
import com.live.honey.module.config.ConfigUtil;
import com.live.honey.module.main.MainActivity;
import com.live.honey.module.main.MainTabManager;
import com.live.honey.testsupport.MockApi;
import com.live.honey.testsupport.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Guild: with the server's tab mode 6 the main screen has the guild tab, which asks for
 * the member's guild page.
 */
@RunWith(RobolectricTestRunner.class)
public class GuildJobTest {

    private Application app;
    private MockApi api;
    private final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        api = MockApi.start();
        MockApi.login("1001", 2);
    }

    @After
    public void tearDown() throws Exception {
        screens.closeAll();
        // Clearing the config and restoring the default mode stop the mode-6 setup from carrying
        // into later tests that open MainActivity.
        ConfigUtil.INSTANCE.saveConfig(null);
        MainTabManager.INSTANCE.setMode(MainTabManager.INSTANCE.getDefaultMode());
        api.close();
    }

    @Test
    public void guildTabOfTabMode6AsksForTheGuildPage() {
        ConfigBean config = new ConfigBean();
        // The config is saved before the screen opens so that the screen builds its tabs from mode
        // 6.
        config.setTabMode(6);
        ConfigUtil.INSTANCE.saveConfig(config);
        MainActivity activity = screens.open(MainActivity.class,
                new Intent(app, MainActivity.class)).get();
        // The same mode number, 6, is turned into the tab type to jump to, so the test follows the
        // mapping MainTabManager holds.
        activity.jumpToFragment(MainTabManager.INSTANCE.getTabTypeOrDefault(6));
        api.await("/api/guild/guildMemberIndex");
    }
}

/*
 * Drives the registration screen for a user logged in as uid 1002 with initialize 0, against a
 * MockApi that each test starts fresh and closes afterwards. One test posts the form's answers as
 * a UserRegisterEventData through NotifyDispatcher. It then follows the profile save, the album
 * save, the start of MainActivity and the new initialize value. The other tests work the screen's
 * own views: the nickname field that turns the save button on and off and collapses spaces, and
 * the birthday picker that clamps to its first allowed day.
 */
package com.live.honey.module.regist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.R;
import com.live.honey.account.SimpleUser;
import com.live.honey.module.main.MainActivity;
import com.live.honey.module.regist.view.BirthdayPickerView;
import com.live.honey.testsupport.MockApi;
import com.live.honey.util.DateUtil;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Registration after a first login (initialize 0). The form's answers, as NewRegisterFragment
 * posts them, are saved as the profile, the album follows, and the main screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    private MockApi api;

    @Before
    public void setUp() throws Exception {
        // Every endpoint a test relies on is given its answer with answer() before the action that
        // makes the request.
        api = MockApi.start();
        // initialize 0 is the state in which registration is still due; the first test checks that
        // it reads 2 once the flow has finished.
        MockApi.login("1002", 0);
    }

    @After
    public void tearDown() throws Exception {
        api.close();
    }

    @Test
    public void filledFormSavesTheProfileAndOpensMain() {
        // Both saves are answered up front because the album save follows the profile save without
        // any further step from the test.
        api.answer("/api/profile/save", "{\"user\":{\"uid\":\"1002\"},\"lang\":\"en\"}");
        api.answer("/api/album/save", "{}");
        Robolectric.buildActivity(NewRegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewRegisterActivity.class)).setup();
        // The event carries gender F, the nickname, the birthday in milliseconds, country IN and
        // two nulls; the activity, already set up, receives it from the dispatcher.
        NotifyDispatcher.dispatchObject(new UserRegisterEventData("F", "Ann", "978307200000", "IN", null, null));

        // The birthday goes out in seconds, not milliseconds: 978307200000 loses its last three
        // digits and becomes 978307200. Stage 1 is sent with the answers.
        Map<String, String> form = MockApi.form(api.await("/api/profile/save"));
        assertEquals("1", form.get("stage"));
        assertEquals("Ann", form.get("nickname"));
        assertEquals("F", form.get("gender"));
        assertEquals("978307200", form.get("birthday"));
        assertEquals("IN", form.get("homeCountry"));
        api.await("/api/album/save");
        // The album save is awaited before MainActivity, in that order, and only after both is
        // initialize read.
        MockApi.awaitStarted(MainActivity.class);
        assertEquals(2, SimpleUser.getUser().initialize);
    }

    @Test
    public void nicknameOfSpacesIsRefusedAndARunOfSpacesIsSavedAsOne() {
        ActivityController<NewRegisterActivity> page = Robolectric.buildActivity(NewRegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewRegisterActivity.class)).setup();
        try {
            View save = page.get().findViewById(R.id.register_save_tv);
            EditText name = page.get().findViewById(R.id.register_name_edit_view);
            page.get().findViewById(R.id.register_gender_female_view).performClick();
            name.setText("Ann");
            // Save needs both a chosen gender and a nickname with something besides spaces, so the
            // three spaces turn it off again.
            assertTrue("Save is on for a name and a gender", save.isEnabled());
            name.setText("   ");
            assertFalse("Save stays off for a name of spaces", save.isEnabled());
            // Save asks checkSensitive first and then shows a MaterialDialog; only its positive
            // button leads on to the profile save.
            api.answer("/api/app/checkSensitive", "{}");
            name.setText(" Ana  Luz   Prado ");
            save.performClick();
            DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
            // Leading and trailing spaces are dropped and each inner run becomes one space: " Ana
            // Luz   Prado " is saved as "Ana Luz Prado".
            assertEquals("Ana Luz Prado", MockApi.form(api.await("/api/profile/save")).get("nickname"));
        } finally {
            page.pause().stop().destroy(); // its registration for the form event ends with it
        }
    }

    @Test
    public void birthdayScrolledBackToTheFirstYearStaysInTheAllowedRange() {
        ActivityController<NewRegisterActivity> page = Robolectric.buildActivity(NewRegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewRegisterActivity.class)).setup();
        try {
            page.get().findViewById(R.id.register_birthday_tv).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            BirthdayPickerView picker = sheet.findViewById(R.id.register_birthday);
            picker.getDayPickerView().setSelectedItemPosition(27); // 28 January 2001
            picker.getYearPickerView().setSelectedItemPosition(0); // the first year, 60 years back
            sheet.findViewById(R.id.register_save).performClick();

            Calendar now = Calendar.getInstance();
            // The earliest allowed day is today's month and day, 60 years back. 28 January of that
            // year is kept only if it is not before that day. If today is in March, for example,
            // 28 January comes earlier, so the field shows the first allowed day instead.
            Calendar first = new GregorianCalendar(now.get(Calendar.YEAR) - 60, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            Calendar asked = new GregorianCalendar(now.get(Calendar.YEAR) - 60, Calendar.JANUARY, 28);
            assertEquals(DateUtil.formatDate((asked.before(first) ? first : asked).getTime()),
                    ((TextView) page.get().findViewById(R.id.register_birthday_tv)).getText().toString());
        } finally {
            page.pause().stop().destroy();
        }
    }
}

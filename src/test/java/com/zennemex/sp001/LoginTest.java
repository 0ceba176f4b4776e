/*
 * Robolectric checks of the login flow and of MemCache. The helpers drive LoginActivity through
 * its views and read the results from the latest toast. later advances the main looper's clock,
 * which SystemClock.elapsedRealtime follows, so expiry can be checked without real waiting.
 */
package com.zennemex.sp001;

import android.os.Looper;
import android.widget.EditText;

import com.zennemex.sp001.activity.LoginActivity;
import com.zennemex.sp001.activity.MainActivity;
import com.zennemex.sp001.cache.MemCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static void type(LoginActivity login, int id, String text){
        ((EditText)login.findViewById(id)).setText(text);
    }

    /** Get code with the phone; returns the code that the toast shows. */
    private static String getCode(LoginActivity login, String phone){
        type(login, R.id.login_phone, phone);
        login.findViewById(R.id.login_get_code).performClick();
        // The toast reads "SMS code: " followed by the code, so removing that prefix leaves the
        // six digits.
        return ShadowToast.getTextOfLatestToast().replace("SMS code: ", "");
    }

    /** Login with the code; returns the latest toast. */
    private static String login(LoginActivity login, String code){
        type(login, R.id.login_sms_code, code);
        login.findViewById(R.id.login_submit).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void later(long millis){
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void shownCodeLogsIn(){
        LoginActivity login=Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(login, getCode(login, "13800000001"));

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyWrongOrExpiredCodeStays(){
        LoginActivity login=Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_get_code).performClick();
        assertEquals("Phone is Empty", ShadowToast.getTextOfLatestToast());
        String code=getCode(login, "13800000002");

        assertEquals("Phone Code is Empty", login(login, ""));
        // The wrong code can never equal the real one: it is "000001" when the real code happens
        // to be "000000", and "000000" otherwise.
        assertEquals("Code is wrong or expired", login(login, code.equals("000000")?"000001":"000000"));
        // Ten minutes later even the right code is expected to be rejected, so a code must expire
        // within that time.
        later(10*60*1000L);
        assertEquals("Code is wrong or expired", login(login, code));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void memCacheExpiresAndDropsTheOldest(){
        MemCache<String,String> cache=new MemCache<>(2);
        // Worked trace: with capacity 2, "a" lives 1000 ms and "b" 500 ms. At 499 ms "b" is still
        // returned. At 500 ms the elapsed time reaches its expiry, so get returns null and removes
        // it.
        cache.put("a", "1", 1000);
        cache.put("b", "2", 500);
        later(499);
        assertEquals("2", cache.get("b"));
        later(1);
        assertNull(cache.get("b"));

        // "b" was removed, so the map holds only "a". Putting "b" and then "c" makes three
        // entries, so the eldest, "a", is dropped although its time has not run out.
        cache.put("b", "4", 1000);
        cache.put("c", "5", 1000);
        assertNull(cache.get("a"));
        assertEquals("4", cache.get("b"));
        assertEquals("5", cache.get("c"));
    }
}

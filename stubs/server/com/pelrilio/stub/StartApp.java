/*
 * The host's part for starting the app here: not a test (its name keeps it out of the default test
 * run). Run it with
 *   mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * It starts the local API server (port 8089, or a free one), points the app at it, gives the
 * device the Google account the app's sign-in asks for, and launches HomeActivity in Robolectric
 * as a device would, starting whatever activity the app starts. On a first run the app asks to
 * sign in; the one choice made for the user is "Sign in with Google". It then runs the main looper
 * until the answers have arrived, prints the texts shown on the screen and saves a screenshot to
 * target/home-screen.png.
 */
package com.pelrilio.stub;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrilio.R;
import com.pelrilio.activity.AccountHelperActivity;
import com.pelrilio.activity.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w600dp-h900dp-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server;
        try {
            server = ApiServer.start(8089);
        } catch (java.net.BindException e) {
            server = ApiServer.start(0);
        }
        System.setProperty("pelrilio.api.base", server.baseUrl());
        System.out.println("API server: " + server.baseUrl());
        try {
            // The device's Google account, which grants the app a token when asked.
            Account account = new Account("reader@example.com", "com.google");
            AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
            shadowOf(accounts).addAccount(account);
            accounts.setAuthToken(account, "oauth2:email", "device-token");

            Activity activity = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
            for (int i = 0; i < 5 && activity.isFinishing(); i++) {
                Intent next = shadowOf(activity).getNextStartedActivity();
                System.out.println("The app starts " + next.getComponent().getShortClassName());
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                if (activity instanceof AccountHelperActivity) {
                    System.out.println("User: Sign in with Google");
                    activity.findViewById(R.id.google_login_button).performClick();
                    final Activity signIn = activity;
                    runLooper(() -> signIn.isFinishing(), 20000);
                }
            }
            final View screen = activity.getWindow().getDecorView();
            // The answers and images have arrived once the screen stays the same for two seconds.
            List<String> last = new ArrayList<>();
            long stableSince = System.currentTimeMillis(), end = stableSince + 30000;
            while (System.currentTimeMillis() - stableSince < 2000 && System.currentTimeMillis() < end) {
                runLooper(() -> false, 200);
                List<String> texts = new ArrayList<>();
                collectTexts(screen, texts);
                if (!texts.equals(last)) {
                    last = texts;
                    stableSince = System.currentTimeMillis();
                }
            }
            System.out.println("Texts on the screen of " + activity.getClass().getSimpleName() + ":");
            for (String text : last) {
                System.out.println("  " + text);
            }
            Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(shot));
            File png = new File("target/home-screen.png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void runLooper(java.util.function.BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

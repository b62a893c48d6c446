package com.zalbelor.intomoney;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;

import com.telvovan.http.Client;
import com.telvovan.lib.tracker.utils.TrackerSenderKt;
import com.telvovan.stub.CarApiServer;
import com.telvovan.stub.TrackerServer;
import com.zalbelor.intomoney.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start (README): starts the server replacements (the app's API with the login
 * servers through TestApp, the car API, the tracker), launches the app from its
 * launcher entry, lets the splash move on to MainActivity, prints what the screen shows and saves
 * it as target/start/main.png. Run with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Both stubs start here. The finally block stops them even when a launch or an assertion
        // fails.
        CarApiServer carApi = new CarApiServer();
        TrackerServer tracker = new TrackerServer();
        try {
            // commit saves synchronously, and it runs before the splash is launched, so the app
            // finds the stub addresses at start. Both car keys point at the same stub.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString(Client.KEY_CAR_API_URL, carApi.url())
                    .putString(Client.KEY_CAR_BIGDATA_URL, carApi.url())
                    .putString(TrackerSenderKt.KEY_TRACKER_URL, tracker.url()).commit();

            Activity splash = AppLauncher.launchSplash().get();
            print("Splash", splash);
            MainActivity main = AppLauncher.waitForMain(splash).get();
            print("MainActivity", main);
            // The path is relative to the working directory.
            File png = save(main, new File("target/start/main.png"));
            System.out.println("Screen saved to " + png.getAbsolutePath());
        } finally {
            carApi.stop();
            tracker.stop();
        }
    }

    private static void print(String title, Activity activity) {
        StringBuilder text = new StringBuilder();
        AppLauncher.collectText(activity.getWindow().getDecorView(), text);
        System.out.println("=== " + title + " (" + activity.getClass().getName() + ") shows:");
        System.out.print(text);
    }

    private static File save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The qualifiers give 360x640 dp at xhdpi (2 px per dp), so a decor view filling the
        // screen makes 720x1280. A zero width or height, as before layout, makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing yields real pixels only under the NATIVE graphics mode set on the class.
        root.draw(new Canvas(bitmap));
        // mkdirs returns false when the directory already exists. The result is not needed.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

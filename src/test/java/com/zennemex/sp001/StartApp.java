/*
 * Starts the app the way a launcher would, headless under Robolectric, and saves the first screen
 * as a PNG. The launch intent is resolved from the manifest for the package, and its activity
 * class is loaded by name and built through resume. The decor view is then drawn into a bitmap of
 * the same size.
 */
package com.zennemex.sp001;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start, not a test: launches the manifest's launcher activity and saves its screen as
 * target/login.png. `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch=RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.zennemex.sp001");
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Activity activity=Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        View screen=activity.getWindow().getDecorView();
        Bitmap bitmap=Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, or opening the file throws and the run fails;
        // PNG is lossless, so the quality of 100 changes nothing.
        try(FileOutputStream out=new FileOutputStream("target/login.png")){
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started "+activity.getLocalClassName()+": target/login.png");
    }
}

/*
 * Starts the app once through AppRun with CloudRule active and dumps the screen AppRun ends on. It
 * prints the top activity's class and the non-empty texts of visible TextViews, taken depth first,
 * then draws the decor view into a 1080x1920 bitmap and saves it as PNG. The decor view is
 * measured with EXACTLY specs and laid out at that size before drawing, so the picture fills the
 * bitmap exactly. NATIVE graphics mode is what lets draw() produce real pixels here.
 */
package com.project.huancaiapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.th.standin.CloudRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command (not one of the tests: `mvn test -Dtest=AppStart`): runs the app from
 * its launcher activity with the stand-ins, prints the screen it reaches and its visible texts, and
 * writes target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Rule
    public CloudRule cloud = new CloudRule();

    @Test
    public void start() throws Exception {
        Activity top = new AppRun().launch();
        View root = top.getWindow().getDecorView();
        System.out.println("Screen: " + top.getClass().getName());
        print(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a missing target directory makes the
        // stream throw and the run fail.
        try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/app-start.png");
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so children of a
        // hidden parent are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

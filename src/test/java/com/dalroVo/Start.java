/*
 * Walks the app screen by screen with AppTest's launch and next. For each activity it prints the
 * class name, its action bar title or "hidden", and every visible text under its content view. The
 * loop stops when an activity starts nothing further.
 */
package com.dalroVo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start: `mvn test -Dtest=Start` prints each screen from the launcher on. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        for (Activity activity = AppTest.launch(); activity != null; activity = AppTest.next()) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            System.out.println("== " + activity.getClass().getSimpleName() + ", action bar: "
                    + (bar.isShowing() ? bar.getTitle() : "hidden"));
            printTexts(activity.findViewById(android.R.id.content));
        }
    }

    static void printTexts(View view) {
        // A hidden or gone view hides its whole subtree, so the walk stops there.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView subclasses such as buttons are printed too.
        if (view instanceof TextView) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth first, in child order, so texts print in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

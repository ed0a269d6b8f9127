package com.altalin.wordagram;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altalin.wordagram.Notifications.InAppNotificationsGenerator;
import com.facebook.FacebookSdk;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * Robolectric starts the app as Android does: WordagramApplication from the manifest, fresh
 * preferences and databases for each test. Singletons that keep the application of an earlier
 * test are cleared first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected WordagramApplication app;

    @Before
    public void startApp() throws Exception {
        app = (WordagramApplication) RuntimeEnvironment.getApplication();
        Field generator = InAppNotificationsGenerator.class.getDeclaredField("mInstance");
        generator.setAccessible(true);
        generator.set(null, null);
        Constants.REQUEST_RATE_US_FLAG = false;
        FacebookSdk.setSignedIn(false);
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Taps as a person does: ButterKnife takes the next tap only once the main looper ran. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** The dialog fragment of that type that the activity shows, or null. */
    @SuppressWarnings("unchecked")
    protected static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        idle();
        T fragment = (T) activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        return fragment != null && fragment.getDialog() != null && fragment.getDialog().isShowing() ? fragment : null;
    }

    protected static View view(DialogFragment fragment, int id) {
        return fragment.getDialog().findViewById(id);
    }

    /** The showing plain dialog of that type, or null. */
    @SuppressWarnings("unchecked")
    protected static <T extends Dialog> T shownDialog(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return (T) dialog;
            }
        }
        return null;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The intent a chooser offers. */
    protected static Intent offered(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The text of every shown TextView under view, one a line. */
    public static String textOf(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}

/*
 * Robolectric test that MainActivity's memo text and caret carry over into a new activity instance
 * and that the back key finishes the activity.
 */
package taltalio.royalbluedk.com.nothingbutamemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void keepsMemoAndCaretAndClosesOnBack() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        EditText memo = first.get().findViewById(R.id.nbamemo);
        memo.setText("first line\nsecond line");
        memo.setSelection(4);
        // The event is null, so the back handling must rely on the key code alone.
        assertTrue(first.get().onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertTrue(first.get().isFinishing());
        // Pausing and stopping before building the second instance runs any saving done in those
        // callbacks first.
        first.pause().stop();

        memo = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.nbamemo);
        assertEquals("first line\nsecond line", memo.getText().toString());
        assertEquals(4, memo.getSelectionEnd());
        assertTrue(memo.isFocused());
    }
}

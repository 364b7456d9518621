/*
 * Checks that launching through AppFlow ends on the home screen with its photo select button
 * shown.
 */
package com.valrelin.textonphoto;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashHandsOverToHome() {
        Main_Activity home = AppFlow.launch();
        assertTrue(home.findViewById(R.id.photoselect).isShown());
    }
}

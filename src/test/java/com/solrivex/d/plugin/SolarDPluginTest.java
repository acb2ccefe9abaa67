/*
 * Sends a cordova.exec call for SolarDPlugin's push action through the app's web view, then waits
 * on SolarD.subject to see that the success callback ran.
 */
package com.solrivex.d.plugin;

import com.landalio.solar.d.AppTestCase;
import com.landalio.solar.d.apps.SolarD;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SolarDPluginTest extends AppTestCase {

    @Test
    public void executePushesTheFirstArgumentAndAnswersSuccess() {
        startApp();
        // The success callback pushes a second state, so it shows that execute answered.
        activity.sendAction("cordova.exec(function () {"
                + " cordova.exec(null, null, 'SolarDPlugin', 'answer', [{answered: true}]); },"
                + " null, 'SolarDPlugin', 'push', [{pushed: 1}, 'ignored'])");
        // Waiting for the callback's value rather than {pushed: 1} shows that push answered
        // success.
        waitUntil("the answer", () -> "{\"answered\":true}".equals(SolarD.subject.getValue()));
        assertEquals("{\"answered\":true}", SolarD.subject.getValue());
    }
}

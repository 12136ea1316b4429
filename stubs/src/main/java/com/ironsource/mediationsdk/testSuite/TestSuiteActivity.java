// Stand-in for ironSource's TestSuiteActivity: the integration test screen, here an empty one.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;

public class TestSuiteActivity extends Activity {
}

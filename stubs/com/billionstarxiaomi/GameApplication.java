// Stand-in for the platform SDK's application base: a plain Application.
package com.billionstarxiaomi;

import android.app.Application;

public class GameApplication extends Application {
}

// Stand-in for the game's startup activity (the Unity player's screen): a plain Activity.
package com.yx.push2;

import android.app.Activity;

public class MC1 extends Activity {
}

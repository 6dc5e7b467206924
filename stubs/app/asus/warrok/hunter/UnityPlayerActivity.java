// Stand-in for the Unity engine's player activity: the game itself is a Unity build that is not
// rebuilt here, so this shows a placeholder game view where the Unity player would draw.
package asus.warrok.hunter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView gameView = new TextView(this);
        gameView.setText("Unity game (stand-in)");
        gameView.setGravity(Gravity.CENTER);
        gameView.setTextColor(Color.WHITE);
        gameView.setBackgroundColor(0xFF2E7D32);
        setContentView(gameView);
    }
}

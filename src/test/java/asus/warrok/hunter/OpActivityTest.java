package asus.warrok.hunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unity3d.services.banners.BannerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OpActivityTest {
    private File shot;
    private File pngDir;
    private File pngShot;

    @Before
    public void makeOutputs() throws IOException {
        Screens.start(Homescreen.class, null);
        pngDir = new File(Homescreen.opdir, "PNG");
        assertTrue(pngDir.mkdirs());
        shot = png(new File(Homescreen.opdir, "shot.png"));
        pngShot = png(new File(pngDir, "converted.png"));
    }

    private static File png(File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static OpActivity open(int order, boolean apppurchased, ArrayList<String> recent) {
        Intent intent = new Intent().putExtra("order", order).putExtra("dirpath", Homescreen.opdir.getAbsolutePath())
                .putExtra("apppurchased", apppurchased).putStringArrayListExtra("oparrlist", recent);
        return Screens.start(OpActivity.class, intent);
    }

    private static OpAdapter.ViewHolder row(OpActivity op, File file) {
        int position = op.input.indexOf(file.getAbsolutePath());
        OpAdapter.ViewHolder row = (OpAdapter.ViewHolder) op.recyclerView.findViewHolderForAdapterPosition(position);
        assertEquals(file.getName(), row.txtHeader.getText().toString());
        return row;
    }

    @Test
    public void outputsListShowsThumbnailsAndOpensFilesAndFolders() {
        OpActivity op = open(1, false, null);
        assertEquals("Outputs\n" + Homescreen.opdir.getAbsolutePath(), ((TextView) op.findViewById(R.id.tv)).getText().toString());
        assertEquals(2, op.adapter.getItemCount());
        OpAdapter adapter = (OpAdapter) op.adapter;
        int position = op.input.indexOf(shot.getAbsolutePath());
        Screens.await(() -> adapter.barr[position] != null);
        assertEquals("24", adapter.warr[position]);

        row(op, shot).txtHeader.performClick();
        Intent view = shadowOf(op).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://asus.warrok.hunter.provider/outputs/shot.png", view.getDataString());

        row(op, pngDir).txtHeader.performClick();
        Intent folder = shadowOf(op).getNextStartedActivity();
        assertEquals(OpActivity.class.getName(), folder.getComponent().getClassName());
        assertEquals(1, folder.getIntExtra("order", -1));
        assertEquals(pngDir.getAbsolutePath(), folder.getStringExtra("dirpath"));

        LinearLayout banner = op.findViewById(R.id.banner_ads_view);
        Screens.await(() -> banner.getChildCount() == 1);
        assertTrue(banner.getChildAt(0) instanceof BannerView);
    }

    @Test
    public void pngAndRecentListsComeFromTheSubfolderAndTheExtra() {
        OpActivity png = open(2, false, null);
        assertEquals("Png Outputs", ((TextView) png.findViewById(R.id.tv)).getText().toString());
        assertEquals(Arrays.asList(pngShot.getAbsolutePath()), png.input);

        OpActivity recent = open(0, false, new ArrayList<>(Arrays.asList(pngShot.getAbsolutePath())));
        assertEquals("Recently Converted\n" + Homescreen.opdir.getAbsolutePath(), ((TextView) recent.findViewById(R.id.tv)).getText().toString());
        assertEquals(1, recent.adapter.getItemCount());
        row(recent, pngShot);
    }

    @Test
    public void shareSendsTheFileAndDeleteAsksThenReloadsWithoutIt() {
        OpActivity op = open(1, false, null);
        row(op, shot).sharebutton.performClick();
        Intent chooser = shadowOf(op).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        row(op, shot).delbutton.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shot.exists());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(shot.exists());
        OpActivity reloaded = (OpActivity) Screens.follow(op);
        assertEquals(Arrays.asList(pngDir.getAbsolutePath()), reloaded.input);
    }

    @Test
    public void backShowsTheInterstitialToNonPurchasersOnly() {
        OpActivity op = open(1, false, null);
        op.onBackPressed();
        assertEquals(1, ShadowLog.getLogsForTag("UnityAds").size());
        assertTrue(Screens.follow(op) instanceof Homescreen);

        ShadowLog.clear();
        OpActivity purchased = open(1, true, null);
        purchased.onBackPressed();
        assertTrue(ShadowLog.getLogsForTag("UnityAds").isEmpty());
        assertEquals(0, ((LinearLayout) purchased.findViewById(R.id.banner_ads_view)).getChildCount());
        assertNotNull(shadowOf(purchased).getNextStartedActivity());
    }
}

package asus.warrok.hunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.unity3d.services.banners.BannerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OpActivityTest {
    private File shot;
    private File pngDir;
    private File pngShot;

    @Before
    public void makeOutputs() throws IOException {
        // FileProvider keeps the first test's files folder in a static cache; each test has its own.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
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

        OpAdapter.ViewHolder recycled = row(op, shot);
        adapter.onBindViewHolder(recycled, position);
        assertNotNull(recycled.iv.getDrawable());
        int undecoded = op.input.indexOf(pngDir.getAbsolutePath());
        adapter.barr[undecoded] = null;
        adapter.onBindViewHolder(recycled, undecoded);
        assertNull("a row whose thumbnail is not decoded yet shows none", recycled.iv.getDrawable());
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
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content://asus.warrok.hunter.provider/outputs/shot.png", String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        row(op, shot).delbutton.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shot.exists());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(shot.exists());
        OpActivity reloaded = (OpActivity) Screens.follow(op);
        assertEquals(Arrays.asList(pngDir.getAbsolutePath()), reloaded.input);
    }

    /** Shares file's row and returns the stream that the chooser's ACTION_SEND carries. */
    private static Uri shared(OpActivity op, File file) {
        row(op, file).sharebutton.performClick();
        Intent chooser = shadowOf(op).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void removingOrAddingARowKeepsEachRowOnItsFile() {
        OpActivity op = open(1, false, null);
        File removed = new File(op.input.get(0));
        File kept = new File(op.input.get(1));
        ((OpAdapter) op.adapter).remove(0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(kept.getName(), shared(op, kept).getLastPathSegment());
        op.adapter.notifyDataSetChanged();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(kept.getName(), shared(op, kept).getLastPathSegment());

        ((OpAdapter) op.adapter).add(0, removed.getAbsolutePath());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(removed.getName(), shared(op, removed).getLastPathSegment());
        assertEquals(kept.getName(), shared(op, kept).getLastPathSegment());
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

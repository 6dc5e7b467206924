/*
 * Shows the running package's versionName in tvstatus and sends the update button to the store
 * page for this package. Back opens Homescreen and finishes this screen instead of returning to
 * whatever opened it.
 */
package asus.warrok.hunter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import asus.warrok.hunter.databinding.UpdatesBinding;

/**
 * Shows the installed version and opens the app's store page for an update.
 */
public class UpdatesActivity extends AppCompatActivity implements View.OnClickListener {

    UpdatesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UpdatesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            // If this lookup throws, only the stack trace is printed, and the status text keeps
            // the value the layout gave it.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            binding.tvstatus.setText("Installed version " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        binding.buttonupdateapp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonupdateapp) {
            // The URL ends in getPackageName(), so for package asus.warrok.hunter it is the store
            // link MenuTest expects; ACTION_VIEW leaves the choice of app to the system.
            Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(store);
        }
    }

    @Override
    public void onBackPressed() {
        Intent mainact = new Intent(UpdatesActivity.this, Homescreen.class);
        startActivity(mainact);
        finish();
    }
}

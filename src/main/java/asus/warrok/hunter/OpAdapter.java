package asus.warrok.hunter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

/**
 * One row per path, with a thumbnail, the file name, a share button and a delete button. Rows are
 * found by position in both values and starr. starr supplies the paths, and values only decides
 * whether a row is filled.
 */
public class OpAdapter extends RecyclerView.Adapter<OpAdapter.ViewHolder> {
    int stpos = 0;
    boolean runthread = true;
    private List<String> values;
    String[] starr;
    /**
     * Thumbnail cache indexed by position and filled by the ThumbnailLoader thread. A null slot means
     * the thumbnail is not decoded yet.
     */
    Bitmap[] barr = new Bitmap[10000];
    int order = 0;
    int sttime = 100;
    Bitmap bshare, bdel;
    /**
     * warr and harr hold the decoded image's full width and height as strings, per position.
     */
    String[] warr = new String[10000];
    String[] harr = new String[10000];
    int triggerno = 0;
    Context context;
    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        // each data item is just a string in this case
        public TextView txtHeader;
        public TextView txtFooter;
        public View layout;
        public ViewHolder(View v) {
            super(v);
            layout = v;
            txtHeader = v.findViewById(R.id.fname);
            iv = v.findViewById(R.id.icon);
            delbutton = v.findViewById(R.id.delbutton);
            sharebutton = v.findViewById(R.id.sharebutton);
        }
        public ImageView iv;
        public ImageButton delbutton, sharebutton;
    }

    /**
     * The path and thumbnail arrays move with values, so each row keeps its own file; the rows
     * after position are bound again, as their click handlers hold their old positions.
     */
    public void add(int position, String item) {
        values.add(position, item);
        for (Object[] arr : new Object[][] {starr, barr, warr, harr}) {
            System.arraycopy(arr, position, arr, position + 1, arr.length - position - 1);
            arr[position] = null;
        }
        starr[position] = item;
        notifyItemInserted(position);
        notifyItemRangeChanged(position + 1, values.size() - position - 1);
    }

    public void remove(int position) {
        values.remove(position);
        for (Object[] arr : new Object[][] {starr, barr, warr, harr}) {
            System.arraycopy(arr, position + 1, arr, position, arr.length - position - 1);
        }
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, values.size() - position);
    }


    // Provide a suitable constructor (depends on the kind of dataset)
    public OpAdapter(List<String> myDataset, String[] tstarr, Context mcon) {
        values = myDataset;
        starr = tstarr;
        context = mcon;
        // loadimages() fixes the thumbnail range at values.size() now, so the list must be fully
        // filled before construction. Items added later are not decoded by that thread.
        loadimages();
        runthread = true;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public OpAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.oprow, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        try {
            if (values.get(position) != null) {
                File fi = new File(starr[position]);
                String filename = fi.getName();
                holder.txtHeader.setText(filename);
                // Until the background thread fills this slot and triggers a refresh, the row shows
                // no thumbnail, not one left from the file that the recycled row showed before.
                if (barr[position] != null)
                    holder.iv.setImageBitmap(barr[position]);
                else
                    holder.iv.setImageDrawable(null);
                holder.sharebutton.setImageBitmap(bshare);
                holder.delbutton.setImageBitmap(bdel);
            }
            holder.txtHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String te = ((TextView) v).getText().toString();
                    // Looks for a folder with the shown name directly under Homescreen.opdir. A
                    // folder opens a new OpActivity with order 1.
                    te = Homescreen.opdir.getAbsolutePath() + "/" + te;
                    File fi = new File(te);
                    if (fi.isDirectory()) {
                        Intent intent = new Intent(context, OpActivity.class);
                        intent.putExtra("order", 1);
                        intent.putExtra("dirpath", fi.getAbsolutePath());
                        context.startActivity(intent);
                    } else {
                        File file = new File(starr[position]);
                        if (Build.VERSION.SDK_INT >= 24) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                            intent.setData(uri);
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.fromFile(file), "image/*");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            context.startActivity(intent);
                        }
                    }
                }
            });
            holder.sharebutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(position);
                }
            });
            holder.delbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert(position);
                }
            });
        }catch (Exception | Error e){}
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return values.size();
    }
    /**
     * stpos holds the position until Ok is pressed. delfile then deletes the file and restarts the
     * screen. context must be an OpActivity.
     */
    public void alert(final int position){
        stpos = position;
        AlertDialog.Builder al = new AlertDialog.Builder(context);
        al.setMessage("Are you sure to delete?");
        al.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((OpActivity)context).delfile(stpos) ;
            }
        });
        al.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        al.show();
    }
    public void share(int position) {
        try {
            stpos = position;
            Intent shareintent = new Intent(Intent.ACTION_SEND);
            shareintent.setType("image/*");
            shareintent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(starr[stpos])));
            shareintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(shareintent, "Share Image"));
        } catch (Exception e) {
            Toast.makeText(context, "cant share image", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Scales to 160x160, ignoring aspect ratio. If decoding returns null or throws, nothing is
     * cached. If only scaling fails, the full-size bitmap is cached.
     */
    public Bitmap bmap(int position) {
        Bitmap fobmp = null;
        Bitmap nbmap;
        try {
            fobmp = BitmapFactory.decodeFile(starr[position]);
            nbmap = Bitmap.createScaledBitmap(fobmp, 160, 160, true);
        } catch (Exception | Error e) {
            nbmap = fobmp;
        }
        if(nbmap!=null) {
            barr[position] = nbmap;
            // original dimensions of the decoded image
            warr[position] = fobmp.getWidth() + "";
            harr[position] = fobmp.getHeight() + "";
        }
        return nbmap;
    }

    /**
     * Both icons are decoded once at 60x60 and shared by all rows. Then thumbnail decoding starts
     * for positions 0 to values.size()-1.
     */
    public void loadimages() {
        bshare = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share);
        bshare = Bitmap.createScaledBitmap(bshare, 60, 60, true);
        bdel = BitmapFactory.decodeResource(context.getResources(), R.mipmap.delete);
        bdel = Bitmap.createScaledBitmap(bdel, 60, 60, true);
        new ThumbnailLoader(0, values.size());
    }

    /**
     * Decodes thumbnails for positions x to y-1 on its own thread.
     */
    public class ThumbnailLoader {
        int x = 0, y = 0, com = 0;

        ThumbnailLoader(int start, int end) {
            x = start;
            y = end;
            start();
        }

        public void start() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = x; i < y; i++) {
                        // Clearing runthread stops the loop before the next item.
                        if(runthread) {
                            if (barr[i] == null)
                                bmap(i);
                            // Refreshes at positions 0, 5, 10 and so on, and once more after the
                            // loop, so thumbnails appear in batches.
                            if (i % 5 == 0) {
                                refresh(i);
                            }
                        }else {
                            break;
                        }
                    }
                    refresh(0);
                }
            }).
                    start();
        }
        /**
         * notifyDataSetChanged must run on the main thread, so it is posted through the activity.
         * The activity's adapter field must point to this adapter.
         */
        public void refresh(int x) {
            com = x;
            ((OpActivity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((OpActivity) context).adapter.notifyDataSetChanged();
                }
            });
        }
    }
}

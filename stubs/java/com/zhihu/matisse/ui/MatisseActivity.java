// Stand-in for the Matisse image picker (com.zhihu.matisse; no registry serves it): lists the
// device's images of the asked types (MediaStore), newest first; a tap ticks or unticks one (up to
// the most allowed); "使用" returns the ticked images' URIs and paths in the order they were ticked,
// back returns nothing.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class MatisseActivity extends Activity {
    public static final String EXTRA_MIME_TYPES = "extra_mime_types";
    public static final String EXTRA_MAX_SELECTABLE = "extra_max_selectable";
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_RESULT_ORIGINAL_ENABLE = "extra_result_original_enable";

    public final ArrayList<Uri> uris = new ArrayList<>();
    public final ArrayList<String> paths = new ArrayList<>();
    public final ArrayList<Integer> ticked = new ArrayList<>();
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> types = getIntent().getStringArrayListExtra(EXTRA_MIME_TYPES);
        int max = getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1);
        queryImages(types);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button apply = new Button(this);
        apply.setText("使用");
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        List<String> names = new ArrayList<>();
        for (String path : paths) {
            names.add(path.substring(path.lastIndexOf('/') + 1));
        }
        // Real Matisse shows a grid of thumbnails drawn by the chosen ImageEngine; this stub lists
        // file names only, so the engine is never used.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listView.getCheckedItemCount() > max) {
                listView.setItemChecked(position, false);
            }
            ticked.remove(Integer.valueOf(position));
            if (listView.isItemChecked(position)) {
                ticked.add(position);
            }
        });
        root.addView(apply, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        apply.setOnClickListener(v -> returnChecked());
    }

    private void queryImages(List<String> types) {
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE};
        try (Cursor cursor = getContentResolver().query(collection, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String mime = cursor.getString(2);
                if (types != null && !types.contains(mime)) {
                    continue;
                }
                uris.add(ContentUris.withAppendedId(collection, cursor.getLong(0)));
                paths.add(cursor.getString(1));
            }
        }
    }

    private void returnChecked() {
        ArrayList<Uri> chosenUris = new ArrayList<>();
        ArrayList<String> chosenPaths = new ArrayList<>();
        for (int i : ticked) {
            chosenUris.add(uris.get(i));
            chosenPaths.add(paths.get(i));
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, chosenUris);
        result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, chosenPaths);
        // Real Matisse reports whether the user switched on the original-size option on screen;
        // this stub has no such switch and echoes the request's originalEnable.
        result.putExtra(EXTRA_RESULT_ORIGINAL_ENABLE, getIntent().getBooleanExtra(EXTRA_RESULT_ORIGINAL_ENABLE, false));
        setResult(RESULT_OK, result);
        finish();
    }
}

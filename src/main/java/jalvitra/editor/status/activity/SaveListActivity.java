package jalvitra.editor.status.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import jalvitra.editor.status.R;
import jalvitra.editor.status.adapters.SaveListAdapter;

/**
 * Lists the images saved in the app-named folder of external storage, each with share and delete
 * buttons.
 */
public class SaveListActivity extends AppCompatActivity {

    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_list);

        recyclerView = findViewById(R.id.saveListRecycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new SaveListAdapter(this, getSavedImagePaths()));
    }

    /**
     * The folder the save actions write to; only their img*.jpg files are listed, not the
     * xxx.jpg that sharing overwrites.
     */
    private ArrayList<String> getSavedImagePaths() {
        ArrayList<String> paths = new ArrayList<>();
        // The folder is named after the app_name string, so changing that string moves where
        // images are looked for.
        File directory = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        // listFiles returns null when the folder does not exist or cannot be read. The list is
        // then empty.
        File[] files = directory.listFiles();
        if (files != null) {
            // Files stay in listFiles order, which is not sorted.
            for (File file : files) {
                String name = file.getName();
                // For example, "img12.jpg" is listed, while "img12.png" and "photo.jpg" are not.
                if (file.isFile() && name.startsWith("img") && name.endsWith(".jpg")) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        return paths;
    }
}

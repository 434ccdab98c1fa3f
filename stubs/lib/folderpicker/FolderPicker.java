// Stand-in for lib.folderpicker.FolderPicker (android-folder-picker-library, not served).
package lib.folderpicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lets the user walk the folders of external storage (".." goes up) and pick the one shown; the
 * chosen folder's absolute path comes back as RESULT_OK with the extra "data".
 */
public class FolderPicker extends Activity {
    private File oC_Current;
    private TextView oC_Path;
    private ArrayAdapter<String> oC_Adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout oRoot = new LinearLayout(this);
        oRoot.setOrientation(LinearLayout.VERTICAL);
        oC_Path = new TextView(this);
        Button oSelect = new Button(this);
        oSelect.setText("Select");
        oSelect.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("data", oC_Current.getAbsolutePath()));
            finish();
        });
        ListView oList = new ListView(this);
        oC_Adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        oList.setAdapter(oC_Adapter);
        oList.setOnItemClickListener((parent, view, position, id) -> {
            String tName = oC_Adapter.getItem(position);
            File oNext = "..".equals(tName) ? oC_Current.getParentFile() : new File(oC_Current, tName);
            if (oNext != null) show(oNext);
        });
        oRoot.addView(oC_Path);
        oRoot.addView(oSelect);
        oRoot.addView(oList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(oRoot);
        // This stub never reads the launching Intent, so extras such as a title, start location or
        // file picking are ignored and it always opens external storage, whereas the library
        // honours them.
        show(Environment.getExternalStorageDirectory());
    }

    private void show(File poFolder) {
        oC_Current = poFolder;
        oC_Path.setText(poFolder.getAbsolutePath());
        List<String> atNames = new ArrayList<>();
        if (poFolder.getParentFile() != null) atNames.add("..");
        File[] aoFiles = poFolder.listFiles(File::isDirectory);
        if (aoFiles != null) {
            List<String> atDirs = new ArrayList<>();
            for (File oFile : aoFiles) atDirs.add(oFile.getName());
            String[] atSorted = atDirs.toArray(new String[0]);
            Arrays.sort(atSorted);
            atNames.addAll(Arrays.asList(atSorted));
        }
        oC_Adapter.clear();
        oC_Adapter.addAll(atNames);
    }
}

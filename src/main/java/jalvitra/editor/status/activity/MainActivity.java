package jalvitra.editor.status.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import jalvitra.editor.status.R;
import jalvitra.editor.status.fragment.CategoriesFragment;
import jalvitra.editor.status.fragment.FavoritesFragment;
import jalvitra.editor.status.fragment.HomeFragment;
import jalvitra.editor.status.fragment.LiveFragment;

/**
 * Launcher screen: a toolbar, a frame for the Home, Categories, Live and Favorites fragments picked
 * from the bottom navigation, and the floating button that opens the saved images.
 */
public class MainActivity extends AppCompatActivity {

    Toolbar toolbar;

    BottomNavigationView bottomNavigationView;

    /**
     * Shared with the fragments, which hide it while their lists scroll.
     */
    public static FloatingActionButton fab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.mainToolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just set the toolbar, so getSupportActionBar is not null here.
        getSupportActionBar().setTitle(R.string.app_name);

        // fab is reassigned on every onCreate. The fragments always reach the button of the
        // current MainActivity through it.
        fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SaveListActivity.class));
            }
        });

        bottomNavigationView = findViewById(R.id.bottomNavigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Each tap builds a new fragment, so its list is read from the database again.
                switch (item.getItemId()) {
                    case R.id.navHome:
                        loadFragment(new HomeFragment());
                        return true;
                    case R.id.navCategories:
                        loadFragment(new CategoriesFragment());
                        return true;
                    case R.id.navLive:
                        loadFragment(new LiveFragment());
                        return true;
                    case R.id.navFavorites:
                        loadFragment(new FavoritesFragment());
                        return true;
                }
                // Returning false leaves the bottom bar's selection unchanged for items not
                // handled above.
                return false;
            }
        });

        // A recreated activity gets its fragment back from the framework.
        if (savedInstanceState == null) {
            loadFragment(new HomeFragment());
        }
    }

    private void loadFragment(Fragment fragment) {
        // The framework FragmentManager, as CateAdapter uses for the category quotes.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // replace drops the previous fragment and nothing goes on a back stack, so Back leaves the
        // activity instead of going to the previous tab.
        transaction.replace(R.id.AddFragmentFrameLayout, fragment);
        // commit runs on a later pass of the main loop, so the fragment is in the frame only after
        // that.
        transaction.commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The fragments ask through ActivityCompat with this activity, so the answer arrives here
        // and is handed on to the fragment in the frame.
        Fragment fragment = getFragmentManager().findFragmentById(R.id.AddFragmentFrameLayout);
        // The frame is empty until the first commit has run.
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}

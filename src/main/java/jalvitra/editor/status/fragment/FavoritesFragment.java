/*
 * Lists the quotes marked as favourite in a vertical list and keeps a full-screen interstitial ad
 * loaded for later display. onCreateView starts the first ad load and reads the favourites from
 * MyDatabase. It hands them, together with this fragment, to HomeAdapter. showAd and
 * askSavePermission are public so code holding the fragment can call them. Scrolling hides and
 * reshows the shared MainActivity.fab just as the category grid does.
 */
package jalvitra.editor.status.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

import jalvitra.editor.status.R;
import jalvitra.editor.status.activity.MainActivity;
import jalvitra.editor.status.adapters.HomeAdapter;
import jalvitra.editor.status.database.MyDatabase;
import jalvitra.editor.status.utils.Utils;

public class FavoritesFragment extends Fragment {

    RecyclerView recyclerView;
    /**
     * Request code that ties the storage permission request in askSavePermission to the check in
     * onRequestPermissionsResult.
     */
    public static final int PERM_RQST_SAVE_IMAGE = 411;

    /**
     * Created in onCreateView; showAd reads this field, so it must not run before the view has
     * been created.
     */
    private InterstitialAd fsAdd;


    public FavoritesFragment() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_favorites, container, false);

        // The ad unit id comes from the adds_fscreen string resource.
        fsAdd = new InterstitialAd(getActivity());
        fsAdd.setAdUnitId(getString(R.string.adds_fscreen));

        AdRequest adQuery = new AdRequest.Builder().build();
        fsAdd.loadAd(adQuery);

        recyclerView = view.findViewById(R.id.quotesListRecycleView);

        MyDatabase db = new MyDatabase(getActivity());
        // Favourites are read from the database only here, when the view is created.
        List<Object> quotesList = db.getFavouriteShayariList();

        // An empty result only triggers a toast; the empty list is still given to the adapter
        // below.
        if (quotesList.size() <= 0 ) {
            Utils.toast(getActivity(), "Empty Favorite List.");
        }

        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new HomeAdapter(FavoritesFragment.this, getActivity(), quotesList));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 || dy < 0 && MainActivity.fab.isShown()) {
                    MainActivity.fab.hide();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    MainActivity.fab.show();
                }

                super.onScrollStateChanged(recyclerView, newState);

            }
        });
        return view;
    }

    public void showAd() {
        // If no ad has finished loading yet, the call does nothing and sends no new request.
        if (fsAdd.isLoaded()) {
            fsAdd.show();
            // After the user closes the ad a fresh request is loaded, so a later call can show
            // another ad.
            fsAdd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    AdRequest adQuery = new AdRequest.Builder().build();
                    fsAdd.loadAd(adQuery);
                }
            });
        }
    }

    /**
     * Requests both storage permissions when either one is missing; if both are already granted it
     * does nothing.
     */
    public void askSavePermission() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getActivity(),Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERM_RQST_SAVE_IMAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result, which belongs to write storage in the request above, decides the
        // toast; a denial shows nothing.
        if (grantResults != null && grantResults.length > 0 && requestCode == PERM_RQST_SAVE_IMAGE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getActivity(), "PERMISSION_GRANTED. SAVE NOW...", Toast.LENGTH_LONG).show();
        }
    }

}

/*
 * Supplies four font-editing tabs. getItem creates a new fragment for each index 0 to 3. getCount
 * comes from tabTitles, so a title added without a matching case falls through to the default and
 * shows FontFace. FragmentPagerAdapter only calls getItem when the manager does not already hold
 * that page's fragment.
 */
package jalvitra.editor.status.adapters;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import jalvitra.editor.status.fragment.FontColor;
import jalvitra.editor.status.fragment.FontFace;
import jalvitra.editor.status.fragment.FontShadow;
import jalvitra.editor.status.fragment.FontStyle;

public class FontPagerAdapter extends FragmentPagerAdapter {

    String tabTitles[] = {"Fonts", "Style", "Color", "Shadow"};

    public FontPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return new FontFace();
            case 1:
                return new FontStyle();
            case 2:
                return new FontColor();
            case 3:
                return new FontShadow();
            default:
                return new FontFace();
        }
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}

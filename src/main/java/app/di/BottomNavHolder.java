package app.di;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds a reference to a bottom navigation view.
 */
public final class BottomNavHolder
{
    public final BottomNavigationView bottomNav;

    public BottomNavHolder(
      BottomNavigationView bottomNav)
    {
        this.bottomNav = bottomNav;
    }

    /** An activity whose bottom navigation its fragments reach (HomeFragment takes it when attached). */
    public interface Host
    {
        BottomNavHolder getBottomNavHolder();
    }
}

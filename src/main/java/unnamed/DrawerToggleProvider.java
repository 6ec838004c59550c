package unnamed;

/**
 * An activity that hands DrawerToggle its own ToggleDelegate.
 */
public interface DrawerToggleProvider {
    ToggleDelegate getToggleDelegate();
}

package unnamed;

/**
 * Handle the refresh layout gives its header and footer components.
 */
public interface RefreshKernel {
}

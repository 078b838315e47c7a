package unnamed;

/**
 * A click target that handles the click itself (ClickDispatcher4's default branch).
 */
public interface ItemClickTarget {
    void onItemClick();

    static void onItemClick(ItemClickTarget target) {
        target.onItemClick();
    }
}

package unnamed;

/**
 * View of the activity preview screen: told which screen follows once the activity is saved.
 */
public interface ItemViewer extends BaseView {
    /** 1 after saving as a draft, 2 after publishing. */
    void onNextStep(int type);
}

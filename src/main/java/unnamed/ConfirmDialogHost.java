/*
 * Holds a controller whose onConfirm receives the confirmation; controller stays null until a
 * caller assigns it.
 */
package unnamed;

/**
 * A screen part whose confirm dialog hands the confirmation on to its controller
 * (DialogClickListener3 case 2).
 */
public class ConfirmDialogHost {
    public Controller controller;

    public interface Controller {
        void onConfirm();
    }
}

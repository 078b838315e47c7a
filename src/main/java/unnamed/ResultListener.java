/*
 * Callback with a start notification and a result made of an int code plus two strings.
 */
package unnamed;

public interface ResultListener {
    void onStart();
    void onResult(int resultCode, String arguments, String remark);
}

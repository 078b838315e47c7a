/*
 * Submits a member consume once an action task completes, taking the password from the pay dialog
 * and using the tag on the dialog's switch text to choose which argument carries it.
 */
package unnamed;

public final class PayTagRunnable implements ActionTask2 {
    public final MemberPayPresenter presenter;
    public final String text;

    public PayTagRunnable(MemberPayPresenter presenter, String text) {
        this.presenter = presenter;
        this.text = text;
    }

    @Override
    public final void onComplete() {
        MemberPayPresenter presenter = this.presenter;
        String input = this.presenter.payDialog.getPassword();
        boolean equals = "code".equals(this.presenter.payDialog.switchText.getTag());
        String str = this.text;
        // With the tag "code" the input goes in the third argument and the second is null;
        // otherwise the input goes in the second and the third is null. The text is always the
        // middle argument.
        if (equals) {
            MemberPayPresenter.submitConsume(presenter, null, str, input);
        } else {
            MemberPayPresenter.submitConsume(presenter, input, str, null);
        }
    }
}

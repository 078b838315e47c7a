/*
 * Abstract base for an object that hosts fragments. It owns a FragmentManager and keeps the host
 * activity (also stored as the context) and a Handler made at construction. Subclasses supply the
 * host services fragments call back into: starting activities or intent senders, requesting
 * permissions, invalidating the options menu, dumping state, and answering whether to save
 * fragment state or animate. The no-argument Handler constructor binds to the current thread's
 * Looper, so construction must happen on a thread that has one.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainer;
import androidx.fragment.app.FragmentManager;

import java.io.PrintWriter;

public abstract class FragmentHost<E> extends FragmentContainer {
    public final FragmentManager fragmentManager = new FragmentManager();
    public final Activity activity;
    public final Context context;
    public final Handler handler;

    public FragmentHost(FragmentActivity host) {
        super();
        // The Handler is created before the null check, so on a thread without a Looper its error
        // surfaces even when host is null.
        Handler handler = new Handler();
        this.activity = host;
        // A null host throws NullPointerException, so every instance that finishes construction
        // has a non-null activity and context.
        if (host == null) {
            throw new NullPointerException("context == null");
        }
        this.context = host;
        this.handler = handler;
    }

    public abstract void onAttachFragment(Fragment fragment);

    public abstract void onDump(PrintWriter printWriter, String[] args);

    public abstract FragmentActivity onGetHost();

    public abstract LayoutInflater onGetLayoutInflater();

    public abstract void onInvalidateOptionsMenu();

    public abstract boolean onShouldSaveFragmentState();

    public abstract void onStartActivityFromFragment(Fragment fragment, @SuppressLint({"UnknownNullness"}) Intent intent, int requestCode, Bundle bundle);

    public abstract void onRequestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode);

    public abstract boolean onShouldAnimate();

    public abstract boolean onHasView2(String str);

    public abstract void onStartIntentSenderFromFragment(Fragment fragment, @SuppressLint({"UnknownNullness"}) IntentSender intentSender, int requestCode, Intent intent, int flagsMask, int flagsValues, int extraFlags, Bundle bundle) throws IntentSender.SendIntentException;

    public abstract void onSupportInvalidateOptionsMenu();
}

/*
 * Holds an ordered list of intents along with a context, and iterates straight over that list. It
 * also declares how a screen supplies its parent activity intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;

public final class IntentStack implements Iterable<Intent> {
  public final ArrayList<Intent> intents = new ArrayList<Intent>();
  public final Context context;

  public IntentStack(Context context) {
    this.context = context;
  }

  @Deprecated @Override public Iterator<Intent> iterator() {
    // Returns the list's own iterator, so changing the list during iteration causes a
    // ConcurrentModificationException.
    return intents.iterator();
  }

  public interface ParentIntentProvider {

    Intent getSupportParentActivityIntent();
  }
}

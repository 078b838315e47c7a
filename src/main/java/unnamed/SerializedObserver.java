/*
 * Serializes signals from several threads into one downstream observer. The thread that sets
 * emitting delivers directly, while any thread arriving meanwhile only queues its value or
 * completion in a ChunkedList. After its own onNext, the emitting thread drains that queue in
 * emitLoop until it is empty. onSubscribe has to run first, since dispose and the null check in
 * onNext use upstream. done is read without the lock as a fast exit and checked again inside it.
 */
package unnamed;

public final class SerializedObserver<T> implements Observer2<T>, Disposable {
   public final Observer2<? super T> downstream;

   public Disposable upstream;

   /**
    * Guarded by this; true while one thread owns delivery to downstream.
    */
   public boolean emitting;

   /**
    * Signals waiting for the emitting thread; null when nothing is pending.
    */
   public ChunkedList<Object> queue;

   public volatile boolean done;

   public SerializedObserver(Observer2<? super T> downstream) {
      this.downstream = downstream;
   }

   @Override public void onSubscribe(Disposable s) {
      // validate rejects the call when upstream is already set, so the first subscription stays in
      // place.
      if (DisposableHelper.validate(upstream, s)) {
         upstream = s;
         downstream.onSubscribe(this);
      }
   }

   @Override public void dispose() {
      upstream.dispose();
   }

   @Override public void onNext(T t) {
      if (done) {
         return;
      }
      // A null value cancels upstream and ends the stream with a NullPointerException instead of
      // reaching downstream.
      if (t == null) {
         upstream.dispose();

         final NullPointerException npe = new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
         onError(npe);
         return;
      }

      synchronized (this) {
         if (done) {
            return;
         }
         if (emitting) {
            ChunkedList<Object> q = queue;
            if (q == null) {
               q = new ChunkedList<>();
               queue = q;
            }
            q.add(t);
            return;
         }

         emitting = true;
      }

      // Delivered outside the lock so other threads can queue in the meantime.
      downstream.onNext(t);

      emitLoop();
   }

   @Override public void onError(Throwable t) {
      if (done) {
          unnamed.RxJavaPlugins.onError(t);
         return;
      }

      boolean reportError;
      synchronized (this) {
         if (done) {
             // Another thread finished between the unlocked check and the lock, so the error goes
             // to the global handler instead of downstream.
             reportError = true;
         } else {
            if (emitting) {
               // done is set at once so later signals are dropped, while the emitting thread
               // delivers the error from the queue.
               done = true;
               ChunkedList<Object> q = queue;
               if (q == null) {
                  q = new ChunkedList<>();
                  queue = q;
               }
               NotificationLite.ErrorNotification error = new NotificationLite.ErrorNotification(t);
               // the error takes the first queued slot
               q.head[0] = error;
               return;
            }

            reportError = false;
            done = true;
            emitting = true;
         }
      }

      if (reportError) {
          unnamed.RxJavaPlugins.onError(t);
         return;
      }

      downstream.onError(t);

   }

   @Override public void onComplete() {
      if (done) {
         return;
      }

      synchronized (this) {
         if (done) {
            return;
         }
         if (emitting) {
            ChunkedList<Object> q = queue;
            if (q == null) {
               q = new ChunkedList<>();
               queue = q;
            }
            q.add(NotificationLite.COMPLETE);
            return;
         }
         // With no thread emitting, completion goes straight downstream, and emitting stays set so
         // nothing follows it.
         done = true;
         emitting = true;
      }

      downstream.onComplete();
   }

   void emitLoop() {
      for (;;) {
         ChunkedList<Object> q;
         synchronized (this) {
            // The whole queue is taken and reset under the lock, so signals arriving during the
            // drain start a new list for the next pass.
            q = queue;
            if (q == null) {
               // Only an empty queue releases emitting; this is the sole place it returns to
               // false.
               emitting = false;
               return;
            }
            queue = null;
         }

         // chunks hold four items each; the fifth slot links to the next chunk
         Object[] items = q.head;
         while (items != null) {
            for (int i = 0; i < 4; i++) {
               Object o = items[i];
               // A null slot marks the end of the filled part of a chunk.
               if (o == null) {
                  break;
               }
               // When accept returns true, the loop returns without clearing emitting, so later
               // calls only queue.
               if (NotificationLite.accept(downstream, o)) {
                  return;
               }
            }
            items = (Object[]) items[4];
         }
      }
   }
}

/*
 * Encodes observer signals as plain objects. The COMPLETE constant stands for completion,
 * ErrorNotification wraps a Throwable, DisposableNotification wraps a Disposable, and any other
 * object is an ordinary value. accept decodes one such object and calls the matching Observer2
 * method.
 */
package unnamed;

import java.io.Serializable;

public enum NotificationLite {
    COMPLETE;

    /**
     * Returns true only for the terminal signals, completion and error; a subscription or a plain
     * value returns false.
     */
    public static boolean accept(Observer2 observer, Object o) {
        if (o == COMPLETE) {
            observer.onComplete();
            return true;
        } else if (o instanceof ErrorNotification) {
            observer.onError(((ErrorNotification) o).error);
            return true;
        } else if (o instanceof DisposableNotification) {
            observer.onSubscribe(((DisposableNotification) o).disposable);
            return false;
        } else {
            // Anything not wrapped, including null, is passed to onNext unchanged.
            observer.onNext(o);
            return false;
        }
    }

    public String toString() {
        return "NotificationLite.Complete";
    }

    public static final class ErrorNotification implements Serializable {
        private static final long serialVersionUID = -8759979445933046293L;
        public final Throwable error;

        public ErrorNotification(Throwable error) {
            this.error = error;
        }

        public boolean equals(Object o) {
            if (!(o instanceof ErrorNotification)) {
                return false;
            }
            ErrorNotification other = (ErrorNotification) o;
            // Two error notifications are equal when Preconditions.equalsSafe reports their errors
            // equal.
            return Preconditions.equalsSafe(this.error, other.error);
        }

        public int hashCode() {
            return this.error.hashCode();
        }

        public String toString() {
            return "NotificationLite.Error[" + this.error + ']';
        }
    }

    public static final class DisposableNotification implements Serializable {
        private static final long serialVersionUID = -7482590109178395495L;
        public final Disposable disposable;

        public DisposableNotification(Disposable d) {
            this.disposable = d;
        }

        public String toString() {
            return "NotificationLite.Disposable[" + this.disposable + ']';
        }
    }
}

/*
 * Holds three separate task queues and a TaskNode array of 32 slots (1 << 5); the constructor only
 * allocates them.
 */
package unnamed;

public final class TaskQueues {

        public final TaskQueue mainQueue;
        public final TaskQueue idleQueue;
        public final TaskQueue deferredQueue;

        public TaskNode[] pool;

        public TaskQueues() {
            super();

            this.mainQueue = new TaskQueue();
            this.idleQueue = new TaskQueue();
            this.deferredQueue = new TaskQueue();

            pool = new TaskNode[1 << 5];
        }
    }

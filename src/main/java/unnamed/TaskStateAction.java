/*
 * RxJava Action that, when run, starts (type 0) or stops (type 1) the state object obtained from a
 * DownloadTask target. Any other type throws a NullPointerException.
 */
package unnamed;

import app.download.task.DownloadTask;

public final class TaskStateAction implements io.reactivex.functions.Action {
    public final int type;
    public final Object target;

    @Override
    public final void run() {
        int i = this.type;
        if (i == 0) {
            DownloadTask.stateOf((DownloadTask) this.target).start();
        } else if (i == 1) {
            DownloadTask.stateOf((DownloadTask) this.target).stop();
        } else {
            throw null;
        }
    }

    public TaskStateAction(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}

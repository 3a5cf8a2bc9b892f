package task;

/**
 * Runs count steps one after another, each of which may finish later (an upload): step i+1 starts
 * when step i calls complete(). The first fail(message) ends the batch. onComplete then gets the
 * outputs gathered so far and the error, or null after the last step completed.
 *
 * @param <I> the inputs the steps read
 * @param <O> the outputs the steps fill
 */
public abstract class AsyncTaskBatch<I, O> {
    protected I inputs;
    protected O outputs;
    protected int count;

    /**
     * Sets inputs, outputs and count.
     */
    protected abstract void onPrepare();

    protected abstract void onStep(Step step, int index, I inputs, O outputs);

    protected abstract void onComplete(boolean success, O outputs, String error);

    public void start() {
        onPrepare();
        runStep(0);
    }

    private void runStep(int index) {
        if (index >= count) {
            onComplete(true, outputs, null);
            return;
        }
        onStep(new Step(index), index, inputs, outputs);
    }

    /**
     * Handed to one step; the step calls complete() or fail(message) once.
     */
    public class Step {
        private final int index;

        Step(int index) {
            this.index = index;
        }

        public void complete() {
            runStep(index + 1);
        }

        public void fail(String error) {
            onComplete(false, outputs, error);
        }
    }
}

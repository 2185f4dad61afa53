/*
 * Counts a long value from start to end by a fixed step on each act call, firing an update
 * callback every call and a completion callback once the end is reached or passed.
 */
package core.classes;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

import java.util.Calendar;

class ActorNumberCounter extends Actor {
    public long start, end, duration, step, counter;
    public long interval;
    /**
     * Sentinel for lastUpdated meaning the counter is idle; act does nothing while it holds.
     */
    public static long LastUpdatedNone = -1;
    public long lastUpdated = LastUpdatedNone;
    public RunnableAction onUpdateCounter, onCompleteCounter;

    public ActorNumberCounter() {
        // Both callbacks start as the same no-op action until an owner replaces them.
        onCompleteCounter = onUpdateCounter = new RunnableAction() {
            @Override
            public void run() {

            }
        };
    }

    public void start(long _start, long _end, long _duration) {
        start = _start;
        end = _end;
        duration = _duration;
        calculateInterval();
        lastUpdated = Calendar.getInstance().getTimeInMillis();
        counter = start;
    }

    public void calculateInterval() {
        // Integer step that covers the range in about 60 act calls per 1000 units of duration:
        // start 0, end 6000, duration 1000 gives 6000/60*1000/1000 = 100. Ranges under 60 give 0,
        // which is raised to 1, and a zero duration throws ArithmeticException.
        step = Math.abs(end - start) / 60 * 1000 / duration;
        if (step == 0) step = 1;
    }

    @Override
    public void act(float delta) {
        if (lastUpdated != LastUpdatedNone) {
            lastUpdated = Calendar.getInstance().getTimeInMillis();
            if (end > start) {
                // Overshoot clamps to end and stops the counter; end equal to start takes the
                // descending branch and finishes on the first call.
                if (counter + step >= end) {
                    counter = end;
                    lastUpdated = LastUpdatedNone;
                    onCompleteCounter.run();
                } else counter += step;
            } else {
                if (counter - step <= end) {
                    counter = end;
                    lastUpdated = LastUpdatedNone;
                    onCompleteCounter.run();
                } else counter -= step;
            }
            // Runs after completion too, so listeners see the final end value.
            onUpdateCounter.run();
        }
    }
}
